package app.editor.callback;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.utility.CustomSquareImageView;

/**
 * Supplies one cell per image name. getItem and getItemId carry no data, so clicks are resolved
 * only by position.
 */
public final class ImageGridAdapter extends BaseAdapter {
	
	public String[] imageNames;
	public Context context;
	/**
	 * Refers to the holder of the cell bound most recently.
	 */
	public ViewHolder viewHolder = null;
	
	public ImageGridAdapter(FragmentActivity context, String[] imageNames) {
		this.context = context;
		this.imageNames = imageNames;
		LayoutInflater.from(context);
		PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAppInstalled", false);
	}

	@Override
	public int getCount() {
		return imageNames.length;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell stores its ViewHolder as the tag, and a recycled cell reuses it, so the
		// thumbnail and lock-icon lookups happen once per cell.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.item_snap, null);
			viewHolder = new ViewHolder();
			viewHolder.imgThumb = (CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);
			
			viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.img_lock);
			
			convertView.setTag(viewHolder);
		}	
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The cell shows the drawable of its image name; getIdentifier returns 0 for a name with no
		// matching drawable.
		Glide.with(context).load(context.getResources().getIdentifier(imageNames[position], "drawable", context.getPackageName()))
				.placeholder(R.drawable.no_image).error(R.drawable.no_image).into(viewHolder.imgThumb);
		// Every cell hides its lock icon, including recycled cells.
		viewHolder.lockIcon.setVisibility(View.GONE);
		
		return convertView;
	}
	
	public final class ViewHolder {
		public CustomSquareImageView imgThumb;
		public ImageView lockIcon;
	}
}
