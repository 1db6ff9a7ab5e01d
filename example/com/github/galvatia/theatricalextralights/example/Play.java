/*
 * Drives the mod from a command file: loadMod constructs it once and fires its registration and
 * client setup events, then main runs each command line through run. Two levels, SERVER and
 * CLIENT, hold all world state between commands. place, break, dmx and tick act on both levels,
 * server first. use acts on the one side named, and shape reads only SERVER. The light lookup,
 * describe, render and screen read CLIENT. Every command reports a result string, and main prints
 * a RuntimeException in its place and goes on to the next line.
 */
package com.github.galvatia.theatricalextralights.example;

import com.github.galvatia.theatricalextralights.TheatricalExtraLights;
import com.github.galvatia.theatricalextralights.TheatricalExtraLightsScreens;
import com.github.galvatia.theatricalextralights.blockentities.MacVipBlockEntity;
import com.github.galvatia.theatricalextralights.client.ExtraLightsClientScreens;
import com.github.galvatia.theatricalextralights.config.TheatricalExtraLightsConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.imabad.theatrical.TheatricalClient;
import dev.imabad.theatrical.blockentities.light.BaseDMXConsumerLightBlockEntity;
import dev.imabad.theatrical.blockentities.light.BaseLightBlockEntity;
import dev.imabad.theatrical.client.LazyRenderers;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Plays the game's part: loads the mod as Forge would, then plays a command file (Play FILE) on a
 * server level and its client copy: place X Y Z BLOCK CLICKED_FACE PLAYER_FACING, use X Y Z [sneak]
 * client|server, break X Y Z, shape X Y Z [entity], dmx X Y Z VALUE..., tick [N],
 * render X Y Z [PARTIAL_TICK], lens on|off, screen X Y Z TYPE. BLOCK is a block of the mod, or stone.
 */
public final class Play {
    /**
     * These two levels live for the whole run, so blocks and lights placed by one command stay for
     * every later one.
     */
    public static final Level SERVER = new Level(false);
    public static final Level CLIENT = new Level(true);
    /**
     * Guards loadMod so a second call does not construct the mod or post its events again.
     */
    private static boolean loaded;

