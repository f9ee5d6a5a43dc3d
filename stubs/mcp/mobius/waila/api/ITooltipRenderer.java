// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import java.awt.Dimension;

import net.minecraft.nbt.CompoundNBT;

public interface ITooltipRenderer {
	Dimension getSize(CompoundNBT data, ICommonAccessor accessor);

	void draw(CompoundNBT data, ICommonAccessor accessor, int x, int y);
}
