// Stand-in for an AE2 ME network (stubs/): in memory, one monitor per registered storage channel.
package appeng.me;

import java.util.*;

import appeng.api.AEApi;
import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.*;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public final class MemoryStorageGrid implements IStorageGrid {
	private final Map<IStorageChannel<?>, Monitor<?>> monitors = new HashMap<>();

	// Null for a channel that nobody registered with AE2.
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IAEStack<T>> Monitor<T> getInventory(IStorageChannel<T> channel) {
		if (!AEApi.instance().storage().storageChannels().contains(channel)) {
			return null;
		}
		return (Monitor<T>) monitors.computeIfAbsent(channel, key -> new Monitor<>(channel));
	}

	public static final class Monitor<T extends IAEStack<T>> implements IMEMonitor<T> {
		private final IStorageChannel<T> channel;
		private final IItemList<T> stored;
		private final Map<IMEMonitorHandlerReceiver<T>, Object> listeners = new LinkedHashMap<>();
		public long capacity = Long.MAX_VALUE;
		public AccessRestriction access = AccessRestriction.READ_WRITE;

		private Monitor(IStorageChannel<T> channel) {
			this.channel = channel;
			this.stored = channel.createList();
		}

		// Takes what fits under the capacity and returns the rest, or null when all fits.
		@Override
		public T injectItems(T input, Actionable mode, IActionSource source) {
			long used = 0;
			for (T stack : stored) {
				used += stack.getStackSize();
			}
			long room = access.hasPermission(AccessRestriction.WRITE) ? capacity - used : 0;
			long taken = Math.max(0, Math.min(room, input.getStackSize()));
			if (taken > 0 && mode == Actionable.MODULATE) {
				change(input, taken, source);
			}
			return taken == input.getStackSize() ? null : input.copy().setStackSize(input.getStackSize() - taken);
		}

		@Override
		public T extractItems(T request, Actionable mode, IActionSource source) {
			T listed = access.hasPermission(AccessRestriction.READ) ? stored.findPrecise(request) : null;
			long taken = listed == null ? 0 : Math.min(listed.getStackSize(), request.getStackSize());
			if (taken <= 0) {
				return null;
			}
			if (mode == Actionable.MODULATE) {
				change(request, -taken, source);
			}
			return request.copy().setStackSize(taken);
		}

		private void change(T basis, long delta, IActionSource source) {
			T change = basis.copy().setStackSize(delta);
			stored.add(change);
			// A listener whose isValid fails is skipped here but stays registered; AE2's monitor
			// handler drops it.
			for (Map.Entry<IMEMonitorHandlerReceiver<T>, Object> listener : new ArrayList<>(listeners.entrySet())) {
				if (listener.getKey().isValid(listener.getValue())) {
					listener.getKey().postChange(this, Collections.singletonList(change), source);
				}
			}
		}

		@Override
		public IItemList<T> getAvailableItems(IItemList<T> out) {
			if (access.hasPermission(AccessRestriction.READ)) {
				for (T stack : stored) {
					out.add(stack);
				}
			}
			return out;
		}

		@Override
		public IItemList<T> getStorageList() {
			return getAvailableItems(channel.createList());
		}

		@Override
		public IStorageChannel<T> getChannel() {
			return channel;
		}

		@Override
		public AccessRestriction getAccess() {
			return access;
		}

		@Override
		public boolean isPrioritized(T input) {
			return false;
		}

		@Override
		public boolean canAccept(T input) {
			return access.hasPermission(AccessRestriction.WRITE);
		}

		@Override
		public int getPriority() {
			return 0;
		}

		@Override
		public int getSlot() {
			return 0;
		}

		@Override
		public boolean validForPass(int pass) {
			return true;
		}

		@Override
		public void addListener(IMEMonitorHandlerReceiver<T> listener, Object verificationToken) {
			listeners.put(listener, verificationToken);
		}

		@Override
		public void removeListener(IMEMonitorHandlerReceiver<T> listener) {
			listeners.remove(listener);
		}
	}
}
