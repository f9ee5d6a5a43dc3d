/*
 * Tests the Jade plugin on the shared Main.JADE. The mana option is on after loading on client and
 * server, but the bar renderer registers only on the client. The Fluix pool tooltip gives two text
 * lines and then a bar. Other tiles, a disabled option or empty data give nothing, and the drawn
 * bar has a fixed size, border, background and fill.
 */
package bravitec.integration.jade;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mcp.mobius.waila.Waila;
import mcp.mobius.waila.api.RenderableTextComponent;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import example.Main;

class JadeIntegrationTest {
	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	@Test
	void barRendererIsRegisteredOnTheClientOnly() throws Exception {
		assertTrue(Main.JADE.get(JadeIntegration.MANA));
		assertTrue(Main.JADE.renderers.containsKey(JadeIntegration.MANA));
		Waila server = new Waila();
		// FMLEnvironment.dist is static, so it is set back to CLIENT in finally for the other
		// tests, which expect the renderer.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		try {
			server.load(JadeIntegration.class);
		} finally {
			FMLEnvironment.dist = Dist.CLIENT;
		}
		assertTrue(server.get(JadeIntegration.MANA));
		assertTrue(server.renderers.isEmpty());
	}

	@Test
	void tooltipShowsClampedPoolManaFromTheLanguageFileThenTheBar() {
		// 2,500,000 is over the pool's capacity, so both lines are expected to show the 1,000,000
		// cap.
		List<ITextComponent> tooltip = Main.JADE.lookAt(Main.newPool(2500000));
		assertEquals("Stored mana: 1,000,000", tooltip.get(0).func_150261_e());
		assertEquals("Capacity: 1,000,000", tooltip.get(1).func_150261_e());
		assertInstanceOf(RenderableTextComponent.class, tooltip.get(2));
		assertEquals(3, tooltip.size());
	}

	@Test
	void tooltipIsEmptyForOtherTilesWithTheOptionOffOrWithoutData() {
		assertTrue(Main.JADE.lookAt(new TileEntity()).isEmpty());
		Main.JADE.set(JadeIntegration.MANA, false);
		try {
			assertTrue(Main.JADE.lookAt(Main.newPool(100)).isEmpty());
		} finally {
			Main.JADE.set(JadeIntegration.MANA, true);
		}
		List<ITextComponent> tooltip = new ArrayList<>();
		// A fresh empty compound checks that missing mana data adds no lines.
		new FluixManaPoolProvider().appendBody(tooltip, CompoundNBT::new, Main.JADE);
		assertTrue(tooltip.isEmpty());
	}

	@Test
	void barIsDrawnWithBorderBackgroundAndATwoColourFill() {
		Main.JADE.lookAt(Main.newPool(500000));
		BufferedImage bar = AbstractGui.screen;
		// Pixels sampled: 0,0 and 149,6 on the border, top and bottom fill shades at x 74,
		// background at x 75, and x 150 outside the 150-wide bar; half of 1,000,000 fills through
		// x 74.
		assertEquals(new Dimension(150, 9), Main.JADE.renderers.get(JadeIntegration.MANA).getSize(null, null));
		assertEquals(0xFF606060, bar.getRGB(0, 0));
		assertEquals(0xFF00C6FF, bar.getRGB(74, 2));
		assertEquals(0xFF0088CC, bar.getRGB(74, 5));
		assertEquals(0xFF161B20, bar.getRGB(75, 5));
		assertEquals(0xFF606060, bar.getRGB(149, 6));
		assertEquals(0, bar.getRGB(150, 6));
		// A pool holding 1 mana still fills the column at x 1, while an empty pool leaves that
		// column as background.
		Main.JADE.lookAt(Main.newPool(1));
		assertEquals(0xFF00C6FF, AbstractGui.screen.getRGB(1, 2));
		assertEquals(0xFF161B20, AbstractGui.screen.getRGB(2, 2));
		Main.JADE.lookAt(Main.newPool(0));
		assertEquals(0xFF161B20, AbstractGui.screen.getRGB(1, 2));
	}
}
