// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

public interface IWailaPlugin {
	void register(IRegistrar registrar);
}
