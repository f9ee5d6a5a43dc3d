// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.util.text.ITextComponent;

public interface IComponentProvider {
	void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config);
}
