// Stand-in for AE2 (stubs/).
package appeng.api.networking.security;

public interface IActionSource {
}
