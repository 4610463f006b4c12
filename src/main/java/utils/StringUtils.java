/*
 * Null-tolerant text helpers. orUnknown returns non-blank text untouched, so " a " stays " a ".
 * spacesToUnderscores changes only the space character, so "a b\tc" gives "a_b\tc".
 */
package utils;

/** The app's own text helpers for device facts. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text, or "unknown" when it is null or blank. */
    public static String orUnknown(String s) {
        return s == null || s.trim().isEmpty() ? "unknown" : s;
    }

    /** The text with its spaces turned to "_"; null stays null. */
    public static String spacesToUnderscores(String s) {
        return s == null ? null : s.replace(' ', '_');
    }
}
