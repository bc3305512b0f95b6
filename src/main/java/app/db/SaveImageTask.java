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

/**
 * Applies a filter to the bitmap off the main thread while a non-cancelable progress dialog is
 * shown. The result replaces this.bitmap.
 */
public final class SaveImageTask extends AsyncTask {

   public AppCompatActivity activity;
   public Bitmap bitmap;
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
         gc.a_2 imageFilter = new gc.a_2(context);
         hc.n_2 filter = new hc.n_2();
         imageFilter.b(filter);
         // pick the updater that matches the filter's type
         if((Object) filter instanceof hc.y) {
            updater = new TiltUpdater();
         } else if((Object) filter instanceof hc.x_2) {
            updater = new HeightUpdater();
         } else if((Object) filter instanceof hc.c_2) {
            updater = new ScaleUpdater();
         } else if((Object) filter instanceof hc.l_2) {
            updater = new ElevationUpdater();
         } else if((Object) filter instanceof hc.b_2) {
            updater = new OffsetUpdater();
         } else if((Object) filter instanceof hc.z_2) {
            updater = new ChildUpdater();
         } else if((Object) filter instanceof hc.e_2) {
            updater = new RotationUpdater();
         } else if((Object) filter instanceof hc.a_2) {
            updater = new BlurUpdater();
         } else if((Object) filter instanceof hc.q) {
            updater = new AngleUpdater();
         } else if((Object) filter instanceof hc.u_2) {
            updater = new CenterUpdater();
         } else if((Object) filter instanceof hc.t) {
            updater = new ContrastUpdater();
         } else if((Object) filter instanceof hc.w_2) {
            updater = new WidthUpdater();
         } else if((Object) filter instanceof hc.f) {
            updater = new SkewUpdater();
         } else if((Object) filter instanceof hc.p_2) {
            updater = new PaddingUpdater();
         } else if((Object) filter instanceof hc.r_2) {
            updater = new FadeUpdater();
         } else if((Object) filter instanceof hc.s_2) {
            updater = new ZoomUpdater();
         } else if((Object) filter instanceof hc.v_2) {
            updater = new SaturationUpdater();
         }  else if((Object) filter instanceof hc.e0_2) {
            updater = new DelayUpdater();
         }  else if((Object) filter instanceof hc.d0) {
            updater = new CornerUpdater();
         }  else if((Object) filter instanceof hc.d_2) {
            updater = new AlphaUpdater();
         } else {
            updater = new ShadowUpdater();
         }

         updater.target = filter;
         updater.apply();
         // If this line is not reached, result still holds the input bitmap.
         result = imageFilter.a(result);
      } catch (Error | Exception e) {
         e.printStackTrace();
      }

      this.bitmap = result;
      // The return value is a fixed marker. onPostExecute ignores it and only dismisses the
      // dialog.
      return "yes";
   }

   @Override
   public final void onPostExecute(Object result) {
      result = (String)result;
      this.progressDialog.dismiss();
   }

   @Override
   public final void onPreExecute() {
      // onPreExecute runs on the UI thread before doInBackground, so the dialog is always set by
      // the time onPostExecute dismisses it.
      this.progressDialog = new ProgressDialog(this.activity);
      this.progressDialog.setMessage(this.activity.getResources().getString(R.string.plzwait));
      // Not cancelable, so the user can't close it before filtering ends.
      this.progressDialog.setCancelable(false);
      this.progressDialog.show();
   }
}
