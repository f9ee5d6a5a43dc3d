/*
 * Checks that the creative tab lists only the mana cell housing while enableHousing is on and
 * nothing when it is off, restoring the shared setting in finally so other tests see it on again.
 */
package bravitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;

import example.Main;

class BotaniaApplieTest {
	@Test
	void housingIsListedInTheCreativeTabOnlyWhileEnabled() throws Exception {
		Main.start();
		assertEquals(Collections.singletonList(new ResourceLocation("botania_applie", "mana_cell_housing")),
				Main.listTab(ItemGroup.field_78026_f));
		ModConfig.ENABLE_HOUSING.set(false);
		try {
			assertTrue(Main.listTab(ItemGroup.field_78026_f).isEmpty());
		} finally {
			ModConfig.ENABLE_HOUSING.set(true);
		}
	}
}
