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
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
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
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Plays the game's part: loads the mod as Forge would, then plays a command file on a server level
 * and its client copy. Usage: Play FILE. The commands:
 * place BLOCK X Y Z CLICKED_FACE PLAYER_FACING | use X Y Z [sneak] client|server | break X Y Z |
 * shape X Y Z [entity] | dmx X Y Z VALUE... | tick [N] | render X Y Z [PARTIAL_TICK] |
 * lens on|off | screen TYPE X Y Z. BLOCK is one of the mod's blocks, or stone.
 */
public final class Play {
    public static final Level SERVER = new Level(false);
    public static final ClientLevel CLIENT = new ClientLevel();
    private static boolean loaded;

    /** Constructs the mod, then fires registration and client setup on its event bus, once. */
    public static void loadMod() {
        if (loaded) {
            return;
        }
        loaded = true;
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "stone"), new Block(BlockBehaviour.Properties.m_284310_()));
        new TheatricalExtraLights();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        bus.post(new FMLClientSetupEvent());
        Minecraft.m_91087_().f_91073_ = CLIENT;
    }

    public static void main(String[] args) throws IOException {
        loadMod();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                System.out.println(run(line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("  error: " + e);
            }
        }
    }

    public static String run(String... words) {
        return switch (words[0]) {
            case "place" -> place(words[1], pos(words, 2), Direction.valueOf(words[5].toUpperCase()), Direction.valueOf(words[6].toUpperCase()));
            case "use" -> use(pos(words, 1), words[4].equals("sneak"), words[words.length - 1].equals("client"));
            case "break" -> {
                destroy(SERVER, pos(words, 1));
                destroy(CLIENT, pos(words, 1));
                yield "  broken";
            }
            case "shape" -> "  " + SERVER.m_8055_(pos(words, 1)).m_60734_().m_5909_(SERVER.m_8055_(pos(words, 1)), SERVER, pos(words, 1),
                    new EntityCollisionContext(words.length > 4 ? new Player(Direction.NORTH, false) : null));
            case "dmx" -> dmx(pos(words, 1), words);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    SERVER.m_46463_();
                    CLIENT.m_46463_();
                }
                yield "  ticked";
            }
            case "render" -> render(pos(words, 1), words.length > 4 ? Float.parseFloat(words[4]) : 0);
            case "lens" -> {
                TheatricalExtraLightsConfig.RENDER_LENS.set(words[1].equals("on"));
                yield "  lens " + (TheatricalExtraLightsConfig.shouldRenderLens() ? "on" : "off");
            }
            case "screen" -> screen(TheatricalExtraLightsScreens.valueOf(words[1].toUpperCase()), pos(words, 2));
            default -> "  unknown command " + words[0];
        };
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static BlockEntity light(BlockPos pos) {
        BlockEntity blockEntity = CLIENT.m_7702_(pos);
        if (blockEntity == null) {
            throw new IllegalArgumentException("no light at " + pos);
        }
        return blockEntity;
    }

    private static String place(String name, BlockPos pos, Direction clickedFace, Direction facing) {
        Block block = ForgeRegistries.BLOCKS.getValue(name.equals("stone")
                ? new ResourceLocation("minecraft", name) : new ResourceLocation(TheatricalExtraLights.MODID, name));
        if (block == null) {
            throw new IllegalArgumentException("no block " + name);
        }
        for (Level level : List.of(SERVER, CLIENT)) {
            BlockState state = block.m_5573_(new BlockPlaceContext(level, new Player(facing, false), pos, clickedFace));
            if (!block.m_7898_(state, level, pos)) {
                return "  " + name + " cannot stay at " + pos;
            }
            level.m_7731_(pos, state, 3);
        }
        return "  placed " + SERVER.m_8055_(pos);
    }

    private static String use(BlockPos pos, boolean sneaking, boolean client) {
        Level level = client ? CLIENT : SERVER;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            throw new IllegalArgumentException("nothing at " + pos);
        }
        ServerPlayer player = new ServerPlayer(Direction.NORTH, sneaking);
        Player user = client ? new Player(Direction.NORTH, sneaking) : player;
        return "  " + state.m_60734_().m_6227_(state, level, pos, user, InteractionHand.MAIN_HAND, new BlockHitResult())
                + ", debug marker " + TheatricalClient.DEBUG_BLOCKS.contains(pos) + ", player received " + player.received;
    }

    /** Breaks the block as a player does, then whatever stood on it or hung from it. */
    private static void destroy(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            throw new IllegalArgumentException("nothing at " + pos);
        }
        state.m_60734_().m_6786_(level, pos, state);
        level.m_7471_(pos, false);
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.m_121945_(direction);
            BlockState nextState = level.m_8055_(next);
            if (!nextState.m_60795_() && !nextState.m_60734_().m_7898_(nextState, level, next)) {
                System.out.println("  " + next + " falls on " + (level.f_46443_ ? "client" : "server"));
                destroy(level, next);
            }
        }
    }

    private static String dmx(BlockPos pos, String[] words) {
        light(pos);
        for (Level level : List.of(SERVER, CLIENT)) {
            BaseDMXConsumerLightBlockEntity light = (BaseDMXConsumerLightBlockEntity) level.m_7702_(pos);
            byte[] universe = new byte[512];
            for (int i = 4; i < words.length; i++) {
                universe[light.getChannelStart() + i - 4] = (byte) Integer.parseInt(words[i]);
            }
            light.consume(universe);
        }
        return describe((BaseLightBlockEntity) light(pos));
    }

    private static String describe(BaseLightBlockEntity light) {
        String values = String.format("  pan %d tilt %d intensity %.0f colour #%06X", light.getPan(), light.getTilt(), light.getIntensity(), light.getColour());
        if (light instanceof MacVipBlockEntity mac) {
            values += String.format(" zoom %d gobo %d spin %d rotation %.0f distance %.0f",
                    mac.getZoom(), mac.getGobo(), mac.getGoboSpin(), mac.getGoboRotation(), mac.getDistance());
        }
        return values;
    }

    /** One frame of the block entity's renderer and its lazy renders, camera at the origin. */
    @SuppressWarnings("unchecked")
    public static MultiBufferSource.BufferSource renderFrame(BlockPos pos, float partialTick) {
        BlockEntity blockEntity = light(pos);
        BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(blockEntity.m_58903_());
        if (provider == null) {
            throw new IllegalArgumentException("no renderer for the block entity at " + pos);
        }
        BlockEntityRenderer<BlockEntity> renderer = provider.m_173570_(new BlockEntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        poseStack.m_85836_();
        poseStack.m_252880_(pos.x(), pos.y(), pos.z());
        renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, 0xF000F0, 0);
        poseStack.m_85849_();
        LazyRenderers.doRender(buffers, poseStack, new Camera(), partialTick);
        return buffers;
    }

    private static String render(BlockPos pos, float partialTick) {
        StringBuilder out = new StringBuilder(describe((BaseLightBlockEntity) light(pos)));
        renderFrame(pos, partialTick).vertices.forEach((type, vertices) -> {
            float[] first = vertices.get(0);
            out.append(String.format("%n  %s: %d vertices, first at (%.2f %.2f %.2f) rgba %.0f %.0f %.0f %.0f",
                    type, vertices.size(), first[0], first[1], first[2], first[3], first[4], first[5], first[6]));
        });
        return out.toString();
    }

    private static String screen(TheatricalExtraLightsScreens type, BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91080_ = null;
        ExtraLightsClientScreens.open(type, pos);
        if (minecraft.f_91080_ == null) {
            return "  no screen opened";
        }
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
        return "  " + minecraft.f_91080_.getClass().getSimpleName() + ": " + String.join(" | ", graphics.lines);
    }
}
