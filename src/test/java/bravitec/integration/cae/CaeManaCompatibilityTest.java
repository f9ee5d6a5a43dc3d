/*
 * Tests the view CaeManaCompatibility gives CAE code of its mana channel, in which native mana
 * shows up as CAE mana items. Injection fills CAE storage first and then native, extraction drains
 * CAE first and then native, and non-mana items go to CAE alone. Access combines both monitors,
 * native changes reach listeners, and CAE buses and machines work on native mana. Channels come
 * from Main.start in @BeforeAll.
 */
package bravitec.integration.cae;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.MemoryStorageGrid;
import appeng.util.item.AEItemStack;

import dev.beecube31.crazyae2.CrazyAE;
import dev.beecube31.crazyae2.common.parts.implementations.PartManaExportBus;
import dev.beecube31.crazyae2.common.parts.implementations.PartManaImportBus;
import dev.beecube31.crazyae2.common.tile.botania.TileBotaniaMechanicalMachineBase;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import vazkii.botania.common.block.tile.mana.TilePool;

import bravitec.ae2.ManaStack;
import bravitec.ae2.ManaStorageChannel;
import example.Main;

class CaeManaCompatibilityTest {
	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	/**
	 * Treats the first listed stack as the channel's whole amount, which holds while the channel
	 * lists only mana.
	 */
	private static long stored(MemoryStorageGrid.Monitor<?> monitor) {
		return monitor.getStorageList().getFirstItem().getStackSize();
	}

	@Test
	void caeMonitorDrawsOnNativeManaAfterCae() {
		MemoryStorageGrid grid = Main.newNetwork(40, 50);
		MemoryStorageGrid.Monitor<ManaStack> nativeMonitor = grid.getInventory(ManaStorageChannel.INSTANCE);
		MemoryStorageGrid.Monitor<IAEItemStack> caeMonitor = grid.getInventory(CrazyAE.channel());
		// CAE cap 60 with 50 stored leaves room for 10, so injecting 30 puts 10 in CAE and 20 in
		// native: 60 and 60, 120 in all.
		caeMonitor.capacity = 60;
		IMEMonitor<IAEItemStack> monitor = CaeManaCompatibility.getManaInventory(grid, CrazyAE.channel());

		assertNull(monitor.injectItems(CrazyAE.mana(30), Actionable.MODULATE, Main.SOURCE));
		assertEquals(60, stored(caeMonitor));
		assertEquals(60, stored(nativeMonitor));
		assertEquals(120, monitor.getStorageList().findPrecise(CrazyAE.mana(0)).getStackSize());
		// Extracting 70 takes all 60 from CAE first and only 10 from native, leaving 0 and 50.
		assertEquals(70, monitor.extractItems(CrazyAE.mana(70), Actionable.MODULATE, Main.SOURCE).getStackSize());
		assertEquals(0, stored(caeMonitor));
		assertEquals(50, stored(nativeMonitor));

		// An item other than the mana item must go to CAE storage only; the unlimited cap lets the
		// whole single item fit.
		IAEItemStack other = AEItemStack.fromItemStack(new ItemStack(new Item(new Item.Properties())));
		caeMonitor.capacity = Long.MAX_VALUE;
		assertNull(monitor.injectItems(other, Actionable.MODULATE, Main.SOURCE));
		assertEquals(1, caeMonitor.getStorageList().findPrecise(other).getStackSize());
		assertEquals(50, stored(nativeMonitor));

		// The view's access is the union of both monitors, so read-only native plus write-only CAE
		// gives read and write.
		nativeMonitor.access = AccessRestriction.READ;
		caeMonitor.access = AccessRestriction.WRITE;
		assertEquals(AccessRestriction.READ_WRITE, monitor.getAccess());
	}

	@Test
	void listenerAddedTwiceGetsEachNativeChangeOnceAsTheCaeManaItem() {
		// Zero amounts leave both channels without entries before the single native injection.
		MemoryStorageGrid grid = Main.newNetwork(0, 0);
		IMEMonitor<IAEItemStack> monitor = CaeManaCompatibility.getManaInventory(grid, CrazyAE.channel());
		List<Object> seen = new ArrayList<>();
		IMEMonitorHandlerReceiver<IAEItemStack> listener = new IMEMonitorHandlerReceiver<IAEItemStack>() {
			@Override
			public boolean isValid(Object verificationToken) {
				return true;
			}

			@Override
			public void postChange(IBaseMonitor<IAEItemStack> from, Iterable<IAEItemStack> change, IActionSource source) {
				for (IAEItemStack stack : change) {
					seen.add(from);
					seen.add(stack);
				}
			}

			@Override
			public void onListUpdate() {
			}
		};
		// Registering the same listener twice keeps one registration, so the 10 native mana must
		// arrive as one change: the view as sender and a CAE mana stack of size 10.
		monitor.addListener(listener, null);
		monitor.addListener(listener, null);
		grid.getInventory(ManaStorageChannel.INSTANCE).injectItems(new ManaStack(10), Actionable.MODULATE, Main.SOURCE);
		assertEquals(2, seen.size());
		assertSame(monitor, seen.get(0));
		assertEquals(CrazyAE.mana(0), seen.get(1));
		assertEquals(10, ((IAEItemStack) seen.get(1)).getStackSize());
	}

	@Test
	void caeBusesAndMachinesUseNativeMana() {
		// Only native mana exists here, so each bus and machine step can succeed only by reaching
		// native storage through the compatibility layer.
		MemoryStorageGrid grid = Main.newNetwork(500, 0);
		TilePool pool = new TilePool();
		new PartManaExportBus(grid, pool).doBusWork();
		assertEquals(500, pool.getCurrentMana());
		assertEquals(0, stored(grid.getInventory(ManaStorageChannel.INSTANCE)));

		// CAE capacity 0 forces all 500 mana the import bus takes from the pool into native
		// storage.
		grid.getInventory(CrazyAE.channel()).capacity = 0;
		new PartManaImportBus(grid, pool).doBusWork();
		assertEquals(0, pool.getCurrentMana());
		assertEquals(500, stored(grid.getInventory(ManaStorageChannel.INSTANCE)));

		// The machine's 200 mana come from native storage: 500 - 200 = 300.
		assertTrue(new TileBotaniaMechanicalMachineBase(grid) {
		}.tryUseMana(200));
		assertEquals(300, stored(grid.getInventory(ManaStorageChannel.INSTANCE)));
	}
}
