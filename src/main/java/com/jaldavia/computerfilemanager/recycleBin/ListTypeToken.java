package com.jaldavia.computerfilemanager.recycleBin;

import java.util.List;

/**
 * Subclassing keeps List<RecycleBinMapping> in the generic superclass signature, which stays
 * readable at run time despite erasure.
 */
final class ListTypeToken extends c.e.b.c.a_2<List<RecycleBinMapping>> {
}
