/*
 * Gives AE2 the native mana channel as a single shared object, and each createList call a fresh
 * list that keeps all mana as one merged stack.
 */
package bravitec.ae2;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IItemList;

import java.util.Collections;
import java.util.Iterator;

/**
 * The native mana channel. BotaniaApplie registers INSTANCE with AE2.
 */
public final class ManaStorageChannel implements IStorageChannel<ManaStack> {

	public static final ManaStorageChannel INSTANCE = new ManaStorageChannel();

	/**
	 * Private so INSTANCE stays the only channel object; the grid stub and tests match channels by
	 * identity.
	 */
	private ManaStorageChannel() {}

	@Override
	public IItemList<ManaStack> createList() {
		return new ManaList();
	}

	// All mana is one entry: adding merges into it
	private static final class ManaList implements IItemList<ManaStack> {

		/**
		 * Null until the first add; that stack is copied, so later merges never change a stack the
		 * caller still holds.
		 */
		private ManaStack total;

		@Override
		public void add(ManaStack stack) {
			if (total == null) {
				total = stack.copy();
			} else {
				total.setStackSize(total.getStackSize() + stack.getStackSize());
			}
		}

		@Override
		public ManaStack findPrecise(ManaStack stack) {
			// Any query finds the single total, since ManaStack equality ignores size; it is null
			// while nothing has been added.
			return total;
		}

		@Override
		public ManaStack getFirstItem() {
			return total;
		}

		@Override
		public Iterator<ManaStack> iterator() {
			return total == null
					? Collections.<ManaStack>emptyIterator()
					: Collections.singleton(total).iterator();
		}
	}
}
