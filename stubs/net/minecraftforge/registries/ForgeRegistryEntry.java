// Stand-in for Forge (stubs/).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(String namespace, String path) {
		// Unlike Forge, which throws once a name is set, this stub silently replaces it.
		registryName = new ResourceLocation(namespace, path);
		return (V) this;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}
}
