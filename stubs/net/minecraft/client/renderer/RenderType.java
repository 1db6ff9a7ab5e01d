// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private final String name;
    private RenderType(String name) { this.name = name; }
    public static RenderType m_110463_() { return CUTOUT; }

    /**
     * Only the name is kept in this stub, while Minecraft builds its render type from the format,
     * mode, buffer size and state.
     */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { return new RenderType(name); }

    @Override
    public String toString() { return name; }

    public static class CompositeState {
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }

        public static class CompositeStateBuilder {
            public CompositeStateBuilder m_173292_(RenderStateShard shader) { return this; }
            public CompositeStateBuilder m_173290_(RenderStateShard texture) { return this; }
            public CompositeStateBuilder m_110685_(RenderStateShard transparency) { return this; }
            public CompositeStateBuilder m_110687_(RenderStateShard writeMask) { return this; }
            public CompositeStateBuilder m_110661_(RenderStateShard cull) { return this; }
            public CompositeStateBuilder m_110663_(RenderStateShard depthTest) { return this; }
            public CompositeState m_110691_(boolean outline) { return new CompositeState(); }
        }
    }
}
