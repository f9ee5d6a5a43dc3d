// Stand-in for Minecraft (stubs/).
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
