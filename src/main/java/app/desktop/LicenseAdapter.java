/*
 * Lists license entries from AppInfo objects, one row each, showing the package name, version,
 * author and web address. The version and address rows are underlined and get click listeners that
 * receive the adapter. selectedIndex is shared by all rows and is set to the position of each row
 * as it is bound.
 */
package app.desktop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.AppInfo;
import com.jaldavia.computerfilemanager.R;

import java.util.ArrayList;

public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.LicenseHolder> {

    int selectedIndex;
    Context context;
    ArrayList<AppInfo> licenses;

    public LicenseAdapter(ArrayList<AppInfo> licenses, Context context) {
        this.licenses = licenses;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final LicenseHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(licenses.get(position).packageName);
        holder.codeView.setText(licenses.get(position).versionName);
        holder.copyrightView.setText(licenses.get(position).authorName);
        holder.urlView.setText(licenses.get(position).websiteUrl);
        // setPaintFlags replaces the view's whole flag set with the underline flag rather than
        // adding to it.
        holder.codeView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.urlView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        selectedIndex = position;

        holder.codeView.setOnClickListener(new LicenseCodeClickListener(this));
        holder.urlView.setOnClickListener(new LicenseUrlClickListener(this));
    }

    @Override
    public LicenseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_license_view, parent, false);
        return new LicenseHolder(child);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so entries added to the shared list appear once the
        // adapter is notified.
        return licenses.size();
    }

    /**
     * Caches the four text views of a license row, found by id.
     */
    class LicenseHolder extends RecyclerView.ViewHolder {
        TextView nameView, codeView, copyrightView, urlView;

        LicenseHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.licenseName);
            codeView = itemView.findViewById(R.id.licensePCode);
            copyrightView = itemView.findViewById(R.id.licenseCopyright);
            urlView = itemView.findViewById(R.id.licenseUrl);
        }
    }
}
