// Stand-in for Forge (stubs/).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
