package com.cyrarix.beatlemusicplayer.SendFilesPackage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission the song sending screen needs to save and pick files.
 */
public class PermissionsAndroid {

    /**
     * The result comes back to the activity's onRequestPermissionsResult with this code, and
     * WiFiDirectActivity passes it on to DeviceDetailFragment.onRequestPermissionResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 100;

    private static PermissionsAndroid instance;

    public static PermissionsAndroid getInstance() {
        if (instance == null) {
            instance = new PermissionsAndroid();
        }
        return instance;
    }

    public boolean checkWriteExternalStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestForWriteExternalStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
    }
}
