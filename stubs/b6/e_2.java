/*
 * Stand-in for Google Play's in-app update factory (AppUpdateManagerFactory's component) under the
 * obfuscated name b6.e_2: a.zza_3() gives its one manager.
 */
package b6;

public final class e_2 {
    public final Provider a;

    public e_2(h_2 context) {
        this.a = new Provider(new b_2());
    }

    public static final class Provider {
        private final b_2 manager;

        Provider(b_2 manager) {
            this.manager = manager;
        }

        public Object zza_3() {
            return manager;
        }
    }
}
