// Stand-in for AE2 (stubs/).
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.data.IAEStack;

public interface IBaseMonitor<T extends IAEStack<T>> {
	void addListener(IMEMonitorHandlerReceiver<T> listener, Object verificationToken);

	void removeListener(IMEMonitorHandlerReceiver<T> listener);
}
