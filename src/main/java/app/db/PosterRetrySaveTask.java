/*
 * Renders the poster and its stickers to a PNG on a worker thread, retrying at smaller output
 * sizes when rendering runs out of memory or yields no bitmap. It copies the background and
 * overlay settings from PosterActivity into an OverlayStyle and collects one info object per child
 * of the sticker container. It then makes at most five passes, each scaling the saved width and
 * height by the current quality percentage. Results stay on the activity as savedImagePath and the
 * static isImageSaved flag, which the progress dialog's dismiss listener reads after run dismisses
 * the dialog.
 */
package app.db;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONObject;

import app.anim.BitmapUtils;
import app.anim.PosterRenderer;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.media.StorageUtils;
public final class PosterRetrySaveTask implements Runnable {
        public final PosterActivity activity;
        /**
         * Percentage applied to savedWidth and savedHeight on the first pass;
         * PosterSaveDismissListener passes 100.
         */
        public final int startQuality;
        public final ProgressDialog progressDialog;


        @Override
        public final void run() {

            int quality = startQuality;
            // Cleared first so that any failure below leaves the flag false for the dismiss
            // listener.
            PosterActivity.isImageSaved = false;
            try {
                // For a Temp_Path background the bitmap is written to a file first; the returned
                // path goes into the style's note and is cleared again at the end of run.
                if (activity.backgroundType.equals("Temp_Path")) {

                    activity.tempBackgroundPath = BitmapUtil.saveBitmapToDefaultDir(activity.backgroundBitmap);

                }
                OverlayStyle overlayStyle = new OverlayStyle();
                overlayStyle.fontName = activity.fontName;
                // The ratio string is kept in imagePath and split on a colon in each pass below.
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
                // Gradient backgrounds are packed as a JSON string of type, orientation, both
                // colors and radius; any other type keeps its raw background value.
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
                // Layer order and flip state come from the two seek bars' current progress.
                overlayStyle.zOrder = activity.zOrderSeekBar.getProgress();
                overlayStyle.flipState = activity.flipSeekBar.getProgress();
                overlayStyle.alignment = "";
                // These are copied before the zero check below, so they hold the sizes as they
                // were when run began.
                overlayStyle.lockState = activity.savedWidth;
                overlayStyle.opacityLevel = activity.savedHeight;
                // Each child of the sticker container becomes one map entry keyed by its index,
                // and that index is also passed as its layer order.
                int count = activity.stickerContainer.getChildCount();
                HashMap<Integer, Object> all = new HashMap<Integer, Object>();
                for (int i = 0; i < count; i++) {
                    Object tempObject;
                    View child = activity.stickerContainer.getChildAt(i);
                    // A child that is not a TextStickerView is cast to ComponentView; any other
                    // view type throws ClassCastException, which the outer catch handles, and no
                    // image is saved.
                    if (child instanceof TextStickerView) {
                        TextStickerView textStickerView = (TextStickerView) child;

                        tempObject = PosterActivity.textInfoOf(textStickerView, i);
                    } else {

                        ComponentView componentView = (ComponentView) child;

                        // stored as type STICKER with its layer order
                        tempObject = PosterActivity.componentInfoOf(componentView, i);
                    }

                    all.put(i, tempObject);
                }


                // Falls back to the on-screen layout size when either stored dimension is zero.
                if (activity.savedWidth == 0 || activity.savedHeight == 0) {
                    activity.savedWidth = activity.posterLayout.getWidth();
                    activity.savedHeight = activity.posterLayout.getHeight();
                }

                // The loop ends after the first saved image. Otherwise the counter and the quality
                // advance after each pass.
                for (int i = 0; i < 5 && quality > 0; ) {

                        try {
                            // For example, a ratio of "16:9" gives 16 and 9. A string without a
                            // colon throws, and the outer catch then ends all passes.
                            String[] lo = overlayStyle.imagePath.split(":");
                            int[] size = BitmapUtils.computeScaledSize(Float.parseFloat(lo[0]), Float.parseFloat(lo[1]), activity.posterLayout.getWidth(), activity.posterLayout.getHeight());

                            // Output size is the saved size times quality/100, truncated. With
                            // savedWidth 1080 at quality 85 the width is (int)(0.85 × 1080) = 918.
                            PosterRenderer thumbnailRenderer = new PosterRenderer(activity,
                                    (float) size[0],
                                    (float) size[1],
                                    (int) ((quality / 100f) * ((float) activity.savedWidth)),
                                    (int) ((quality / 100f) * ((float) activity.savedHeight)));
                            activity.savedBitmap = thumbnailRenderer.renderLayer(overlayStyle, all);
                            // A null bitmap skips saving and falls through to the quality
                            // decrease, so the next pass renders smaller.
                            if (activity.savedBitmap != null) {


                                File destinationDirectory = StorageUtils.getBaseDir();
                                // The child name resolves under the base directory despite its
                                // leading slash.
                                File saveDirectory = new File(destinationDirectory, "/Thumbnail Maker");
                                if (!saveDirectory.exists()) {
                                    // If the folder can't be created, a toast is posted to the UI
                                    // thread because this runs on a worker thread; the loop then
                                    // ends with the saved flag still false.
                                    if (!saveDirectory.mkdirs()) {
                                        Log.d("", "Can't create directory to save image.");
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                        break;
                                    }
                                }
                                // A millisecond timestamp names each file, so repeated saves get
                                // distinct names unless two fall in the same millisecond.
                                String note = "Photo_" + System.currentTimeMillis() + ".png";
                                activity.savedImagePath = saveDirectory.getPath() +
                                        File.separator + note;
                                String myPicture = activity.savedImagePath;
                                File imageFile = new File(myPicture);
                                if (!imageFile.exists()) {
                                    imageFile.createNewFile();
                                }
                                OutputStream fout1 = new FileOutputStream(imageFile);
                                // PNG ignores the quality argument, so every pass writes
                                // losslessly; the file shrinks only through the smaller render.
                                activity.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                                        fout1);
                                fout1.flush();
                                fout1.close();

                                // The bitmap is recycled right after writing, and the field is
                                // nulled so no later code touches a recycled bitmap.
                                if (activity.savedBitmap != null) {
                                    activity.savedBitmap.recycle();
                                    activity.savedBitmap = null;
                                }
                                // Set only after the stream is flushed and closed; the break skips
                                // the quality decrease.
                                PosterActivity.isImageSaved = true;
                                break;
                            }
                            // Starting from 100, passes run at 100, 85, 70, 55 and 40,
                            // because the loop stops after five passes.
                            quality -= 15;
                            i++;
                        } catch (OutOfMemoryError err11) {
                            // Caught inside the loop so the pass is tried again at a lower
                            // quality rather than leaving the method.
                            err11.printStackTrace();
                            // A pass that runs out of memory counts like a null result, so the
                            // counter and the quality advance the same way.
                            quality -= 15;
                            i++;
                        }

                }
            } catch (Exception err) {
                // Any other exception, such as an IO failure or a bad ratio string, ends all
                // passes at once and leaves the flag false.
                Log.i("testing", "Exception " + err.getMessage());
                err.printStackTrace();
            }

            // The temporary background file from the start of run is removed whether or not the
            // save succeeded.
            if(activity.tempBackgroundPath!=null){
                PosterActivity.clearTempPath(activity,activity.tempBackgroundPath);
            }
            // Dismissing fires the progress dialog's dismiss listener, which reads isImageSaved.
            this.progressDialog.dismiss();
        }

        public PosterRetrySaveTask(PosterActivity activity, int startQuality, ProgressDialog progressDialog) {
            this.activity = activity;
            this.startQuality = startQuality;
            this.progressDialog = progressDialog;
        }
    }
