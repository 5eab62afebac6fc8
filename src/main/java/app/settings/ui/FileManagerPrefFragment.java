/*
 * Settings screen for file-manager options stored through DesktopPrefs and ThisPCUtils.
 * onCreateView inflates a premium or free layout, and findViews caches the rows and switches and
 * then calls bindClicks. onResume calls loadPreferences to copy the stored values into the
 * switches and the view-mode summary. With premium, each row toggles a pref through this fragment,
 * opens a dialog or clears bookmarks; without premium, each row opens the premium page. Each
 * toggle method reads the stored flag, writes its inverse and sets the switch to match, so the
 * pref stays the source of truth.
 */
package app.settings.ui;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.thisPC.ThisPCUtils;

public class FileManagerPrefFragment
    extends android.support.v4.app.Fragment {

  private SwitchCompat clickSoundSwitch;
  private FrameLayout clickSoundRow;
  private LinearLayout clearQuickAccessRow;
  private SwitchCompat hiddenFilesSwitch;
  private FrameLayout hiddenFilesRow;
  private SwitchCompat quickAccessExpandedSwitch;
  private FrameLayout quickAccessExpandedRow;
  private SwitchCompat quickAccessSwitch;
  private FrameLayout quickAccessRow;
  /**
   * Package-private because ViewModeDoneClickListener finds the view-mode summary through it after
   * the user picks a mode.
   */
  View rootView;
  private FrameLayout spanCountRow;
  private SwitchCompat thumbnailsSwitch;
  private FrameLayout thumbnailsRow;
  private FrameLayout viewModeRow;
  /**
   * Shows the current view mode. loadPreferences writes it, and ViewModeDoneClickListener writes
   * it again through rootView.
   */
  private TextView viewModeSummary;

  /**
   * Reads PremiumPrefs.hasPremium once for each created view, so the choice between working and
   * locked listeners is fixed until onCreateView runs again. Every row field must already be set
   * by findViews.
   */
  private void bindClicks() {


    if (PremiumPrefs.hasPremium(getActivity())) {
      hiddenFilesRow.setOnClickListener(new ToggleHiddenFilesClickListener(this));

      spanCountRow.setOnClickListener(new SpannedCountDialogClickListener(this));

      viewModeRow.setOnClickListener(new ViewModeDialogClickListener(this));


      thumbnailsRow.setOnClickListener(new ToggleThumbnailsClickListener(this));

      quickAccessRow.setOnClickListener(new ToggleQuickAccessClickListener(this));

      quickAccessExpandedRow.setOnClickListener(new ToggleQuickAccessExpandedClickListener(this));


      clickSoundRow.setOnClickListener(new ToggleClickSoundClickListener(this));


      clearQuickAccessRow.setOnClickListener(new ClearQuickAccessClickListener(this));

    } else {
      hiddenFilesRow.setOnClickListener(new ProLockHiddenFilesClickListener(this));
      spanCountRow.setOnClickListener(new ProLockSpanCountClickListener(this));

      viewModeRow.setOnClickListener(new ProLockViewModeClickListener(this));


      thumbnailsRow.setOnClickListener(new ProLockThumbnailsClickListener(this));

      quickAccessRow.setOnClickListener(new ProLockQuickAccessClickListener(this));

      quickAccessExpandedRow.setOnClickListener(new ProLockQuickAccessExpandedClickListener(this));


      clickSoundRow.setOnClickListener(new ProLockClickSoundClickListener(this));


      clearQuickAccessRow.setOnClickListener(new ProLockClearQuickAccessClickListener(this));
    }
  }

  /**
   * Assumes rootView came from a layout that holds every id below, whichever of the two layouts
   * was inflated. It calls bindClicks last, so listeners are attached only after all rows are
   * found.
   */
  private void findViews() {
    hiddenFilesRow = (FrameLayout) rootView.findViewById(R.id.showHiddenFilesLayout);
    spanCountRow = (FrameLayout) rootView.findViewById(R.id.fileManagerSpannedCount);

    viewModeRow = (FrameLayout) rootView.findViewById(R.id.fileManagerSelectedView);
    thumbnailsRow = (FrameLayout) rootView.findViewById(R.id.showThumbnailsLayout);
    quickAccessRow = (FrameLayout) rootView.findViewById(R.id.showQuickAccessLayout);
    quickAccessExpandedRow = (FrameLayout) rootView.findViewById(R.id.showQuickAccessLayoutExpanded);

    clickSoundRow = (FrameLayout) rootView.findViewById(R.id.enableClickSoundLayout);
    clearQuickAccessRow = (LinearLayout) rootView.findViewById(R.id.clearQuickAccess);


    hiddenFilesSwitch = (SwitchCompat) rootView.findViewById(R.id.showHiddenFilesCB);
    clickSoundSwitch = (SwitchCompat) rootView.findViewById(R.id.enableClickSoundLayoutCB);

    quickAccessExpandedSwitch = (SwitchCompat) rootView.findViewById(R.id.showQuickAccessLayoutExpandedCB);
    quickAccessSwitch = (SwitchCompat) rootView.findViewById(R.id.showQuickAccessCB);
    thumbnailsSwitch = (SwitchCompat) rootView.findViewById(R.id.showThumbnailsLayoutCB);

    clearQuickAccessRow = (LinearLayout) rootView.findViewById(R.id.clearQuickAccess);

    viewModeSummary = (TextView) rootView.findViewById(R.id.fileManagerSelectedViewSummary);

    bindClicks();
  }

  /**
   * Only sets switch states and summary text; it writes no prefs. A key that was never written
   * reads as false, which leaves its switch off. Because onResume calls it, values changed
   * elsewhere while this screen was paused appear when it returns.
   */
  private void loadPreferences() {
    if (!DesktopPrefs.getBoolPref(getActivity(), "pref_show_hidden_files", false)) {
      hiddenFilesSwitch.setChecked(false);

    } else {
      hiddenFilesSwitch.setChecked(true);

    }

    if (!DesktopPrefs.getBoolPref(getActivity(), "thumbnails_shown", false)) {
      thumbnailsSwitch.setChecked(false);

    } else {
      thumbnailsSwitch.setChecked(true);

    }

    // Example: isListView returning false gives the summary "Grid view".
    if (!ThisPCUtils.isListView(getActivity())) {

      viewModeSummary.setText("Grid view");
    } else {
      viewModeSummary.setText("List view");

    }



    if (!DesktopPrefs.getBoolPref(getActivity(), "quick_access_shown", false)) {
      quickAccessSwitch.setChecked(false);

    } else {
      quickAccessSwitch.setChecked(true);

    }

    if (!DesktopPrefs.getBoolPref(getActivity(), "quick_access_expand", false)) {
      quickAccessExpandedSwitch.setChecked(false);

    } else {
      quickAccessExpandedSwitch.setChecked(true);

    }



    if (!DesktopPrefs.getBoolPref(getActivity(), "play_click_sound", false)) {
      clickSoundSwitch.setChecked(false);

    } else {
      clickSoundSwitch.setChecked(true);

    }
  }

  /**
   * Worked case: a stored play_click_sound of true becomes false and the switch turns off. An
   * absent key reads as false, so the first tap stores true.
   */
  final void toggleClickSound() {
    if (DesktopPrefs.getBoolPref(getActivity(), "play_click_sound", false)) {
      DesktopPrefs.putBoolPref(getActivity(), "play_click_sound", false);
      clickSoundSwitch.setChecked(false);
    } else {
      DesktopPrefs.putBoolPref(getActivity(), "play_click_sound", true);
      clickSoundSwitch.setChecked(true);
    }
  }

  /**
   * Same read, invert and write steps as toggleClickSound, applied to quick_access_expand.
   */
  final void toggleQuickAccessExpanded() {
    if (DesktopPrefs.getBoolPref(getActivity(), "quick_access_expand", false)) {
      DesktopPrefs.putBoolPref(getActivity(), "quick_access_expand", false);
      quickAccessExpandedSwitch.setChecked(false);
    } else {
      DesktopPrefs.putBoolPref(getActivity(), "quick_access_expand", true);
      quickAccessExpandedSwitch.setChecked(true);
    }
  }

  /**
   * Gets the current value from isShowHiddenFiles, which reads the same key with the same false
   * default that loadPreferences uses.
   */
  final void toggleShowHiddenFiles() {
    if (isShowHiddenFiles()) {
      DesktopPrefs.putBoolPref(getActivity(), "pref_show_hidden_files", false);
      hiddenFilesSwitch.setChecked(false);
    } else {
      DesktopPrefs.putBoolPref(getActivity(), "pref_show_hidden_files", true);
      hiddenFilesSwitch.setChecked(true);
    }
  }

  /**
   * Same pattern on quick_access_shown: the stored value is flipped first, then the switch follows
   * it.
   */
  final void toggleQuickAccess() {
    if (DesktopPrefs.getBoolPref(getActivity(), "quick_access_shown", false)) {
      DesktopPrefs.putBoolPref(getActivity(), "quick_access_shown", false);
      quickAccessSwitch.setChecked(false);
    } else {
      DesktopPrefs.putBoolPref(getActivity(), "quick_access_shown", true);
      quickAccessSwitch.setChecked(true);
    }
  }

  /**
   * Same pattern on thumbnails_shown; the first tap on an unset key turns thumbnails on.
   */
  final void toggleThumbnails() {
    if (DesktopPrefs.getBoolPref(getActivity(), "thumbnails_shown", false)) {
      DesktopPrefs.putBoolPref(getActivity(), "thumbnails_shown", false);
      thumbnailsSwitch.setChecked(false);
    } else {
      DesktopPrefs.putBoolPref(getActivity(), "thumbnails_shown", true);
      thumbnailsSwitch.setChecked(true);
    }
  }

  /**
   * Reloading here keeps the switches in step with the prefs each time the fragment returns to the
   * front. onCreateView has already filled the view fields by this point.
   */
  @Override
  public void onResume() {
    super.onResume();
    loadPreferences();
  }

  /**
   * Returns false when the hidden-files key has never been written.
   */
  public boolean isShowHiddenFiles() {
    return DesktopPrefs.getBoolPref(getActivity(), "pref_show_hidden_files", false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {

    // Uses the same PremiumPrefs.hasPremium check that bindClicks makes later, so the layout and
    // the listeners come from one premium state.
    if (PremiumPrefs.hasPremium(getActivity())) {
      rootView = inflater.inflate(R.layout.fragment_file_manager_pref, container, false);
    } else {
      rootView = inflater.inflate(R.layout.fragment_file_manager_pref_free, container, false);
    }
    findViews();

    return rootView;
  }
}
