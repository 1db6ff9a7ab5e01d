// Stand-in for Theatrical.
package dev.imabad.theatrical;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;

public class TheatricalClient {
    public static final Set<BlockPos> DEBUG_BLOCKS = new HashSet<>();
}
