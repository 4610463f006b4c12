/*
 * Stand-in for a task success listener under the obfuscated name p2.v_2: hands the result to the
 * wrapped function.
 */
package p2;

import d9.l_2;

import k6.g_2;

public final class v_2 implements g_2.Listener {
    private final l_2 a;

    public v_2(l_2 function) {
        this.a = function;
    }

    @Override
    public void a(Object result) {
        a.b(result);
    }
}
