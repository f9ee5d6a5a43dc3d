// Stand-in for AE2 (stubs/).
package appeng.api.storage;

import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.data.IAEStack;

public interface IMEMonitorHandlerReceiver<T extends IAEStack<T>> {
	boolean isValid(Object verificationToken);

	void postChange(IBaseMonitor<T> monitor, Iterable<T> change, IActionSource source);

	void onListUpdate();
}
