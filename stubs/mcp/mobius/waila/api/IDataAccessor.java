// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import net.minecraft.nbt.CompoundNBT;

public interface IDataAccessor extends ICommonAccessor {
	CompoundNBT getServerData();
}
