/*
 * Runs the mod in the Play harness, which is loaded once. Each test drives it with space-separated
 * text commands and checks their replies, block states on the server and client levels, and the
 * vertices captured per render type from a rendered frame. The world and the lens setting are
 * shared by all tests, so the tests use separate positions and put back any setting they change.
 */
package com.github.galvatia.theatricalextralights;

import static org.junit.jupiter.api.Assertions.*;

import com.github.galvatia.theatricalextralights.blockentities.BlockEntities;
import com.github.galvatia.theatricalextralights.blocks.x8par_whiteBlock;
import com.github.galvatia.theatricalextralights.blocks.x8par_yellowBlock;
import com.github.galvatia.theatricalextralights.client.Beam2DRenderTypes;
import com.github.galvatia.theatricalextralights.client.LensRenderTypes;
import com.github.galvatia.theatricalextralights.config.TheatricalExtraLightsConfig;
import com.github.galvatia.theatricalextralights.example.Play;
import dev.imabad.theatrical.TheatricalClient;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.blocks.light.BaseLightBlock;
import dev.imabad.theatrical.client.TheatricalRenderTypes;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtraLightsTest {
    @BeforeAll
    static void load() {
        Play.loadMod();
    }

    private static String run(String line) {
        return Play.run(line.split(" "));
    }

    /** Places the light on stone at (x, 1, 40), facing north, and sends it the DMX values. */
    private static String light(int x, String name, String values) {
        // The stone is the support a light needs; clicking its up face gives hang direction DOWN,
        // so the light stands on it.
        run("place " + x + " 0 40 stone up north");
        run("place " + x + " 1 40 " + name + " up north");
        return run("dmx " + x + " 1 40 " + values);
    }

    private static Map<RenderType, List<float[]>> frame(int x) {
        // Each vertex is a float[] of x, y, z, red, green, blue, alpha, u, v.
        return Play.renderFrame(new BlockPos(x, 1, 40), 1).vertices;
    }

    /** The beam drawn by the four vertices from first on, from the middle of its start to the middle of its end. */
    private static Vector3f beam(List<float[]> vertices, int first) {
        float[] a = vertices.get(first), b = vertices.get(first + 1), c = vertices.get(first + 2), d = vertices.get(first + 3);
        // Halving (c + d) − (a + b) gives the step from the middle of edge a–b to the middle of
        // edge c–d. For a = (0,0,0), b = (1,0,0), c = (0,0,4) and d = (1,0,4) it is (0,0,4),
        // length 4.
        return new Vector3f(c[0] + d[0] - a[0] - b[0], c[1] + d[1] - a[1] - b[1], c[2] + d[2] - a[2] - b[2]).div(2);
    }

    @Test
    void modStartRegistersBlocksItemsTypesConfigAndRenderers() {
        ResourceLocation id = new ResourceLocation(TheatricalExtraLights.MODID, "mac_vip");
        assertNotNull(ForgeRegistries.ITEMS.getValue(id));
        assertSame(BlockEntities.MAC_VIP.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertSame(TheatricalExtraLightsConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(BlockEntities.BLINDERWARM.get()));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(BlockEntities.MAC_VIP.get()));
    }

    @Test
    void placementSetsHangingAndFacingAndLightsNeedTheirSupport() {
        run("place 0 11 0 stone up north");
        // Clicking the down face under the stone at y 11 gives hang direction UP and hanging true;
        // facing WEST follows the player looking west.
        assertEquals("placed {hanging=true, hang_direction=UP, facing=WEST}", run("place 0 10 0 x8par_yellow down west"));
        run("place 2 9 0 stone up north");
        // Standing on the stone below gives hang direction DOWN and hanging false; here a player
        // looking south yields facing WEST.
        assertEquals("placed {hanging=false, hang_direction=DOWN, facing=WEST}", run("place 2 10 0 x8par_white up south"));
        // Nothing was placed above or below (4, 10, 0), so the light has no support.
        assertTrue(run("place 4 10 0 x8par_yellow down north").contains("cannot stay"));
        run("break 0 11 0");
        run("break 2 9 0");
        // Breaking a support must remove its light; one removal is checked on the server level and
        // the other on the client level.
        assertTrue(Play.SERVER.m_8055_(new BlockPos(0, 10, 0)).m_60795_());
        assertTrue(Play.CLIENT.m_8055_(new BlockPos(2, 10, 0)).m_60795_());
    }

    @Test
    void lightFacingTable() {
        for (BaseLightBlock light : new BaseLightBlock[]{new x8par_yellowBlock(), new x8par_whiteBlock()}) {
            for (Direction look : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
                // With hang direction UP, every look direction maps to itself for both x8par
                // blocks; the four checks after this pin single cases of the other hang
                // directions.
                assertEquals(look, light.getLightFacing(Direction.UP, new Player(look, false)));
            }
            assertEquals(Direction.SOUTH, light.getLightFacing(Direction.DOWN, new Player(Direction.WEST, false)));
            assertEquals(Direction.NORTH, light.getLightFacing(Direction.NORTH, new Player(Direction.EAST, false)));
            assertEquals(Direction.WEST, light.getLightFacing(Direction.EAST, new Player(Direction.SOUTH, false)));
            assertEquals(Direction.EAST, light.getLightFacing(Direction.DOWN, new Player(Direction.NORTH, false)));
        }
    }

    @Test
    void collisionShapeIsEmptyWithoutAnEntity() {
        light(30, "x8par_yellow", "0");
        assertEquals(Shapes.m_83040_().toString(), run("shape 30 1 40"));
        assertEquals(Shapes.m_83144_().toString(), run("shape 30 1 40 entity"));
    }

    @Test
    void rightClickTogglesMarkerOrSendsScreenAndRemovalClearsMarker() {
        light(32, "x8par_white", "0");
        // Sneaking on the server toggles the light in DEBUG_BLOCKS and sends nothing; a second use
        // turns it back off.
        assertEquals("SUCCESS, debug marker true, sent []", run("use 32 1 40 sneak server"));
        assertEquals("SUCCESS, debug marker false, sent []", run("use 32 1 40 sneak server"));
        // Without sneaking, the server sends exactly one OpenScreen for GENERIC_PAN_TILT at the
        // light's position.
        assertEquals("SUCCESS, debug marker false, sent [OpenScreen[pos=BlockPos[x=32, y=1, z=40], screen=GENERIC_PAN_TILT]]", run("use 32 1 40 server"));
        assertEquals("SUCCESS, debug marker false, sent []", run("use 32 1 40 sneak client"));
        run("use 32 1 40 sneak server");
        run("break 32 1 40");
        assertFalse(TheatricalClient.DEBUG_BLOCKS.contains(new BlockPos(32, 1, 40)));
    }

    @Test
    void dmxValuesReachEachFixtureAndTicksKeepThePreviousOnes() {
        // For the x8par and blinder lights the single value becomes the intensity, and each light
        // keeps its own fixed colour.
        assertEquals("pan 0 tilt 0 intensity 200 colour #FFFF00", light(0, "x8par_yellow", "200"));
        assertEquals("pan 0 tilt 0 intensity 100 colour #FFFFFF", light(2, "x8par_white", "100"));
        assertEquals("pan 0 tilt 0 intensity 50 colour #FFA757", light(4, "blinderwarm", "50"));
        // The nine mac_vip values read in order as pan, tilt, intensity, red, green, blue, zoom,
        // gobo and spin. For example, pan 64 is reported as 90, and red, green, blue 255, 128, 0
        // as #FF8000.
        assertEquals("pan 90 tilt 0 intensity 255 colour #FF8000 zoom 51 gobo 60 spin 10 rotation 0 distance 20",
                light(6, "mac_vip", "64 128 255 255 128 0 51 60 10"));
        // After two ticks, prevIntensity holds the earlier intensity of 100, and the render
        // reports rotation 20 where it was 0, with spin 10.
        run("tick 2");
        assertEquals(100, ((BaseLightBlockEntity) Play.CLIENT.m_7702_(new BlockPos(2, 1, 40))).getPrevIntensity());
        assertTrue(run("render 6 1 40").contains("rotation 20"));
    }

    @Test
    void blinderwarmRendersBeamInItsColourAndLensOnlyWhileTheConfigIsOn() {
        light(10, "blinderwarm", "200");
        Map<RenderType, List<float[]>> frame = frame(10);
        assertEquals(3, frame.get(RenderType.m_110463_()).size());
        // Fields 3 to 6 are red, green, blue and alpha: the warm colour #FFA757 is 255, 167, 87,
        // and alpha carries the intensity of 200.
        assertArrayEquals(new float[]{255, 167, 87, 200}, Arrays.copyOfRange(frame.get(TheatricalRenderTypes.BEAM).get(0), 3, 7));
        assertEquals(4, frame.get(LensRenderTypes.LENS).size());
        // The setting is shared by all tests, so it is restored in finally even when the assertion
        // fails.
        TheatricalExtraLightsConfig.RENDER_LENS.set(false);
        try {
            assertFalse(frame(10).containsKey(LensRenderTypes.LENS));
        } finally {
            TheatricalExtraLightsConfig.RENDER_LENS.set(true);
        }
    }

    @Test
    void macVipRendersBeamAsLongAsItsDistanceGoboBeamsGlowAndLens() {
        // This stone is five blocks north of the light, which faces north; the beam length
        // asserted below is 4.
        run("place 12 1 35 stone up north");
        light(12, "mac_vip", "0 128 255 0 0 255 0 0 0");
        Map<RenderType, List<float[]>> frame = frame(12);
        assertEquals(3, frame.get(RenderType.m_110463_()).size());
        List<float[]> beams = frame.get(Beam2DRenderTypes.BEAM);
        assertEquals(8, beams.size());
        assertEquals(4, beam(beams, 0).length(), 1e-4);
        // Alpha 204 is 255 × 0.8, matching beamOpacity in TheatricalConfig.
        assertEquals(204, beams.get(0)[6]);
        assertEquals(4, frame.get(LensRenderTypes.LENS).size());
    }

    @Test
    void goboCountFollowsGoboAndSpreadFollowsZoom() {
        // Each case holds the gobo value, the zoom value, the expected gobo count and the expected
        // angle. Gobo 1, 128 and 255 give 2, 8 and 15 gobos; zoom 0, 128 and 255 give 1°, 23.09°
        // and 45°.
        Object[][] cases = {{"1", "0", 2, 1f}, {"128", "128", 8, 23.09f}, {"255", "255", 15, 45f}};
        for (Object[] c : cases) {
            light(14, "mac_vip", "0 128 255 0 0 255 " + c[1] + " " + c[0] + " 0");
            List<float[]> beams = frame(14).get(Beam2DRenderTypes.BEAM);
            // Two base quads plus one four-vertex quad per gobo: 15 gobos give 8 + 60 = 68
            // vertices.
            assertEquals(8 + 4 * (int) c[2], beams.size());
            // The spread is the angle between the directions of the first and second quads, within
            // 0.1°.
            assertEquals((float) c[3], Math.toDegrees(beam(beams, 0).angle(beam(beams, 4))), 0.1);
        }
    }

    @Test
    void unlitFixturesDrawTheirModelsAndNoBeam() {
        light(16, "blinderwarm", "0");
        light(18, "mac_vip", "0 0 0 255 255 255 255 255 255");
        // Only the model type may appear, so no beam, glow or lens type is added while the light
        // is unlit.
        assertEquals(List.of(RenderType.m_110463_()), List.copyOf(frame(16).keySet()));
        assertEquals(List.of(RenderType.m_110463_()), List.copyOf(frame(18).keySet()));
    }

    @Test
    void eachScreenTypeOpensItsScreenForALightAndNoneWithout() {
        light(20, "mac_vip", "0 0 0 0 0 0 77");
        assertEquals("WaterJetGenericScreen: Water Generic | DMX start channel: 0 | DMX channels: 9", run("screen 20 1 40 water_generic"));
        assertEquals("WaterJetPanTiltScreen: Water Manual | Pan: 0 | Tilt: -90", run("screen 20 1 40 water_manual"));
        assertEquals("WaterJetConeScreen: Water Cone | Zoom: 77", run("screen 20 1 40 water_cone"));
        assertEquals("ExtraLightsConfigScreen: block.theatricalextralights.mac_vip | DMX start channel: 0 | DMX channels: 9",
                run("screen 20 1 40 channel_menu"));
        assertEquals("no screen opened", run("screen 20 0 40 channel_menu"));
    }
}
