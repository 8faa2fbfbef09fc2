/*
 * Reports whether the device has an active network of a type the app accepts. Every failure
 * answers false, and each failure is logged through Global.sendExceptionToFirebase. The static
 * check needs only the Context passed to it.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renratra.reward.converter.rewardconverter.Global;

public class NetworkConnectivity {

    Context context;

    public NetworkConnectivity(Context context) {
        this.context = context;
    }


    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported and answers false before any system service lookup.
        if (context == null) {
            Global.sendExceptionToFirebase("NetworkConnectivity.isNetworkAvailable() - Context is null", new NullPointerException());
            return false;
        }

        boolean result = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // A network that is still connecting counts as available. With no active network,
            // result stays false.
            if (activeNetworkInfo != null && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting())) {
                int networkType = activeNetworkInfo.getType();
                // Mobile, Wi-Fi, Ethernet and WiMAX give true; any other type, such as VPN or
                // Bluetooth, gives false.
                switch (networkType) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_ETHERNET:
                    case ConnectivityManager.TYPE_WIMAX:
                        result = true;
                        break;
                    default:
                        result = false;
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup is reported and treated as no network.
            Global.sendExceptionToFirebase("NetworkConnectivity.isNetworkAvailable()", e);
            result = false;
        }

        return result;
    }

}
