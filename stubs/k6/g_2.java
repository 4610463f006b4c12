/*
 * Stand-in for Google Play's task success-listener registration under the obfuscated name k6.g_2:
 * the listener gets the task's result on the executor.
 */
package k6;

public final class g_2 {
    private final m_2 executor;
    private final Listener listener;

    public g_2(m_2 executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(Object result) {
        executor.execute(() -> listener.a(result));
    }

    /** A task's success listener (OnSuccessListener). */
    public interface Listener {
        void a(Object result);
    }
}
