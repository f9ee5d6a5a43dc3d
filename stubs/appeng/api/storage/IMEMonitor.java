// Stand-in for AE2 (stubs/).
package appeng.api.storage;

import appeng.api.config.AccessRestriction;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T extends IAEStack<T>> extends IMEInventory<T>, IBaseMonitor<T> {
	IItemList<T> getStorageList();

	AccessRestriction getAccess();

	boolean isPrioritized(T input);

	boolean canAccept(T input);

	int getPriority();

	int getSlot();

	boolean validForPass(int pass);
}
