/*
 * Runs the desktop settings screen. onCreateView inflates the layout, looks up the rows and
 * switches, and attaches the toggle listeners, while onResume reads the stored preferences back
 * into the switches. Most toggles go through small listener classes that reach into this
 * fragment's package-private switches and grid fields. Tapping the grid row opens a dialog whose
 * pickers and orientation spinner keep the four grid fields current and redraw a preview through
 * renderSimulatedGrid, and whose done button stores them.
 */
package app.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

import java.util.ArrayList;

import app.desktop.SingleGridAdapter;

public class DesktopPrefFragment extends Fragment {

    private View rootView;

    private LinearLayout
            desktopGridLayout,
            autoChangeWallpapersLayout,
            wallpapersPathLayout,
            dragDesktopLayout,
            shakeLayout,
            hideNavBarLayout,
            hideStatusBarLayout,
            vibrationLayout;

    /**
     * Package-private so the toggle listeners in this package can set the checked state after
     * writing the preference.
     */
    SwitchCompat
            hideStatusBarSwitch,
            hideNavBarSwitch,
            dragDesktopSwitch;

    private SwitchCompat
            shakeSwitch,
            autoChangeWallpaperSwitch,
            vibrationSwitch;

    private TextView wallpaperPathText;

    /**
     * Working grid dimensions for the open dialog, shared with the picker and orientation
     * listeners. These starting numbers are replaced from storage each time showGridDialog runs.
     */
    int portraitColumns = 7;
    int portraitRows = 5;
    int landscapeColumns = 5;
    int landscapeRows = 7;

