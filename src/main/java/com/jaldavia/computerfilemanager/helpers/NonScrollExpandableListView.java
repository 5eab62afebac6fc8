/*
 * Only the constructor used by layout inflation exists, so the view is built from XML. onMeasure
 * keeps the width spec and replaces the height spec with an AT_MOST limit so large that the rows
 * alone decide the height.
 */
package com.jaldavia.computerfilemanager.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that is measured tall enough for all of its rows, so the sidebar's own
 * scroll view scrolls it instead of the list scrolling inside itself.
 */
public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, so every row is measured.
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }
}
