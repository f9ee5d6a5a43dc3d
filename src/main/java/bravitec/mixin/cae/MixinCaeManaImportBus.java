/*
 * Mixin that rewires the import bus's doBusWork so every IStorageGrid.getInventory call it makes
 * is answered by CaeManaCompatibility.getManaInventory, with the same grid and channel.
 */
package bravitec.mixin.cae;

import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;

import bravitec.integration.cae.CaeManaCompatibility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The target is named by string, so it needs no compile-time reference; remap=false keeps the
 * names as written.
 */
@Mixin(targets = "dev.beecube31.crazyae2.common.parts.implementations.PartManaImportBus", remap = false)
public abstract class MixinCaeManaImportBus {
    // Serves the bus's grid inventory lookup through CaeManaCompatibility.
    @Redirect(
            method = "doBusWork",
            remap = false,
            at = @At(
                    value = "INVOKE",
                    target = "Lappeng/api/networking/storage/IStorageGrid;getInventory(Lappeng/api/storage/IStorageChannel;)Lappeng/api/storage/IMEMonitor;"
            )
    )
    private IMEMonitor<IAEItemStack> botaniaApplie$bridgeMana(IStorageGrid grid, IStorageChannel<?> channel) {
        // The redirected descriptor carries no generics, so the channel arrives as a wildcard; the
        // cast is unchecked and erased at runtime.
        return CaeManaCompatibility.getManaInventory(grid, (IStorageChannel<IAEItemStack>) channel);
    }
}
