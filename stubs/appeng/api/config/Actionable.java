// Stand-in for AE2 (stubs/).
package appeng.api.config;

public enum Actionable {
	MODULATE, SIMULATE
}
