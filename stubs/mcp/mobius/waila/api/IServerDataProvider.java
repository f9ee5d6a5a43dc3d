// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public interface IServerDataProvider<T> {
	void appendServerData(CompoundNBT data, ServerPlayerEntity player, World world, T t);
}
