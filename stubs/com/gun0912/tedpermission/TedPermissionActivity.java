// Stand-in for TedPermission's TedPermissionActivity (com.gun0912.tedpermission): asks for the permissions and tells the last pushed listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class TedPermissionActivity extends Activity {
    public static ArrayDeque permissionListenerStack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads only the permission list from the intent, so no rationale or denial message that
        // TedPermission can show ever appears here.
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener listener = permissionListenerStack == null ? null : (PermissionListener) permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
