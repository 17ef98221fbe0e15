/*
 * Tracks network state in static fields shared by every instance. On each connectivity change the
 * receiver broadcasts an app-local NETWORK_CHANGE intent with an online flag, then recomputes the
 * connected, Wi-Fi/Ethernet, fast-mobile and availability values. isNetworkConnected and
 * isNetworkHighSpeed only read those fields, so they hold false, and later stale values, until
 * calculateNetworkState has run.
 */
package us.dorvobex.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NetworkConnectionState extends BroadcastReceiver {

    /**
     * Public and static, so any code may read or overwrite it between recalculations.
     */
    public static boolean mNetworkConnected;
    private static boolean mFastNetwork;
    public static boolean mNetworkIsWifi;
    public static boolean mNetworkIsEthernet;
    private static NetworkState mNetworkAvailable = NetworkState.NOT_INITIALIZED;

    public enum NetworkState {
        NOT_INITIALIZED,
        AVAILABLE,
        NOT_AVAILABLE
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();

        LocalBroadcastManager localBroadcastManagerNetwork = LocalBroadcastManager.getInstance(context);
        Intent networkStateIntent = new Intent("ua.draverio.purplevrsnewdesign.ui.P3UI.NETWORK_CHANGE");

        // Other actions are ignored. The online extra counts a connecting network as online, while
        // calculateNetworkState needs a connected one.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (isOnline(context)) {
                networkStateIntent.putExtra("online", true);
                localBroadcastManagerNetwork.sendBroadcast(networkStateIntent);
            } else {
                networkStateIntent.putExtra("online", false);
                localBroadcastManagerNetwork.sendBroadcast(networkStateIntent);
            }
            calculateNetworkState(context);
        }
    }

    public static void calculateNetworkState(Context context) {

        NetworkInfo networkInfo = getNetworkInfo(context);

        mNetworkConnected = (networkInfo != null && networkInfo.isConnected());

        // Either Wi-Fi or Ethernet sets both flags, so the two cannot tell the link types apart.
        if (isConnectedWifi(context) || isConnectedEthernet(context)) {

            mNetworkIsEthernet = true;
            mNetworkIsWifi = true;
            mNetworkConnected = true;
        } else {

            mNetworkIsWifi = false;
            mNetworkIsEthernet = false;
        }

        ////////// check network type //////////

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Connected mobile data marks the device connected even if the active-network check above
        // was false. It counts as fast unless the type is 1xRTT, EDGE, GPRS or CDMA.
        if(telephonyManager!=null && telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED) {
            mNetworkConnected = true;

            int networkType = telephonyManager.getNetworkType();
            mFastNetwork = networkType != TelephonyManager.NETWORK_TYPE_1xRTT && networkType != TelephonyManager.NETWORK_TYPE_EDGE
                    && networkType != TelephonyManager.NETWORK_TYPE_GPRS && networkType != TelephonyManager.NETWORK_TYPE_CDMA;
        }
        else{
            mFastNetwork = false;
        }
        /*
         * Model-specific override: these devices on network type 6 count as fast and connected
         * */
        String model = Build.MODEL;
        // Runs after the telephony check, so for these models it can turn a slow or disconnected
        // result into fast and connected.
        if((model.contains("PC36100") || model.contains("SPH-D700")) && telephonyManager != null
                && telephonyManager.getNetworkType() == 6){
            mFastNetwork = true;
            mNetworkConnected = true;
        }
        ////////// check network type //////////

        // update availability when not initialized yet or when the high-speed state changed
        if (mNetworkAvailable == NetworkState.NOT_INITIALIZED
                || (isNetworkHighSpeed() && mNetworkAvailable == NetworkState.NOT_AVAILABLE)
                || (!isNetworkHighSpeed() && mNetworkAvailable == NetworkState.AVAILABLE)) {

            // After this block mNetworkAvailable always matches isNetworkHighSpeed(). It is set on
            // the first call and whenever the high-speed result has flipped, and is left alone
            // otherwise.
            if (isNetworkHighSpeed()) {
                mNetworkAvailable = NetworkState.AVAILABLE;
            } else {
                mNetworkAvailable = NetworkState.NOT_AVAILABLE;
            }
        }
    }

    public static boolean isNetworkConnected() {
        return mNetworkConnected;
    }

    /**
     * High speed needs a connection plus Wi-Fi, Ethernet or a fast mobile type; a fast mobile type
     * alone does not count when mNetworkConnected is false.
     */
    public static boolean isNetworkHighSpeed() {
        return isNetworkConnected() && (mNetworkIsWifi || mNetworkIsEthernet || mFastNetwork);
    }

    public static boolean isOnline(Context context) {

        NetworkInfo networkInfo = getNetworkInfo(context);
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public static boolean isConnectedEthernet(Context context) {

        NetworkInfo networkInfo = getNetworkInfo(context);

        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
    }

    /**
     * Network requires ACCESS_NETWORK_STATE permission
     *
     * @param context Application context.
     * @return Current active network information.
     */
    private static NetworkInfo getNetworkInfo(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns null when the service is missing, which every caller treats as offline.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isConnectedWifi(Context context) {

        NetworkInfo networkInfo = getNetworkInfo(context);

        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
