package com.jaldavia.computerfilemanager.helpers;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin receiver of this app. Its policy (xml/device_admin) allows lockNow; the uninstall
 * row removes it before uninstalling.
 */
public class MyAdmin extends DeviceAdminReceiver {
}
