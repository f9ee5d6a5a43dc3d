// Stand-in for AE2 (stubs/).
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IStorageChannel<T extends IAEStack<T>> {
	IItemList<T> createList();
}
