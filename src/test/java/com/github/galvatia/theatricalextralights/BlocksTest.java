package com.github.galvatia.theatricalextralights;

import static com.github.galvatia.theatricalextralights.example.Play.CLIENT;
import static com.github.galvatia.theatricalextralights.example.Play.SERVER;
import static org.junit.jupiter.api.Assertions.*;

import com.github.galvatia.theatricalextralights.blockentities.BlockEntities;
import com.github.galvatia.theatricalextralights.blocks.x8par_whiteBlock;
import com.github.galvatia.theatricalextralights.blocks.x8par_yellowBlock;
import com.github.galvatia.theatricalextralights.config.TheatricalExtraLightsConfig;
import com.github.galvatia.theatricalextralights.example.Play;
import dev.imabad.theatrical.TheatricalClient;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlocksTest {
    @BeforeAll
    static void load() {
        Play.loadMod();
    }

    @Test
    void modStartRegistersBlocksItemsTypesConfigAndRenderers() {
        for (String name : new String[]{"x8par_yellow", "x8par_white", "blinderwarm", "mac_vip"}) {
            ResourceLocation id = new ResourceLocation(TheatricalExtraLights.MODID, name);
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id));
            assertNotNull(ForgeRegistries.ITEMS.getValue(id));
            assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        }
        assertSame(TheatricalExtraLightsConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(BlockEntities.BLINDERWARM.get()));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(BlockEntities.MAC_VIP.get()));
    }

    @Test
    void placementSetsHangingAndFacingAndLightsNeedTheirSupport() {
        Play.run("place", "stone", "0", "11", "0", "up", "north");
        Play.run("place", "x8par_yellow", "0", "10", "0", "down", "west");
        Play.run("place", "stone", "2", "9", "0", "up", "north");
        Play.run("place", "x8par_white", "2", "10", "0", "up", "south");
        BlockState hung = CLIENT.m_8055_(new BlockPos(0, 10, 0));
        assertTrue(hung.m_61143_(BaseLightBlock.HANGING));
        assertEquals(Direction.WEST, hung.m_61143_(BaseLightBlock.FACING));
        BlockState standing = SERVER.m_8055_(new BlockPos(2, 10, 0));
        assertFalse(standing.m_61143_(BaseLightBlock.HANGING));
        assertEquals(Direction.WEST, standing.m_61143_(BaseLightBlock.FACING));

        assertTrue(Play.run("place", "x8par_yellow", "4", "10", "0", "down", "north").contains("cannot stay"));
        Play.run("break", "0", "11", "0");
        Play.run("break", "2", "9", "0");
        assertTrue(SERVER.m_8055_(new BlockPos(0, 10, 0)).m_60795_());
        assertTrue(CLIENT.m_8055_(new BlockPos(2, 10, 0)).m_60795_());
    }

    @Test
    void lightFacingTable() {
        for (Block block : new Block[]{new x8par_yellowBlock(), new x8par_whiteBlock()}) {
            BaseLightBlock light = (BaseLightBlock) block;
            for (Direction look : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
                assertEquals(look, light.getLightFacing(Direction.UP, new Player(look, false)));
            }
            assertEquals(Direction.SOUTH, light.getLightFacing(Direction.DOWN, new Player(Direction.WEST, false)));
            assertEquals(Direction.NORTH, light.getLightFacing(Direction.NORTH, new Player(Direction.EAST, false)));
            assertEquals(Direction.WEST, light.getLightFacing(Direction.EAST, new Player(Direction.SOUTH, false)));
            assertEquals(Direction.EAST, light.getLightFacing(Direction.DOWN, new Player(Direction.NORTH, false)));
        }
    }

    @Test
    void tickerOnlyForItsOwnType() {
        EntityBlock yellow = (EntityBlock) TheatricalExtraLights.X8PAR_YELLOW.get();
        BlockState state = TheatricalExtraLights.X8PAR_YELLOW.get().m_49966_();
        assertNotNull(yellow.m_142354_(SERVER, state, BlockEntities.x8PAR_YELLOW.get()));
        assertNull(yellow.m_142354_(SERVER, state, BlockEntities.x8PAR_WHITE.get()));
        assertNotNull(((EntityBlock) TheatricalExtraLights.X8PAR_WHITE.get()).m_142354_(SERVER, state, BlockEntities.x8PAR_WHITE.get()));
    }

    @Test
    void collisionShapeIsEmptyWithoutAnEntity() {
        Block yellow = TheatricalExtraLights.X8PAR_YELLOW.get();
        BlockPos pos = new BlockPos(0, 0, 20);
        assertEquals(Shapes.m_83040_(), yellow.m_5909_(yellow.m_49966_(), SERVER, pos, new EntityCollisionContext(null)));
        assertEquals(Shapes.m_83144_(), yellow.m_5909_(yellow.m_49966_(), SERVER, pos, new EntityCollisionContext(new Player(Direction.NORTH, false))));
    }

    @Test
    void rightClickTogglesMarkerOrSendsScreenAndRemovalClearsMarker() {
        Block white = TheatricalExtraLights.X8PAR_WHITE.get();
        BlockState state = white.m_49966_();
        BlockPos pos = new BlockPos(0, 0, 30);
        white.m_6227_(state, SERVER, pos, new ServerPlayer(Direction.NORTH, true), InteractionHand.MAIN_HAND, new BlockHitResult());
        assertTrue(TheatricalClient.DEBUG_BLOCKS.contains(pos));
        white.m_6786_(SERVER, pos, state);
        assertTrue(TheatricalClient.DEBUG_BLOCKS.contains(pos));
        white.m_6786_(CLIENT, pos, state);
        assertFalse(TheatricalClient.DEBUG_BLOCKS.contains(pos));

        ServerPlayer player = new ServerPlayer(Direction.NORTH, false);
        white.m_6227_(state, SERVER, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        assertEquals("[OpenScreen GENERIC_PAN_TILT at " + pos + "]", player.received.toString());
        assertFalse(TheatricalClient.DEBUG_BLOCKS.contains(pos));
        white.m_6227_(state, CLIENT, pos, new Player(Direction.NORTH, true), InteractionHand.MAIN_HAND, new BlockHitResult());
        assertFalse(TheatricalClient.DEBUG_BLOCKS.contains(pos));
    }
}
