/*
 * Draws a moving-head light fixture in three stacked parts (static base, pan yoke, tilt head) and
 * queues its beam, gobo beams, lens glow and lens cone for deferred drawing. renderModel builds
 * one chain of pose transforms (hang orientation, facing, support offset, flip, then interpolated
 * pan and tilt) and draws each part as that chain grows. preparePoseStack repeats the same chain
 * without drawing, so the deferred beam starts from the tilted head. The two chains must stay
 * identical or the beam will drift away from the lens.
 */
package com.github.galvatia.theatricalextralights.client.blockentities;

import com.github.galvatia.theatricalextralights.blockentities.MacVipBlockEntity;
import com.github.galvatia.theatricalextralights.client.Beam2DRenderTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import dev.imabad.theatrical.TheatricalExpectPlatform;
import dev.imabad.theatrical.blocks.HangableBlock;
import dev.imabad.theatrical.client.LazyRenderers;
import dev.imabad.theatrical.config.TheatricalConfig;

import java.util.Optional;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Each part model is fetched once per renderer instance and then shared by every fixture this
 * renderer draws.
 */
public class MacVipRenderer extends ExtraLightsFixtureRenderer<MacVipBlockEntity> {

    /**
     * The three cached models start null and are filled lazily on the first renderModel call.
     */
    private BakedModel cachedPanModel;
    private BakedModel cachedTiltModel;
    private BakedModel cachedStaticModel;

