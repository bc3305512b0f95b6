/*
 * Shows a grid of drawable thumbnails for one category, given by the "categoryName" argument, and
 * reports a tapped image to the hosting activity. onCreateView picks a fixed name array and a
 * color scheme ("colored" or "white") from the category, builds an ImageGridAdapter over that
 * array, and sends grid clicks to ImageSelectionListener.onImageSelected. The host activity must
 * implement that listener, or the cast fails. onDestroyView starts a background Glide disk-cache
 * clear and drops the grid, adapter, listener and arrays.
 */
package app.editor.callback;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obbelio.app.R;

import app.db.BitmapUtil;

public class CategoryGridFragment extends Fragment {
	
	public GridView gridView;
	public ImageSelectionListener listener;
	public String[] imageNames = null;
	public String category;
	public ImageGridAdapter adapter;
	public String colorScheme;
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.item_frag, container, false);
		
		// A missing "categoryName" argument leaves category null, and the first equals call below
		// then throws a NullPointerException.
		category = getArguments().getString("categoryName");
		getArguments().getString("position");
		PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isAppInstalled", false);
		BitmapUtil.loadRobotoRegularTypeface(getActivity());
		
		// An unmatched category leaves imageNames and colorScheme null, so callers must pass one
		// of the names tested here.
		if(category.equals("offer")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupL;
		}
		else if(category.equals("sale")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupA;
		}
		else if(category.equals("banner")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupP;
		}
		else if(category.equals("sports")) {
			// Only "sports", "white" and "shapes" use the "white" scheme; every other listed
			// category uses "colored".
			colorScheme = "white";
			imageNames = BitmapUtil.groupQ;
		}
		else if(category.equals("ribbon")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupR;
		}
		else if(category.equals("birth")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupS;
		}
		else if(category.equals("decorat")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupT;
		}
		else if(category.equals("party")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupU;
		}
		else if(category.equals("music")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupV;
		}
		else if(category.equals("festival")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupB;
		}
		else if(category.equals("love")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupC;
		}
		else if(category.equals("college")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupD;
		}
		else if(category.equals("circle")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupE;
		}
		else if(category.equals("coffee")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupF;
		}
		else if(category.equals("cares")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupG;
		}
		else if(category.equals("nature")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupH;
		}
		else if(category.equals("word")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupI;
		}
		else if(category.equals("hallow")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupJ;
		}
		else if(category.equals("animal")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupK;
		}
		else if(category.equals("cartoon")) {
			colorScheme = "colored";
			imageNames = BitmapUtil.groupM;
		}
		else if(category.equals("white")) {
			colorScheme = "white";
			imageNames = BitmapUtil.groupN;
		}
		else if(category.equals("shapes")) {
			colorScheme = "white";
			imageNames = BitmapUtil.groupO;
		}
		
		adapter = new ImageGridAdapter(getActivity(), imageNames);
		// Throws ClassCastException if the host activity does not implement
		// ImageSelectionListener.
		listener = (ImageSelectionListener)getActivity();
		gridView = (GridView) view.findViewById(R.id.grid);
		
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The adapter lays out cells in array order, so position indexes imageNames
				// directly: tapping the third cell sends imageNames[2] with the category's scheme.
				listener.onImageSelected(imageNames[position], colorScheme);
			}
		});
		return view;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clears the references again in case onDestroyView did not run first.
		gridView = null;
		adapter = null;
		listener = null;
	}
	
	
	@Override
	public final void onDestroyView() {
		
		super.onDestroyView();
		
		// the disk cache may only be cleared off the main thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Glide.get(getActivity()).clearDiskCache();
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		
		if(adapter.viewHolder != null){			
			Glide.get(getActivity());
			adapter.viewHolder = null;
		}
		// Dropping these references lets the grid, adapter and host activity be collected once the
		// view is gone.
		gridView = null;
		listener = null;
		adapter = null;
		colorScheme = null;
		imageNames = null;
	}
}
