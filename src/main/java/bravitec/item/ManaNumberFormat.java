/*
 * Formats a mana amount as a whole number with the default locale's digit grouping.
 */
package bravitec.item;

import java.text.NumberFormat;

final class ManaNumberFormat {
    private ManaNumberFormat() {
    }

    static String format(long amount) {
        return NumberFormat.getIntegerInstance().format(amount);
    }
}
