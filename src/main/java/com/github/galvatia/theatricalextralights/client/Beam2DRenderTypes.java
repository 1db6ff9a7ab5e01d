/*
 * Holds two shared RenderType constants for 2D beam drawing, FADER and BEAM. Both use the same
 * vertex format, QUADS mode, buffer argument and shader, and differ only in their state shards.
 */
package com.github.galvatia.theatricalextralights.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

public class Beam2DRenderTypes {
    /**
     * Besides the shader, FADER sets only the f_110139_ shard and passes false to m_110691_.
     */
    public static final RenderType FADER = RenderType.m_173215_(
            "Fader",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
                    .m_110685_(RenderStateShard.f_110139_)
                    .m_110691_(false)
    );

    /**
     * BEAM swaps in the f_110136_ shard and adds three more shards through m_110687_, m_110661_
     * and m_110663_, again with false to m_110691_.
     */
    public static final RenderType BEAM = RenderType.m_173215_(
            "Beam",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
                    .m_110685_(RenderStateShard.f_110136_)
                    .m_110687_(RenderStateShard.f_110115_)
                    .m_110661_(RenderStateShard.f_110110_)
                    .m_110663_(RenderStateShard.f_110113_)
                    .m_110691_(false)
    );
}
