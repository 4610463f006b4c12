/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function1 under the obfuscated name d9.l_2: b(p) is
 * invoke(p).
 */
package d9;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object b(Object obj);

    @Override
    default Object invoke(Object obj) {
        return b(obj);
    }
}
