/*
 * Stand-in for Kotlin's lazy value (kotlin.Lazy, SynchronizedLazyImpl) under the obfuscated name
 * x8.d_2: a() is getValue(). It hands on to the real kotlin.LazyKt.lazy.
 */
package x8;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class d_2<T> {
    private final Lazy<Object> lazy;

    public d_2(d9.a_2 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public final Object a() {
        return lazy.getValue();
    }
}
