// Stand-in for Jade's API (stubs/).
package mcp.mobius.waila.api;

public interface ICommonAccessor {
}
