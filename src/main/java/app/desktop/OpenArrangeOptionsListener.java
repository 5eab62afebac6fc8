/*
 * Opens the desktop's arrange-icons dialog. Each click builds a new dialog into the adapter's
 * arrangeDialog field, reads the stored "desktop_arrange_icons" value, paints the matching row in
 * the accent colour and the rest white, and wires the four rows to their listeners. Each row
 * listener holds this object, reaches the adapter's context and dismissDialogs through its owner
 * field, writes its own value back under the same key and asks the launcher to rebuild.
 */
package app.desktop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;

class OpenArrangeOptionsListener implements View.OnClickListener {
    final DesktopAdapter owner;

    OpenArrangeOptionsListener(DesktopAdapter desktopAdapter) {
        this.owner = desktopAdapter;
    }

    @Override
    public void onClick(View v) {
        // Stored in the adapter's arrangeDialog field; each click builds a fresh dialog.
        this.owner.arrangeDialog = new Dialog(this.owner.context);
        // The content view must be set before any findViewById below, since the four rows come
        // from this layout.
        this.owner.arrangeDialog.setContentView(R.layout.arrange_desktop_options);
        // i is the row index: 0 default, 1 top, 2 bottom, 3 right.
        int i;
        // With nothing stored the key reads as "default", so a fresh install highlights the
        // default row.
        String str = DesktopPrefs.getStringPref(this.owner.context,
                "desktop_arrange_icons", "default");
        // Map the stored arrangement to an index; -1 for unknown values.
        switch (str) {
            case "top":
                i = 1;
                break;
            case "bottom":
                i = 2;
                break;
            case "right":
                i = 3;
                break;
            case "default":
                i = 0;
                break;
            default:
                i = -1;
                break;
        }
        // Example: a stored "right" gives i = 3, so only iconsAtRight turns accent. An unknown
        // string gives -1, which matches no case, so all four rows keep the colour the layout gave
        // them.
        switch (i) {
            // Each case sets all four rows, so exactly one row ends up in the accent colour.
            case 0:
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtDefault)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtTop)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtBottom)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtRight)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                break;
            case 1:
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtDefault)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtTop)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtBottom)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtRight)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                break;
            case 2:
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtDefault)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtTop)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtBottom)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtRight)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                break;
            case 3:
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtDefault)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtTop)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtBottom)).setTextColor(this.owner.context.getResources().getColor(R.color.white));
                ((TextView) this.owner.arrangeDialog.findViewById(R.id.iconsAtRight)).setTextColor(this.owner.context.getResources().getColor(R.color.colorAccent));
                break;
        }
        // Passing this, not the adapter, lets each row listener reach the adapter through
        // owner.owner; findViewById returns null if a row id is missing from
        // arrange_desktop_options.
        this.owner.arrangeDialog.findViewById(R.id.iconsAtDefault).setOnClickListener(new ArrangeDefaultListener(this));
        this.owner.arrangeDialog.findViewById(R.id.iconsAtTop).setOnClickListener(new ArrangeTopListener(this));
        this.owner.arrangeDialog.findViewById(R.id.iconsAtBottom).setOnClickListener(new ArrangeBottomListener(this));
        this.owner.arrangeDialog.findViewById(R.id.iconsAtRight).setOnClickListener(new ArrangeRightListener(this));
        // Shown through the adapter's showDialog; the window's gravity is set to centre after that
        // call.
        this.owner.showDialog(this.owner.arrangeDialog);
        this.owner.arrangeDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
