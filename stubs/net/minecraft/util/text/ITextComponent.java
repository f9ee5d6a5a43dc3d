// Stand-in for Minecraft (stubs/).
package net.minecraft.util.text;

public interface ITextComponent {
	// The text as a player reads it.
	String func_150261_e();
}
