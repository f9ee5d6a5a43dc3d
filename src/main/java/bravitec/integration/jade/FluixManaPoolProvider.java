/*
 * Carries Fluix mana pool amounts from the server to the Jade tooltip. On the server,
 * appendServerData stores the pool's current and maximum mana as a ManaPoolData compound under
 * ManaPoolData.TAG. On the client, appendBody reads that compound back and adds two formatted text
 * lines. It then adds a renderable component keyed by JadeIntegration.MANA, which Jade hands to
 * the bar renderer registered for that key.
 */
package bravitec.integration.jade;

import java.text.NumberFormat;
import java.util.List;

import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IDataAccessor;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.IServerDataProvider;
import mcp.mobius.waila.api.RenderableTextComponent;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import bravitec.tile.TileFluixManaPool;

public final class FluixManaPoolProvider implements IComponentProvider, IServerDataProvider<TileEntity> {
    @Override
    public void appendServerData(CompoundNBT data, ServerPlayerEntity player, World world, TileEntity object) {
        // Other tile entities add nothing, so the client finds no tag and shows no mana lines.
        if (object instanceof TileFluixManaPool) {
            TileFluixManaPool pool = (TileFluixManaPool) object;
            data.func_218657_a(ManaPoolData.TAG, new ManaPoolData(pool.getProbeCurrentMana(), pool.getProbeMaxMana()).write());
        }
    }

    @Override
    public void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config) {
        CompoundNBT data = accessor.getServerData();
        // Type 10 is the NBT compound id; the lines are skipped when the config option is off or
        // no compound was sent.
        if (!config.get(JadeIntegration.MANA) || !data.func_150297_b(ManaPoolData.TAG, 10)) {
            return;
        }
        ManaPoolData mana = ManaPoolData.read(data.func_74775_l(ManaPoolData.TAG));
        NumberFormat format = NumberFormat.getIntegerInstance();
        tooltip.add(new TranslationTextComponent("botania_applie.tooltip.stored_mana", format.format(mana.current)));
        tooltip.add(new TranslationTextComponent("botania_applie.tooltip.mana_capacity", format.format(mana.capacity)));
        tooltip.add(new RenderableTextComponent(JadeIntegration.MANA, mana.write()));
    }
}
