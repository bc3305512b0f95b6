/*
 * Shows a grid of frame drawables named by string, loaded with Glide, and marks the row whose
 * position equals selectedPosition. Each bound row gets a FrameClickListener that moves the
 * selection and rebinds just the old and new rows, while setSelectedPosition rebinds every row.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obbelio.app.R;

public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    public Context context;
    public String[] drawableNames;

    /**
     * At -1 no position matches, so no mark shows until a row is clicked or a position is set.
     */
    public int selectedPosition = -1;

    /**
     * Sets the selected position
     * @param position the selected position
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // Refresh the grid
    }


    /**
     * Class constructor
     * @param context the context
     * @param drawables the drawable names
     */
    public FrameAdapter(Context context, String[] drawables) {
        this.context = context;
        this.drawableNames = drawables;
    }

    public final int getItemCount() {
        return drawableNames.length;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions and
        // onCreateViewHolder receives the position as viewType.
        return position;
    }

    @Override
    public final void onBindViewHolder(FrameAdapter.ViewHolder holder, final int position) {

        // getIdentifier yields 0 for a name with no drawable; no_image shows during loading and on
        // a failed load.
        int fallbackResourceId = context.getResources().getIdentifier(drawableNames[position],"drawable",context.getPackageName());

        Glide.with(context).load(fallbackResourceId).thumbnail(0.1f).centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image)
                .into(holder.image);

        if (selectedPosition == position) {
            holder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectionMark.setVisibility(View.INVISIBLE);
        }
        // A new listener per bind carries this position, replacing any left on a recycled holder.
        holder.layout.setOnClickListener(new FrameClickListener(this, position));
    }

    public final ViewHolder onCreateViewHolder(ViewGroup v, int position) {
        View itemView = LayoutInflater.from(v.getContext()).inflate(R.layout.recycler_adapter, v, false);
        ViewHolder vh = new ViewHolder(itemView);
        // The viewType passed in is the position, so the item view's id equals its row.
        itemView.setId(position);
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);
        return vh;

    }

    // Internal holder class
     public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image; //Holds the actual image
        public ImageView selectionMark;
        public LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.item_image);
             this.selectionMark = itemView.findViewById(R.id.view_image);
             this.layout = itemView.findViewById(R.id.lay);
        }
    }

}
