/*
 * Two static helpers: a connectivity check that RetrofitHelper.execute makes before every call,
 * and a write of one string into the default shared preferences through the Application context.
 */
package com.valrarix.sundartyres.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.valrarix.sundartyres.SundarTyresApp;

public class Utils {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline here.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Saves into the app's default shared preferences; the keys are the values in Constants.
     */
    public static void updateSharedPreference(String key, String value) {
        // apply changes the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(SundarTyresApp.getContext()).edit().putString(key, value).apply();
    }
}
