// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public interface IRegistrar {
	void addConfig(ResourceLocation key, boolean defaultValue);

	void registerBlockDataProvider(IServerDataProvider<TileEntity> provider, Class<?> block);

	void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> block);

	void registerTooltipRenderer(ResourceLocation id, ITooltipRenderer renderer);
}
