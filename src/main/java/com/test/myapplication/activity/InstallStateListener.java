package com.test.myapplication.activity;

import com.google.android.play.core.install.InstallState;

import e9.c_2;

import f6.b_2;

import timber.log.Timber;

/**
 * Listens to install state changes and reacts on behalf of one activity.
 */
public final class InstallStateListener implements b_2 {
    public final CheckRootActivity activity;

    public InstallStateListener(CheckRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        InstallState installState = (InstallState) obj;
        // A null state fails this check before any status is read.
        c_2.e(installState, "installState");
        int status = installState.c();
        CheckRootActivity owner = this.activity;
        if (status == 11) {
            CheckRootActivity.showUpdateSnackbar(owner);
        } else if (installState.c() == 4) {
            int state = CheckRootActivity.INITIAL_STATE;
            owner.getAppUpdateManager().d(this);
        } else {
            Timber.d("InstallStateUpdatedListener: state: %s", installState.c());
        }
    }
}
