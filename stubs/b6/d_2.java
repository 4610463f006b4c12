/*
 * Stand-in for Google Play's in-app update factory holder under the obfuscated name b6.d_2: p is the
 * process-wide factory, created once by its caller.
 */
package b6;

public final class d_2 {
    public static e_2 p;

    private d_2() {
    }
}
