/*
 * Settings screen with five rows: premium version, share, rate, more apps and what's new.
 * onCreateView chooses one of two layouts from PremiumPrefs.hasPremium. findViews then looks up
 * the five rows in the inflated view, and bindClicks gives each row a listener that acts through
 * this fragment's activity. Each listener is a small class that holds a reference back to the
 * fragment.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;

public class AboutSettingsFragment extends android.support.v4.app.Fragment {

  private LinearLayout moreAppsRow;
  private LinearLayout rateRow;
  View rootView;
  private LinearLayout shareRow;
  private LinearLayout proVersionRow;
  private LinearLayout whatsNewRow;

  /**
   * Must run after findViews has set every row field. Both layouts need all five ids, or the
   * matching setOnClickListener call here throws a NullPointerException.
   */
  private void bindClicks() {
    proVersionRow.setOnClickListener(new ProVersionClickListener(this));

    shareRow.setOnClickListener(new ShareAppClickListener(this));

    rateRow.setOnClickListener(new RateAppClickListener(this));

    moreAppsRow.setOnClickListener(new MoreAppsClickListener(this));

    whatsNewRow.setOnClickListener(new WhatsNewClickListener(this));


  }

  private void findViews() {
    proVersionRow = (LinearLayout) rootView.findViewById(R.id.proversion);
    shareRow = (LinearLayout) rootView.findViewById(R.id.shareapp);
    rateRow = (LinearLayout) rootView.findViewById(R.id.rate);
    whatsNewRow = (LinearLayout) rootView.findViewById(R.id.whatsNew);
    moreAppsRow = (LinearLayout) rootView.findViewById(R.id.moreapps);

    bindClicks();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {

    if (PremiumPrefs.hasPremium(getActivity())) {
      rootView = inflater.inflate(R.layout.fragment_about_settings_pref, container, false);
    } else {
      rootView = inflater.inflate(R.layout.fragment_about_settings_pref_free, container, false);
    }
    // findViews reads rootView, so it must come after the inflate above.
    findViews();

    return rootView;
  }
}
