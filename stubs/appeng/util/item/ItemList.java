// Stand-in for AE2 (stubs/).
package appeng.util.item;

import java.util.*;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

public final class ItemList implements IItemList<IAEItemStack> {
	private final List<IAEItemStack> stacks = new ArrayList<>();

	@Override
	public void add(IAEItemStack stack) {
		IAEItemStack listed = findPrecise(stack);
		if (listed == null) {
			stacks.add(stack.copy());
		} else {
			listed.setStackSize(listed.getStackSize() + stack.getStackSize());
		}
	}

	@Override
	public IAEItemStack findPrecise(IAEItemStack stack) {
		int index = stacks.indexOf(stack);
		return index < 0 ? null : stacks.get(index);
	}

	@Override
	public IAEItemStack getFirstItem() {
		return stacks.isEmpty() ? null : stacks.get(0);
	}

	/**
	 * Stacks at size zero stay listed and iterated here; AE2's list iterator skips them.
	 */
	@Override
	public Iterator<IAEItemStack> iterator() {
		return stacks.iterator();
	}
}
