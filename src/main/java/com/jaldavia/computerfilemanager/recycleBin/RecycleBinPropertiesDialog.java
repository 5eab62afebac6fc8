/*
 * Shows the recycle bin properties: two delete preference checkboxes loaded from DeleteSettings,
 * the free space of external storage, and OK, Cancel and Apply buttons. On create it inflates the
 * layout, binds the views and loads the values. The check listeners compare the boxes with the
 * loaded values and toggle Apply, which then saves only the changed settings.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;

public class RecycleBinPropertiesDialog extends Dialog {

    Context context;
    CheckBox permanentDeleteBox, confirmDeleteBox;
    /**
     * loadSettings replaces the originals with the stored values. The changed flags are shared
     * with the check listeners and read by Apply.
     */
    boolean confirmDeleteOriginal = true,permanentDeleteOriginal = false,confirmDeleteChanged = false,permanentDeleteChanged = false;
    private TextView diskSpaceText;
    TextView applyButton;
    private TextView cancelButton, okButton;

    public RecycleBinPropertiesDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclebin_properties);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // bindViews must follow setContentView, since findViewById searches the inflated layout.
        bindViews();
    }

    private void bindViews() {
        permanentDeleteBox = findViewById(R.id.prefDeleteFilesPermanentlyRB);
        confirmDeleteBox = findViewById(R.id.deleteConfirmationPref);
        diskSpaceText = findViewById(R.id.loaclDiskCSpaceAvailableTExt);
        applyButton = findViewById(R.id.applyDialog);
        cancelButton = findViewById(R.id.cancelDialog);
        okButton = findViewById(R.id.OKDialog);
        loadSettings();

    }
    private void loadSettings() {
        confirmDeleteOriginal=DeleteSettings.isDeleteConfirmationShown(context);
        permanentDeleteOriginal=DeleteSettings.isDeletePermanently(context);
        // The boxes are filled before any listener is attached, so loading the values marks
        // nothing changed and leaves Apply alone.
        confirmDeleteBox.setChecked(confirmDeleteOriginal);
        permanentDeleteBox.setChecked(permanentDeleteOriginal);
        diskSpaceText.setText(StorageUtils.getFreeSpaceText(Environment.getExternalStorageDirectory()));
        permanentDeleteBox.setOnCheckedChangeListener(new PermanentDeleteCheckListener(this));
        confirmDeleteBox.setOnCheckedChangeListener(new ConfirmDeleteCheckListener(this));
        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        applyButton.setOnClickListener(new ApplyClickListener(this));

    }
}
