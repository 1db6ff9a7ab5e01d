// Stand-in for Theatrical.
package dev.imabad.theatrical.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;

public class TheatricalRenderTypes {
    public static final RenderType BEAM = RenderType.m_173215_("theatrical_beam", DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS, 256, false, true, RenderType.CompositeState.m_110628_().m_110691_(false));
}
