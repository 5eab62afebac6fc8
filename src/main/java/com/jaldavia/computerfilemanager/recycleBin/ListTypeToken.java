/*
 * Gson type token that keeps the element type of List<RecycleBinMapping> at runtime for
 * deserializing.
 */
package com.jaldavia.computerfilemanager.recycleBin;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ListTypeToken extends TypeToken<List<RecycleBinMapping>> {
}
