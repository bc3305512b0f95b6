/*
 * Shows the images saved in the app's Thumbnail Maker folder as a grid, in reverse of listing
 * order, and lets the user open, share or delete each one. loadGallery decodes the folder's files
 * on a background thread behind a progress dialog. When that dialog is dismissed, its listener
 * attaches the adapter and shows or hides the empty message. Tapping a cell opens
 * ShareImageActivity with that cell's path, and a long press opens a dialog with open, delete and
 * cancel options. The four lists are filled by loadThumbnails, read by the adapter and the
 * listeners, and cleared by DeleteImageListener before it reloads.
 */
package app.db;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.ShareImageActivity;

import app.anim.ThumbnailApp;
import app.media.StorageUtils;
import java.io.File;
import java.util.ArrayList;

public final class SavedHistoryActivity extends AppCompatActivity {

    public Typeface typeface;
    /**
     * thumbnails and paths are the reversed lists used by the grid and the click handlers, and
     * index i in one matches index i in the other.
     */
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    /**
     * bitmaps and filePaths keep entries in the order listFiles returned them and serve as staging
     * for the reversed lists.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Set on the loader thread just before the adapter is built.
     */
    public SavedHistoryActivity activityRef;
    /**
     * Holds the most recently decoded bitmap; onDestroy recycles it.
     */
    public Bitmap currentBitmap;
    public ThumbnailAdapter adapter;
    public File[] imageFiles;
    /**
     * imageCount is the number of folder entries found and is reported as the adapter's count;
     * screenWidth is the display width in pixels and sizes the cells.
     */
    public int imageCount = 0, screenWidth;
    public GridView gridView;
    public TextView noImageText;
    public RelativeLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag and the no-title request are set before setContentView, as the
        // window requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_saved_history);

        RelativeLayout rh = (RelativeLayout) findViewById(R.id.adcover);

