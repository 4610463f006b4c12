/*
 * Stand-in for Google Play's InstallState: c() is the install status (11 downloaded, 4 installed).
 */
package com.google.android.play.core.install;

public final class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
