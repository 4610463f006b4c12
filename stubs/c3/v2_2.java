/*
 * Stand-in for Google Mobile Ads' settings manager (c3.v2_2; the SDK is not served here): the process-wide
 * instance with the locks (a, e) and flags (c: set-up started, d: initialized) that CheckRootActivity's
 * one-time set-up reads, and a plain settings service (f).
 */
package c3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.t10;

public final class v2_2 {
    private static v2_2 instance;
    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public Service f;

    public static synchronized v2_2 a() {
        if (instance == null) instance = new v2_2();
        return instance;
    }

    /** Connects to the settings service. */
    public void d(Context context) {
        if (f == null) f = new Service();
    }

    /** Initializes the ads service. */
    public void c(Context context) {
        d = true;
    }

    /** The settings service; a real one is remote, hence RemoteException. */
    public static final class Service {
        public void v3(u2_2 listener) throws RemoteException {
        }

        public void i4(t10 adapterCreator) throws RemoteException {
        }
    }
}
