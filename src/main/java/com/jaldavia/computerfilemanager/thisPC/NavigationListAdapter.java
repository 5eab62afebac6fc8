/*
 * Feeds an ExpandableListView with a sidebar of titled groups whose child rows are strings, found
 * per group title in a map. The group position decides how a child row looks and acts. Group 0
 * rows show a path's last segment, open it on tap and offer a quick access popup on long press.
 * Group 2 rows show the last segment without a divider. Other groups show the raw text. Icons load
 * through Glide, picked by the exact row text for children and by the header title for groups. The
 * lists and map are held as given, not copied.
 */
package com.jaldavia.computerfilemanager.thisPC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldavia.computerfilemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationListAdapter extends BaseExpandableListAdapter {

    /**
     * The listeners this adapter creates also read this field, to open folders or popups and to
     * choose what to do by activity type.
     */
    Context context;
    /**
     * Group titles in display order. Each title is also the key into childrenByGroup, so every
     * title needs an entry there, or the map returns null and getChild and getChildrenCount throw.
     */
    private List<String> groups;
    private HashMap<String, List<String>> childrenByGroup;
    ArrayList<String> paths;

    /**
     * Instantiates a new Adapter.
     *
     * @param context        the context
     * @param groups         the group items
     * @param childrenByGroup the children
     */
    public NavigationListAdapter(Context context,
                                 List<String> groups,
                                 HashMap<String, List<String>> childrenByGroup,
                                 ArrayList<String> paths) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.paths = paths;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String expandedListText = (String) getChild(groupPosition, childPosition);
        // A new row is inflated only when the list offers none to reuse. A reused row keeps its
        // old state, so each setting below is applied again on every call.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.navigation_expandable_item_view, null);
        }
        TextView expandedListTextView = convertView.findViewById(R.id.expandedListItem);
        expandedListTextView.setText((String) expandedListText);

        ImageView imgKeyValuePairIcon = convertView.findViewById(R.id.list_icon);
        // The icon is chosen from the full row text before groups 0 and 2 shorten it. A path such
        // as /a/Pictures therefore misses the Pictures case and gets the default folder icon.
        loadIcon(imgKeyValuePairIcon, (String) expandedListText);

        float density = context.getResources().getDisplayMetrics().density;

        // A recycled view may still carry a quick access child's listeners, which would take the
        // tap meant for the list's child click listener; group 0 sets them again below.
        convertView.setOnClickListener(null);
        convertView.setOnLongClickListener(null);
        // Setting a click listener turns the clickable flag on, and clearing the listener does not
        // turn it off. A clickable row would take taps even with no listener, so both flags are
        // reset.
        convertView.setClickable(false);
        convertView.setLongClickable(false);
        // Group 2 hides the divider below; a row recycled from it shows it again.
        convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);

        // Group 0 children are paths, and each row shows only the final segment:
        // /storage/emulated/0/Music shows as Music. Both listeners keep the full path.
        if(groupPosition == 0) {    // We are showing quick access items
            imgKeyValuePairIcon.setPadding(0, 0, 0, 0);
            expandedListTextView.setText(new File((String)expandedListText).getName());
            convertView.setOnLongClickListener(new QuickAccessLongClickListener(this, (String) expandedListText));
            convertView.setOnClickListener(new ChildItemClickListener(this, (String) expandedListText));
        } else if(groupPosition == 2) {
            imgKeyValuePairIcon.setPadding(0, 0, 0, 0);
            expandedListTextView.setText(new File((String)expandedListText).getName());
            View divider = convertView.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.navigation_expandable_header_view, null);
        }
        TextView listTitleTextView = convertView.findViewById(R.id.listTitle);
        listTitleTextView.setText(listTitle);

        ImageView imgListArrow = convertView.findViewById(R.id.listTitleIcon);
        // The arrow is set on every bind because a reused header may still show the other state.
        if (isExpanded)
            imgListArrow.setImageResource(R.drawable.ic_expand_less_white_18dp);
        else
            imgListArrow.setImageResource(R.drawable.ic_expand_more_white_18dp);

        // Load header group icon
        ImageView groupIcon = convertView.findViewById(R.id.list_icon);

        // The match is case-sensitive and on part of the title, so "Quick access" gets the quick
        // access icon. Every other title shows the This PC icon.
        if(listTitle.contains("Quick"))
            Glide.with(context).load(Integer.valueOf(R.drawable.windows_quick_access)).into(groupIcon);
        else // Other groups use the This PC icon
            Glide.with(context).load(Integer.valueOf(R.drawable.this_pc)).into(groupIcon);

        return convertView;
    }

    private void loadIcon(ImageView imageView, String item) {
        // Matches the exact, case-sensitive row text. "Local Disk (F:)" or "documents" fall to the
        // default folder icon. Each id is boxed to Integer so that Glide loads it as a resource.
        switch (item) {
            case("Documents"):
                Glide.with(context).load(Integer.valueOf(R.drawable.documents_folders)).into(imageView);
                break;

            case("Downloads"):
                Glide.with(context).load(Integer.valueOf(R.drawable.downloads_folder)).into(imageView);
                break;

            case("Pictures"):
                Glide.with(context).load(Integer.valueOf(R.drawable.pictures_folder)).into(imageView);
                break;

            case("Music"):
                Glide.with(context).load(Integer.valueOf(R.drawable.music_folder)).into(imageView);
                break;

            case("Videos"):
                Glide.with(context).load(Integer.valueOf(R.drawable.videos_folder)).into(imageView);
                break;

            case("Local Disk (C:)"):
                Glide.with(context).load(Integer.valueOf(R.drawable.local_drive)).into(imageView);
                break;

            case("Local Disk (D:)"):
                Glide.with(context).load(Integer.valueOf(R.drawable.external_hd_enabled)).into(imageView);
                break;

            case("Local Disk (E:)"):
                Glide.with(context).load(Integer.valueOf(R.drawable.usb_enabled)).into(imageView);
                break;

            case("Recycle Bin"):
                Glide.with(context).load(Integer.valueOf(R.drawable.recyclebin)).into(imageView);
                break;

                default:
                    Glide.with(context).load(Integer.valueOf(R.drawable.folder_icon)).into(imageView);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within a group, so they repeat across groups and shift when
        // items move. hasStableIds returns false, so the list does not rely on them.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
