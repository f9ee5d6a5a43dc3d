// Stand-in for AE2 (stubs/).
package appeng.api.storage.data;

public interface IAEStack<T extends IAEStack<T>> {
	long getStackSize();

	T setStackSize(long stackSize);

	T copy();
}
