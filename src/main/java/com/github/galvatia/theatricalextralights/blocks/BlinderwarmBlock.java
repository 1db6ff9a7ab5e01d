/*
 * A light block that makes a BlinderwarmBlockEntity for each state placed. It takes its facing
 * from the placing player, and it gives a ticker only for the BLINDERWARM type.
 */
package com.github.galvatia.theatricalextralights.blocks;

import com.github.galvatia.theatricalextralights.blockentities.BlockEntities;
import com.github.galvatia.theatricalextralights.blockentities.BlinderwarmBlockEntity;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Light fixture block whose block entity and ticker are tied to the BLINDERWARM type. It faces the
 * way its placing player looks.
 */
public class BlinderwarmBlock extends BaseLightBlock {

    public BlinderwarmBlock() {
        super(Properties.m_284310_().m_60913_(3, 3).m_60955_().m_60918_(SoundType.f_56743_));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Makes a new entity for any state, with no check on the state's properties.
        return new BlinderwarmBlockEntity(blockPos, blockState);
    }

    @Override
    public Direction getLightFacing(Direction hangDirection, Player placingPlayer) {
        // hangDirection is ignored, so the facing follows the player's m_6350_ whatever surface
        // the light hangs from.
        return placingPlayer.m_6350_();
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Comparing with BlockEntities.BLINDERWARM.get() means any other type passed in gets null
        // and is not ticked by this block. The match uses ==, so the registered type instance
        // itself must be passed.
        return blockEntityType == BlockEntities.BLINDERWARM.get() ? BaseLightBlockEntity::tick : null;
    }
}
