/*
 * Registers the Jade plugin. It adds a config toggle for the mana display and registers the
 * provider as both the server data source and the tooltip body source for TileFluixManaPool. On
 * the client only, it also registers the bar renderer for the MANA key.
 */
package bravitec.integration.jade;

import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;
import mcp.mobius.waila.api.WailaPlugin;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.FMLEnvironment;

import bravitec.client.render.ManaBarTooltipRenderer;
import bravitec.tile.TileFluixManaPool;

@WailaPlugin("botania_applie")
public final class JadeIntegration implements IWailaPlugin {
    public static final ResourceLocation MANA = new ResourceLocation("botania_applie", "mana");

    @Override
    public void register(IRegistrar registrar) {
        FluixManaPoolProvider provider = new FluixManaPoolProvider();
        registrar.addConfig(MANA, true);
        registrar.registerBlockDataProvider(provider, TileFluixManaPool.class);
        registrar.registerComponentProvider(provider, TooltipPosition.BODY, TileFluixManaPool.class);
        // The renderer class is client-only, so the server side must not load it.
        if (FMLEnvironment.dist.isClient()) {
            registrar.registerTooltipRenderer(MANA, new ManaBarTooltipRenderer());
        }
    }
}
