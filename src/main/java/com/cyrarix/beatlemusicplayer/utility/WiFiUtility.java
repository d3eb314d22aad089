/*
 * Static helpers that read and switch the device's Wi-Fi radio and its portable hotspot through
 * WifiManager. Hotspot switching goes through WifiApControl, and both hotspot methods do nothing
 * when getApControl returns null.
 */
package com.cyrarix.beatlemusicplayer.utility;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.WifiApControl;

public class WiFiUtility {

    public static boolean isWiFi(Context c) {
        WifiManager wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static void onWifi(Context c) {
        WifiManager wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
    }

    public static void offWifi(Context c) {
        WifiManager wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
    }

    public static void offMobileHotspot(Context c) {
        final WifiManager manager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        // Passes back the current hotspot configuration, so only the on/off state changes.
        final WifiApControl apControl = WifiApControl.getApControl(manager);
        if (apControl != null) {
            apControl.setWifiApEnabled(apControl.getWifiApConfiguration(), false);
        }
    }

    public static void onMobileHotspot(Context c) {
        final WifiManager manager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        final WifiApControl apControl = WifiApControl.getApControl(manager);
        if (apControl != null) {
            // Wi-Fi is switched off before the hotspot is enabled; offMobileHotspot does not turn
            // Wi-Fi back on.
            manager.setWifiEnabled(false);
            apControl.setWifiApEnabled(apControl.getWifiApConfiguration(), true);
        }
    }

}
