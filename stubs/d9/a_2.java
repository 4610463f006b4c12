/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function0 under the obfuscated name d9.a_2: a() is
 * invoke().
 */
package d9;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
