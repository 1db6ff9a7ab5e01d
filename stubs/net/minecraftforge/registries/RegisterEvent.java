// Stand-in (stubs/) for Forge's RegisterEvent: fired once for each registry.
package net.minecraftforge.registries;

public class RegisterEvent {
    public final IForgeRegistry<?> registry;
    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
}
