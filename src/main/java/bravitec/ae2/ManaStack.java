package bravitec.ae2;

import appeng.api.storage.data.IAEStack;

/**
 * An amount of Botania mana on the native mana channel. All mana is alike, so any two stacks are
 * equal whatever their size.
 */
public final class ManaStack implements IAEStack<ManaStack> {

	private long stackSize;

	public ManaStack(long stackSize) {
		this.stackSize = stackSize;
	}

	@Override
	public long getStackSize() {
		return stackSize;
	}

	@Override
	public ManaStack setStackSize(long stackSize) {
		this.stackSize = stackSize;
		return this;
	}

	@Override
	public ManaStack copy() {
		return new ManaStack(stackSize);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ManaStack;
	}

	@Override
	public int hashCode() {
		return ManaStack.class.hashCode();
	}
}
