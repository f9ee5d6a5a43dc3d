/*
 * Tests ManaNetworkAccess, which turns a storage grid into one mana inventory. A null grid,
 * inventory or source gives null or zero, a grid without CAE storage yields the native monitor
 * itself, and a grid with both channels merges them into one store. Each test builds its own
 * network through Main after @BeforeAll has registered the channels.
 */
package bravitec.ae2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.*;
import appeng.api.storage.data.IAEStack;
import appeng.me.MemoryStorageGrid;

import dev.beecube31.crazyae2.CrazyAE;

import example.Main;

class ManaNetworkAccessTest {
	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	@Test
	void noGridNoInventoryOrSourceGiveNothing() {
		assertNull(ManaNetworkAccess.getInventory(null));
		IMEInventory<ManaStack> inventory = ManaNetworkAccess.getInventory(Main.newNetwork(10, 10));
		// A null inventory and a null source each give zero rather than throwing.
		assertEquals(0, ManaNetworkAccess.getStoredMana(null, Main.SOURCE));
		assertEquals(0, ManaNetworkAccess.getStoredMana(inventory, null));
	}

	@Test
	void withoutCaeStorageTheNativeMonitorIsUsedAsItIs() {
		MemoryStorageGrid grid = Main.newNetwork(70, 0);
		// A grid that answers only for the native channel and gives null for CAE, as when no CAE
		// storage exists.
		IStorageGrid nativeOnly = new IStorageGrid() {
			@Override
			public <T extends IAEStack<T>> IMEMonitor<T> getInventory(IStorageChannel<T> channel) {
				return channel == ManaStorageChannel.INSTANCE ? grid.getInventory(channel) : null;
			}
		};
		IMEInventory<ManaStack> inventory = ManaNetworkAccess.getInventory(nativeOnly);
		assertSame(grid.getInventory(ManaStorageChannel.INSTANCE), inventory);
		assertEquals(70, ManaNetworkAccess.getStoredMana(inventory, Main.SOURCE));
	}

	@Test
	void nativeAndCaeManaActAsOneStore() {
		MemoryStorageGrid grid = Main.newNetwork(100, 50);
		MemoryStorageGrid.Monitor<ManaStack> nativeMonitor = grid.getInventory(ManaStorageChannel.INSTANCE);
		MemoryStorageGrid.Monitor<?> caeMonitor = grid.getInventory(CrazyAE.channel());
		// Native capacity 120 with 100 stored leaves room for 20, so of the 70 injected, 20 go to
		// native and 50 to CAE, which then holds 50 + 50 = 100.
		nativeMonitor.capacity = 120;
		IMEInventory<ManaStack> inventory = ManaNetworkAccess.getInventory(grid);
		assertEquals(150, ManaNetworkAccess.getStoredMana(inventory, Main.SOURCE));
		assertEquals(150, inventory.getAvailableItems(ManaStorageChannel.INSTANCE.createList()).getFirstItem().getStackSize());

		assertNull(inventory.injectItems(new ManaStack(70), Actionable.MODULATE, Main.SOURCE));
		assertEquals(120, nativeMonitor.getStorageList().getFirstItem().getStackSize());
		assertEquals(100, caeMonitor.getStorageList().getFirstItem().getStackSize());

		// Extracting 130 empties native (120) first and takes the last 10 from CAE, leaving it 90.
		assertEquals(130, inventory.extractItems(new ManaStack(130), Actionable.MODULATE, Main.SOURCE).getStackSize());
		assertEquals(0, nativeMonitor.getStorageList().getFirstItem().getStackSize());
		assertEquals(90, caeMonitor.getStorageList().getFirstItem().getStackSize());

		nativeMonitor.injectItems(new ManaStack(5), Actionable.MODULATE, Main.SOURCE);
		// A write-only CAE monitor is no longer counted, so only the 5 native mana put back remain
		// visible.
		caeMonitor.access = AccessRestriction.WRITE;
		assertEquals(5, ManaNetworkAccess.getStoredMana(inventory, Main.SOURCE));
	}
}
