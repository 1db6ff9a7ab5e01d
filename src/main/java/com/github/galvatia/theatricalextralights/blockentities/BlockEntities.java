/*
 * Declares one block entity type for each of the mod's four blocks, each under the same name as
 * its block. Each type is built from its entity's constructor and the block's registry object. The
 * suppliers call .get() on the blocks, so they work only once block registration has run.
 */
package com.github.galvatia.theatricalextralights.blockentities;

import com.github.galvatia.theatricalextralights.TheatricalExtraLights;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TheatricalExtraLights.MODID);

    /**
     * Each supplier runs when the block entity type registry event fires. By then the block in
     * TheatricalExtraLights.X8PAR_YELLOW must already be registered, or get() fails.
     */
    public static final RegistryObject<BlockEntityType<x8par_yellowBlockEntity>> x8PAR_YELLOW = BLOCK_ENTITIES.register("x8par_yellow",
            () -> BlockEntityType.Builder.m_155273_(x8par_yellowBlockEntity::new, TheatricalExtraLights.X8PAR_YELLOW.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<x8par_whiteBlockEntity>> x8PAR_WHITE = BLOCK_ENTITIES.register("x8par_white",
            () -> BlockEntityType.Builder.m_155273_(x8par_whiteBlockEntity::new, TheatricalExtraLights.X8PAR_WHITE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BlinderwarmBlockEntity>> BLINDERWARM = BLOCK_ENTITIES.register("blinderwarm",
            () -> BlockEntityType.Builder.m_155273_(BlinderwarmBlockEntity::new, TheatricalExtraLights.BLINDERWARM.get()).m_58966_(null));
    /**
     * The block constructors reach back through these same objects: MacVipBlockEntity calls
     * MAC_VIP.get() in its constructor.
     */
    public static final RegistryObject<BlockEntityType<MacVipBlockEntity>> MAC_VIP = BLOCK_ENTITIES.register("mac_vip",
            () -> BlockEntityType.Builder.m_155273_(MacVipBlockEntity::new, TheatricalExtraLights.MAC_VIP.get()).m_58966_(null));
}
