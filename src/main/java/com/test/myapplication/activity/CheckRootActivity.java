/*
 * Hosts a tabbed screen of five fragments in a ViewPager, a banner ad, and an in-app update check
 * through Play Core. onCreate builds a dependency graph for the context and pager adapter,
 * requests update info, fills the adapter and wires the pager, tabs and share button. It then
 * initializes the mobile ads settings, unless they are already started, before requesting the
 * banner. onResume asks for update info again, and an update it starts in immediate mode reports
 * back to onActivityResult under request code 1991. The ad view is driven by the pause, resume and
 * destroy callbacks.
 */
package com.test.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import c3.r_2;
import c3.s2_2;
import c3.t2_2;
import c3.u2_2;
import c3.v2_2;

import com.askfortricks.rootcheck.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.test.myapplication.MyApplication;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.about.RootCheckFragment;
import app.about.BusyBoxFragment;
import app.about.RootBasicsFragment;
import app.about.RootTerminologyFragment;
import app.about.AboutFragment;

import adapters.ViewPagerAdapter;

import component.AppComponent;
import component.DaggerAppComponent;

import module.ActivityModule;

import listeners.BannerListener;
import listeners.PageChangeListener;
import listeners.RestartClickListener;
import listeners.ShareClickListener;
import listeners.UpdateInfoCallback;
import listeners.UpdateInfoListener;

public final class CheckRootActivity extends AppCompatActivity {

    /**
     * Created on the first getAppUpdateManager call by the provider built in the constructor; that
     * same instance then serves every later update-info request and the update flow.
     */
    public final Lazy appUpdateManager;

    /**
     * On first access, creates one InstallStateListener bound to this activity and keeps it for
     * later reads.
     */
    public final Lazy installStateListener;

    /**
     * Assigned in onCreate from the component; getAppContext throws if it is read before that.
     */
    public Context context;

    /**
     * Assigned in onCreate from the component; getViewPagerAdapter throws if it is read earlier.
     */
    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Maps view ids to found views for findCachedView; each activity instance starts with an empty
     * map.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public static final int INITIAL_STATE = 0;

