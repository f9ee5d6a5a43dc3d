// Stand-in for Minecraft (stubs/).
package net.minecraft.entity.player;

public class ServerPlayerEntity {
}
