// Stand-in for Minecraft's GUI drawing (stubs/): draws into an image, not a screen.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
	public static BufferedImage screen = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

	// Fills the rectangle from (x1, y1) up to (x2, y2) with an ARGB colour.
	public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int color) {
		for (int x = Math.max(0, x1); x < Math.min(x2, screen.getWidth()); x++) {
			for (int y = Math.max(0, y1); y < Math.min(y2, screen.getHeight()); y++) {
				screen.setRGB(x, y, color);
			}
		}
	}
}
