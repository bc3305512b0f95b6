/*
 * Runs a GPUImage filter over a bitmap on an AsyncTask background thread while a non-cancelable
 * progress dialog covers the activity. onPreExecute creates and shows the dialog on the UI thread.
 * doInBackground builds a Gaussian blur filter, picks a PropertyUpdater for it, renders the bitmap
 * and stores the output back in the bitmap field. onPostExecute then dismisses the dialog. The
 * steps rely on AsyncTask's normal order, because the dialog field is only set in onPreExecute.
 */
package app.db;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import app.anim.AlphaUpdater;
import app.anim.AngleUpdater;
import app.anim.BlurUpdater;
import app.anim.CenterUpdater;
import app.anim.ChildUpdater;
import app.anim.ContrastUpdater;
import app.anim.CornerUpdater;
import app.anim.DelayUpdater;
import app.anim.ElevationUpdater;
import app.anim.FadeUpdater;
import app.anim.HeightUpdater;
import app.anim.OffsetUpdater;
import app.anim.PaddingUpdater;
import app.anim.PropertyUpdater;
import app.anim.RotationUpdater;
import app.anim.SaturationUpdater;
import app.anim.ScaleUpdater;
import app.anim.ShadowUpdater;
import app.anim.SkewUpdater;
import app.anim.TiltUpdater;
import app.anim.WidthUpdater;
import app.anim.ZoomUpdater;
import com.obbelio.app.R;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Uses the raw AsyncTask type, so every override works with plain Object and casts where it needs
 * a concrete type.
 */
public final class SaveImageTask extends AsyncTask {

   public AppCompatActivity activity;
   /**
    * Holds the input bitmap until doInBackground overwrites it with the filtered result, or with
    * the same input if filtering fails.
    */
   public Bitmap bitmap;
   /**
    * Null until onPreExecute creates it; onPostExecute dismisses whatever instance is stored here.
    */
   public ProgressDialog progressDialog;

   public SaveImageTask(AppCompatActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      String[] args = (String[])params;
      AppCompatActivity context = this.activity;
      Bitmap result = this.bitmap;

      PropertyUpdater updater;
      try {
         // GPUImage takes the activity as its context and renders the filter off screen when the
         // filtered bitmap is requested below.
         GPUImage imageFilter = new GPUImage(context);
         GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter();
         // The filter's declared type is fixed, but each test below checks its runtime class. The
         // casts to Object let the compiler accept instanceof against filter classes unrelated to
         // the declared type. The first matching branch wins, and ShadowUpdater is the fallback.
         imageFilter.setFilter(filter);
         // pick the updater that matches the filter's type
         if((Object) filter instanceof GPUImageSharpenFilter) {
            updater = new TiltUpdater();
         } else if((Object) filter instanceof GPUImageSepiaToneFilter) {
            updater = new HeightUpdater();
         } else if((Object) filter instanceof GPUImageContrastFilter) {
            updater = new ScaleUpdater();
         } else if((Object) filter instanceof GPUImageGammaFilter) {
            updater = new ElevationUpdater();
         } else if((Object) filter instanceof GPUImageBrightnessFilter) {
            updater = new OffsetUpdater();
         } else if((Object) filter instanceof GPUImageSobelEdgeDetectionFilter) {
            updater = new ChildUpdater();
         } else if((Object) filter instanceof GPUImageEmbossFilter) {
            updater = new RotationUpdater();
         } else if((Object) filter instanceof GPUImage3x3TextureSamplingFilter) {
            updater = new BlurUpdater();
         } else if((Object) filter instanceof GPUImageHueFilter) {
            updater = new AngleUpdater();
         } else if((Object) filter instanceof GPUImagePosterizeFilter) {
            updater = new CenterUpdater();
         } else if((Object) filter instanceof GPUImagePixelationFilter) {
            updater = new ContrastUpdater();
         } else if((Object) filter instanceof GPUImageSaturationFilter) {
            updater = new WidthUpdater();
         } else if((Object) filter instanceof GPUImageExposureFilter) {
            updater = new SkewUpdater();
         } else if((Object) filter instanceof GPUImageHighlightShadowFilter) {
            updater = new PaddingUpdater();
         } else if((Object) filter instanceof GPUImageMonochromeFilter) {
            updater = new FadeUpdater();
         } else if((Object) filter instanceof GPUImageOpacityFilter) {
            updater = new ZoomUpdater();
         } else if((Object) filter instanceof GPUImageRGBFilter) {
            updater = new SaturationUpdater();
         }  else if((Object) filter instanceof GPUImageWhiteBalanceFilter) {
            updater = new DelayUpdater();
         }  else if((Object) filter instanceof GPUImageVignetteFilter) {
            updater = new CornerUpdater();
         }  else if((Object) filter instanceof GPUImageDissolveBlendFilter) {
            updater = new AlphaUpdater();
         } else {
            updater = new ShadowUpdater();
         }

         // The target is set before apply so the updater works on this filter instance. The bitmap
         // is rendered only after apply, so any change apply makes to the filter is in effect for
         // the render.
         updater.target = filter;
         updater.apply();
         result = imageFilter.getBitmapWithFilterApplied(result);
      } catch (Error | Exception e) {
         e.printStackTrace();
      }

      this.bitmap = result;
      // Returns the same marker whether or not filtering succeeded.
      return "yes";
   }

   @Override
   public final void onPostExecute(Object result) {
      result = (String)result;
      // Runs on the UI thread after doInBackground; this is where the dialog closes, including
      // after a failed filter.
      this.progressDialog.dismiss();
   }

   @Override
   public final void onPreExecute() {
      // Created on the UI thread before doInBackground starts, with the activity as owner; not
      // cancelable, so the user cannot dismiss it while the filter runs.
      this.progressDialog = new ProgressDialog(this.activity);
      this.progressDialog.setMessage(this.activity.getResources().getString(R.string.plzwait));
      this.progressDialog.setCancelable(false);
      this.progressDialog.show();
   }
}
