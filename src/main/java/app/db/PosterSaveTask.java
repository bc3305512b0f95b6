/*
 * Renders the poster and its stickers once and writes the result as a PNG in a Thumbnail Maker
 * folder. It runs as a Runnable and dismisses the given progress dialog at the end. It copies the
 * activity's background and overlay settings into an OverlayStyle and builds one info object per
 * sticker container child, keyed by index. On success it stores the path, sets the static
 * isImageSaved flag and asks the media scanner to index the file. Every exception and
 * OutOfMemoryError is caught and leaves the flag false, and any temporary background file is
 * cleared before the dialog is dismissed.
 */
package app.db;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONObject;

import app.anim.PosterRenderer;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.media.StorageUtils;
public final class PosterSaveTask implements Runnable {
        public final PosterActivity activity;
        public final ProgressDialog progressDialog;

        @Override
        public final void run() {
                  // Cleared first so that any failure below leaves the flag false when the dialog
                  // is dismissed.
                  PosterActivity.isImageSaved = false;
                try {
                    // For a Temp_Path background the bitmap is saved to a file whose path goes
                    // into note; the file is removed again at the end of run.
                    if (activity.backgroundType.equals("Temp_Path")) {
                        activity.tempBackgroundPath = BitmapUtil.saveBitmapToDefaultDir(activity.backgroundBitmap);

                    }
                    OverlayStyle overlayStyle = new OverlayStyle();
                    overlayStyle.fontName = activity.fontName;
                    // The aspect ratio string is stored as imagePath; this task only passes it on
                    // to the renderer.
                    overlayStyle.imagePath = activity.ratio;
                    overlayStyle.text = activity.backgroundType;
                    overlayStyle.colorHex = String.valueOf(activity.colorValue);
                    overlayStyle.backgroundColor = "USER";
                    overlayStyle.note = activity.tempBackgroundPath;
                    overlayStyle.top = activity.overlayTop;
                    overlayStyle.left = activity.overlayLeft;
                    overlayStyle.scaleY = activity.overlayScaleY;
                    overlayStyle.scaleX = activity.overlayScaleX;
                    overlayStyle.rotation = activity.overlayRotation;
                    overlayStyle.alpha = activity.overlayAlpha;
                    // Gradient settings are packed into a JSON string; other background types keep
                    // their raw value.
                    if (activity.backgroundType.equals("Gradient")) {
                        JSONObject nameObject = new JSONObject();
                        nameObject.put("Type", activity.gradientType);
                        nameObject.put("Orient", activity.gradientOrientation);
                        nameObject.put("Color1", activity.gradientColors[0]);
                        nameObject.put("Color2", activity.gradientColors[1]);
                        nameObject.put("Prog_radius", activity.gradientRadius);
                        overlayStyle.extra = nameObject.toString();
                    } else {
                        overlayStyle.extra = activity.backgroundValue;
                    }
                    overlayStyle.tag = activity.overlayTag;
                    overlayStyle.zOrder = activity.zOrderSeekBar.getProgress();
                    overlayStyle.flipState = activity.flipSeekBar.getProgress();
                    overlayStyle.alignment = "";
                    // Copied before the zero check below, so a first save records the stored sizes
                    // as they were, possibly zero.
                    overlayStyle.lockState = activity.savedWidth;
                    overlayStyle.opacityLevel = activity.savedHeight;
                    int count = activity.stickerContainer.getChildCount();
                    HashMap<Integer, Object> all = new HashMap<>();
                    for (int i = 0; i < count; i++) {
                        Object tempObject;
                        // Non-text children are cast to ComponentView; any other view type throws,
                        // and the catch below ends the save.
                        if (activity.stickerContainer.getChildAt(i) instanceof TextStickerView) {
                            TextStickerView textStickerView = (TextStickerView) activity.stickerContainer
                                    .getChildAt(i);
                            tempObject = PosterActivity.textInfoOf(textStickerView, i);
                        } else {

                            ComponentView componentView = (ComponentView) activity.stickerContainer
                                    .getChildAt(i);

                            // stored as type STICKER with its layer order
                            tempObject = PosterActivity.componentInfoOf(componentView, i);
                            Log.e("imageSTICKER", "" + i);
                        }

                        all.put(i, tempObject);
                    }


                    // Falls back to the current layout size when either stored dimension is zero.
                    if (activity.savedWidth == 0 || activity.savedHeight == 0) {
                        activity.savedWidth = activity.posterLayout.getWidth();
                        activity.savedHeight = activity.posterLayout.getHeight();
                    }

                    // Unlike the retry task, the render size is the current layout size and the
                    // output is savedWidth by savedHeight with no quality scaling.
                    PosterRenderer thumbnailRenderer = new PosterRenderer(activity,
                            (float) activity.posterLayout.getWidth(),
                            (float) activity.posterLayout.getHeight(),
                            activity.savedWidth,
                            activity.savedHeight);
                    activity.savedBitmap = thumbnailRenderer.renderLayer(overlayStyle, all);
                    // A null bitmap writes nothing and leaves the flag false.
                    if (activity.savedBitmap != null) {


                        File destinationDirectory = StorageUtils.getBaseDir();

                        // The child name resolves under the base directory despite its leading
                        // slash.
                        File saveDirectory = new File(destinationDirectory, "/Thumbnail Maker");
                        if (!saveDirectory.exists()) {
                            if (!saveDirectory.mkdirs()) {
                                Log.d("", "Can't create directory to save image.");
                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                                throw new IOException("Can't create directory to save image.");
                            }
                        }

                        // A millisecond timestamp gives each save its own file name.
                        String note = "Photo_" + System.currentTimeMillis() + ".png";
                        activity.savedImagePath = saveDirectory.getPath() +
                                File.separator + note;
                        String path = activity.savedImagePath;
                        File imageFile = new File(path);
                        if (!imageFile.exists()) {
                            imageFile.createNewFile();
                        }
                        OutputStream fout = new FileOutputStream(imageFile);
                        boolean compressed;
                        // The stream is closed even if compress throws.
                        try {
                            compressed = activity.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                                    fout);
                        } finally {
                            fout.close();
                        }
                        // A false result from compress becomes an IOException, so the flag stays
                        // false.
                        if (!compressed) {
                            throw new IOException("Bitmap compression failed.");
                        }

                        // The bitmap's pixels are released once written, and the field is nulled
                        // so nothing uses the recycled bitmap.
                        if (activity.savedBitmap != null) {
                            activity.savedBitmap.recycle();
                            activity.savedBitmap = null;
                        }
                        PosterActivity.isImageSaved = true;
                        // Broadcasts the file URI so the media scanner indexes the new image.
                        activity.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(imageFile)));
                    }

                } catch (Exception | OutOfMemoryError err) {
                    // Catching OutOfMemoryError as well means a failed render still reaches the
                    // cleanup and the dismiss below, with isImageSaved left false.
                    err.printStackTrace();
                }
                // Removes the temporary background file whether or not the save succeeded.
                if(activity.tempBackgroundPath!=null){
                    PosterActivity.clearTempPath(activity,activity.tempBackgroundPath);
                }
            // Dismissing fires whatever dismiss listener the caller set, which can then read
            // isImageSaved.
            progressDialog.dismiss();
        }


        public PosterSaveTask(PosterActivity activity, ProgressDialog progressDialog) {
            this.activity = activity;
            this.progressDialog = progressDialog;
        }
    }