        int flag = 0;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) { // connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                flag=1;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                flag=1;
            }
            else
            {
                flag=0;
            }
        }
        if(flag!=0)
        {
            flag = ThumbnailApp.DEFAULT_MODE;
        }
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        flag = ThumbnailApp.DEFAULT_MODE;

        DisplayMetrics displayMetrics = new DisplayMetrics(); //get metrics of screen
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Stored for getView, which sets each cell's height from it.
        screenWidth = width;

        noImageText = (TextView) findViewById(R.id.no_image);
        emptyLayout = (RelativeLayout) findViewById(R.id.rel_text);

        typeface = BitmapUtil.loadRobotoRegularTypeface(this);
        noImageText.setTypeface(typeface);

        TextView mHeading = (TextView) findViewById(R.id.SavedPictures);
        mHeading.setTypeface(BitmapUtil.loadRobotoTypeface(this));

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

        View btnHome = findViewById(R.id.btn_home);
        btnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });

        gridView = (GridView) findViewById(R.id.gridView);
        // The grid has no adapter until loading finishes, so no click can reach paths before it is
        // filled.
        loadGallery();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The extras view, uri and way carry the same values that ShareImageListener
                    // sends, so a tap and the long-press option open the same screen.
                    Intent mIntent = new Intent(SavedHistoryActivity.this, ShareImageActivity.class);
                    mIntent.putExtra("view", "histry");
                    mIntent.putExtra("uri", paths.get(position));
                    mIntent.putExtra("way", "Gallery");
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final int i = position;
                Dialog dialog = new Dialog(SavedHistoryActivity.this);
                // The no-title feature is requested before setContentView, as the dialog window
                // requires.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.options_dialog);

                TextView shareOpt = (TextView) dialog.findViewById(R.id.open);
                shareOpt.setTypeface(typeface);
                shareOpt.setOnClickListener(new ShareImageListener(SavedHistoryActivity.this, i, dialog));

                TextView deleteOpt = (TextView) dialog.findViewById(R.id.delete);
                deleteOpt.setTypeface(typeface);
                deleteOpt.setOnClickListener(new DeleteImageListener(SavedHistoryActivity.this, i, dialog));

                TextView cancelOpt = (TextView) dialog.findViewById(R.id.cancel);
                cancelOpt.setTypeface(typeface);
                cancelOpt.setOnClickListener(new CancelClickListener(dialog));

                // The animation style is set on the window attributes before show, so it applies
                // to this dialog.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                dialog.show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        noImageText = null;
        activityRef = null;
        bitmaps.clear();
        thumbnails.clear();
        filePaths.clear();
        paths.clear();
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        adapter = null;
        emptyLayout = null;
        gridView = null;
        typeface = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void loadThumbnails() {


        // The folder path is the base directory from StorageUtils plus the Thumbnail Maker
        // subfolder.
        String path = String.valueOf(StorageUtils.getBaseDir());


        File folder = new File(path + "/Thumbnail Maker");
        // When the folder is not a directory, nothing is added.
        if (folder.isDirectory()) {

            // listFiles returns every entry in the folder; an entry that cannot be decoded yields
            // a null bitmap but is still counted.
            imageFiles = folder.listFiles();

            imageCount = imageFiles.length;
            for (int i = 0; i < imageFiles.length; i++) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The decoder rounds inSampleSize down to a power of two, so 5 acts as 4 and a
                // 1000x1000 image decodes to 250x250.
                opts.inSampleSize = 5;
                currentBitmap = BitmapFactory.decodeFile(imageFiles[i].getAbsolutePath(), opts);
                bitmaps.add(currentBitmap);
                filePaths.add(imageFiles[i].getAbsolutePath());
                Log.e("thumbnails1", "" + imageFiles[i].getAbsolutePath());

            }
            // newest first: the lists are filled in reverse order
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                thumbnails.add(bitmaps.get(i));
                paths.add(filePaths.get(i));
                Log.e("thumbnails", "" + filePaths.get(i));
            }
        }
    }

    public final void loadGallery() {
        // The dialog cannot be canceled, so the user waits until the loader thread dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Decoding runs on a new thread while the progress dialog is showing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    loadThumbnails();
                    activityRef = SavedHistoryActivity.this;
                    adapter = new ThumbnailAdapter(activityRef);
                    // The pause keeps the progress dialog up for one more second after loading.
                    Thread.sleep(1000);
                } catch (Exception localException) {
                }
                // Dismiss runs even after an exception, so the dismiss listener still applies
                // whatever adapter exists.
                progressDialog.dismiss();
            }
        }).start();

        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface paramAnonymousDialogInterface) {


                // The adapter is attached only after loading is done, so the grid never reads
                // lists that are still being filled.
                gridView.setAdapter(adapter);

                // The empty layout is shown only when no files were found, for example when
                // imageCount is 0.
                int visibility = imageCount == 0 ? View.VISIBLE : View.GONE;
                emptyLayout.setVisibility(visibility);
            }
        });
    }

    /**
     * Grid adapter that reads the activity's fields directly rather than holding its own copy of
     * the data.
     */
    public final class ThumbnailAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public ThumbnailAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // The count comes from imageCount while getView reads thumbnails, so the two must
            // match in size.
            return imageCount;
        }

        @Override
        public Object getItem(int position) {
            // The item and the id are both just the position; no model object is kept.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; otherwise the cached holder
            // is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.picker_default_thumbnail, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.thumbnail_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each cell is half the screen width tall, for example 540 pixels on a screen 1080
            // pixels wide.
            holder.imageView.getLayoutParams().height = screenWidth / 2;
            // Each image view takes its position as its id.
            holder.imageView.setId(position);

            holder.imageView.setImageBitmap(thumbnails.get(position));

            return convertView;
        }
    }

    /**
     * Caches a row's image view so that findViewById runs only when the row is inflated.
     */
    public final class ViewHolder {
        public ImageView imageView;
    }

}
