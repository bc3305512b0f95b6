package app.picker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.obbelio.app.R;

import java.util.ArrayList;

import app.db.OverlayStyle;

/**
 * Grid adapter of overlay thumbnails, loaded by URI through Glide, each sized to thumbnailHeight.
 */
public final class ThumbnailAdapter extends ArrayAdapter<OverlayStyle> {
	public Context context;
	public int thumbnailHeight;

    /**
     * Class constructor specifying the item list and thumbnail height
     * @param context the context
     * @param shapes the list of items
     * @param thumbnailHeight the height of each thumbnail
     */
    public ThumbnailAdapter(FragmentActivity context, ArrayList<OverlayStyle> shapes, int thumbnailHeight) {
        super(context, 0, shapes);
        this.context = context;
        this.thumbnailHeight = thumbnailHeight;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ThumbnailAdapter.ViewHolder holder;

        // Initializing the view and its holder
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.picker_default_thumbnail, null);
            holder = new ThumbnailAdapter.ViewHolder(view);
            view.setTag(holder);
        }
        else {
        	holder = (ThumbnailAdapter.ViewHolder) view.getTag();
        }

        // Getting the item's image URI
		Uri uri = Uri.parse(getItem(position).uri);

		// Setting the image in the thumbnail view

		ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
		// The height is written into the view's existing layout params object.
		params.height = thumbnailHeight;

		// A recycled holder that already shows this URI gets no new Glide request, so the load is
		// not restarted while scrolling.
		if (holder.currentUri == null || !holder.currentUri.equals(uri)) {
			holder.currentUri = uri;
			Glide.with(context).load(uri.toString()).thumbnail(0.1f).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.thumbnail);
		}
        return view;
    }

	/**
	 * Internal holder class
	 */
    public final class ViewHolder {
	    public ImageView thumbnail; // The view holding the image
	    public Uri currentUri; // The picture that is currently set to the holder

	    public ViewHolder(View itemView) {
	    	thumbnail = itemView.findViewById(R.id.thumbnail_image);
	    }
    }
}
