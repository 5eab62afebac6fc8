/*
 * Gives each RecyclerView child attached to the window the owner's shared click listener, but only
 * while an item listener is set.
 */
package app.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final ItemClickSupport owner;

    ChildAttachListener(ItemClickSupport ownerClick) {
        owner = ownerClick;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // A child attached before any listener is set gets no click listener until it is attached
        // again.
        if (owner.listener != null) {
            view.setOnClickListener(owner.clickListener);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }
}
