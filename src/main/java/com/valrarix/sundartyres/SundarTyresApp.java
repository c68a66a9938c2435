/*
 * Keeps the running Application in a static field set in onCreate, so getContext can hand it to
 * code that has no context; before onCreate runs it returns null.
 */
package com.valrarix.sundartyres;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, declared in the manifest; it hands its context to code that is given
 * none, such as Utils.updateSharedPreference.
 */
public class SundarTyresApp extends Application {

    private static SundarTyresApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
