// Stand-in for AE2 (stubs/).
package appeng.api.storage.data;

public interface IItemList<T extends IAEStack<T>> extends Iterable<T> {
	// Merges with an equal stack already listed.
	void add(T stack);

	T findPrecise(T stack);

	T getFirstItem();
}