    /**
     * The fields are loaded before the pickers are set, and the value-change listeners are
     * attached only after that, so filling the pickers with stored values cannot run those
     * listeners. Each picker is passed to ApplyGridListener and OrientationSelectedListener in the
     * order their constructors expect; swapping arguments would save portrait values under
     * landscape keys.
     */
    final void showGridDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.select_desktop_app_drawer_grid);
        NumberPicker rowSelectorLand = (NumberPicker) dialog.findViewById(R.id.rowSelectorLandscape);
        NumberPicker columnSelectorLand = (NumberPicker) dialog.findViewById(R.id.columnSelectorLandscape);
        NumberPicker rowSelectorPort = (NumberPicker) dialog.findViewById(R.id.rowSelectorPortrait);
        NumberPicker columnSelectorPort = (NumberPicker) dialog.findViewById(R.id.columnSelectorPortrait);
        this.portraitRows = DesktopPrefs.getDrawerRowsPortrait(getActivity());
        this.landscapeColumns = DesktopPrefs.getDrawerColumnsLandscape(getActivity());
        this.landscapeRows = DesktopPrefs.getDrawerRowsLandscape(getActivity());
        this.portraitColumns = DesktopPrefs.getDrawerColumnsPortrait(getActivity());
        rowSelectorLand.setValue(this.landscapeRows);
        columnSelectorLand.setValue(this.landscapeColumns);
        rowSelectorPort.setValue(this.portraitRows);
        columnSelectorPort.setValue(this.portraitColumns);
        Spinner orientationSpinner = (Spinner) dialog.findViewById(R.id.selectSettingTypeSpinner);
        orientationSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.simple_spinner_dropdown_item, orientationOptions()));
        // The preview is drawn by this listener when the spinner reports a selection;
        // showGridDialog itself renders nothing.
        orientationSpinner.setOnItemSelectedListener(new OrientationSelectedListener(this, rowSelectorLand, columnSelectorLand, rowSelectorPort, columnSelectorPort, dialog));
        dialog.findViewById(R.id.closeDialog).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.findViewById(R.id.doneBtn).setOnClickListener(new ApplyGridListener(this, rowSelectorPort, rowSelectorLand, columnSelectorPort, columnSelectorLand, dialog));
        columnSelectorPort.setOnValueChangedListener(new PortraitColumnsListener(this, dialog));
        rowSelectorPort.setOnValueChangedListener(new PortraitRowsListener(this, dialog));
        columnSelectorLand.setOnValueChangedListener(new LandscapeColumnsListener(this, dialog));
        rowSelectorLand.setOnValueChangedListener(new LandscapeRowsListener(this, dialog));
        UiUtils.showDialogIfActive(getActivity(), dialog);
        // The dialog spans the screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Entry order matters: OrientationSelectedListener treats position 0 as portrait and 1 as
     * landscape, so reordering or inserting entries changes which pickers are shown.
     */
    private ArrayList<String> orientationOptions() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Portrait");
        arrayList.add("Landscape");
        return arrayList;
    }

    /**
     * Only vibration listens on its switch itself; the status bar, navigation bar and dragging
     * toggles listen on their surrounding rows. The wallpaper, wallpaper path and shake rows get
     * no listener here.
     */
    private void setClickListeners() {
        desktopGridLayout.setOnClickListener(new OpenGridDialogListener(this));
        hideStatusBarLayout.setOnClickListener(new HideStatusBarToggleListener(this));
        hideNavBarLayout.setOnClickListener(new HideNavBarToggleListener(this));
        dragDesktopLayout.setOnClickListener(new DragDesktopToggleListener(this));
        vibrationSwitch.setOnClickListener(new VibrationToggleListener(this));
    }

    /**
     * Must run after rootView is inflated, and setClickListeners comes last because it uses the
     * views looked up above.
     */
    private void initViews() {
        desktopGridLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutDesktopGrid);
        hideStatusBarLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutHidestatusbar);
        hideNavBarLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutHidenavigationbar);
        autoChangeWallpapersLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutAutoChangeWallpapers);
        wallpapersPathLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutWallpapersPath);
        dragDesktopLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutEnableDraggingDesktop);
        shakeLayout = (LinearLayout) rootView.findViewById(R.id.desktopLayoutShake);
        vibrationLayout = (LinearLayout) rootView.findViewById(R.id.enableVibrationTiles);

        hideStatusBarSwitch = (SwitchCompat) rootView.findViewById(R.id.hideStatusbarSwitch);
        hideNavBarSwitch = (SwitchCompat) rootView.findViewById(R.id.hidenavbarSwitch);
        dragDesktopSwitch = (SwitchCompat) rootView.findViewById(R.id.dragDesktopSwitch);
        shakeSwitch = (SwitchCompat) rootView.findViewById(R.id.shaketoAutoArrangeSwitch);
        autoChangeWallpaperSwitch = (SwitchCompat) rootView.findViewById(R.id.autoChangewallpaperSwitch);
        vibrationSwitch = (SwitchCompat) rootView.findViewById(R.id.enableVibrationSwitch);

        wallpaperPathText = (TextView) rootView.findViewById(R.id.wallpaperPathSelectedText);
        setClickListeners();
    }

    /**
     * The defaults passed to getBoolPref must equal those the toggles use (true for vibration and
     * navigation bar, false otherwise). Otherwise a never-set preference would show one state and
     * flip from the other on the first tap.
     */
    private void syncSwitches() {
        if (DesktopPrefs.getBoolPref(this.getActivity(), "enable_vibration", true)) {
            vibrationSwitch.setChecked(true);
        } else {
            vibrationSwitch.setChecked(false);
        }
        if (DesktopPrefs.getBoolPref(this.getActivity(), "hide_statusbar", false)) {
            hideStatusBarSwitch.setChecked(true);
        } else {
            hideStatusBarSwitch.setChecked(false);
        }
        if (DesktopPrefs.getBoolPref(this.getActivity(), "hide_navigationBar", true)) {
            hideNavBarSwitch.setChecked(true);
        } else {
            hideNavBarSwitch.setChecked(false);
        }
        if (DesktopPrefs.getBoolPref(this.getActivity(), "auto_change_wallpapers", false)) {
            autoChangeWallpaperSwitch.setChecked(true);
        } else {
            autoChangeWallpaperSwitch.setChecked(false);
        }
        if (DesktopPrefs.getBoolPref(this.getActivity(), "enable_dragging", false)) {
            dragDesktopSwitch.setChecked(true);
        } else {
            dragDesktopSwitch.setChecked(false);
        }
        if (DesktopPrefs.getBoolPref(this.getActivity(), "shake_auto_arrange", false)) {
            shakeSwitch.setChecked(true);
        } else {
            shakeSwitch.setChecked(false);
        }
        String wallpaperPath = WallpaperPreferences.getWallpaperPath(this.getActivity());
        this.wallpaperPathText.setText(wallpaperPath);
        // The dragging switch is set twice. This later check against WallpaperPreferences decides
        // its final state, and it is the same store DragDesktopToggleListener writes to.
        if (WallpaperPreferences.isDraggingEnabled(this.getActivity())) {
            this.dragDesktopSwitch.setChecked(true);
        } else {
            this.dragDesktopSwitch.setChecked(false);
        }
    }

    /**
     * Writes the inverse of the stored flag and then sets the switch explicitly so it shows the
     * value just stored. For example, if the flag is unset it reads as true, so false is written
     * and the switch is unchecked.
     */
    final void toggleVibration() {

        if (DesktopPrefs.getBoolPref(this.getActivity(), "enable_vibration", true)) {
            DesktopPrefs.putBoolPref(this.getActivity(), "enable_vibration", false);
            this.vibrationSwitch.setChecked(false);
            return;
        }
        DesktopPrefs.putBoolPref(this.getActivity(), "enable_vibration", true);
        this.vibrationSwitch.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switches are re-read from storage every time onResume() runs, so changes made elsewhere
        // show up.
        syncSwitches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; it is returned and the framework adds it.
        rootView = inflater.inflate(R.layout.fragment_desktop_pref, container, false);
        initViews();
        return rootView;
    }

    // Previews the chosen grid inside the dialog
    void renderSimulatedGrid(Dialog dialog, int rows, int items) {
        RecyclerView grid = (RecyclerView) dialog.findViewById(R.id.gridSimulatedRV);
        grid.setAdapter(null);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), rows));
        grid.setAdapter(new SingleGridAdapter(getActivity(), items, rows));
    }

}
