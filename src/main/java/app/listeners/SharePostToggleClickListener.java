/*
 * Click handler on the share screen that flips the status of each page item in the activity's
 * pages adapter, then asks the adapter to redraw.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.adapter.SocialPageAdapter;
import app.model.ShareItem;
import com.obbelio.app.activity.SharePostActivity;

import java.util.Objects;

public final class SharePostToggleClickListener implements View.OnClickListener {

    public final View view;
    public final SharePostActivity activity;

    public SharePostToggleClickListener(TextView view, SharePostActivity activity) {
        super();
        this.view = view;
        this.activity = activity;
    }

    // Inverts the status of every page in the adapter
    @Override
    public final void onClick(View clickedView) {
        SocialPageAdapter adapter = this.activity.pagesAdapter;
        Objects.requireNonNull(adapter);

        // The count is read once before the loop; each item with status true becomes false and
        // each false becomes true.
        int size = adapter.items.size();
        for (int i = 0; i < size; ++i) {
            adapter = this.activity.pagesAdapter;
            Objects.requireNonNull(adapter);

            Object item = adapter.items.get(i);
            Objects.requireNonNull(item);
            ShareItem shareItem = (ShareItem) item;
            adapter = this.activity.pagesAdapter;
            Objects.requireNonNull(adapter);

            Object current = adapter.items.get(i);
            Objects.requireNonNull(current);

            Boolean currentStatus = ((ShareItem) current).getStatus();
            // A null status throws here, leaving earlier items already flipped and skipping the
            // redraw below.
            Objects.requireNonNull(currentStatus);

            shareItem.setStatus(!currentStatus);
        }

        adapter = this.activity.pagesAdapter;
        Objects.requireNonNull(adapter);
        // Without this call the list keeps showing the previous statuses.
        adapter.notifyDataSetChanged();
    }
}
