// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import com.mojang.blaze3d.matrix.MatrixStack;

public class RenderContext {
	public static MatrixStack matrixStack;
}
