package com.jaldavia.computerfilemanager.thisPC;

import java.util.List;

// Type token for a list of strings
final class FavoritesTypeToken extends c.e.b.c.a_2<List<String>> {
}
