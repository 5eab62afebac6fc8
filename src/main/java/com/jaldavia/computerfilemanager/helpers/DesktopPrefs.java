/*
 * Wraps SharedPreferences for the launcher: typed get and put helpers for single settings, grid
 * size lookups with built-in defaults, and edits to the desktop icon list. Each desktop operation
 * loads the whole list through getDesktopItems, changes it in memory and writes all of it back
 * through saveDesktopItems, so the last save replaces what was stored. A free desktop slot is an
 * entry whose callback and label are both null: removeDesktopItem leaves one behind so other icons
 * keep their positions, and addDesktopItem fills the first one before appending. Every write uses
 * apply(), which updates the in-memory preferences at once and the disk later.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.model.ListEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Scalar settings live in the "PREF" file and the desktop layout lives as JSON in "desktop_items".
 */
public class DesktopPrefs {

    /**
     * Returns defValue only when the key is absent from the settings file.
     */
    public static String getStringPref(Context context, String name, String defValue) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        return prefs.getString(name, defValue);
    }

    public static void putStringPref(Context context, String name, String value) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editow = prefs.edit();
        editow.putString(name, value);
        editow.apply();
    }


    /**
     * These defaults match what InitialSetup writes on first run, so they only matter if the key
     * was never stored: 7 rows landscape, 5 rows portrait.
     */
    public static int getDrawerRowsLandscape(Context context){
        return getIntPref(context, "desktop_app_drawer_rows_count_landscape", 7);
    }
    public static int getDrawerRowsPortrait(Context context){
        return getIntPref(context, "desktop_app_drawer_rows_count_portrait", 5);
    }



    /**
     * Returns a new empty list when nothing has been saved yet, otherwise a list freshly decoded
     * from JSON on each call, so callers can change it before saving it back.
     */
    public static ArrayList<ListEntry> getDesktopItems(Context context) {
        ArrayList<ListEntry> desktopItems = new ArrayList<ListEntry>();
        SharedPreferences mPrefs = context.getSharedPreferences("desktop_items", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key yields the empty string, which the next check treats as no saved desktop.
        String json = mPrefs.getString("desktopItems", "");

        if (json.isEmpty())
            return new ArrayList<>();
        else {
            // The TypeToken subclass carries the element type ListEntry, which ArrayList.class
            // alone would lose to erasure, so Gson builds ListEntry objects.
            desktopItems = gson.fromJson(json, new DesktopItemListToken().getType());
            return desktopItems;
        }
    }



    /**
     * Capacity cap used by addDesktopItem; the default 35 equals the portrait defaults of 5 rows
     * times 7 columns.
     */
    public static int getDrawerTotalCountPortrait(Context context){
        return getIntPref(context, "desktop_app_drawer_total_count_portrait", 35);
    }



    /**
     * Only entries with a null label that are not checked are examined. This PC is swapped into
     * slot 0, then Recycle Bin into slot 1 if there is one. When several entries match, the last
     * one wins. Each examined entry must have a callback with a name.
     */
    public static void sortDesktopItems(Context context){
        ArrayList<ListEntry> desktopItems =  getDesktopItems(context);
        int thisPCPosition = -1;
        int binPosition  = -1;

        for(int i= 0; i < desktopItems.size(); i++){
            // Skips any entry that has a label or whose checked flag is set; only unlabeled,
            // unchecked entries are looked up by callback name.
            if(!(desktopItems.get(i).label == null && !desktopItems.get(i).checked)) {
                continue;
            } else {
                if(desktopItems.get(i).callback.name.equalsIgnoreCase("This PC")){
                    thisPCPosition = i;
                } else if(desktopItems.get(i).callback.name.equalsIgnoreCase("Recycle Bin")) {
                    binPosition = i;
                }
            }
        }

        // Example: [Recycle Bin, Folder, This PC] gives thisPCPosition 2 and binPosition 0; the
        // first swap yields [This PC, Folder, Recycle Bin] and binPosition becomes 2, then the
        // second swap yields [This PC, Recycle Bin, Folder].
        if(thisPCPosition != -1){
            Collections.swap(desktopItems, 0, thisPCPosition);
            // The swap has moved whatever stood in slot 0, the bin too, to This PC's old slot.
            if(binPosition == 0){
                binPosition = thisPCPosition;
            }
        }

        // The size check keeps the swap from reaching index 1 in a one-entry list, such as a
        // desktop holding only the bin at index 0, where it would throw IndexOutOfBoundsException.
        if(binPosition != -1 && desktopItems.size() > 1){
            Collections.swap(desktopItems, 1, binPosition);
        }

        // The list is written back even when no swap took place.
        saveDesktopItems( context, desktopItems);
    }

    /**
     * Backs the drawer size getters; defValue is returned when the key is missing.
     */
    public static int getIntPref(Context context, String name, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        return prefs.getInt(name, defValue);
    }

    public static boolean getBoolPref(Context context, String name, boolean defValue){
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        return prefs.getBoolean(name, defValue);
    }

    public static void putIntPref(Context context, String name, int value) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editow = prefs.edit();
        editow.putInt(name, value);
        editow.apply();
    }

    /**
     * Puts the item in the first free slot so holes are filled before the list grows. With no free
     * slot it is appended while the list is shorter than the portrait total, default 35, whatever
     * the current orientation; at 35 entries with no holes the item is dropped and a toast says
     * there is no room.
     */
    public static void addDesktopItem(Context context, ListEntry itemToAdd) {
        ArrayList<ListEntry> desktopItems = getDesktopItems(context);
        int addPosition = -1;
        for(int i =0; i< desktopItems.size();i++){
            // Equivalent to callback == null && label == null.
            if( !(desktopItems.get(i).callback != null || desktopItems.get(i).label != null)){
                addPosition = i;
                break;
            }
        }
        if(addPosition != -1) {
            // Remove then add at the same index replaces the placeholder in place, keeping the
            // list length and every other index.
            desktopItems.remove(addPosition);
            desktopItems.add(addPosition, itemToAdd);
            saveDesktopItems(context, desktopItems);
            Toast.makeText(context, "Shortcut placed on desktop", Toast.LENGTH_SHORT).show();
        }else if (desktopItems.size() < getDrawerTotalCountPortrait(context)) {
            desktopItems.add(itemToAdd);
            saveDesktopItems(context, desktopItems);
            Toast.makeText(context, "Shortcut placed on desktop", Toast.LENGTH_SHORT).show();
        }

        else {
            Toast.makeText(context, "No place on desktop to place shortcuts", Toast.LENGTH_SHORT).show();
        }
    }

    public static void putBoolPref(Context context, String name, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editow = prefs.edit();
        editow.putBoolean(name, value);
        editow.apply();
    }

    /**
     * Matches by callback title when the given entry has a callback, otherwise by label; the loops
     * do not stop on a hit, so a later match overrides an earlier one. The matched slot becomes an
     * empty placeholder instead of being removed, so icons after it keep their positions and
     * addDesktopItem can reuse the slot.
     */
    public static void removeDesktopItem(Context context, ListEntry entry) {
        ArrayList<ListEntry> desktopItems = getDesktopItems(context);
        int deletePosition = -1;
        if (entry.callback != null) {
            for (ListEntry item: desktopItems) {
                if(item.callback != null && (item.callback.title.equals(entry.callback.title))){
                    deletePosition = desktopItems.indexOf(item);
                }
            }
        } else {
            for (ListEntry item: desktopItems) {
                if(item.label != null &&  (item.label.equals(entry.label))){
                    deletePosition = desktopItems.indexOf(item);
                }
            }
        }
        if (deletePosition != -1) {
            desktopItems.remove(deletePosition);
            // Example: removing the third of five items leaves five entries, the third now empty.
            desktopItems.add(deletePosition, new ListEntry(true, null, false, null, null));
        }
        // Saved even when nothing matched, which rewrites the same list.
        saveDesktopItems(context, desktopItems);
    }

    /**
     * Serializes the entire list, placeholders included, to one JSON string under desktopItems,
     * replacing the previous value.
     */
    public static void saveDesktopItems(Context context, ArrayList<ListEntry> desktopItems) {
        SharedPreferences mPrefs = context.getSharedPreferences("desktop_items", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(desktopItems);
        prefsEditor.putString("desktopItems", json);
        prefsEditor.apply();
    }



    /**
     * Landscape defaults swap the portrait ones: 5 columns by 7 rows instead of 7 by 5.
     */
    public static int getDrawerColumnsLandscape(Context context){
        return getIntPref(context, "desktop_app_drawer_columns_count_landscape", 5);
    }

    public static int getDrawerColumnsPortrait(Context context){
        return getIntPref(context, "desktop_app_drawer_columns_count_portrait", 7);
    }

}
