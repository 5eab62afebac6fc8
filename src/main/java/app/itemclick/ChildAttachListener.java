package app.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChildAttachListener implements RecyclerView.k {
    final ItemClickSupport owner;

    ChildAttachListener(ItemClickSupport ownerClick) {
        owner = ownerClick;
    }

    @Override
    public void a(View view) {

    }

    /**
     * Views that pass through here before a listener is set never get the shared click handler.
     */
    @Override
    public void b(View view) {
        if (owner.listener != null) {
            view.setOnClickListener(owner.clickListener);
        }
    }
}
