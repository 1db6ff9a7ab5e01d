// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.joml.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        /** Per render type, each vertex as x, y, z, red, green, blue, alpha, u, v. */
        public final Map<RenderType, List<float[]>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            // Unlike Minecraft's buffers, which feed drawing, this stub keeps every finished
            // vertex per render type. One array is reused per consumer, so any field left unset
            // repeats the previous vertex's value.
            List<float[]> out = vertices.computeIfAbsent(renderType, type -> new ArrayList<>());
            return new VertexConsumer() {
                private final float[] vertex = new float[9];

                @Override
                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                    Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
                    vertex[0] = p.x;
                    vertex[1] = p.y;
                    vertex[2] = p.z;
                    return this;
                }

                @Override
                public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
                    vertex[3] = red;
                    vertex[4] = green;
                    vertex[5] = blue;
                    vertex[6] = alpha;
                    return this;
                }

                @Override
                public VertexConsumer m_7421_(float u, float v) {
                    vertex[7] = u;
                    vertex[8] = v;
                    return this;
                }

                @Override
                public void m_5752_() { out.add(vertex.clone()); }
            };
        }
    }
}
