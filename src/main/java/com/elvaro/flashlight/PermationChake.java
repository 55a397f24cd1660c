/*
 * Wraps the camera permission: isCameraAllowed reports whether it is granted, and
 * requestCameraPermission asks for it.
 */
package com.elvaro.flashlight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermationChake {
    public boolean isCameraAllowed(Context context){
        if(ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            return  false;
        }else{
            return true;
        }
    }

    /**
     * The rationale check's result is discarded and the request is always made; the answer comes
     * back to the activity's onRequestPermissionsResult with requestCode.
     */
    public void requestCameraPermission(Activity context, int requestCode){
        ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.CAMERA},
                requestCode);
    }
}
