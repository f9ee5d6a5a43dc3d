// Stand-in for Minecraft (stubs/).
package net.minecraft.tileentity;

public class TileEntity {
}
