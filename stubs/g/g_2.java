/*
 * Stand-in for AppCompat's AppCompatActivity under the obfuscated name g.g_2 that CheckRootActivity
 * extends. It hands on to the real androidx.appcompat.app.AppCompatActivity.
 */
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class g_2 extends AppCompatActivity {

    /** The activity's AppCompat delegate, as r() under the obfuscated name. */
    public final Delegate r() {
        return new Delegate();
    }

    public final class Delegate {
        /** Sets the toolbar as the support action bar. */
        public final void z(Toolbar toolbar) {
            getDelegate().setSupportActionBar(toolbar);
        }
    }
}
