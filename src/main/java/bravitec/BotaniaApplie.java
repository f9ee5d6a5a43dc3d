/*
 * Mod entry point: constructing it registers the common config, the native mana storage channel
 * with AE2, the mana cell housing item and the Fluix Mana Pool tile type, in that order.
 * properties gives the item settings that place the mod's items in the Miscellaneous tab.
 */
package bravitec;

import appeng.api.AEApi;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import bravitec.ae2.ManaStorageChannel;
import bravitec.item.ItemManaCellHousing;
import bravitec.tile.TileFluixManaPool;

@Mod(BotaniaApplie.MOD_ID)
public final class BotaniaApplie {
    public static final String MOD_ID = "botania_applie";

    public BotaniaApplie() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        AEApi.instance().storage().registerStorageChannel(ManaStorageChannel.class, ManaStorageChannel.INSTANCE);
        ForgeRegistries.ITEMS.register(new ItemManaCellHousing().setRegistryName(MOD_ID, "mana_cell_housing"));
        // The registered factory is TileFluixManaPool::new, which is how Main.newPool gets a pool
        // without calling the constructor itself.
        ForgeRegistries.TILE_ENTITIES.register(TileEntityType.Builder.func_223042_a(TileFluixManaPool::new)
                .func_206865_a(null).setRegistryName(MOD_ID, "fluix_mana_pool"));
    }

    // The mod's items go in the vanilla Miscellaneous tab.
    public static Item.Properties properties() {
        return new Item.Properties().func_200916_a(ItemGroup.field_78026_f);
    }
}
