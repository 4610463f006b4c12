/*
 * Stand-in for Google Play's task executors (TaskExecutors) under the obfuscated name k6.d_2:
 * a = the main-thread executor.
 */
package k6;

public final class d_2 {
    public static final m_2 a = new m_2();

    private d_2() {
    }
}
