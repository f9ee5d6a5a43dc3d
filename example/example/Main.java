// The example: does the host's part (Forge, CAE and Jade, on the stand-ins in stubs/) and drives each job
// once. Not part of the mod's jar. Arguments: pool mana, native ME mana, CAE ME mana.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.me.MemoryStorageGrid;
import appeng.me.helpers.MachineSource;

import dev.beecube31.crazyae2.CrazyAE;
import dev.beecube31.crazyae2.common.parts.implementations.PartManaExportBus;
import dev.beecube31.crazyae2.common.parts.implementations.PartManaImportBus;
import dev.beecube31.crazyae2.common.tile.botania.TileBotaniaMechanicalMachineBase;

import mcp.mobius.waila.Waila;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.item.*;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import vazkii.botania.common.block.tile.mana.TilePool;

import bravitec.BotaniaApplie;
import bravitec.ModConfig;
import bravitec.ae2.*;
import bravitec.integration.jade.JadeIntegration;
import bravitec.mixin.TilePoolManaAccessor;
import bravitec.tile.TileFluixManaPool;

public final class Main {
	/**
	 * One Jade instance shared by the example and every test class, so the plugin that start loads
	 * is the one they all query.
	 */
	public static final Waila JADE = new Waila();
	/**
	 * A machine source with no machine behind it, used as the action source for the network calls
	 * here and in the tests.
	 */
	public static final IActionSource SOURCE = new MachineSource(null);
	/**
	 * Set once by the first caller of start and never cleared, so the mod, CAE and Jade are set up
	 * only once per JVM however many test classes call start.
	 */
	private static boolean started;

	// Forge constructs the mod, CAE starts, then Jade loads its plugins.
	public static synchronized void start() throws ReflectiveOperationException {
		// synchronized on the class keeps two callers from both seeing false and registering
		// everything twice.
		if (!started) {
			started = true;
			new BotaniaApplie();
			CrazyAE.init();
			JADE.load(JadeIntegration.class);
		}
	}

	// The game lists a creative tab by asking each registered item.
	public static List<ResourceLocation> listTab(ItemGroup tab) {
		// Every registered item adds its own stacks for the tab into this one list, so an item may
		// add none or several; names keeps that order.
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			item.func_150895_a(tab, stacks);
		}
		List<ResourceLocation> names = new ArrayList<>();
		for (ItemStack stack : stacks) {
			names.add(stack.func_77973_b().getRegistryName());
		}
		return names;
	}

	// A Fluix Mana Pool created from the tile registry, as the game creates it.
	public static TileFluixManaPool newPool(int mana) {
		// The tile comes from the registered type's factory, not from new, so the registration in
		// BotaniaApplie is exercised too; the cast fails if that entry makes some other tile.
		TileFluixManaPool pool = (TileFluixManaPool) ForgeRegistries.TILE_ENTITIES
				.getValue(new ResourceLocation(BotaniaApplie.MOD_ID, "fluix_mana_pool")).func_200968_a();
		((TilePoolManaAccessor) pool).botaniaApplie$setMana(mana);
		return pool;
	}

	// An ME network holding native and CAE mana.
	public static MemoryStorageGrid newNetwork(long nativeMana, long caeMana) {
		// Call start first: before the channels are registered, getInventory returns null here and
		// the injection throws a NullPointerException.
		MemoryStorageGrid grid = new MemoryStorageGrid();
		// Both stores are seeded through the monitors' own injectItems while their capacity is
		// still unlimited; tests lower it only afterwards.
		grid.getInventory(ManaStorageChannel.INSTANCE).injectItems(new ManaStack(nativeMana), Actionable.MODULATE, SOURCE);
		grid.getInventory(CrazyAE.channel()).injectItems(CrazyAE.mana(caeMana), Actionable.MODULATE, SOURCE);
		return grid;
	}

	/**
	 * Needs an entry on both channels: newNetwork adds none for a zero amount, because the monitor
	 * records only a positive injection, and getFirstItem then gives null.
	 */
	private static String amounts(MemoryStorageGrid grid, TilePool pool) {
		return "native " + grid.getInventory(ManaStorageChannel.INSTANCE).getStorageList().getFirstItem().getStackSize()
				+ ", CAE " + grid.getInventory(CrazyAE.channel()).getStorageList().getFirstItem().getStackSize()
				+ ", pool " + pool.getCurrentMana();
	}

	public static void main(String[] args) throws Exception {
		// Defaults apply per position, so one argument changes only the pool's mana; a non-number
		// throws NumberFormatException before anything is set up.
		int poolMana = args.length > 0 ? Integer.parseInt(args[0]) : 250000;
		long nativeMana = args.length > 1 ? Long.parseLong(args[1]) : 5000;
		long caeMana = args.length > 2 ? Long.parseLong(args[2]) : 3000;
		start();
		System.out.println("creative tab with the housing on: " + listTab(ItemGroup.field_78026_f));
		// ModConfig values are static and shared with everything else run in this JVM, so the
		// switch goes back on straight away.
		ModConfig.ENABLE_HOUSING.set(false);
		System.out.println("creative tab with the housing off: " + listTab(ItemGroup.field_78026_f));
		ModConfig.ENABLE_HOUSING.set(true);

		TileFluixManaPool pool = newPool(poolMana);
		System.out.println("Fluix Mana Pool probe: " + pool.getProbeCurrentMana() + " of " + pool.getProbeMaxMana());
		for (ITextComponent line : JADE.lookAt(pool)) {
			System.out.println("Jade tooltip line: " + line.func_150261_e());
		}
		// Saves the image that the tooltip pass left in AbstractGui.screen, so this must follow
		// lookAt; ImageIO.write throws if the target folder is missing.
		ImageIO.write(AbstractGui.screen, "png", new File("target/mana_bar.png"));
		System.out.println("Jade tooltip drawn to target/mana_bar.png");

		MemoryStorageGrid grid = newNetwork(nativeMana, caeMana);
		// The access layer treats both channels as one store, so with the defaults this prints
		// 5000 + 3000 = 8000.
		System.out.println("ME stored mana: " + ManaNetworkAccess.getStoredMana(ManaNetworkAccess.getInventory(grid), SOURCE));
		TilePool target = new TilePool();
		System.out.println("before the export bus: " + amounts(grid, target));
		// The CAE bus reaches native mana through the compatibility layer, which drains CAE
		// storage before native, as CaeManaCompatibilityTest shows.
		new PartManaExportBus(grid, target).doBusWork();
		System.out.println("after the export bus: " + amounts(grid, target));
		// Caps CAE storage at its starting amount, so whatever the import bus takes beyond that
		// room has to go into native storage.
		grid.getInventory(CrazyAE.channel()).capacity = caeMana;
		new PartManaImportBus(grid, target).doBusWork();
		System.out.println("after the import bus, CAE storage holding " + caeMana + " at most: " + amounts(grid, target));
		// An empty anonymous subclass makes the machine base usable; asking for one more than the
		// CAE cap means CAE storage alone cannot cover it, so the result shows whether native mana
		// makes up the rest.
		boolean ran = new TileBotaniaMechanicalMachineBase(grid) {
		}.tryUseMana(caeMana + 1);
		System.out.println("machine using " + (caeMana + 1) + " mana ran: " + ran + "; " + amounts(grid, target));
	}
}
