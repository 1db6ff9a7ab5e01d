// Stand-in for Theatrical.
package dev.imabad.theatrical.client.blockentities;

import com.mojang.blaze3d.vertex.*;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.blocks.HangableBlock;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.*;

public abstract class FixtureRenderer<T extends BaseLightBlockEntity> implements BlockEntityRenderer<T> {
    public FixtureRenderer(BlockEntityRendererProvider.Context context) { }

    /** A light hung from the block above it is drawn upside down. */
    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        boolean hanging = state.m_61143_(HangableBlock.HANGING);
        boolean flipped = hanging && state.m_61143_(HangableBlock.HANG_DIRECTION) == Direction.UP;
        Direction facing = state.m_61143_(BaseLightBlock.FACING);
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110463_());
        poseStack.m_85836_();
        renderModel(blockEntity, poseStack, consumer, facing, partialTick, flipped, state, hanging, packedLight, packedOverlay);
        poseStack.m_85849_();
        beforeRenderBeam(blockEntity, poseStack, consumer, buffers, facing, partialTick, flipped, state, hanging, packedLight, packedOverlay);
    }

    public abstract void renderModel(T blockEntity, PoseStack poseStack, VertexConsumer consumer, Direction facing, float partialTicks,
                                     boolean isFlipped, BlockState state, boolean isHanging, int packedLight, int packedOverlay);

    public abstract void beforeRenderBeam(T blockEntity, PoseStack poseStack, VertexConsumer consumer, MultiBufferSource buffers, Direction facing,
                                          float partialTicks, boolean isFlipped, BlockState state, boolean isHanging, int packedLight, int packedOverlay);

    public abstract void preparePoseStack(T blockEntity, PoseStack poseStack, Direction facing, float partialTicks,
                                          boolean isFlipped, BlockState state, boolean isHanging);

    /** The stand-in draws a model as one white vertex at its origin, where the pose puts it. */
    protected void minecraftRenderModel(PoseStack poseStack, VertexConsumer consumer, BlockState state, BakedModel model, int packedLight, int packedOverlay) { consumer.m_252986_(poseStack.m_85850_().m_252922_(), 0, 0, 0).m_6122_(255, 255, 255, 255).m_7421_(0, 0).m_5752_(); }
    protected void addVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, int red, int green, int blue, int alpha, float x, float y, float z) { consumer.m_252986_(pose, x, y, z).m_6122_(red, green, blue, alpha).m_7421_(0, 0).m_5752_(); }
}
