/*
 * Stand-in for Kotlin's kotlin.jvm.internal.Lambda under the obfuscated name e9.d_2. It hands on to
 * the real Lambda.
 */
package e9;

import kotlin.jvm.internal.Lambda;

public abstract class d_2 extends Lambda<Object> {
    public d_2(int arity) {
        super(arity);
    }
}
