/*
 * Draws a three-part stage fixture (a static base, a pan part and a tilt part) and queues a lit
 * beam face with an optional lens glow for a later pass. renderModel builds up one transform chain
 * on the pose stack and draws each part partway along it. Mounting comes first, then facing, then
 * the supporting-structure offset, then pan and then tilt. preparePoseStack runs the same chain
 * without drawing, and beforeRenderBeam reuses it inside a queued lazy renderer. This lets the
 * beam and lens quads line up with the drawn tilt part. The three baked models are fetched once
 * and kept on the renderer.
 */
package com.github.galvatia.theatricalextralights.client.blockentities;

import com.github.galvatia.theatricalextralights.blockentities.BlinderwarmBlockEntity;
import com.github.galvatia.theatricalextralights.client.LensRenderTypes;
import com.github.galvatia.theatricalextralights.config.TheatricalExtraLightsConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import dev.imabad.theatrical.TheatricalExpectPlatform;
import dev.imabad.theatrical.blocks.HangableBlock;
import dev.imabad.theatrical.client.LazyRenderers;
import dev.imabad.theatrical.client.TheatricalRenderTypes;
import dev.imabad.theatrical.client.blockentities.FixtureRenderer;

import java.util.Optional;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for BlinderwarmBlockEntity on top of the shared FixtureRenderer, which calls
 * renderModel and beforeRenderBeam with the pose stack and flags for each block entity.
 */
public class BlinderwarmRenderer extends FixtureRenderer<BlinderwarmBlockEntity> {

    // Baked models, loaded lazily on first render and cached per renderer instance
    private BakedModel cachedPanModel;
    private BakedModel cachedTiltModel;
    private BakedModel cachedStaticModel;

