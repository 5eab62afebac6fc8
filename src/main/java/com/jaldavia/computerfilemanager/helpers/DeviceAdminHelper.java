/*
 * Handles device admin and storage permission checks: whether any active admin component belongs
 * to this app, a system prompt to enable the MyAdmin receiver, and a runtime check for external
 * storage write access.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.jaldavia.computerfilemanager.R;

import java.util.List;

public class DeviceAdminHelper {

    public static boolean isDeviceAdminActive(Activity activity){

        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Returns null rather than an empty list when no admin is active, hence the null check.
        List<ComponentName> admins = dpm.getActiveAdmins();

        if (admins != null && !admins.isEmpty()) {

            for (int i = 0; i < admins.size(); i++) {
                // Matches by package name, so any admin receiver from this app counts as active.
                if (admins.get(i).getPackageName().equals(activity.getPackageName())) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * Method to request device admin permission
     */
    public static void requestDeviceAdmin(Activity activity) {
        ComponentName devAdminReceiver = new ComponentName(activity, MyAdmin.class);
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, devAdminReceiver);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                activity.getResources().getString(R.string.enable_admin_for_lock));
        try {
            // Request code 2 identifies the answer in the activity's onActivityResult.
            activity.startActivityForResult(intent, 2);
        }
        catch (Exception e) {
            // Reached when starting the add-admin screen throws; the user is told to enable admin
            // access from settings instead.
            Toast.makeText(activity, "Sorry your device does not support admin permissions. Manually allow admin permissions from your device settings.",Toast.LENGTH_SHORT).show();
        }
    }


    public static boolean hasStoragePermission(Context context) {
        // Runtime permissions start at API 23; earlier versions grant them at install, so true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }
}
