/*
 * Drives the launcher's desktop grid, a RecyclerView adapter whose cells show an app shortcut, a
 * folder shortcut or nothing, each with its own long-press listener. Cell and icon sizes come from
 * the screen size, the grid span and stored preferences. The cell list is reordered by moveItem or
 * swapItems, and each of them saves the new order through DesktopPrefs. Dialogs are held in fields
 * so dismissDialogs can close whichever is open, and they are shown through showDialog to match
 * the activity's system bar state. The context is cast to Activity and LauncherActivity
 * throughout, so it must be the launcher activity.
 */
package app.desktop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.EntriesCallback;
import app.callbacks.DesktopSettings;
import app.callbacks.SelectableHolder;
import app.model.ListEntry;
import app.utils.IconSizeUtils;
import com.jaldavia.computerfilemanager.R;
import com.jaldavia.computerfilemanager.helpers.DesktopPrefs;
import com.jaldavia.computerfilemanager.helpers.ExternalLinkHelper;
import com.jaldavia.computerfilemanager.helpers.PremiumPrefs;
import com.jaldavia.computerfilemanager.helpers.StorageUtils;
import com.jaldavia.computerfilemanager.helpers.UiUtils;
import com.jaldavia.computerfilemanager.thisPC.ThisPCActivity;
import com.jaldavia.computerfilemanager.ui.LauncherActivity;
import com.jaldavia.computerfilemanager.ui.WallpaperPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DesktopAdapter extends RecyclerView.Adapter<DesktopAdapter.DesktopItemHolder> {

    Context context;
    /**
     * Kept in fields so dismissDialogs can reach them; optionsDialog is reused by the desktop,
     * folder and app menus, so opening one replaces the reference to the previous one.
     */
    Dialog optionsDialog, arrangeDialog, sortDialog, viewDialog, wallpaperDialog;
    private Dialog dragDialog;
    ArrayList<ListEntry> items;
    EntriesCallback callback;
    private View dragView;
    private RecyclerView recyclerView;
    /**
     * Number of grid cells, fixed at construction; getItemCount returns it rather than
     * items.size(), so items must hold at least this many entries for binding by position to stay
     * in range.
     */
    private int itemCount;
    /**
     * A GridLayoutManager orientation constant; onCreateViewHolder picks its sizing rule from it.
     */
    private int orientation;
    /**
     * Side length applied to each icon in onCreateViewHolder; the default is always replaced in
     * the constructor.
     */
    private int iconSize = 32;
    private String desktopTag = "DESKTOPTAG";
    private final DesktopSettings settings;

    public DesktopAdapter(ArrayList<ListEntry> items,
                          Context context, View dragView, DesktopSettings settings, EntriesCallback callback, int itemCount, int orientation
    ) {
        this.items = items;
        this.context = context;
        this.dragView = dragView;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.callback = callback;

        this.settings = settings;
        // Read once here, so a later size change applies only to an adapter built afterwards.
        this.iconSize = IconSizeUtils.toIconSize(WallpaperPreferences.getDesktopIconSize(context));

    }

    /**
     * The null checks cover dialogs never created, and only dialogs that are showing are
     * dismissed.
     */
    void dismissDialogs() {
        if (sortDialog != null && sortDialog.isShowing()) {
            sortDialog.dismiss();
        }
        if (dragDialog != null && dragDialog.isShowing()) {
            dragDialog.dismiss();
        }
        if (viewDialog != null && viewDialog.isShowing()) {
            viewDialog.dismiss();
        }
        if (arrangeDialog != null && arrangeDialog.isShowing()) {
            arrangeDialog.dismiss();
        }
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
        if (wallpaperDialog != null && wallpaperDialog.isShowing()) {
            wallpaperDialog.dismiss();
        }
    }

    void pickWallpaperFromGallery() {
        // From Android M the permission is checked first; when it is missing,
        // checkStoragePermission only starts the request and no picker opens in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkStoragePermission()) {
                ((LauncherActivity) context).pickWallpaper();
            }
        } else {
            ((LauncherActivity) context).pickWallpaper();
        }
        // Runs whether or not the picker opened, closing the menus that led here.
        dismissDialogs();

    }

    /**
     * Builds a fresh menu dialog on each call, with one listener per entry, each holding this
     * adapter; gravity is set after showing, placing it at the left edge, centred vertically.
     */
    void showDesktopOptions() {
        ((LauncherActivity) this.context).countAppsOpenedAndShowAd();
        ExternalLinkHelper.prepare(context);
        optionsDialog = new Dialog(context);
        optionsDialog.setContentView(R.layout.desktop_options);

        optionsDialog.findViewById(R.id.viewIcons).setOnClickListener(new OpenDesktopOptionsListener(this));
        optionsDialog.findViewById(R.id.arrangeIcons).setOnClickListener(new OpenArrangeOptionsListener(this));
        optionsDialog.findViewById(R.id.sortIcons).setOnClickListener(new OpenSortOptionsListener(this));
        optionsDialog.findViewById(R.id.refreshDesktop).setOnClickListener(new RefreshDesktopListener(this));
        optionsDialog.findViewById(R.id.appSettings).setOnClickListener(new OpenSettingsListener(this));
        optionsDialog.findViewById(R.id.wallpaperIntent).setOnClickListener(new OpenWallpaperOptionsListener(this));

        showDialog(optionsDialog);
        optionsDialog.getWindow().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }


    /**
     * Undoes the hiding done by startDrag when the cell's holder is on screen, then hands the
     * whole list to the callback whether or not a holder was found.
     */
    public void showItemAt(int index) {
        DesktopItemHolder holder = (DesktopItemHolder) recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        callback.onEntriesLoaded(items);
    }

    public void dismissDesktopOptions() {
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
    }

    /**
     * Returns true below Android M or when WRITE_EXTERNAL_STORAGE is granted; otherwise it
     * requests the permission with code 6213 and returns false at once, before the user answers.
     */
    public boolean checkStoragePermission() { //If permission is granted returns true
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6213);
            }
        } else {
            flag = true;
        }
        return flag;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public ArrayList<ListEntry> getItems() {
        return items;
    }

    /**
     * Positions without a laid-out holder give null and are skipped, so only on-screen cells
     * change.
     */
    public void hideShadows() {
        for (int x = 0; x < getItemCount(); x++) {
            DesktopItemHolder holder = (DesktopItemHolder) recyclerView.findViewHolderForAdapterPosition(x);
            if (holder != null) {
                holder.shadowView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the drop shadow only at index and hides it elsewhere; an index outside 0 to
     * getItemCount() - 1 hides every shadow.
     */
    public void highlightShadow(int index) {
        for (int x = 0; x < getItemCount(); x++) {
            DesktopItemHolder holder = (DesktopItemHolder) recyclerView.findViewHolderForAdapterPosition(x);
            if (x != index) {
                if (holder != null) {
                    holder.shadowView.setVisibility(View.GONE);
                }
            } else {
                if (holder != null) {
                    holder.shadowView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Counts app shortcuts only: those are the entries with a non-null callback, while folders and
     * empty cells have none.
     */
    public int countIcons() {
        int icons = 0;

        for (ListEntry item : items) {
            if (item.callback != null) {
                icons++;
            }
        }
        return icons;
    }

    /**
     * Removing then inserting shifts the entries between the two positions by one. For example,
     * moving 2 to 5 in [A,B,C,D,E,F] gives [A,B,D,E,F] after the remove and [A,B,D,E,F,C] after
     * the insert. The new order is saved before the full refresh.
     */
    public void moveItem(int from, int to) {
        ListEntry item = items.remove(from);
        items.add(to, item);
        DesktopPrefs.saveDesktopItems(context, items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public DesktopItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent so the drag and shadow methods can look up holders; those methods need
        // at least one holder to have been created.
        recyclerView = (RecyclerView) parent;
        View parentView = LayoutInflater.from(context).inflate(R.layout.pc_item_grid_layout_view, parent, false);


        // Vertical grid: rows is the cell count over the span, and each cell gets an equal share
        // of the screen. For example, 24 cells with span 4 give 6 rows, height 1920 / 6 = 320,
        // columns 24 / 6 = 4 and width 1080 / 4 = 270.
        if (orientation == GridLayoutManager.VERTICAL) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();

            int rows = getItemCount() / ((GridLayoutManager) recyclerView.getLayoutManager()
            ).getSpanCount();

            params.height = StorageUtils.getScreenHeight((Activity) context) / rows;

            int columns = getItemCount() / rows;

            params.width = StorageUtils.getScreenWidth((Activity) context) / columns;

            parentView.setLayoutParams(params);
        } else {
            // Horizontal grid: width comes from rows and height from columns. For example, 24
            // cells with span 6 give 4 rows, width 1080 / 4 = 270, columns 24 / 4 = 6 and height
            // 1920 / 6 = 320.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();

            int rows = getItemCount() / ((GridLayoutManager) recyclerView.getLayoutManager()
            ).getSpanCount();

            // rows is 0 when there are fewer cells than the span, e.g. 3 cells with span 4; the
            // cell then takes the full width and the height is split by the cell count, 1920 / 3 =
            // 640.
            if (rows != 0) {
                params.width = StorageUtils.getScreenWidth
                        ((Activity) context) / rows;

                int columns = getItemCount() / rows;

                params.height = StorageUtils.getScreenHeight((Activity) context) / columns;
            } else {
                params.width = StorageUtils.getScreenWidth((Activity) context);

                int columns = getItemCount();

                params.height = StorageUtils.getScreenHeight((Activity) context) / columns;
            }


            parentView.setLayoutParams(params);
        }


        // The icon is made square at iconSize, independent of the cell size.
        ViewGroup.LayoutParams params = parentView.findViewById(R.id.icon).getLayoutParams();
        params.width = params.height = iconSize;
        parentView.findViewById(R.id.icon).setLayoutParams(params);


        return new DesktopItemHolder(parentView);
    }

    /**
     * The view itself is passed as the drag's local state, the shadow is drawn from it and the
     * clip carries no data; the original is then hidden so only the shadow moves until showItemAt
     * shows it again.
     */
    void startDrag(View view) {
        view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final DesktopItemHolder holder, final int position) {
        // Cell width is the screen width divided by the drawer-rows preference of the current
        // orientation. For example, 1080 / 4 gives 270.
        if (items.get(position).callback != null) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int columnCount = StorageUtils.isPortrait((Activity) context) ? DesktopPrefs.getDrawerRowsPortrait(context) : DesktopPrefs.getDrawerRowsLandscape(context);
            params.width = StorageUtils.getScreenWidth
                    ((Activity) context) / columnCount;
            holder.itemView.setLayoutParams(params);
            holder.nameView.setText(items.get(position).callback.name);
            UiUtils.loadImage(context, ExternalLinkHelper.getAppIcon(context, context.getPackageManager(), items.get(position).callback.title), holder.iconView);

            holder.itemView.setOnLongClickListener(new IconLongClickListener(this, position));
            // Hiding uses INVISIBLE rather than GONE, so the cell keeps its size and its item view
            // still takes long presses.
            if (WallpaperPreferences.isDesktopIconsVisible(context)) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.nameView.setVisibility(View.INVISIBLE);
            }
        } else {
            // An entry without a callback is a folder shortcut when enabled and an empty cell
            // otherwise.
            if (items.get(position).enabled) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                int columnCount = StorageUtils.isPortrait((Activity) context) ? DesktopPrefs.getDrawerRowsPortrait(context) : DesktopPrefs.getDrawerRowsLandscape(context);
                params.width = StorageUtils.getScreenWidth
                        ((Activity) context) / columnCount;
                holder.itemView.setLayoutParams(params);
                // Only the last path segment of label is shown, e.g. /storage/emulated/0/Music
                // gives Music.
                holder.nameView.setText(new File(items.get(position).label).getName());

                UiUtils.loadImage(context, R.drawable.folder_icon, holder.iconView);


                holder.itemView.setOnLongClickListener(new FolderLongClickListener(this, position));
                if (WallpaperPreferences.isDesktopIconsVisible(context)) {

                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.nameView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.INVISIBLE);
                    holder.nameView.setVisibility(View.INVISIBLE);
                }
            } else {
                // An empty cell gets only a long-click listener. The holder may have shown an icon
                // before a move or swap, so its icon and text are hidden.
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.nameView.setVisibility(View.INVISIBLE);
                holder.itemView.setOnLongClickListener(new DesktopLongClickListener(this));
            }
        }
    }

    /**
     * Exchanges two entries and saves the order but does not notify the adapter, so the cells
     * change on screen only after the caller refreshes them.
     */
    public void swapItems(int from, int to) {
        Collections.swap(items, to, from);
        DesktopPrefs.saveDesktopItems(context, items);
    }

    /**
     * Same flow as showAppOptions, with a folder icon and the folder's last path segment as the
     * title; the dialog sits at the left edge.
     */
    void showFolderOptions(ListEntry item) {
        ((LauncherActivity) this.context).countAppsOpenedAndShowAd();
        ExternalLinkHelper.prepare(context);
        optionsDialog = new Dialog(context);
        optionsDialog.setContentView(R.layout.desktop_folder_options);
        UiUtils.loadImage(context, R.drawable.folder_icon, optionsDialog.findViewById(R.id.appImage));
        ((TextView) optionsDialog.findViewById(R.id.appName)).setText(new File(item.label).getName());
        optionsDialog.findViewById(R.id.launchapp).setOnClickListener(new OpenFolderListener(this, item));
        optionsDialog.findViewById(R.id.removeshortcut).setOnClickListener(new RemoveShortcutListener(this, item));
        showDialog(optionsDialog);
        optionsDialog.getWindow().setGravity(Gravity.START);
    }

    /**
     * Starts ThisPCActivity with the drive type and name as extras, plus anotherActivity set to
     * true.
     */
    public void openDrive(String type, String driveName) {
        Intent launchDrive = new Intent(context, ThisPCActivity.class);
        launchDrive.putExtra("anotherActivity", true);
        launchDrive.putExtra("type", type);
        launchDrive.putExtra("driveName", driveName);
        context.startActivity(launchDrive);
    }

    /**
     * title holds the package id used for the icon lookup and for the comparisons below, and name
     * holds the shown label.
     */
    void showAppOptions(ListEntry item) {
        ((LauncherActivity) this.context).countAppsOpenedAndShowAd();
        ExternalLinkHelper.prepare(context);
        optionsDialog = new Dialog(context);
        optionsDialog.setContentView(R.layout.desktop_app_options);
        UiUtils.loadImage(context, ExternalLinkHelper.getAppIcon(context, context.getPackageManager(), item.callback.title), optionsDialog.findViewById(R.id.appImage));
        ((TextView) optionsDialog.findViewById(R.id.appName)).setText(item.callback.name);
        // Two built-in entries cannot be removed, uninstalled or inspected, so those three rows
        // are hidden.
        if (item.callback.title.equals("com.jaldavia.wxlauncher.thisPC") ||
                item.callback.title.equals("com.jaldavia.wxlauncher.recycleBin")
        ) {
            optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            optionsDialog.findViewById(R.id.uninstallApp).setVisibility(View.GONE);
            optionsDialog.findViewById(R.id.properties).setVisibility(View.GONE);
        }

        // Without premium, five fixed package ids lose only the remove row; their other rows stay.
        if (!PremiumPrefs.hasPremium(context)) {
            if (item.callback.title.equals("com.sweetsplash.smartfinder")) {
                optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            } else if (item.callback.title.equals(
                    "com.savestatus.savestatusforwhatsapp")) {
                optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            } else if (item.callback.title.equals(
                    "com.indianteamdevelop.largefilesfinder")) {
                optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            } else if (item.callback.title.equals(
                    "com.jaldavia.wxlauncher.getproversionactivity")) {
                optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            } else if (item.callback.title.equals(
                    "com.wxfilemanager.instagramvideodownloader")) {
                optionsDialog.findViewById(R.id.removeshortcut).setVisibility(View.GONE);
            }
        }

        // Listeners are set on every row, including hidden ones, which cannot be tapped.
        optionsDialog.findViewById(R.id.launchapp).setOnClickListener(new LaunchAppListener(this, item));
        optionsDialog.findViewById(R.id.removeshortcut).setOnClickListener(new RemoveShortcutListener(this, item));
        optionsDialog.findViewById(R.id.uninstallApp).setOnClickListener(new UninstallAppListener(this, item));
        optionsDialog.findViewById(R.id.properties).setOnClickListener(new PropertiesListener(this, item));
        // This entry closes the app menu and opens the desktop menu in its place.
        optionsDialog.findViewById(R.id.openDeskTopDialog).setOnClickListener(new OpenDesktopListener(this));
        showDialog(optionsDialog);
        optionsDialog.getWindow().setGravity(Gravity.START);
    }


    /**
     * The window is made not focusable before show, so showing it does not take focus from the
     * activity. The activity's system UI visibility flags are then copied, so the dialog keeps the
     * same bar state, and focus is given back at the end. show is skipped when the activity is
     * finishing, but the flag steps still run.
     */
    void showDialog(Dialog dialog) {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!(((Activity) context).isFinishing())) {
            //show dialog

            dialog.show();
        }
        int flags = ((Activity) context).getWindow().getDecorView().
                getSystemUiVisibility();

        dialog.getWindow().getDecorView().setSystemUiVisibility(flags);

        // Clear the not focusable flag from the window.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Holds one cell's icon, label and drop-shadow views; shadowView is the view that hideShadows
     * and highlightShadow toggle.
     */
    public class DesktopItemHolder extends RecyclerView.ViewHolder implements SelectableHolder {

        public TextView nameView;
        public ImageView iconView, shadowView;

        public DesktopItemHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.appName);
            shadowView = itemView.findViewById(R.id.iconDropShadow);
        }
    }
}
