package com.jaldavia.computerfilemanager.thisPC;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for a list of strings
final class FavoritesTypeToken extends TypeToken<List<String>> {
}
