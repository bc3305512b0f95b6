package app.adapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/** A list adapter over the items it is given; subclasses draw the rows. */
public abstract class ItemListAdapter extends BaseAdapter {
    public final ArrayList items;

    public ItemListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
