/*
 * Gates storage access on the READ_EXTERNAL_STORAGE runtime permission and requests it when
 * missing.
 */
package com.pribezo.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PublicFunctions {
    /**
     * True when storage can be read; otherwise asks for the permission and answers false.
     */
    public static boolean checkAccessStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer comes later, in the activity's onRequestPermissionsResult with
        // PublicValues.REQUEST_ID_MULTIPLE_PERMISSIONS as request code. A caller that got false
        // learns the outcome there, not from this method.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PublicValues.REQUEST_ID_MULTIPLE_PERMISSIONS);
        return false;
    }
}
