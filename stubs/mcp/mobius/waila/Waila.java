// Stand-in for Jade itself (stubs/: no registry serves Jade): keeps what plugins register and shows the
// tooltip of a tile that a player looks at, drawing its renderable lines into AbstractGui.screen.
package mcp.mobius.waila;

import java.awt.image.BufferedImage;
import java.util.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import mcp.mobius.waila.api.*;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public final class Waila implements IRegistrar, IPluginConfig {
	private final Map<ResourceLocation, Boolean> options = new HashMap<>();
	private final Map<IServerDataProvider<TileEntity>, Class<?>> dataProviders = new LinkedHashMap<>();
	private final Map<IComponentProvider, Class<?>> bodyProviders = new LinkedHashMap<>();
	public final Map<ResourceLocation, ITooltipRenderer> renderers = new HashMap<>();

	// Jade constructs each class annotated with @WailaPlugin and lets it register.
	public void load(Class<? extends IWailaPlugin> plugin) throws ReflectiveOperationException {
		if (plugin.isAnnotationPresent(WailaPlugin.class)) {
			plugin.getConstructor().newInstance().register(this);
		}
	}

	@Override
	public void addConfig(ResourceLocation key, boolean defaultValue) {
		options.putIfAbsent(key, defaultValue);
	}

	// A player's choice in the options screen.
	public void set(ResourceLocation key, boolean value) {
		options.put(key, value);
	}

	@Override
	public boolean get(ResourceLocation key) {
		return options.getOrDefault(key, false);
	}

	@Override
	public void registerBlockDataProvider(IServerDataProvider<TileEntity> provider, Class<?> block) {
		dataProviders.put(provider, block);
	}

	@Override
	public void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> block) {
		bodyProviders.put(provider, block);
	}

	@Override
	public void registerTooltipRenderer(ResourceLocation id, ITooltipRenderer renderer) {
		renderers.put(id, renderer);
	}

	// The server data, then the body lines; each renderable line is drawn below the one before.
	public List<ITextComponent> lookAt(TileEntity tile) {
		CompoundNBT data = new CompoundNBT();
		dataProviders.forEach((provider, type) -> {
			if (type.isInstance(tile)) {
				provider.appendServerData(data, null, null, tile);
			}
		});
		List<ITextComponent> tooltip = new ArrayList<>();
		IDataAccessor accessor = () -> data;
		bodyProviders.forEach((provider, type) -> {
			if (type.isInstance(tile)) {
				provider.appendBody(tooltip, accessor, this);
			}
		});
		RenderContext.matrixStack = new MatrixStack();
		AbstractGui.screen = new BufferedImage(256, 64, BufferedImage.TYPE_INT_ARGB);
		int y = 0;
		for (ITextComponent line : tooltip) {
			if (line instanceof RenderableTextComponent) {
				RenderableTextComponent renderable = (RenderableTextComponent) line;
				ITooltipRenderer renderer = renderers.get(renderable.id);
				if (renderer != null) {
					renderer.draw(renderable.data, accessor, 0, y);
					y += renderer.getSize(renderable.data, accessor).height;
				}
			}
		}
		return tooltip;
	}
}
