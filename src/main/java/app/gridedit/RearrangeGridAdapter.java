/*
 * Grid adapter that shows each image path in the shared SelectedImages.paths list with a delete
 * button and an edit button. Count, items and rows here all read that static list, not the list
 * handed to the constructor. Delete removes the path and refreshes the grid. Edit records the
 * chosen index and path in SelectedImages, starts EditImageActivity for a result with an output
 * path in the downloads folder, and then looks up or registers the source image in the media
 * store.
 */
package app.gridedit;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obbelio.app.R;
import com.obbelio.app.photo.swap.SwapperActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.util.ArrayList;

import app.adapters.ItemListAdapter;
import app.images.SelectedImages;

public final class RearrangeGridAdapter extends ItemListAdapter {

    public Context context;

    public RearrangeGridAdapter(Context c, ArrayList items) {
        super(items);
        this.context = c;
        int screen_percentage = c.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Counts the static path list, so the grid grows and shrinks with that list.
     */
    @Override
    public int getCount() {
        return SelectedImages.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return SelectedImages.paths.get(i);
    }

    /**
     * Builds a new row on each call and binds it to position i, which both click handlers capture.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflatedLayout;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = new View(context);
        if (view == null)
            inflater.inflate(R.layout.rearrange_item_grid, null);
        inflatedLayout = inflater.inflate(R.layout.rearrange_item_grid, viewGroup, false);
        ImageView image = (ImageView) inflatedLayout.findViewById(R.id.item_img);
        ImageView del = (ImageView) inflatedLayout.findViewById(R.id.delete);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File f = new File(SelectedImages.paths.get(i));
                SelectedImages.paths.remove(i);
                notifyDataSetChanged();
            }
        });

        ImageView edit = (ImageView) inflatedLayout.findViewById(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be a SwapperActivity, which receives the editor's
                // result; any other context throws ClassCastException here.
                SwapperActivity activity = (SwapperActivity) context;
                String path = SelectedImages.paths.get(i);
                SelectedImages.editIndex = i;
                SelectedImages.editPath = path;
                // The name is temp, then the current milliseconds, then .png, such as temp123.png,
                // so each edit gets a fresh file.
                String outputName = android.support.v4.media.b_2.stringBuilderOf("temp").append(System.currentTimeMillis()).append(".png")
                        .toString();
                // folder for the edited image, falling back to the storage root
                File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "kessieditor");
                // When the folder is missing, a plain file with its name is removed first, and if
                // mkdirs still fails the external storage root is used instead.
                if (!outputDir.exists()) {
                    if (outputDir.isFile()) {
                        outputDir.delete();
                    }
                    if (!outputDir.mkdirs()) {
                        outputDir = Environment.getExternalStorageDirectory();
                    }
                }
                Uri uri = null;
                File outputFile = outputDir != null && outputDir.exists() ? new File(outputDir, outputName) : null;
                String sourcePath = SelectedImages.editPath;
                String outputPath = outputFile.getAbsolutePath();
                // An empty source path only shows a toast; otherwise the editor gets the source
                // and output paths as extras, and request code 9 tags its result.
                if (TextUtils.isEmpty(sourcePath)) {
                    Toast.makeText(activity, R.string.no_choose, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, EditImageActivity.class);
                    intent.putExtra("file_path", sourcePath);
                    intent.putExtra("extra_output", outputPath);
                    activity.startActivityForResult(intent, 9);
                }
                // find the source image in the media store, registering it there if missing
                File sourceFile = new File(SelectedImages.editPath);
                String sourceAbsolutePath = sourceFile.getAbsolutePath();
                // Asks the media store for the row whose _data column equals the absolute source
                // path.
                Cursor cursor = activity.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ",
                        new String[]{sourceAbsolutePath}, null);
                // A hit builds a content uri from the row id, so id 42 gives
                // EXTERNAL_CONTENT_URI/42; with no hit, a file that exists on disk is inserted as
                // a new row, and the insert returns its uri.
                if (cursor != null && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.close();
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                } else if (sourceFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put("_data", sourceAbsolutePath);
                    uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                // Closes the cursor on the paths that did not already close it, such as a query
                // that returned no rows.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // uri stays null when the image is neither found in the store nor present on disk.
                Log.e("uri", String.valueOf(uri));
            }
        });

        // Glide loads this position's image into the row's image view.
        Glide.with(context).load(SelectedImages.paths.get(i)).into(image);
        return inflatedLayout;
    }
}
