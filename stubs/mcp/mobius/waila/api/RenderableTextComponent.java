// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class RenderableTextComponent implements ITextComponent {
	public final ResourceLocation id;
	public final CompoundNBT data;

	public RenderableTextComponent(ResourceLocation id, CompoundNBT data) {
		this.id = id;
		this.data = data;
	}

	@Override
	public String func_150261_e() {
		return "";
	}
}
