/*
 * Builds a single render type, named Lens, which draws quads textured with the mod's lens image.
 * It has its own shader and transparency shards. renderLens in ExtraLightsFixtureRenderer takes
 * its buffer from this type, through the buffer source it is given.
 */
package com.github.galvatia.theatricalextralights.client;

import com.github.galvatia.theatricalextralights.TheatricalExtraLights;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The lens: Beam2DRenderTypes' FADER with the lens texture on it.
 */
public class LensRenderTypes {
    /**
     * Built once when the class loads. The texture path is under the mod's namespace, so it must
     * be at textures/misc/lens.png in the mod's resources.
     */
    public static final RenderType LENS = RenderType.m_173215_(
            "Lens",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
                    .m_173290_(new RenderStateShard.TextureStateShard(
                            new ResourceLocation(TheatricalExtraLights.MODID, "textures/misc/lens.png"), false, false))
                    .m_110685_(RenderStateShard.f_110139_)
                    .m_110691_(false)
    );
}
