// Stand-in for AE2 (stubs/).
package appeng.api.config;

public enum AccessRestriction {
	// Ordered so that each ordinal's bits are read (1) and write (2).
	NO_ACCESS, READ, WRITE, READ_WRITE;

	public AccessRestriction addPermissions(AccessRestriction other) {
		return values()[ordinal() | other.ordinal()];
	}

	public boolean hasPermission(AccessRestriction permission) {
		return (ordinal() & permission.ordinal()) == permission.ordinal();
	}
}
