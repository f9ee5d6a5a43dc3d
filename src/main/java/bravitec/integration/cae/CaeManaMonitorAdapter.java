/*
 * Presents the CAE mana item channel and native mana storage as one item monitor. Stacks matching
 * the mana prototype go into the CAE monitor first, with overflow sent to native storage.
 * Extraction takes from CAE first and draws any shortfall from native storage. Other stacks go to
 * the CAE monitor alone. Listings add native mana to the prototype's entry. Listener registration
 * attaches a forwarding pair to both monitors, so one receiver hears changes from either side,
 * always reported as coming from this adapter.
 */
package bravitec.integration.cae;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import bravitec.ae2.ManaStack;

public final class CaeManaMonitorAdapter implements IMEMonitor<IAEItemStack> {

	private final IMEMonitor<IAEItemStack> caeMonitor;
	private final IMEMonitor<ManaStack> manaMonitor;
	private final IStorageChannel<IAEItemStack> caeChannel;
	private final IAEItemStack manaPrototype;
	/**
	 * Keyed by identity so each receiver maps to the one pair registered with both monitors;
	 * removeListener needs those same wrapper instances to detach them.
	 */
	private final Map<IMEMonitorHandlerReceiver<IAEItemStack>, ListenerPair> listeners =
			new IdentityHashMap<IMEMonitorHandlerReceiver<IAEItemStack>, ListenerPair>();

	public CaeManaMonitorAdapter(
			IMEMonitor<IAEItemStack> caeMonitor,
			IMEMonitor<ManaStack> manaMonitor,
			IStorageChannel<IAEItemStack> caeChannel,
			IAEItemStack manaPrototype) {
		this.caeMonitor = caeMonitor;
		this.manaMonitor = manaMonitor;
		this.caeChannel = caeChannel;
		this.manaPrototype = manaPrototype;
	}

	@Override
	public IAEItemStack injectItems(IAEItemStack input, Actionable mode, IActionSource source) {
		// Null, non-positive or non-mana stacks bypass the mana logic; with no CAE monitor they
		// come back whole as remainder.
		if (input == null || input.getStackSize() <= 0 || !isMana(input)) {
			return caeMonitor == null ? input : caeMonitor.injectItems(input, mode, source);
		}
		IAEItemStack remainder = caeMonitor == null
				? input.copy()
				: caeMonitor.injectItems(input.copy(), mode, source);
		if (remainder == null || remainder.getStackSize() <= 0) {
			return null;
		}
		if (manaMonitor == null) {
			return remainder;
		}
		// Overflow from the CAE channel goes into the native mana storage
		ManaStack manaRemainder = manaMonitor.injectItems(
				new ManaStack(remainder.getStackSize()),
				mode,
				source);
		// The remainder keeps the caller's item by copying the CAE remainder with the leftover
		// amount; e.g. inject 100, CAE keeps 60 and native keeps 30, so 10 comes back.
		return manaRemainder == null || manaRemainder.getStackSize() <= 0
				? null
				: withAmount(remainder, manaRemainder.getStackSize());
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request, Actionable mode, IActionSource source) {
		if (request == null || request.getStackSize() <= 0 || !isMana(request)) {
			return caeMonitor == null ? null : caeMonitor.extractItems(request, mode, source);
		}
		long extracted = 0;
		if (caeMonitor != null) {
			IAEItemStack caeExtracted = caeMonitor.extractItems(request.copy(), mode, source);
			if (caeExtracted != null) {
				// Each side's result is clamped to what was still wanted, so the total never
				// exceeds the request.
				extracted = Math.min(
						request.getStackSize(),
						Math.max(0, caeExtracted.getStackSize()));
			}
		}
		long remaining = request.getStackSize() - extracted;
		if (remaining > 0 && manaMonitor != null) {
			ManaStack manaExtracted = manaMonitor.extractItems(new ManaStack(remaining), mode, source);
			if (manaExtracted != null) {
				extracted += Math.min(
						remaining,
						Math.max(0, manaExtracted.getStackSize()));
			}
		}
		return extracted == 0 ? null : withAmount(request, extracted);
	}

	@Override
	public IItemList<IAEItemStack> getAvailableItems(IItemList<IAEItemStack> out) {
		if (caeMonitor != null) {
			caeMonitor.getAvailableItems(out);
		}
		if (manaMonitor != null && manaPrototype != null) {
			// Native mana is read from the first entry of the mana monitor's storage list. The
			// addition is capped so the prototype's combined entry stays within a long.
			ManaStack mana = manaMonitor.getStorageList().getFirstItem();
			if (mana != null && mana.getStackSize() > 0) {
				IAEItemStack existing = out.findPrecise(manaPrototype);
				long stored = existing == null ? 0L : Math.max(0, existing.getStackSize());
				long addition = Math.min(mana.getStackSize(), Long.MAX_VALUE - stored);
				if (addition > 0) {
					out.add(withAmount(manaPrototype, addition));
				}
			}
		}
		return out;
	}

	@Override
	public IItemList<IAEItemStack> getStorageList() {
		// A new list from the CAE channel is filled on every call.
		return getAvailableItems(caeChannel.createList());
	}

	@Override
	public IStorageChannel<IAEItemStack> getChannel() {
		return caeChannel;
	}

