/*
 * Stand-in for Google Play's task (Task) under the obfuscated name k6.n_2: b.a(registration) adds a
 * success listener, e() hands the result to the added ones.
 */
package k6;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final Registrations b = new Registrations();
    private final Object result;

    public n_2(Object result) {
        this.result = result;
    }

    public void e() {
        for (g_2 registration : b.list) {
            registration.a(result);
        }
        b.list.clear();
    }

    public static final class Registrations {
        private final List<g_2> list = new ArrayList<>();

        public void a(g_2 registration) {
            list.add(registration);
        }
    }
}