    public MacVipRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Draws base, pan and tilt models in that order on one pose stack: the pan model gets the pan
     * rotation, and the tilt model gets both pan and tilt, because neither rotation is undone
     * between draws.
     */
    @Override
    public void renderModel(MacVipBlockEntity blockEntity, PoseStack poseStack, VertexConsumer vertexConsumer, Direction direction, float partialTicks, boolean isFlipped, BlockState blockState, boolean hanging, int packedLight, int packedOverlay) {
        // The cache has no key, so whichever block entity is rendered first sets the models used
        // for all later ones.
        if (this.cachedStaticModel == null) {
            this.cachedStaticModel = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getStaticModel());
        }
        if (this.cachedPanModel == null) {
            this.cachedPanModel = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getPanModel());
        }
        if (this.cachedTiltModel == null) {
            this.cachedTiltModel = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getTiltModel());
        }

        poseStack.m_252880_(0.5f, 0, 0.5f);

        // For a hanging fixture the hang direction adds an extra turn between the two 0.5 offsets;
        // a Y-axis hang direction adds no turn, only the two offsets, which cancel.
        if (hanging) {
            Direction hangingDir = blockState.m_61143_(HangableBlock.HANG_DIRECTION);

            poseStack.m_85837_(0, 0.5, 0);
            if (hangingDir.m_122434_() != Direction.Axis.Y) {

                // North/south hangs take two rotations and east/west take one, with opposite signs
                // for each pair of directions.
                if (hangingDir.m_122434_() == Direction.Axis.Z) {
                    if (hangingDir == Direction.SOUTH) {
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90));
                    } else {
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                    }
                } else {
                    if (hangingDir == Direction.EAST) {
                        poseStack.m_252781_(Axis.f_252393_.m_252977_(-90));
                    } else {
                        poseStack.m_252781_(Axis.f_252393_.m_252977_(90));
                    }
                }
            }
            poseStack.m_85837_(0, -0.5, 0);
        }

        // The facing rotation sits inside the (0.5, 0, 0.5) pair of offsets, so its pivot is the
        // block's centre column rather than its corner.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction.m_122435_()));
        poseStack.m_252880_(-0.5f, 0, -0.5f);

        if (hanging) {
            // With a supporting block the fixture supplies its own offsets; without one a fixed
            // 0.19 is used. With the -0.08 that follows, the unsupported case nets 0.11.
            Optional<BlockState> supporting = blockEntity.getSupportingStructure();
            if (supporting.isPresent()) {
                float[] transforms = blockEntity.getFixture().getTransforms(blockState, supporting.get());
                poseStack.m_252880_(transforms[0], transforms[1], transforms[2]);
            } else {
                poseStack.m_85837_(0, 0.19, 0);
            }
            poseStack.m_85837_(0, -0.08, 0);
        }

        // The flip turns the whole fixture 180 degrees about the block centre (0.5, 0.5, 0.5)
        // before any part is drawn.
        if (isFlipped) {
            poseStack.m_85837_(0.5, 0.5, 0.5);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
            poseStack.m_85837_(-0.5, -0.5, -0.5);
        }

        minecraftRenderModel(poseStack, vertexConsumer, blockState, this.cachedStaticModel, packedLight, packedOverlay);

        // Pan is interpolated between the last two ticks: prevPan 10, pan 20 and partialTicks 0.25
        // give 12.5. The rotation is wrapped in the fixture's pivot offsets so the yoke turns
        // about that point.
        float[] panRotationPos = blockEntity.getFixture().getPanRotationPosition();
        poseStack.m_252880_(panRotationPos[0], panRotationPos[1], panRotationPos[2]);
        int prevPan = blockEntity.getPrevPan();
        int pan = blockEntity.getPan();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(prevPan + (pan - prevPan) * partialTicks));
        poseStack.m_252880_(-panRotationPos[0], -panRotationPos[1], -panRotationPos[2]);

        minecraftRenderModel(poseStack, vertexConsumer, blockState, this.cachedPanModel, packedLight, packedOverlay);

        // The tilt pivot offsets are applied on top of the pan rotation already on the stack.
        float[] tiltRotationPos = blockEntity.getFixture().getTiltRotationPosition();
        poseStack.m_252880_(tiltRotationPos[0], tiltRotationPos[1], tiltRotationPos[2]);
        int prevTilt = blockEntity.getPrevTilt();
        int tilt = blockEntity.getTilt();

        // The tilt head gets a fixed 180 base turn, with its sign chosen by the flip, before the
        // interpolated tilt value.
        if (isFlipped) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-180));
        } else {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        }
        poseStack.m_252781_(Axis.f_252529_.m_252977_(prevTilt + (tilt - prevTilt) * partialTicks));
        poseStack.m_252880_(-tiltRotationPos[0], -tiltRotationPos[1], -tiltRotationPos[2]);

        minecraftRenderModel(poseStack, vertexConsumer, blockState, this.cachedTiltModel, packedLight, packedOverlay);
    }

    /**
     * Holds the beam opacity config value read when this renderer was built; it scales every beam
     * alpha below.
     */
    private final Double beamOpacity = TheatricalConfig.INSTANCE.CLIENT.beamOpacity;

    /**
     * Draws nothing itself; it registers a deferred renderer that captures this call's block
     * entity, direction, flip, state and hanging flag. It skips registration entirely when the
     * current intensity is zero or below.
     */
    @Override
    public void beforeRenderBeam(MacVipBlockEntity blockEntity, PoseStack poseStack, VertexConsumer vertexConsumer, MultiBufferSource multiBufferSource, Direction direction, float partialTicks, boolean isFlipped, BlockState blockState, boolean hanging, int packedLight, int packedOverlay) {
        if (blockEntity.getIntensity() <= 0) return;
        LazyRenderers.addLazyRender(new LazyRenderers.LazyRenderer() {
            @Override
            public void render(MultiBufferSource.BufferSource bufferSource, PoseStack poseStack, Camera camera, float partialTick) {
                // Everything below sits between this opening call and the matching one at the end,
                // so the camera-relative offset and fixture pose do not leak to other deferred
                // renders.
                poseStack.m_85836_();

                // Position relative to camera (PoseStack in world space)
                Vec3 pos = Vec3.m_82528_(blockEntity.m_58899_()).m_82546_(camera.m_90583_());
                poseStack.m_85837_(pos.f_82479_, pos.f_82480_, pos.f_82481_);

                // Apply fixture rotation (Y orientation, flip, etc.)
                preparePoseStack(blockEntity, poseStack, direction, partialTick, isFlipped, blockState, hanging);

                // Intensity is interpolated on a 0 to 255 scale. Going from 0 to 255 at
                // partialTick 0.5 gives 127.5, and with a beam opacity of 0.4 the alpha becomes
                // 0.5 * 0.4 = 0.2.
                float intensity = blockEntity.getPrevIntensity()
                        + (blockEntity.getIntensity() - blockEntity.getPrevIntensity()) * partialTick;
                int colour = blockEntity.getColour();
                float alpha = (intensity / 255f) * beamOpacity.floatValue();

                // One beam vertex consumer is shared by the core beam, the gobo beams and the lens
                // glow; the lens cone takes the buffer source instead.
                VertexConsumer beamConsumer = bufferSource.m_6299_(Beam2DRenderTypes.BEAM);

                // Core beam from the lens face
                poseStack.m_85836_();
                // The (0.5, 0.77, 0.076) lens offset is repeated in the core, gobo and glow
                // sections because each section discards its own offset when it closes.
                poseStack.m_252880_(0.5f, 0.77f, 0.076f);
                // Beam length comes straight from the block entity's distance value.
                float beamLength = (float) blockEntity.getDistance();
                renderLightBeam2D(beamConsumer, poseStack, blockEntity, camera, alpha,
                        0.07f, beamLength, colour, 0.01f);
                poseStack.m_85849_();

                // Render Gobo Lights if not turned off (gobo=0)
                int gobo = blockEntity.getGobo();
                if (gobo > 0) {
                    // Always apply Lens translation first
                    poseStack.m_85836_();
                    poseStack.m_252880_(0.5f, 0.77f, 0.076f);

                    // Determine Beam Count based on gobo index. gobo=1-255 maps to 2-15 beams
                    // count = 2 + ((goboValue - 1) / 255) * 14
                    int beamCount = 2 + (int) (((gobo - 1) / 255f) * 14f);

                    // Zoom angle mapping: 1 degree (0.017 rad) to 45 degrees (0.785 rad)
                    float minAngle = 0.017453292f; // 1 degree
                    float maxAngle = 0.785398163f; // 45 degrees

                    // Zoom is interpolated like pan. Zoom 0 gives the 1 degree minimum, zoom 255
                    // the 45 degree maximum, and zoom 127.5 about 0.401 rad.
                    float currentZoom = blockEntity.getPrevZoom()
                            + (blockEntity.getZoom() - blockEntity.getPrevZoom()) * partialTick;
                    float zoomFraction = currentZoom / 255f;
                    float angle = minAngle + (zoomFraction * (maxAngle - minAngle));


                    // Apply rotation spin if active
                    if (blockEntity.getGoboSpin() > 0) {
                        // The spin rotation uses the current gobo rotation value as-is, with no
                        // interpolation, and is applied only while the gobo spin value is
                        // positive.
                        float spinAngle = blockEntity.getGoboRotation();
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(spinAngle));
                    }

                    // Beam count and spread angle go to renderGoboBeams together with the same
                    // width, length, colour and alpha as the core beam.
                    renderGoboBeams(beamConsumer, poseStack, blockEntity, camera, alpha, 0.07f,
                                    beamLength, colour, 0.01f, beamCount, angle);
                    poseStack.m_85849_();
                }

                // Lens glow on the lens surface
                poseStack.m_85836_();
                poseStack.m_252880_(0.5f, 0.77f, 0.076f);
                // The lens glow is the only effect here that takes no alpha, so its brightness
                // does not follow intensity or beam opacity.
                renderLensGlow(beamConsumer, poseStack, colour, 0.13f);
                poseStack.m_85849_();

                // Lens cone
                renderLens(bufferSource, poseStack, alpha, colour,
                        0.2f, 0.5f, 0.78125f, 0.14f);

                poseStack.m_85849_();
            }

            @Override
            public Vec3 getPos(float partialTick) {
                // The position the deferred renderer reports comes from the block entity's
                // position and ignores partialTick.
                return blockEntity.m_58899_().m_252807_();
            }
        });
    }

    /**
     * Mirrors renderModel's transform sequence step for step, leaving the stack at the tilt head's
     * pose without drawing anything. Any change to the hang, support, flip, pan or tilt steps must
     * be made in both methods.
     */
    @Override
    public void preparePoseStack(MacVipBlockEntity blockEntity, PoseStack poseStack, Direction direction, float partialTicks, boolean isFlipped, BlockState blockState, boolean isHanging) {
        poseStack.m_252880_(0.5f, 0, 0.5f);

        if (isHanging) {
            Direction hangingDir = blockState.m_61143_(HangableBlock.HANG_DIRECTION);

            poseStack.m_85837_(0, 0.5, 0);
            if (hangingDir.m_122434_() != Direction.Axis.Y) {

                if (hangingDir.m_122434_() == Direction.Axis.Z) {
                    if (hangingDir == Direction.SOUTH) {
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90));
                    } else {
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(90));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                    }
                } else {
                    if (hangingDir == Direction.EAST) {
                        poseStack.m_252781_(Axis.f_252393_.m_252977_(-90));
                    } else {
                        poseStack.m_252781_(Axis.f_252393_.m_252977_(90));
                    }
                }
            }
            poseStack.m_85837_(0, -0.5, 0);
        }

        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction.m_122435_()));
        poseStack.m_252880_(-0.5f, 0, -0.5f);

        if (isHanging) {
            Optional<BlockState> supporting = blockEntity.getSupportingStructure();
            if (supporting.isPresent()) {
                float[] transforms = blockEntity.getFixture().getTransforms(blockState, supporting.get());
                poseStack.m_252880_(transforms[0], transforms[1], transforms[2]);
            } else {
                poseStack.m_85837_(0, 0.19, 0);
            }
            poseStack.m_85837_(0, -0.08, 0);
        }

        if (isFlipped) {
            poseStack.m_85837_(0.5, 0.5, 0.5);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(180));
            poseStack.m_85837_(-0.5, -0.5, -0.5);
        }

        float[] panRotationPos = blockEntity.getFixture().getPanRotationPosition();
        poseStack.m_252880_(panRotationPos[0], panRotationPos[1], panRotationPos[2]);
        int prevPan = blockEntity.getPrevPan();
        int pan = blockEntity.getPan();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(prevPan + (pan - prevPan) * partialTicks));
        poseStack.m_252880_(-panRotationPos[0], -panRotationPos[1], -panRotationPos[2]);

        float[] tiltRotationPos = blockEntity.getFixture().getTiltRotationPosition();
        poseStack.m_252880_(tiltRotationPos[0], tiltRotationPos[1], tiltRotationPos[2]);
        int prevTilt = blockEntity.getPrevTilt();
        int tilt = blockEntity.getTilt();

        if (isFlipped) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-180));
        } else {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        }
        poseStack.m_252781_(Axis.f_252529_.m_252977_(prevTilt + (tilt - prevTilt) * partialTicks));
        poseStack.m_252880_(-tiltRotationPos[0], -tiltRotationPos[1], -tiltRotationPos[2]);
    }
}
