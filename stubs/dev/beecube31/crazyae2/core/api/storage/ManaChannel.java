// Stand-in for the CAE addon (stubs/).
package dev.beecube31.crazyae2.core.api.storage;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.ItemList;

public final class ManaChannel implements IStorageChannel<IAEItemStack> {
	@Override
	public IItemList<IAEItemStack> createList() {
		return new ItemList();
	}
}
