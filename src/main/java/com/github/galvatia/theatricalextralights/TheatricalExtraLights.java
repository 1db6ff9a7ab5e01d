/*
 * Sets up the mod when it is constructed. Blocks and their items are declared in pairs under one
 * name, and with the block entity types they are hooked to the mod event bus. The client config is
 * registered there too. Once setup on the client fires, clientSetup binds renderers to two of the
 * block entity types. Registration must run first: the item and block entity type suppliers call
 * .get() on the blocks, and clientSetup calls .get() on the types.
 */
package com.github.galvatia.theatricalextralights;

import com.github.galvatia.theatricalextralights.blockentities.BlockEntities;
import com.github.galvatia.theatricalextralights.blocks.BlinderwarmBlock;
import com.github.galvatia.theatricalextralights.blocks.MacVipBlock;
import com.github.galvatia.theatricalextralights.blocks.x8par_whiteBlock;
import com.github.galvatia.theatricalextralights.blocks.x8par_yellowBlock;
import com.github.galvatia.theatricalextralights.client.blockentities.BlinderwarmRenderer;
import com.github.galvatia.theatricalextralights.client.blockentities.MacVipRenderer;
import com.github.galvatia.theatricalextralights.config.TheatricalExtraLightsConfig;
import java.util.function.Supplier;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's start: registers the blocks, their items and block entity types, the client config,
 * and on the client the fixture renderers.
 */
@Mod(TheatricalExtraLights.MODID)
public class TheatricalExtraLights {
    /**
     * The namespace for all three registers, the lens texture and model locations, and the prefix
     * of the translation keys.
     */
    public static final String MODID = "theatricalextralights";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Each name registers a block and a block item under the same key, so the block entity type
     * names in BlockEntities line up with them.
     */
    public static final RegistryObject<Block> X8PAR_YELLOW = block("x8par_yellow", x8par_yellowBlock::new);
    public static final RegistryObject<Block> X8PAR_WHITE = block("x8par_white", x8par_whiteBlock::new);
    public static final RegistryObject<Block> BLINDERWARM = block("blinderwarm", BlinderwarmBlock::new);
    public static final RegistryObject<Block> MAC_VIP = block("mac_vip", MacVipBlock::new);

    private static RegistryObject<Block> block(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get(), so it can only run after the block registry
        // event has filled the block.
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    public TheatricalExtraLights() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The deferred registers do nothing until they are attached to the bus here. Their entries
        // are created when the matching registry event fires.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TheatricalExtraLightsConfig.SPEC);
        // Registers this instance so that clientSetup, marked @SubscribeEvent, receives the client
        // setup event.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // Only the blinder and the MAC VIP get renderers here; the two x8par types are not given
        // one.
        BlockEntityRenderers.m_173590_(BlockEntities.BLINDERWARM.get(), BlinderwarmRenderer::new);
        BlockEntityRenderers.m_173590_(BlockEntities.MAC_VIP.get(), MacVipRenderer::new);
    }
}
