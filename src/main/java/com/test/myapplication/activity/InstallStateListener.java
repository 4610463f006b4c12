/*
 * Reacts to Play Core install-state updates for one CheckRootActivity. A downloaded update shows
 * the restart snackbar, an installed update unregisters this listener from the activity's update
 * manager, and any other status is only logged through Timber.
 */
package com.test.myapplication.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final CheckRootActivity activity;

    public InstallStateListener(CheckRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "installState");
        int status = installState.installStatus();
        CheckRootActivity owner = this.activity;
        if (status == InstallStatus.DOWNLOADED) {
            CheckRootActivity.showUpdateSnackbar(owner);
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            owner.getAppUpdateManager().unregisterListener(this);
        } else {
            Timber.d("InstallStateUpdatedListener: state: %s", installState.installStatus());
        }
    }
}
