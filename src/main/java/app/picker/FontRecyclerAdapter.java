package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;

/**
 * RecyclerView counterpart of FontListAdapter. Here the caller supplies the preview text, and a
 * selectedPosition of -1 means nothing is selected.
 */
public final class FontRecyclerAdapter extends RecyclerView.Adapter<FontRecyclerAdapter.ViewHolder> {
    public String previewText;
    public Context context;
    public final String[] fonts;

    public int selectedPosition = -1;

    /**
     * Sets the selected position
     * @param position the selected position
     */
    public final void setSelectedPosition(int position) {
        // The previous selection is not tracked separately, so all rows are rebound to clear it.
        selectedPosition = position;
        notifyDataSetChanged(); // Refresh the grid
    }

    /**
     * Class constructor specifying font names and preview text
     *
     * @param context the context
     * @param fonts the font names
     * @param previewText the text that will be previewed
     */
    public FontRecyclerAdapter(Context context, String previewText, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        this.previewText = previewText;
    }

    public final int getItemCount() {
        return fonts.length;
    }
    /**
     * Binds the font preview to the holder
     */
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Font names are file names under assets "fonts/". A typeface is created on each bind.
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position == 0?position:position]));
        holder.label.setText(previewText);

        // Highlight the selected item
        holder.layout.setBackgroundResource(0);
        if (selectedPosition >= 0 && position == selectedPosition)
            holder.layout.setBackgroundResource(R.drawable.bg_gradient_font_type);
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.libtext_grid_assets_main, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holder class for font list
     */
     public final class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView label;

        public ViewHolder(View v) {
            super(v);
            this.layout = v.findViewById(R.id.layItem);
            this.label = v.findViewById(R.id.grid_text);
        }
    }
}