    public BlinderwarmRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Each transform is applied to the same pose stack in turn, so every part is drawn under all
     * the steps before it. The base gets mounting and facing, the pan part adds pan, and the tilt
     * part adds pan and tilt.
     */
    @Override
    public void renderModel(BlinderwarmBlockEntity blockEntity, PoseStack poseStack, VertexConsumer consumer,
                            Direction dir, float partialTicks, boolean isFlipped, BlockState blockState, boolean isHanging, int light, int overlayIn) {
        // Each model is fetched only while its field is null. After the first call, every block
        // entity this renderer draws uses the models of the first fixture seen.
        if (cachedStaticModel == null) cachedStaticModel = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getStaticModel());
        if (cachedPanModel    == null) cachedPanModel    = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getPanModel());
        if (cachedTiltModel   == null) cachedTiltModel   = TheatricalExpectPlatform.getBakedModel(blockEntity.getFixture().getTiltModel());

        poseStack.m_252880_(0.5F, 0, 0.5F);

        // Hanging blocks get an extra mount step read from the block state's HANG_DIRECTION. A
        // Y-axis direction gets no rotation here. Z directions use f_252529_ for SOUTH and
        // f_252495_ otherwise. X directions turn 90 for EAST and -90 otherwise.
        if (isHanging) {
            Direction hangDir = blockState.m_61143_(HangableBlock.HANG_DIRECTION);
            poseStack.m_85837_(0, 0.5, 0);
            if (hangDir.m_122434_() != Direction.Axis.Y) {
                if (hangDir.m_122434_() == Direction.Axis.Z) {
                    if (hangDir == Direction.SOUTH) poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                    else poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
                } else {
                    if (hangDir == Direction.EAST) poseStack.m_252781_(Axis.f_252393_.m_252977_(90));
                    else poseStack.m_252781_(Axis.f_252393_.m_252977_(-90));
                }
            }
            poseStack.m_85837_(0, -1.44, 0);
        }

        // Facing angle: directions on the X axis take their angle from dir itself, and all others
        // from dir.m_122424_(). The 0.5 offsets before and after keep this step centred on the
        // block.
        if (dir.m_122434_() == Direction.Axis.X) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(dir.m_122435_()));
        } else {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(dir.m_122424_().m_122435_()));
        }
        poseStack.m_252880_(-0.5F, 0, -0.5F);
        if (isHanging) {
            // With a supporting structure, the fixture gives three per-axis offsets for this block
            // state and that support. With none, a fixed 0.19 on Y is used instead.
            Optional<BlockState> optionalState = blockEntity.getSupportingStructure();
            if (optionalState.isPresent()) {
                float[] transforms = blockEntity.getFixture().getTransforms(blockState, optionalState.get());
                poseStack.m_252880_(transforms[0], transforms[1], transforms[2]);
            } else {
                poseStack.m_85837_(0, 0.19, 0);
            }
        }

        // The static model is drawn before pan and tilt are applied, so it stays still while the
        // head moves.
        minecraftRenderModel(poseStack, consumer, blockState, cachedStaticModel, light, overlayIn);

        // The pan angle is applied between a positive and a negative copy of the fixture's pan
        // pivot offsets. This leaves the origin where it was while the rotation is centred on that
        // pivot.
        float[] rotationOffsets = blockEntity.getFixture().getPanRotationPosition();
        poseStack.m_252880_(rotationOffsets[0], rotationOffsets[1], rotationOffsets[2]);
        int prevPan = blockEntity.getPrevPan();
        int currentPan = blockEntity.getPan();
        // Blends the previous and current pan by the frame fraction. For example, prev 10, current
        // 30 and partialTicks 0.25 give 15.
        poseStack.m_252781_(Axis.f_252392_.m_252977_(prevPan + (currentPan - prevPan) * partialTicks));
        poseStack.m_252880_(-rotationOffsets[0], -rotationOffsets[1], -rotationOffsets[2]);
        minecraftRenderModel(poseStack, consumer, blockState, cachedPanModel, light, overlayIn);

        // Tilt is applied on top of the pan already on the stack, so the tilt model follows both.
        // Prev 0, current 40 and partialTicks 0.5 give a 20 degree tilt.
        rotationOffsets = blockEntity.getFixture().getTiltRotationPosition();
        poseStack.m_252880_(rotationOffsets[0], rotationOffsets[1], rotationOffsets[2]);
        int prevTilt = blockEntity.getPrevTilt();
        int currentTilt = blockEntity.getTilt();
        poseStack.m_252781_(Axis.f_252529_.m_252977_(prevTilt + (currentTilt - prevTilt) * partialTicks));
        poseStack.m_252880_(-rotationOffsets[0], -rotationOffsets[1], -rotationOffsets[2]);
        minecraftRenderModel(poseStack, consumer, blockState, cachedTiltModel, light, overlayIn);
    }

    /**
     * Nothing is queued when intensity is zero or less. Otherwise a LazyRenderer is registered
     * that keeps blockEntity, dir, isFlipped, blockState and isHanging for when it is run later.
     */
    @Override
    public void beforeRenderBeam(BlinderwarmBlockEntity blockEntity, PoseStack poseStack, VertexConsumer consumer,
                                 MultiBufferSource buffers, Direction dir, float partialTicks, boolean isFlipped, BlockState blockState, boolean isHanging, int light, int overlay) {
        if(blockEntity.getIntensity() > 0.0) {
            LazyRenderers.addLazyRender(new LazyRenderers.LazyRenderer() {
                @Override
                public void render(MultiBufferSource.BufferSource bufferSource, PoseStack poseStack, Camera camera, float partialTick) {
                    // The queued render gets its own pose stack, so it first offsets by the block
                    // position minus the camera position before running the fixture chain.
                    poseStack.m_85836_();
                    Vec3 relativePos = Vec3.m_82528_(blockEntity.m_58899_()).m_82546_(camera.m_90583_());
                    poseStack.m_85837_(relativePos.f_82479_, relativePos.f_82480_, relativePos.f_82481_);
                    // Running the same chain as renderModel puts the beam face in the tilt part's
                    // frame.
                    preparePoseStack(blockEntity, poseStack, dir, partialTick, isFlipped, blockState, isHanging);
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(TheatricalRenderTypes.BEAM);
                    float intensity = blockEntity.getPrevIntensity() + ((blockEntity.getIntensity() - blockEntity.getPrevIntensity()) * partialTicks);
                    int colour = blockEntity.getColour();
                    // Packed colour is split into 8-bit channels. For example, 0xFF8000 gives r
                    // 255, g 128 and bl 0.
                    int r = (colour >> 16) & 0xff;
                    int g = (colour >> 8) & 0xff;
                    int bl = colour & 0xff;
                    int alpha = (int)((intensity / 255) * 255);

                    // The beam quad sits at a fixed offset in the tilt frame. Its four corners go
                    // round a rectangle with half-sizes 0.3125 and 0.6250 at depth 0, and the save
                    // and restore around it keep that offset out of the lens step.
                    poseStack.m_85836_();
                    poseStack.m_252880_(0.5F, 0.680F, 0.422F);
                    Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
                    Matrix3f matrix3f = poseStack.m_85850_().m_252943_();
                    addVertex(vertexConsumer, matrix4f, matrix3f, r, g, bl, alpha, -0.3125F, 0.6250F, 0);
                    addVertex(vertexConsumer, matrix4f, matrix3f, r, g, bl, alpha, 0.3125F, 0.6250F, 0);
                    addVertex(vertexConsumer, matrix4f, matrix3f, r, g, bl, alpha, 0.3125F, -0.6250F, 0);
                    addVertex(vertexConsumer, matrix4f, matrix3f, r, g, bl, alpha, -0.3125F, -0.6250F, 0);
                    poseStack.m_85849_();

                    // The lens is drawn only when the config allows it. It uses its own render
                    // type and sits at a slightly smaller Z offset than the beam face.
                    if (TheatricalExtraLightsConfig.shouldRenderLens()) {
                        VertexConsumer lensVc = bufferSource.m_6299_(LensRenderTypes.LENS);
                        poseStack.m_85836_();
                        poseStack.m_252880_(0.5F, 0.680F, 0.34375F);
                        Matrix4f m = poseStack.m_85850_().m_252922_();
                        final float LENS_ALPHA_MULTIPLIER = 0.25F;
                        final float LENS_COLOR_MULTIPLIER = 0.45F;
                        // The lens is a dimmed copy of the beam. Alpha 200 gives lens alpha 50,
                        // and r 255 gives 114 after 0.45 scaling and truncation.
                        int lensAlpha = (int)(alpha * LENS_ALPHA_MULTIPLIER);
                        int lr = (int)(r * LENS_COLOR_MULTIPLIER);
                        int lg = (int)(g * LENS_COLOR_MULTIPLIER);
                        int lb = (int)(bl * LENS_COLOR_MULTIPLIER);
                        float lensSize = 2.5F;
                        // The lens quad spans plus or minus 2.5 on both axes. UVs go from (0,0) at
                        // the top-left corner to (1,1) at the bottom-right, so the whole texture
                        // is mapped once.
                        addLensVertex(lensVc, m, lr, lg, lb, lensAlpha, -lensSize,  lensSize, 0, 0, 0);
                        addLensVertex(lensVc, m, lr, lg, lb, lensAlpha,  lensSize,  lensSize, 0, 1, 0);
                        addLensVertex(lensVc, m, lr, lg, lb, lensAlpha,  lensSize, -lensSize, 0, 1, 1);
                        addLensVertex(lensVc, m, lr, lg, lb, lensAlpha, -lensSize, -lensSize, 0, 0, 1);
                        poseStack.m_85849_();
                    }

                    // This restore matches the first save in render, so the camera offset and
                    // fixture chain do not remain on the shared pose stack.
                    poseStack.m_85849_();
                }

                // The lazy renderer reports a position derived from the block entity's block
                // position.
                @Override
                public Vec3 getPos(float partialTick) {
                    return blockEntity.m_58899_().m_252807_();
                }
            });
        }
    }

    /**
     * Writes one lens corner from the position matrix, colour and UV only. Unlike the beam
     * corners, it takes no normal matrix.
     */
    private static void addLensVertex(VertexConsumer vc, Matrix4f m,
                                      int r, int g, int b, int a,
                                      float x, float y, float z, float u, float v) {
        vc.m_252986_(m, x, y, z).m_6122_(r, g, b, a).m_7421_(u, v).m_5752_();
    }

    /**
     * Runs the same transform steps, in the same order, as renderModel but draws nothing. Any
     * change to the chain there has to be made here too, or the beam will not line up with the
     * drawn head.
     */
    @Override
    public void preparePoseStack(BlinderwarmBlockEntity blockEntity, PoseStack poseStack, Direction dir, float partialTicks, boolean isFlipped, BlockState blockState, boolean isHanging) {
        poseStack.m_252880_(0.5F, 0, 0.5F);

        if (isHanging) {
            Direction hangDir = blockState.m_61143_(HangableBlock.HANG_DIRECTION);
            poseStack.m_85837_(0, 0.5, 0);
            if (hangDir.m_122434_() != Direction.Axis.Y) {
                if (hangDir.m_122434_() == Direction.Axis.Z) {
                    if (hangDir == Direction.SOUTH) poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
                    else poseStack.m_252781_(Axis.f_252495_.m_252977_(90));
                } else {
                    if (hangDir == Direction.EAST) poseStack.m_252781_(Axis.f_252393_.m_252977_(90));
                    else poseStack.m_252781_(Axis.f_252393_.m_252977_(-90));
                }
            }
            poseStack.m_85837_(0, -1.44, 0);
        }

        if (dir.m_122434_() == Direction.Axis.X) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(dir.m_122435_()));
        } else {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(dir.m_122424_().m_122435_()));
        }
        poseStack.m_252880_(-0.5F, 0, -0.5F);
        if (isHanging) {
            Optional<BlockState> optionalState = blockEntity.getSupportingStructure();
            if (optionalState.isPresent()) {
                float[] transforms = blockEntity.getFixture().getTransforms(blockState, optionalState.get());
                poseStack.m_252880_(transforms[0], transforms[1], transforms[2]);
            } else {
                poseStack.m_85837_(0, 0.19, 0);
            }
        }

        // Pan and then tilt, each centred on its own pivot offsets from the fixture, leaving the
        // stack in the tilt part's frame for the caller.
        float[] rotationOffsets = blockEntity.getFixture().getPanRotationPosition();
        poseStack.m_252880_(rotationOffsets[0], rotationOffsets[1], rotationOffsets[2]);
        int prevPan = blockEntity.getPrevPan();
        int currentPan = blockEntity.getPan();
        poseStack.m_252781_(Axis.f_252392_.m_252977_(prevPan + (currentPan - prevPan) * partialTicks));
        poseStack.m_252880_(-rotationOffsets[0], -rotationOffsets[1], -rotationOffsets[2]);

        rotationOffsets = blockEntity.getFixture().getTiltRotationPosition();
        poseStack.m_252880_(rotationOffsets[0], rotationOffsets[1], rotationOffsets[2]);
        int prevTilt = blockEntity.getPrevTilt();
        int currentTilt = blockEntity.getTilt();
        poseStack.m_252781_(Axis.f_252529_.m_252977_(prevTilt + (currentTilt - prevTilt) * partialTicks));
        poseStack.m_252880_(-rotationOffsets[0], -rotationOffsets[1], -rotationOffsets[2]);
    }

}
