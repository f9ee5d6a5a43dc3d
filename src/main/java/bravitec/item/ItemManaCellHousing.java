/*
 * Item for the mana cell housing; it is listed in item groups only while the ENABLE_HOUSING config
 * option is on.
 */
package bravitec.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import bravitec.BotaniaApplie;
import bravitec.ModConfig;

public final class ItemManaCellHousing extends Item {
    public ItemManaCellHousing() {
        super(BotaniaApplie.properties());
    }

    @Override
    public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> stacks) {
        if (ModConfig.ENABLE_HOUSING.get()) {
            super.func_150895_a(tab, stacks);
        }
    }
}
