/*
 * Fills a grid with count identical cells inflated from one layout; no data is bound to them. Each
 * cell's height is the parent's height divided by the number of rows, so the rows fill the parent,
 * up to rounding.
 */
package app.desktop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.computerfilemanager.R;

public class SingleGridAdapter extends RecyclerView.Adapter<SingleGridAdapter.TitleHolder> {

    int count, columns;
    Context context;
    private RecyclerView recyclerView;

    public SingleGridAdapter(Context context, int count, int columns) {
        this.context = context;
        this.count = count;
        this.columns = columns;
    }

    @Override
    public void onBindViewHolder(final TitleHolder holder, int position) {
        holder.itemView.getLayoutParams();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        recyclerView = (RecyclerView) parent;
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_grid, parent, false);
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        // Both divisions are on integers: 20 cells in 4 columns give 5 rows, so a 1920-pixel
        // parent gives cells 384 high. The parent must already be laid out, because its height is
        // read here.
        params.height = parent.getHeight() / (getItemCount() / columns);
        parentView.setLayoutParams(params);
        return new TitleHolder(parentView);
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        private ImageView titleIcon;

        public TitleHolder(View itemView) {

            super(itemView);
            titleIcon = itemView.findViewById(R.id.titleIcon);

        }

    }

}
