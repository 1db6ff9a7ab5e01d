// Stand-in for Theatrical.
package dev.imabad.theatrical.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.Vec3;

public class LazyRenderers {
    private static final List<LazyRenderer> QUEUE = new ArrayList<>();
    public static void addLazyRender(LazyRenderer renderer) { QUEUE.add(renderer); }

    public static void doRender(MultiBufferSource.BufferSource buffers, PoseStack poseStack, Camera camera, float partialTick) {
        List<LazyRenderer> queued = new ArrayList<>(QUEUE);
        QUEUE.clear();
        for (LazyRenderer renderer : queued) { renderer.render(buffers, poseStack, camera, partialTick); }
    }

    public interface LazyRenderer {
        void render(MultiBufferSource.BufferSource bufferSource, PoseStack poseStack, Camera camera, float partialTick);
        Vec3 getPos(float partialTick);
    }
}
