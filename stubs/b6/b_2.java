/*
 * Stand-in for Google Play's in-app update manager (AppUpdateManager) under the obfuscated name
 * b6.b_2. The Play Store is not here: it reports no update unless a test sets one, records a
 * started flow, and hands install states to the registered listeners.
 */
package b6;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import k6.n_2;

public final class b_2 {
    /** What c() reports; only a test sets other values. */
    public int updateAvailability = 1;
    public int installStatus = 0;
    public final List<f6.b_2> listeners = new ArrayList<>();
    /** The last started flow: type (0 flexible, 1 immediate) and activity; -1 and null when none. */
    public int startedFlowType = -1;
    public Activity startedFlowActivity;

    /** Requests the update info. */
    public n_2 c() {
        return new n_2(new a_2(updateAvailability, installStatus));
    }

    /** Registers an install-state listener. */
    public void b(f6.b_2 listener) {
        listeners.add(listener);
    }

    /** Unregisters an install-state listener. */
    public void d(f6.b_2 listener) {
        listeners.remove(listener);
    }

    /** Starts the update flow of the given type for a result. */
    public void e(a_2 info, int type, Activity activity) throws IntentSender.SendIntentException {
        startedFlowType = type;
        startedFlowActivity = activity;
    }

    /** Completes a downloaded update: the app is installed. */
    public void a() {
        deliverInstallState(4);
    }

    /** Hands the install status to every registered listener. */
    public void deliverInstallState(int status) {
        installStatus = status;
        for (f6.b_2 listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(status));
        }
    }

    /** Back to no update, no listener, no flow. */
    public void reset() {
        updateAvailability = 1;
        installStatus = 0;
        listeners.clear();
        startedFlowType = -1;
        startedFlowActivity = null;
    }
}
