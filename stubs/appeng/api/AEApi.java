// Stand-in for AE2 (stubs/).
package appeng.api;

import java.util.*;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;

public final class AEApi {
	private static final AEApi INSTANCE = new AEApi();

	private final Storage storage = new Storage();

	public static AEApi instance() {
		return INSTANCE;
	}

	public Storage storage() {
		return storage;
	}

	public static final class Storage {
		private final Map<Class<?>, IStorageChannel<? extends IAEStack<?>>> channels = new LinkedHashMap<>();

		/**
		 * Registering a class twice silently replaces the channel here; AE2 rejects a duplicate
		 * registration.
		 */
		public <T extends IAEStack<T>, C extends IStorageChannel<T>> void registerStorageChannel(Class<C> type, C channel) {
			channels.put(type, channel);
		}

		public <T extends IAEStack<T>, C extends IStorageChannel<T>> C getStorageChannel(Class<C> type) {
			return type.cast(channels.get(type));
		}

		public Collection<IStorageChannel<? extends IAEStack<?>>> storageChannels() {
			return channels.values();
		}
	}
}
