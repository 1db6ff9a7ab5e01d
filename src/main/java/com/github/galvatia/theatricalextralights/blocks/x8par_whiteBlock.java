/*
 * Defines a hanging-or-standing theatrical light that takes most behaviour from BaseLightBlock and
 * pairs it with x8par_whiteBlockEntity. Placement fixes the HANGING flag, which m_7898_ then uses
 * to choose its support check, and getLightFacing maps the player's facing to the light's
 * direction. Use either toggles the position in the static TheatricalClient.DEBUG_BLOCKS set or
 * sends an OpenScreen packet, and m_6786_ clears that entry again.
 */
package com.github.galvatia.theatricalextralights.blocks;

import com.github.galvatia.theatricalextralights.blockentities.BlockEntities;
import com.github.galvatia.theatricalextralights.blockentities.x8par_whiteBlockEntity;

import dev.imabad.theatrical.TheatricalClient;
import dev.imabad.theatrical.TheatricalScreen;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import dev.imabad.theatrical.net.OpenScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class x8par_whiteBlock extends BaseLightBlock {
    public x8par_whiteBlock() {
        super(Properties.m_284310_()
                .m_60999_()
                .m_60913_(3, 3)
                .m_60955_()
                .m_60922_((state, getter, pos, entityType) ->
                        dev.imabad.theatrical.blocks.Blocks.neverAllowSpawn(state, getter, pos, entityType))
                .m_284180_(MapColor.f_283906_)
                .m_60918_(SoundType.f_56743_)
                .m_278166_(PushReaction.DESTROY)
        );
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each call builds a fresh entity for the given position and state, so every placed light
        // owns its own x8par_whiteBlockEntity.
        return new x8par_whiteBlockEntity(blockPos, blockState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds no properties itself, so HANGING, which m_5573_ sets, has to be registered by the
        // base builder.
        super.m_7926_(builder);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // HANGING becomes true when m_43719_() is Direction.DOWN or isHanging holds for the target
        // level and position. The base result is used directly, so it is assumed non-null.
        return super.m_5573_(blockPlaceContext).m_61124_(HANGING, blockPlaceContext.m_43719_() == Direction.DOWN ||
                isHanging(blockPlaceContext.m_43725_(), blockPlaceContext.m_8083_()));
    }

    @Override
    public boolean m_7898_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        // Hanging lights stay valid only while isHanging holds. Standing ones need m_60795_()
        // false for the state at blockPos.m_7495_().
        if (blockState.m_61143_(BaseLightBlock.HANGING))
            return isHanging(levelReader, blockPos);
        return !levelReader.m_8055_(blockPos.m_7495_()).m_60795_();
    }

    @Override
    public Direction getLightFacing(Direction hangDirection, Player placingPlayer) {
        // With UP the player's m_6350_() is used unchanged. Otherwise WEST and SOUTH swap, and
        // EAST and NORTH swap, so a player facing NORTH gives EAST. The fallbacks return NORTH for
        // any X-axis value but WEST, and EAST for any other value but SOUTH.
        if (hangDirection == Direction.UP) {
            return placingPlayer.m_6350_();
        }
        Direction playerFacing = placingPlayer.m_6350_();
        if (playerFacing.m_122434_() == Direction.Axis.X) {
            if (playerFacing == Direction.WEST) {
                return Direction.SOUTH;
            } else {
                return Direction.NORTH;
            }
        } else {
            if (playerFacing == Direction.SOUTH) {
                return Direction.WEST;
            }
            return Direction.EAST;
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Only the x8PAR_WHITE type gets the shared BaseLightBlockEntity::tick; any other type
        // gets null.
        return blockEntityType == BlockEntities.x8PAR_WHITE.get() ? BaseLightBlockEntity::tick : null;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only an EntityCollisionContext whose m_193113_() is null gets Shapes.m_83040_(); every
        // other context falls through to the base shape.
        if (context instanceof EntityCollisionContext entityCollisionContext) {
            if (entityCollisionContext.m_193113_() == null) {
                return Shapes.m_83040_();
            }
        }
        return super.m_5909_(state, level, pos, context);
    }

    /**
     * Returns SUCCESS on every path, even when the base call gave a non-PASS result; the branch
     * below runs only for PASS.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Open the GUI if no other success is found
        if (super.m_6227_(state, level, pos, player, hand, hit) == InteractionResult.PASS) {
            if (!level.f_46443_) {
                // With m_6047_() true the position is toggled in DEBUG_BLOCKS, which is shared
                // with every block using it, and no screen opens.
                if (player.m_6047_()) {
                    if (TheatricalClient.DEBUG_BLOCKS.contains(pos)) {
                        TheatricalClient.DEBUG_BLOCKS.remove(pos);
                    } else {
                        TheatricalClient.DEBUG_BLOCKS.add(pos);
                    }
                    return InteractionResult.SUCCESS;
                }
                // The cast relies on the player being a ServerPlayer whenever f_46443_ is false.
                new OpenScreen(pos, TheatricalScreen.GENERIC_PAN_TILT).sendTo((ServerPlayer) player);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
        // Clearing before super.m_6786_ keeps DEBUG_BLOCKS from keeping the broken position.
        if (level.m_5776_()) {
            TheatricalClient.DEBUG_BLOCKS.remove(pos);
        }
        super.m_6786_(level, pos, state);
    }
}
