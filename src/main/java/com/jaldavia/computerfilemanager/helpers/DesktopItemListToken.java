/*
 * Gives Gson the full generic type ArrayList<ListEntry> for decoding the saved desktop list.
 */
package com.jaldavia.computerfilemanager.helpers;

import app.model.ListEntry;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class DesktopItemListToken extends TypeToken<ArrayList<ListEntry>> {
}
