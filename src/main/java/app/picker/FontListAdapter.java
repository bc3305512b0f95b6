package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbelio.app.R;

/**
 * Grid adapter that previews every font asset with the same sample text. A selectedPosition of -1
 * means no row is highlighted.
 */
public final class FontListAdapter extends BaseAdapter {
    public Context context;
    public final String[] fonts;
    public String previewText;

    public int selectedPosition = -1;

    /**
     * Sets the selected position
     * @param position the selected position
     */
    public final void setSelectedPosition(int position) {
        // Any value that matches no row, such as -1, clears the highlight. Every row is rebound so
        // the old highlight also goes away.
        selectedPosition = position;
        notifyDataSetChanged(); // Refresh the grid
    }

    /**
     * Class constructor specifying font names
     * @param context the context
     * @param fonts the font names
     */
    public FontListAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        // Fixed sample text. previewText is public, and a later change appears only after the rows
        // rebind.
        this.previewText = "English";
    }

    /**
     * Gets item count
     */
    public final int getCount() {
        return fonts.length;
    }

    public final Object getItem(int position) {
        return fonts[position];
    }

    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Creates the view
     */
    public final View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.libtext_grid_assets_main, null);

            holder = new ViewHolder();
            holder.layout = (RelativeLayout)v.findViewById(R.id.layItem);
            holder.label = (TextView)v.findViewById(R.id.grid_text);
            // The poster's font list sits on its white panel in both themes.
            holder.label.setTextColor(context.getColor(R.color.black));
            v.setTag(holder);
        }

        holder = (ViewHolder)v.getTag();
        // Each name is a file under the assets "fonts/" folder. The typeface is loaded again on
        // every bind.
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" +fonts[position==0?position:position]));
        holder.label.setText(previewText);
        // Highlight the selected item
        holder.layout.setBackgroundColor(Color.TRANSPARENT);
        if (selectedPosition >= 0 && position == selectedPosition) {
            holder.layout.setBackgroundColor(context.getColor(R.color.textcoloryellow));
        }
        return v;
    }

    /**
     * Holder class for font list
     */
    public final class ViewHolder
    {
        public RelativeLayout layout;
        public TextView label;
    }
}
