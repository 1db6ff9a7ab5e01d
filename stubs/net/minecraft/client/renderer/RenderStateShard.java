// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
    public static final RenderStateShard f_110139_ = new RenderStateShard();
    public static final RenderStateShard f_110136_ = new RenderStateShard();
    public static final RenderStateShard f_110115_ = new RenderStateShard();
    public static final RenderStateShard f_110110_ = new RenderStateShard();
    public static final RenderStateShard f_110113_ = new RenderStateShard();

    /**
     * Ignores the shader supplier, which Minecraft's shard keeps to bind that shader.
     */
    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<?> shader) { }
    }

    public static class TextureStateShard extends RenderStateShard {
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { }
    }
}
