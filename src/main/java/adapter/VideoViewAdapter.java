/*
 * Shows a list of templates in a RecyclerView as plain text rows. onCreateViewHolder makes a bare
 * TextView for each row, onBindViewHolder writes the title of the template at that position, and
 * getItemCount reports the list's size. The list is read again on every bind and count, so changes
 * to it show once the adapter is notified.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.TemplateModel;

/** The templates of the template feed, one title a row (the feed's players play over them). */
public final class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes are seen
     * here.
     */
    public final ArrayList<TemplateModel> templates;

    public VideoViewAdapter(ArrayList<TemplateModel> templates) {
        this.templates = templates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        // MATCH_PARENT in both directions makes each row as large as the RecyclerView, so one
        // template fills the view.
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(templates.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }
}
