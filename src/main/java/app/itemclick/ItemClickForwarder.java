/*
 * Turns the double-tap detector's single and double taps into item callbacks, looking up the
 * tapped view's adapter position in the owner's RecyclerView.
 */
package app.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickForwarder extends DoubleTapListener {
    final ItemClickSupport owner;

    ItemClickForwarder(ItemClickSupport ownerClick) {
        owner = ownerClick;
    }

    @Override
    public void onDoubleTap(View view) {
        if (owner.listener != null) {
            // The position comes from the holder, so it can be RecyclerView.NO_POSITION (-1) if
            // the item was removed after binding.
            RecyclerView.ViewHolder holder = owner.recyclerView.getChildViewHolder(view);
            owner.listener.onItemDoubleClick(owner.recyclerView, holder.getAdapterPosition(), view);
        }
    }

    @Override
    public void onSingleTap(View view) {
        // This check runs when the delayed tap fires, so clearing the listener during the timeout
        // drops a pending single tap.
        if (owner.listener != null) {
            RecyclerView.ViewHolder holder = owner.recyclerView.getChildViewHolder(view);
            owner.listener.onItemClick(owner.recyclerView, holder.getAdapterPosition(), view);
        }
    }

}
