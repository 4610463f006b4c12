/*
 * Stand-in for Google Play's state listener (StateUpdatedListener, here of InstallState) under the
 * obfuscated name f6.b_2.
 */
package f6;

public interface b_2 {
    void a(Object state);
}