    /**
     * Only wraps the two providers in lazy holders, so neither the update manager nor the listener
     * is built until first use, after onCreate has started.
     */
    public CheckRootActivity() {
        final class AppUpdateManagerProvider extends Lambda<Object> implements Function0<Object> {
            public AppUpdateManagerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // One manager per process, made with the application context when there is one.
                AppUpdateManager manager = AppUpdateManagerFactory.create(CheckRootActivity.this);
                // Throws if the factory returned null, so the lazy holder never caches null.
                Intrinsics.checkNotNullExpressionValue(manager, "create(this)");
                return manager;
            }
        }
        AppUpdateManagerProvider managerProvider = new AppUpdateManagerProvider();
        this.appUpdateManager = LazyKt.lazy(managerProvider);
        final class InstallStateListenerProvider extends Lambda<Object> implements Function0<Object> {
            public InstallStateListenerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new InstallStateListener(CheckRootActivity.this);
            }
        }
        InstallStateListenerProvider listenerProvider = new InstallStateListenerProvider();
        this.installStateListener = LazyKt.lazy(listenerProvider);
    }

    /**
     * Shows an indefinite snackbar on main_layout, which stays until it is dismissed or its
     * RESTART action runs RestartClickListener. It is static so that InstallStateListener and
     * UpdateResultListener can both call it.
     */
    public static final void showUpdateSnackbar(CheckRootActivity activity) {
        int accentColor = ContextCompat.getColor(activity, R.color.colorAccent);
        Snackbar.make(activity.findViewById(R.id.main_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new RestartClickListener(activity))
                .setActionTextColor(accentColor)
                .show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both the activity module and the app component must be supplied before build(), which
        // fails for a missing required dependency.
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.activityModule(new ActivityModule(this));
        // The application supplies the app-level component, the parent graph of the build below.
        builder.appComponent(MyApplication.get(this).getAppComponent());
        AppComponent component = builder.build();
        Context context = component.context();
        // The check runs before the field is assigned, so a null context fails here with a
        // NullPointerException instead of later inside getAppContext.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        this.context = context;
        this.viewPagerAdapter = component.viewPagerAdapter();
        // The layout must be set before any findCachedView call; before that findViewById returns
        // null, and the calls made on the found views would throw.
        setContentView(R.layout.activity_check_root);
        Task<AppUpdateInfo> task = getAppUpdateManager().getAppUpdateInfo(); // request update info
        // The callback is wrapped so that it receives the AppUpdateInfo on the main thread once
        // the task succeeds.
        UpdateInfoCallback callback = new UpdateInfoCallback(this);
        UpdateInfoListener listener = new UpdateInfoListener(callback);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);


        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Fragments are added in this order: root check, BusyBox, root basics, terminology, about.
        // Each uses a title from a string resource that setupWithViewPager can later show as its
        // tab label.
        ViewPagerAdapter adapter = getViewPagerAdapter();
        RootCheckFragment rootFragment = new RootCheckFragment();
        String title = getString(R.string.root_fragment);
        // Throws if getString returned null, rather than passing a null title on to the adapter.
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.root_fragment)");
        adapter.addFragment(rootFragment, title);

        adapter = getViewPagerAdapter();
        BusyBoxFragment busyBoxFragment = new BusyBoxFragment();
        title = getString(R.string.busybox_fragment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.busybox_fragment)");
        adapter.addFragment(busyBoxFragment, title);

        adapter = getViewPagerAdapter();
        RootBasicsFragment rootBasicsFragment = new RootBasicsFragment();
        title = getString(R.string.rootbasics_fragment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.rootbasics_fragment)");
        adapter.addFragment(rootBasicsFragment, title);

        adapter = getViewPagerAdapter();
        RootTerminologyFragment terminologyFragment = new RootTerminologyFragment();
        title = getString(R.string.terminology_fragment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.terminology_fragment)");
        adapter.addFragment(terminologyFragment, title);

        adapter = getViewPagerAdapter();
        AboutFragment aboutFragment = new AboutFragment();
        title = getString(R.string.info_fragment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.info_fragment)");
        adapter.addFragment(aboutFragment, title);

        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager);
        // The adapter is attached only after all five fragments are added.
        viewPager.setAdapter(getViewPagerAdapter());
        // Appended to the pager's listeners, so earlier listeners stay registered.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Colors for the starting page; applyColors paints the app bar and, on newer APIs, the
        // status bar.
        int barColor = ContextCompat.getColor(getAppContext(), R.color.bg_color_frag1);
        int statusColor = ContextCompat.getColor(getAppContext(), R.color.bg_color_frag1_dark);
        applyColors(barColor, statusColor);
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedView(R.id.viewpager));
        ((AppCompatImageView) findCachedView(R.id.imgShare)).setOnClickListener(new ShareClickListener(this));
        // The first lock guards the flags c and d. If either is set, the labeled block is left and
        // no setup repeats; otherwise c is set before the lock is released, so a concurrent caller
        // skips the block.
        v2_2 settingManager = v2_2.a();
        Object initLock = settingManager.a;
        // The settings are initialized only once.
    initialize:
        {
            synchronized (initLock) {
                if (settingManager.c || settingManager.d) {
                    break initialize;
                }
                settingManager.c = true;
            }
            // The second lock covers the actual setup. The calls on f can throw RemoteException,
            // which is logged and does not stop the thread choice below.
            Object settingLock = settingManager.e;
            synchronized (settingLock) {
                try {
                    settingManager.d(this);
                    settingManager.f.v3(new u2_2(settingManager));
                    settingManager.f.i4(new t10());
                } catch (RemoteException e) {
                    ra0.h("MobileAdsSettingManager initialization failed", e);
                }

                // Called before the flag reads below, which query sr.p8 through r_2.d.
                sr.b(this);
            // Chooses where settingManager's setup runs, tried in order. If bt.a and p8 are on, it
            // runs on ja0.a. Otherwise, if bt.b and p8 are on, it runs on ja0.b. In every other
            // case c(this) runs on this thread while settingLock is held. For example, bt.a on
            // with p8 off falls through to the bt.b check.
            chooseThread:
                {
                    if (((Boolean) bt.a.d()).booleanValue()) {
                        hr p8 = sr.p8;
                        r_2 flags = r_2.d;
                        if (((Boolean) flags.c.a(p8)).booleanValue()) {
                            ra0.b("Initializing on bg thread");
                            ja0.a.execute(new s2_2(settingManager, this));
                            break chooseThread;
                        }
                    }
                    if (((Boolean) bt.b.d()).booleanValue()) {
                        hr p8 = sr.p8;
                        r_2 flags = r_2.d;
                        if (((Boolean) flags.c.a(p8)).booleanValue()) {
                            ja0.b.execute(new t2_2(settingManager, this));
                        } else {
                            ra0.b("Initializing on calling thread");
                            settingManager.c(this);
                        }
                    } else {
                        ra0.b("Initializing on calling thread");
                        settingManager.c(this);
                    }
                }

            }
        }

        // An ad request made from an empty builder is passed to the banner view's b method, before
        // the listener is attached.
        u2.e_2.a_2 requestBuilder = new u2.e_2.a_2();
        u2.e_2 request = new u2.e_2(requestBuilder);
        ((AdView) findCachedView(R.id.adView)).b(request);

        ((AdView) findCachedView(R.id.adView)).setAdListener(new BannerListener(this));
    }

    /**
     * The first call runs AppUpdateManagerProvider; later calls return the cached manager.
     */
    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManager.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns context; the
     * throw null line is never reached.
     */
    public final Context getAppContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final ViewPagerAdapter getViewPagerAdapter() {
        ViewPagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        if (viewPagerAdapter != null) {
            return viewPagerAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (1991 == requestCode && resultCode != RESULT_OK) {
            Toast.makeText(this, "App Update failed, please try again on the next app launch.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        ((AdView) findCachedView(R.id.adView)).a();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ((AdView) findCachedView(R.id.adView)).c();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Task<AppUpdateInfo> task = getAppUpdateManager().getAppUpdateInfo(); // Checks that the update is not stalled during 'onResume()'.
        UpdateResultListener resultListener = new UpdateResultListener();

        UpdateInfoListener successListener = new UpdateInfoListener(resultListener);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        ((AdView) findCachedView(R.id.adView)).d();
    }

    /**
     * Returns the cached view, or else looks it up and caches it only when it is non-null. A
     * missing id returns null each time and runs findViewById again on the next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void applyColors(int appBarColor, int statusBarColor) {
        ((AppBarLayout) findCachedView(R.id.appBar)).setBackgroundColor(appBarColor);
        // setStatusBarColor exists only from API 21, so older devices get just the app bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is OR-ed into the window flags
                // before the status bar color is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (window != null) {
                window.setStatusBarColor(statusBarColor);
            }
        }
    }


    /**
     * Handles AppUpdateInfo from onResume. The two checks are independent, so one info can both
     * show the restart snackbar and resume a developer-triggered update in IMMEDIATE mode with
     * request code 1991.
     */
    public final class UpdateResultListener extends Lambda<Object> implements Function1<Object, Object> {
        public UpdateResultListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            AppUpdateInfo info = (AppUpdateInfo) obj;
            int status = info.installStatus();
            CheckRootActivity activity = CheckRootActivity.this;
            if (status == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar(activity);
            }
            try {
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // A SendIntentException from startUpdateFlowForResult() is printed and swallowed, so onResume
                    // continues.
                    activity.getAppUpdateManager().startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 1991);
                }
            } catch (IntentSender.SendIntentException e1) {
                e1.printStackTrace();
            }
            // Returns Unit because Function1 must produce a value.
            return Unit.INSTANCE;
        }
    }
}
