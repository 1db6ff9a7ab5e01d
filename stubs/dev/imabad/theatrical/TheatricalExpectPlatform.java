// Stand-in for Theatrical.
package dev.imabad.theatrical;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public class TheatricalExpectPlatform {
    public static BakedModel getBakedModel(ResourceLocation location) {
        String file = "/assets/" + location.namespace() + "/models/" + location.path() + ".json";
        if (TheatricalExpectPlatform.class.getResource(file) == null) {
            throw new IllegalStateException("Missing model " + location);
        }
        return new BakedModel(location);
    }
}
