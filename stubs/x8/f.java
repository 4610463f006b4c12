/*
 * Stand-in for Kotlin's Unit under the obfuscated name x8.f: a is Unit.INSTANCE.
 */
package x8;

import kotlin.Unit;

public final class f {
    public static final Unit a = Unit.INSTANCE;

    private f() {
    }
}
