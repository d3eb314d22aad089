package com.cyrarix.beatlemusicplayer.SendFilesPackage.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * Reaches WifiManager's hidden hotspot methods by reflection. getApControl returns null where the
 * platform has no such methods.
 */
public class WifiApControl {

    private static Method getWifiApConfigurationMethod;
    private static Method setWifiApEnabledMethod;

    static {
        try {
            getWifiApConfigurationMethod = WifiManager.class.getMethod("getWifiApConfiguration");
            setWifiApEnabledMethod = WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
        } catch (NoSuchMethodException e) {
            getWifiApConfigurationMethod = null;
            setWifiApEnabledMethod = null;
        }
    }

    private final WifiManager wifiManager;

    private WifiApControl(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public static WifiApControl getApControl(WifiManager wifiManager) {
        if (wifiManager == null || getWifiApConfigurationMethod == null || setWifiApEnabledMethod == null) {
            return null;
        }
        return new WifiApControl(wifiManager);
    }

    /**
     * The stored hotspot configuration, or null when the platform refuses the call.
     */
    public WifiConfiguration getWifiApConfiguration() {
        try {
            return (WifiConfiguration) getWifiApConfigurationMethod.invoke(wifiManager);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns whether the platform accepted the request; false when it refused the call.
     */
    public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
        try {
            Object result = setWifiApEnabledMethod.invoke(wifiManager, config, enabled);
            return result instanceof Boolean && (Boolean) result;
        } catch (Exception e) {
            return false;
        }
    }
}