	@Override
	public AccessRestriction getAccess() {
		// Starts from no access when there is no CAE monitor and widens it with whatever native
		// storage permits.
		AccessRestriction access = caeMonitor == null
				? AccessRestriction.NO_ACCESS
				: caeMonitor.getAccess();
		if (manaMonitor != null) {
			access = access.addPermissions(manaMonitor.getAccess());
		}
		return access;
	}

	@Override
	public boolean isPrioritized(IAEItemStack input) {
		// True if either side would prioritise the stack; native storage is asked only about mana,
		// as a ManaStack of the same size.
		if (caeMonitor != null && caeMonitor.isPrioritized(input)) {
			return true;
		}
		return manaMonitor != null
				&& isMana(input)
				&& manaMonitor.isPrioritized(new ManaStack(input.getStackSize()));
	}

	@Override
	public boolean canAccept(IAEItemStack input) {
		// Same rule as isPrioritized: the CAE monitor first, then native storage for mana stacks
		// only.
		if (caeMonitor != null && caeMonitor.canAccept(input)) {
			return true;
		}
		return manaMonitor != null
				&& isMana(input)
				&& manaMonitor.canAccept(new ManaStack(input.getStackSize()));
	}

	@Override
	public int getPriority() {
		// Priority and slot come only from the CAE monitor, defaulting to zero without one.
		return caeMonitor == null ? 0 : caeMonitor.getPriority();
	}

	@Override
	public int getSlot() {
		return caeMonitor == null ? 0 : caeMonitor.getSlot();
	}

	@Override
	public boolean validForPass(int pass) {
		return (caeMonitor != null && caeMonitor.validForPass(pass))
				|| (manaMonitor != null && manaMonitor.validForPass(pass));
	}

	@Override
	public void addListener(
			IMEMonitorHandlerReceiver<IAEItemStack> listener,
			Object verificationToken) {
		// Removing first means adding the same receiver twice leaves one wrapper pair on each
		// monitor, not two.
		removeListener(listener);
		ListenerPair pair = new ListenerPair(listener);
		listeners.put(listener, pair);
		if (caeMonitor != null) {
			caeMonitor.addListener(pair.caeListener, verificationToken);
		}
		if (manaMonitor != null) {
			manaMonitor.addListener(pair.manaListener, verificationToken);
		}
	}

	@Override
	public void removeListener(IMEMonitorHandlerReceiver<IAEItemStack> listener) {
		// Unknown receivers are ignored.
		ListenerPair pair = listeners.remove(listener);
		if (pair == null) {
			return;
		}
		if (caeMonitor != null) {
			caeMonitor.removeListener(pair.caeListener);
		}
		if (manaMonitor != null) {
			manaMonitor.removeListener(pair.manaListener);
		}
	}

	/**
	 * Matches by item and damage only, ignoring stack size and any other data.
	 */
	private boolean isMana(IAEItemStack stack) {
		return stack != null
				&& manaPrototype != null
				&& stack.getItem() == manaPrototype.getItem()
				&& stack.getItemDamage() == manaPrototype.getItemDamage();
	}

	private static IAEItemStack withAmount(IAEItemStack basis, long amount) {
		return basis.copy().setStackSize(amount);
	}

	// Forwards changes from both underlying monitors to one listener, converting mana changes to CAE item stacks
	private final class ListenerPair {

		private final IMEMonitorHandlerReceiver<IAEItemStack> delegate;
		/**
		 * CAE changes pass through unchanged but name the adapter as their monitor, so the
		 * receiver sees a single source.
		 */
		private final IMEMonitorHandlerReceiver<IAEItemStack> caeListener =
				new IMEMonitorHandlerReceiver<IAEItemStack>() {
					@Override
					public boolean isValid(Object verificationToken) {
						return delegate.isValid(verificationToken);
					}

					@Override
					public void postChange(
							IBaseMonitor<IAEItemStack> monitor,
							Iterable<IAEItemStack> change,
							IActionSource source) {
						delegate.postChange(CaeManaMonitorAdapter.this, change, source);
					}

					@Override
					public void onListUpdate() {
						delegate.onListUpdate();
					}
				};
		private final IMEMonitorHandlerReceiver<ManaStack> manaListener =
				new IMEMonitorHandlerReceiver<ManaStack>() {
					@Override
					public boolean isValid(Object verificationToken) {
						return delegate.isValid(verificationToken);
					}

					@Override
					public void postChange(
							IBaseMonitor<ManaStack> monitor,
							Iterable<ManaStack> change,
							IActionSource source) {
						// Null or zero-size entries are dropped, and nothing is posted when none
						// remain. Signs pass through, so a drop in native mana arrives as a
						// negative prototype stack.
						ArrayList<IAEItemStack> converted = new ArrayList<IAEItemStack>();
						for (ManaStack stack : change) {
							if (stack == null
									|| stack.getStackSize() == 0
									|| manaPrototype == null) {
								continue;
							}
							converted.add(withAmount(manaPrototype, stack.getStackSize()));
						}
						if (!converted.isEmpty()) {
							delegate.postChange(
									CaeManaMonitorAdapter.this,
									converted,
									source);
						}
					}

					@Override
					public void onListUpdate() {
						delegate.onListUpdate();
					}
				};

		private ListenerPair(IMEMonitorHandlerReceiver<IAEItemStack> delegate) {
			this.delegate = delegate;
		}
	}
}
