package com.github.galvatia.theatricalextralights.client.blockentities;

import com.github.galvatia.theatricalextralights.client.LensRenderTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.client.blockentities.FixtureRenderer;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Theatrical's FixtureRenderer with the beam parts of the extra lights. Every part is drawn in the
 * current pose, with the lens at its origin and the beam running along -Z. Colours are 0xRRGGBB and
 * alpha runs from 0 to 1.
 */
public abstract class ExtraLightsFixtureRenderer<T extends BaseLightBlockEntity> extends FixtureRenderer<T> {

    public ExtraLightsFixtureRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * A flat beam, length long, startWidth wide at the lens and endWidth at its end, turned about
     * its axis to face the camera, which is at the origin of the pose's space.
     */
    protected void renderLightBeam2D(VertexConsumer consumer, PoseStack poseStack, T blockEntity, Camera camera, float alpha,
                                     float startWidth, float length, int colour, float endWidth) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Vector3f toCamera = pose.invert(new Matrix4f()).transformPosition(new Vector3f()).add(0, 0, length / 2);
        Vector3f side = new Vector3f(0, 0, -1).cross(toCamera);
        if (side.lengthSquared() < 1.0E-8f) {
            side.set(1, 0, 0);
        }
        side.normalize();
        int alpha255 = (int) (alpha * 255);
        beamVertex(consumer, pose, side, startWidth / 2, 0, colour, alpha255, 0, 0);
        beamVertex(consumer, pose, side, -startWidth / 2, 0, colour, alpha255, 1, 0);
        beamVertex(consumer, pose, side, -endWidth / 2, -length, colour, alpha255, 1, 1);
        beamVertex(consumer, pose, side, endWidth / 2, -length, colour, alpha255, 0, 1);
    }

    /** beamCount beams spread evenly round the axis, each leaning out from it by angle radians. */
    protected void renderGoboBeams(VertexConsumer consumer, PoseStack poseStack, T blockEntity, Camera camera, float alpha,
                                   float startWidth, float length, int colour, float endWidth, int beamCount, float angle) {
        for (int i = 0; i < beamCount; i++) {
            poseStack.m_85836_();
            poseStack.m_252781_(new Quaternionf().rotationZ((float) (2 * Math.PI * i / beamCount)));
            poseStack.m_252781_(new Quaternionf().rotationX(angle));
            renderLightBeam2D(consumer, poseStack, blockEntity, camera, alpha, startWidth, length, colour, endWidth);
            poseStack.m_85849_();
        }
    }

    /** A square glow on the lens, reaching size from its centre, in the light's colour at full alpha. */
    protected void renderLensGlow(VertexConsumer consumer, PoseStack poseStack, int colour, float size) {
        square(consumer, poseStack.m_85850_().m_252922_(), 0, 0, size, colour, 255);
    }

    /** The lens texture, centred at (x, y) and reaching size from there, at alphaScale of the beam's alpha. */
    protected void renderLens(MultiBufferSource buffers, PoseStack poseStack, float alpha, int colour,
                              float alphaScale, float x, float y, float size) {
        square(buffers.m_6299_(LensRenderTypes.LENS), poseStack.m_85850_().m_252922_(), x, y, size, colour, (int) (alpha * alphaScale * 255));
    }

    private static void beamVertex(VertexConsumer consumer, Matrix4f pose, Vector3f side, float offset, float z,
                                   int colour, int alpha, float u, float v) {
        consumer.m_252986_(pose, side.x * offset, side.y * offset, z + side.z * offset)
                .m_6122_(colour >> 16 & 0xFF, colour >> 8 & 0xFF, colour & 0xFF, alpha).m_7421_(u, v).m_5752_();
    }

    private static void square(VertexConsumer consumer, Matrix4f pose, float x, float y, float size, int colour, int alpha) {
        int r = colour >> 16 & 0xFF;
        int g = colour >> 8 & 0xFF;
        int b = colour & 0xFF;
        consumer.m_252986_(pose, x - size, y + size, 0).m_6122_(r, g, b, alpha).m_7421_(0, 0).m_5752_();
        consumer.m_252986_(pose, x + size, y + size, 0).m_6122_(r, g, b, alpha).m_7421_(1, 0).m_5752_();
        consumer.m_252986_(pose, x + size, y - size, 0).m_6122_(r, g, b, alpha).m_7421_(1, 1).m_5752_();
        consumer.m_252986_(pose, x - size, y - size, 0).m_6122_(r, g, b, alpha).m_7421_(0, 1).m_5752_();
    }
}