    /** Constructs the mod, then fires registration and client setup on its event bus, once. */
    public static void loadMod() {
        if (!loaded) {
            loaded = true;
            // Registered under the minecraft namespace before the mod loads, so place X Y Z stone
            // can look it up.
            ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "stone"), new Block(BlockBehaviour.Properties.m_284310_()));
            // The constructor attaches the mod's deferred registers and its clientSetup listener
            // to the bus, so it must come before the events below are posted.
            new TheatricalExtraLights();
            var bus = FMLJavaModLoadingContext.get().getModEventBus();
            // Blocks go first because the item suppliers and the block entity type suppliers both
            // call .get() on the registered blocks.
            bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            bus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
            // Client setup comes last because clientSetup calls BlockEntities.BLINDERWARM.get()
            // and MAC_VIP.get(), which exist only after the block entity type event.
            bus.post(new FMLClientSetupEvent());
            // Pointing f_91073_ at CLIENT makes client code see the same level that the commands
            // change.
            Minecraft.m_91087_().f_91073_ = CLIENT;
        }
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        // args[0] must name the command file, and an IOException from reading it ends main.
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // Blank lines and lines starting with # are skipped without being echoed.
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                try {
                    // Runs of whitespace split the words, so "  tick   5" becomes [tick, 5].
                    System.out.println("  " + run(line.trim().split("\\s+")));
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught, which covers bad numbers, missing words,
                    // unknown enum names and the IllegalArgumentException from block and light.
                    System.out.println("  error: " + e);
                }
            }
        }
    }

    public static String run(String... words) {
        // pos is built only when there are at least four words, so for "tick 5" it stays null. A
        // coordinate that is not a number throws here, before any command runs.
        BlockPos pos = words.length > 3 ? new BlockPos(number(words, 1), number(words, 2), number(words, 3)) : null;
        switch (words[0]) {
            case "place":
                // Only the exact name stone maps to the minecraft namespace, and every other name
                // is looked up under MODID.
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[4].equals("stone") ? "minecraft" : TheatricalExtraLights.MODID, words[4]));
                // If the server check fails, nothing is placed on either level. If only the client
                // check fails, the server block is already set.
                for (Level level : List.of(SERVER, CLIENT)) {
                    // words[6] is the player's facing and words[5] the clicked face. They are
                    // upper-cased, so north becomes NORTH, and an unknown name throws.
                    BlockState state = block.m_5573_(new BlockPlaceContext(level, new Player(Direction.valueOf(words[6].toUpperCase()), false), pos, Direction.valueOf(words[5].toUpperCase())));
                    if (!block.m_7898_(state, level, pos)) {
                        return words[4] + " cannot stay at " + pos;
                    }
                    level.m_7731_(pos, state, 3);
                }
                // The reply shows the server's state only.
                return "placed " + SERVER.m_8055_(pos);
            case "use":
                // Only a last word of exactly client picks CLIENT; anything else uses SERVER.
                // words[4] must exist, so "use 1 2 3" throws.
                boolean client = words[words.length - 1].equals("client");
                Level level = client ? CLIENT : SERVER;
                // The ServerPlayer is built even for the client side, so that its received list
                // can be reported. The client Player copies its m_6047_ value.
                ServerPlayer player = new ServerPlayer(Direction.NORTH, words[4].equals("sneak"));
                return block(level, pos).m_6227_(level.m_8055_(pos), level, pos, client ? new Player(Direction.NORTH, player.m_6047_()) : player,
                        InteractionHand.MAIN_HAND, new BlockHitResult()) + ", debug marker " + TheatricalClient.DEBUG_BLOCKS.contains(pos) + ", sent " + player.received;
            case "break":
                destroy(SERVER, pos);
                destroy(CLIENT, pos);
                return "broken";
            case "shape":
                // Any fifth word gives the collision context a Player facing north; with no fifth
                // word the context gets null.
                return String.valueOf(block(SERVER, pos).m_5909_(SERVER.m_8055_(pos), SERVER, pos,
                        new EntityCollisionContext(words.length > 4 ? new Player(Direction.NORTH, false) : null)));
            case "dmx":
                // Called first so that a missing light fails with "no light at" before the casts
                // below.
                light(pos);
                for (Level side : List.of(SERVER, CLIENT)) {
                    // The server entity is cast without a check, so a non-DMX entity there throws
                    // ClassCastException.
                    BaseDMXConsumerLightBlockEntity light = (BaseDMXConsumerLightBlockEntity) side.m_7702_(pos);
                    // Each side gets a fresh zeroed universe. Values land from the channel start:
                    // with start 10, "dmx 1 2 3 255 128" sets universe[10]=255 and
                    // universe[11]=128. The byte cast wraps, so 256 becomes 0, and an index past
                    // 511 throws.
                    byte[] universe = new byte[512];
                    for (int i = 4; i < words.length; i++) {
                        universe[light.getChannelStart() + i - 4] = (byte) number(words, i);
                    }
                    light.consume(universe);
                }
                return describe(light(pos));
            case "tick":
                // N defaults to 1, and zero or a negative N runs no tick.
                for (int i = words.length > 1 ? number(words, 1) : 1; i > 0; i--) {
                    // Each round ticks the server before the client.
                    SERVER.m_46463_();
                    CLIENT.m_46463_();
                }
                return "ticked";
            case "render":
                StringBuilder out = new StringBuilder(describe(light(pos)));
                // The partial tick defaults to 0. Each render type adds one line, with its vertex
                // count and its first vertex.
                renderFrame(pos, words.length > 4 ? Float.parseFloat(words[4]) : 0).vertices.forEach((type, vertices) -> out.append("\n  " + type + ": "
                        + vertices.size() + " vertices, the first (x y z r g b a u v) " + Arrays.toString(vertices.get(0))));
                return out.toString();
            case "lens":
                // Only the exact word on enables the lens. The reply reads the value back through
                // shouldRenderLens.
                TheatricalExtraLightsConfig.RENDER_LENS.set(words[1].equals("on"));
                return "lens " + TheatricalExtraLightsConfig.shouldRenderLens();
            case "screen":
                Minecraft minecraft = Minecraft.m_91087_();
                // Cleared first so that a null afterwards means open set no screen, rather than
                // leaving one from an earlier command.
                minecraft.f_91080_ = null;
                // TYPE is upper-cased into TheatricalExtraLightsScreens, so an unknown name
                // throws.
                ExtraLightsClientScreens.open(TheatricalExtraLightsScreens.valueOf(words[4].toUpperCase()), pos);
                if (minecraft.f_91080_ == null) {
                    return "no screen opened";
                }
                GuiGraphics graphics = new GuiGraphics();
                minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
                return minecraft.f_91080_.getClass().getSimpleName() + ": " + String.join(" | ", graphics.lines);
            default:
                return "unknown command " + words[0];
        }
    }

    /**
     * A non-numeric word throws NumberFormatException, and a missing word throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int number(String[] words, int index) {
        return Integer.parseInt(words[index]);
    }

    private static Block block(Level level, BlockPos pos) {
        // An empty position fails with "nothing at pos" instead of handing back the empty state's
        // block.
        if (level.m_8055_(pos).m_60795_()) {
            throw new IllegalArgumentException("nothing at " + pos);
        }
        return level.m_8055_(pos).m_60734_();
    }

    private static BaseLightBlockEntity light(BlockPos pos) {
        // Only CLIENT is checked, so a light that exists only on SERVER counts as missing.
        if (!(CLIENT.m_7702_(pos) instanceof BaseLightBlockEntity light)) {
            throw new IllegalArgumentException("no light at " + pos);
        }
        return light;
    }

    /** Breaks the block as a player does, then whatever stood on it or hung from it. */
    private static void destroy(Level level, BlockPos pos) {
        // m_6786_ runs while the block's state is still in the level, before it is replaced with
        // air.
        block(level, pos).m_6786_(level, pos, level.m_8055_(pos));
        level.m_7731_(pos, BlockState.AIR, 3);
        // Every one of the six neighbours is checked again with m_7898_. One that can no longer
        // stay is destroyed in turn, so a chain of supported blocks falls one by one.
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.m_121945_(direction);
            BlockState state = level.m_8055_(next);
            // Air is skipped, so the cell just cleared is never broken a second time, and the
            // recursion ends.
            if (!state.m_60795_() && !state.m_60734_().m_7898_(state, level, next)) {
                System.out.println("  " + next + " falls");
                destroy(level, next);
            }
        }
    }

    /** The values the renderers read. */
    private static String describe(BaseLightBlockEntity light) {
        // The colour prints as six hex digits, so 0xFFA757 gives #FFA757. Intensity is rounded to
        // a whole number.
        String values = String.format("pan %d tilt %d intensity %.0f colour #%06X", light.getPan(), light.getTilt(), light.getIntensity(), light.getColour());
        return light instanceof MacVipBlockEntity mac ? values + String.format(" zoom %d gobo %d spin %d rotation %.0f distance %.0f",
                mac.getZoom(), mac.getGobo(), mac.getGoboSpin(), mac.getGoboRotation(), mac.getDistance()) : values;
    }

    /** One frame of the block entity's renderer and its lazy renders, with the camera at the origin. */
    @SuppressWarnings("unchecked")
    public static MultiBufferSource.BufferSource renderFrame(BlockPos pos, float partialTick) {
        BlockEntity light = light(pos);
        // PROVIDERS is filled by clientSetup and keyed by the entity's block entity type. A type
        // with no renderer gets null.
        var provider = (BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(light.m_58903_());
        if (provider == null) {
            throw new IllegalArgumentException("no renderer for " + pos);
        }
        MultiBufferSource.BufferSource blockEntityPass = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85836_();
        // The pose is moved to the block's position, because the camera stands at the origin.
        poseStack.m_252880_(pos.x(), pos.y(), pos.z());
        provider.m_173570_(new BlockEntityRendererProvider.Context()).m_6922_(light, partialTick, poseStack, blockEntityPass, 0xF000F0, 0);
        poseStack.m_85849_();
        // The block entity pass is drawn first; the deferred renders get a buffer source of their own.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The lists are copied, so the lazy renders append to the copies and blockEntityPass keeps
        // only its own vertices. The returned source holds both passes.
        blockEntityPass.vertices.forEach((type, vertices) -> buffers.vertices.put(type, new ArrayList<>(vertices)));
        LazyRenderers.doRender(buffers, poseStack, new Camera(), partialTick);
        return buffers;
    }
}
