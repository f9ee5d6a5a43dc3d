/*
 * Draws the mana bar that Jade shows in a block tooltip: a 150-pixel bordered box whose inner 148
 * pixels fill in proportion to the mana read from the tooltip's NBT.
 */
package bravitec.client.render;

import java.awt.Dimension;

import mcp.mobius.waila.api.ICommonAccessor;
import mcp.mobius.waila.api.ITooltipRenderer;
import mcp.mobius.waila.api.RenderContext;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import bravitec.integration.jade.ManaPoolData;

@OnlyIn(Dist.CLIENT)
public final class ManaBarTooltipRenderer implements ITooltipRenderer {
    private static final int WIDTH = 150;
    private static final int HEIGHT = 7;

    @Override
    public Dimension getSize(CompoundNBT data, ICommonAccessor accessor) {
        // Two extra pixels of height leave a gap below the 7-pixel bar.
        return new Dimension(WIDTH, HEIGHT + 2);
    }

    @Override
    public void draw(CompoundNBT data, ICommonAccessor accessor, int x, int y) {
        AbstractGui.func_238467_a_(RenderContext.matrixStack, x, y, x + WIDTH, y + HEIGHT, 0xFF606060);
        AbstractGui.func_238467_a_(RenderContext.matrixStack, x + 1, y + 1, x + WIDTH - 1, y + HEIGHT - 1, 0xFF161B20);
        // The inner area is WIDTH - 2 = 148 pixels, so a half-full pool gives a fill of 74.
        int fill = ManaPoolData.read(data).filledWidth(WIDTH - 2);
        if (fill > 0) {
            AbstractGui.func_238467_a_(RenderContext.matrixStack, x + 1, y + 1, x + 1 + fill, y + HEIGHT - 1, 0xFF0088CC);
            // A lighter 2-pixel strip along the top of the fill is drawn over the darker fill.
            AbstractGui.func_238467_a_(RenderContext.matrixStack, x + 1, y + 1, x + 1 + fill, y + 3, 0xFF00C6FF);
        }
    }
}
