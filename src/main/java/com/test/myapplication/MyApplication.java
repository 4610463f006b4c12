/*
 * Creates the app-level Dagger component once per process, in onCreate. get(context) casts the
 * application context, so any Context of this app reaches it. getAppComponent returns null if read
 * before onCreate has run.
 */
package com.test.myapplication;

import android.app.Application;
import android.content.Context;

import component.ApplicationComponent;
import component.DaggerApplicationComponent;

/**
 * Builds the app-level component once; screens reach it through get(context).getAppComponent().
 */
public class MyApplication extends Application {

    private ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerApplicationComponent.create();
    }

    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
