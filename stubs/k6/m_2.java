/*
 * Stand-in for Google Play's task executor type under the obfuscated name k6.m_2: runs on the main
 * thread.
 */
package k6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class m_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
