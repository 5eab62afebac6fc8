/*
 * Keeps one click helper per RecyclerView by storing it as a view tag, so repeated attach calls
 * reuse the first helper. The helper registers a child-attach listener that gives attached
 * children one shared double-tap-aware click listener. That listener passes single and double
 * taps, with the adapter position, to the item listener set on the helper.
 */
package app.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldavia.computerfilemanager.R;

public class ItemClickSupport {
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new ChildAttachListener(this);
    final RecyclerView recyclerView;
    OnItemClickListener listener;
    DoubleTapListener clickListener = new ItemClickForwarder(this);

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // attach looks this tag up; without it, each attach call would register another
        // child-attach listener on the same view.
        this.recyclerView.setTag(R.string.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport attach(RecyclerView view) {
        //if there is an associated view
        ItemClickSupport out = (ItemClickSupport) view.getTag(R.string.item_click_support);
        if (out == null) {
            //attach it
            out = new ItemClickSupport(view);
        }
        return out;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // Returns this so that attach and the listener setup can be chained.
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView parent, int position, View v);

        void onItemDoubleClick(RecyclerView parent, int position, View v);

    }

}
