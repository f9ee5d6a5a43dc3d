// Stand-in for AE2 (stubs/).
package appeng.me.helpers;

import appeng.api.networking.security.IActionSource;

public class MachineSource implements IActionSource {
	/**
	 * Stored only; unlike AE2, the source never gives the machine back.
	 */
	private final Object machine;

	public MachineSource(Object machine) {
		this.machine = machine;
	}
}
