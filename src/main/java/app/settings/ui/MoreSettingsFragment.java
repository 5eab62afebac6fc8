/*
 * Inflates the extra settings screen, finds its FAQ, uninstall and reset rows, and gives each its
 * own click listener holding this fragment. initViews must follow inflation because it searches
 * rootView, and setClickListeners must follow the lookups because it uses the rows found there.
 * onResume only passes through to the base class.
 */
package app.settings.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaldavia.computerfilemanager.R;

public class MoreSettingsFragment extends Fragment {

    private boolean initialized = false;

    View rootView;

    private LinearLayout
            faqLayout,
            uninstallLayout,
            resetLayout;

    private void setClickListeners(){
        faqLayout.setOnClickListener(new FaqClickListener(this));
        uninstallLayout.setOnClickListener(new UninstallClickListener(this));
        resetLayout.setOnClickListener(new ResetAppListener(this));
    }

    private void initViews(){
        faqLayout = (LinearLayout) rootView.findViewById(R.id.faq);
        uninstallLayout = (LinearLayout) rootView.findViewById(R.id.uninstallWXLauncher);
        resetLayout = (LinearLayout) rootView.findViewById(R.id.resetWXLauncher);
        setClickListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_more_settings_pref, container, false);

        initViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
