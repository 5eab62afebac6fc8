/*
 * Handles taps and double taps on launcher desktop icons, and does nothing for either while the
 * desktop-icons preference is off. A single tap reads the tapped entry from launcher.iconAdapter.
 * An entry with a label opens a This PC drive. Otherwise its AppShortcut title is used as a
 * package name to launch, as one of three fixed names that open screens of this app, or as an app
 * to look up in a store. A double tap locks the screen when double-tap-to-sleep is enabled, asking
 * for device-admin rights first if they are missing.
 */
package com.jaldavia.computerfilemanager.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import app.itemclick.ItemClickSupport;
import app.model.AppShortcut;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DeviceAdminHelper;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.helpers.InitialSetup;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.recycleBin.RecycleBinActivity;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;

public class DesktopItemClickListener implements ItemClickSupport.OnItemClickListener {
    final LauncherActivity launcher;

    public DesktopItemClickListener(LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {

        // Checked on every tap, so hiding desktop icons stops launching without removing the
        // listener.
        if (WallpaperPreferences.isDesktopIconsVisible(launcher.context)) {
            // A non-null label marks a drive entry; it goes to openThisPcDrive with an empty first
            // argument.
            if (launcher.iconAdapter.getItems().get(position).label != null)
                LauncherActivity.openThisPcDrive(launcher, "", launcher.iconAdapter.getItems().get(position).label);
            else {
                // Any exception in the app path, such as a null callback or a failed cast, is
                // caught and printed below, so a bad entry does not propagate out of the tap
                // handler.
                try {
                    AppShortcut app = launcher.iconAdapter.getItems().get(position).callback;
                    // Entries with a null title fall through silently, with no launch and no
                    // message.
                    if (app.title != null) {
                        // Installed packages are launched through their launch intent; titles that
                        // are not installed go to the switch, which also matches three fixed names
                        // that open screens of this app.
                        if (InitialSetup.isPackageInstalled(app.title, launcher.context)) {
                            Intent intent = launcher.context.getPackageManager().getLaunchIntentForPackage(app.title);
                            // A package with no launch activity gives a null intent, and an intent
                            // no activity resolves is also refused; both cases show the same error
                            // toast.
                            if (intent != null) {
                                if (intent.resolveActivity(launcher.context.getPackageManager()) != null)
                                    launcher.context.startActivity(intent);
                                else
                                    Toast.makeText(launcher.context, "There's an error while opening the app." +
                                            "Please refresh and try again.", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(launcher.context, "There's an error while opening the app." +
                                        "Please refresh and try again.", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (app.title) {
                                case "com.jaldavia.wxlauncher.thisPC":
                                    launcher.context.startActivity(new Intent(launcher.context, ThisPCActivity.class));
                                    break;

                                case "com.jaldavia.wxlauncher.recycleBin":
                                    // The recycle bin opens only with premium; without it the
                                    // premium page opens, which needs launcher.context to be an
                                    // Activity for the cast to succeed.
                                    if (PremiumPrefs.hasPremium(launcher.context)) {
                                        Intent recycleBinIntent = new Intent(launcher.context,
                                                RecycleBinActivity.class);
                                        launcher.context.startActivity(recycleBinIntent);
                                    } else
                                        ExternalLinkHelper.openPremiumPage((Activity) launcher.context);
                                    break;

                                case "com.jaldavia.wxlauncher.getproversionactivity":
                                    // With premium already owned, this entry does nothing.
                                    if (!PremiumPrefs.hasPremium(launcher.context))
                                        ExternalLinkHelper.openPremiumPage((Activity) launcher.context);
                                    break;

                                // Any other uninstalled title shows a toast, then tries the link
                                // built from market_url_1 plus the package name, and falls back to
                                // market_url_2 when nothing resolves the first.
                                default:
                                    Toast.makeText(launcher.context, "Application not found! Please " +
                                            "install the app from Play store", Toast.LENGTH_SHORT).show();
                                    String packageName = app.title;
                                    try {
                                        Intent storeIntent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse((launcher.context.getString(R.string.market_url_1)) + packageName));
                                        if (storeIntent.resolveActivity(launcher.context.getPackageManager()) != null) {
                                            launcher.context.startActivity(storeIntent);
                                        } else {
                                            storeIntent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(launcher.context.getString(R.string.market_url_2) + packageName));
                                            // If neither link resolves, only a no-op log call
                                            // runs, so the user sees just the earlier toast.
                                            if (storeIntent.resolveActivity(launcher.context.getPackageManager()) != null)
                                                launcher.context.startActivity(storeIntent);
                                            else
                                                UiUtils.noOp("TAG", "No Intent available to handle action");
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(launcher.context, "There's an error while" +
                                                " opening. Please download the application from " +
                                                "Play Store", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onItemDoubleClick(RecyclerView recyclerView, int position, View v) {
        // Same visibility gate as single taps; double-tap locking is skipped while icons are
        // hidden.
        if (WallpaperPreferences.isDesktopIconsVisible(launcher.context)) {
            if (WallpaperPreferences.isDoubleTapToSleep(launcher.context))
                if (DeviceAdminHelper.isDeviceAdminActive(launcher)) {
                    // lockNow needs an active device admin, hence the check above; a null service
                    // simply skips locking.
                    DevicePolicyManager dpm = (DevicePolicyManager) launcher
                            .getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (dpm != null)
                        dpm.lockNow();
                } else {
                    // Without admin rights this double tap asks for them instead of locking; a
                    // later double tap locks once they are active.
                    DeviceAdminHelper.requestDeviceAdmin(launcher);
                }
        }
    }
}
