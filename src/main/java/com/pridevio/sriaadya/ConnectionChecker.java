/*
 * Reports whether the device has a connected active network by asking the ConnectivityManager of
 * the given context on every call.
 */
package com.pridevio.sriaadya;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {
    private final Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; AppTest.goOffline relies on this.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
