// Stand-in for Theatrical.
package dev.imabad.theatrical;

import java.util.*;
import net.minecraft.core.BlockPos;

public class TheatricalClient {
    public static final Set<BlockPos> DEBUG_BLOCKS = new HashSet<>();
}
