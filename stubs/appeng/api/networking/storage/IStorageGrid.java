// Stand-in for AE2 (stubs/).
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;

public interface IStorageGrid {
	<T extends IAEStack<T>> IMEMonitor<T> getInventory(IStorageChannel<T> channel);
}
