/*
 * Presents native mana storage and the CAE mana item channel as one mana inventory. Injection
 * fills native storage first and sends the remainder to the CAE channel. Extraction drains native
 * storage first and takes any shortfall from CAE. Amounts cross between ManaStack and copies of a
 * single CAE item prototype, and the CAE side is skipped whenever its inventory or the prototype
 * is null.
 */
package bravitec.integration.cae;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import bravitec.ae2.ManaStack;
import bravitec.ae2.ManaStorageChannel;

public final class BotaniaManaInventoryAdapter implements IMEInventory<ManaStack> {

	/**
	 * Either inventory may be null, and each operation then uses only the side that is present.
	 */
	private final IMEInventory<ManaStack> manaInventory;
	private final IMEInventory<IAEItemStack> caeInventory;
	private final IAEItemStack manaPrototype;

	public BotaniaManaInventoryAdapter(
			IMEInventory<ManaStack> manaInventory,
			IMEInventory<IAEItemStack> caeInventory,
			IAEItemStack manaPrototype) {
		this.manaInventory = manaInventory;
		this.caeInventory = caeInventory;
		this.manaPrototype = manaPrototype;
	}

	@Override
	public ManaStack injectItems(ManaStack input, Actionable mode, IActionSource source) {
		// Null or non-positive input is returned unchanged, so nothing is injected or simulated.
		if (input == null || input.getStackSize() <= 0) {
			return input;
		}
		// A copy is passed rather than the caller's stack; with no native storage the whole input
		// becomes the remainder.
		ManaStack remainder = manaInventory == null
				? input.copy()
				: manaInventory.injectItems(input.copy(), mode, source);
		if (remainder == null || remainder.getStackSize() <= 0) {
			return null;
		}
		if (caeInventory == null || manaPrototype == null) {
			return remainder;
		}
		// Whatever the native mana storage could not take goes to the CAE mana channel
		IAEItemStack caeRemainder = caeInventory.injectItems(toCaeStack(remainder.getStackSize()), mode, source);
		return caeRemainder == null || caeRemainder.getStackSize() <= 0
				? null
				: new ManaStack(caeRemainder.getStackSize());
	}

	@Override
	public ManaStack extractItems(ManaStack request, Actionable mode, IActionSource source) {
		if (request == null || request.getStackSize() <= 0) {
			return null;
		}
		long extracted = 0;
		if (manaInventory != null) {
			ManaStack nativeExtracted = manaInventory.extractItems(request.copy(), mode, source);
			if (nativeExtracted != null) {
				// Clamping to the request and to zero stops an over-reported or negative delegate
				// result from skewing the total; e.g. request 100 and native gives 30, so 70 is
				// then asked of CAE.
				extracted = Math.min(
						request.getStackSize(),
						Math.max(0, nativeExtracted.getStackSize()));
			}
		}
		long remaining = request.getStackSize() - extracted;
		if (remaining > 0 && caeInventory != null && manaPrototype != null) {
			IAEItemStack caeExtracted = caeInventory.extractItems(toCaeStack(remaining), mode, source);
			if (caeExtracted != null) {
				extracted += Math.min(
						remaining,
						Math.max(0, caeExtracted.getStackSize()));
			}
		}
		// Null rather than an empty stack is returned when neither side could supply anything.
		return extracted == 0 ? null : new ManaStack(extracted);
	}

	/**
	 * Native mana is counted by simulating extraction of the maximum amount, then the CAE
	 * channel's listed mana is added to it.
	 */
	public long getStoredMana(IActionSource source) {
		long stored = 0;
		if (manaInventory != null) {
			ManaStack nativeMana = manaInventory.extractItems(
					new ManaStack(Long.MAX_VALUE),
					Actionable.SIMULATE,
					source);
			if (nativeMana != null) {
				stored = Math.max(0, nativeMana.getStackSize());
			}
		}
		if (caeInventory != null && manaPrototype != null) {
			// Only count CAE mana if this source is actually allowed to extract it
			IAEItemStack readable = caeInventory.extractItems(
					toCaeStack(1),
					Actionable.SIMULATE,
					source);
			if (readable != null && readable.getStackSize() > 0) {
				IItemList<IAEItemStack> caeItems = caeInventory.getAvailableItems(caeInventory.getChannel().createList());
				IAEItemStack caeMana = caeItems.findPrecise(manaPrototype);
				if (caeMana != null && caeMana.getStackSize() > 0) {
					// Capped at Long.MAX_VALUE - stored so the sum cannot overflow; with stored
					// already at the maximum, nothing is added.
					stored += Math.min(caeMana.getStackSize(), Long.MAX_VALUE - stored);
				}
			}
		}
		return stored;
	}

	@Override
	public IItemList<ManaStack> getAvailableItems(IItemList<ManaStack> out) {
		if (manaInventory != null) {
			manaInventory.getAvailableItems(out);
		}
		if (caeInventory != null && manaPrototype != null) {
			IItemList<IAEItemStack> caeItems = caeInventory.getAvailableItems(caeInventory.getChannel().createList());
			IAEItemStack caeMana = caeItems.findPrecise(manaPrototype);
			if (caeMana != null && caeMana.getStackSize() > 0) {
				// The native amount is read from the first entry of out, which is taken as the
				// single mana entry. The CAE addition is capped so the combined size stays within
				// a long; e.g. 10 below the maximum with 50 CAE mana adds only 10.
				ManaStack existing = out.getFirstItem();
				long stored = existing == null ? 0L : Math.max(0, existing.getStackSize());
				long addition = Math.min(caeMana.getStackSize(), Long.MAX_VALUE - stored);
				if (addition > 0) {
					out.add(new ManaStack(addition));
				}
			}
		}
		return out;
	}

	@Override
	public IStorageChannel<ManaStack> getChannel() {
		return ManaStorageChannel.INSTANCE;
	}

	/**
	 * Needs a non-null prototype; every caller checks for one first.
	 */
	private IAEItemStack toCaeStack(long amount) {
		return manaPrototype.copy().setStackSize(amount);
	}
}
