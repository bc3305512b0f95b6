/*
 * Static helpers that turn drawables, content URIs and raw resources into bitmaps, write bitmaps
 * to PNG files, and load animations, typefaces and string resources. The decode path reads image
 * bounds first, decodes a subsampled bitmap, then scales it and applies the EXIF rotation with one
 * matrix. The save methods name files by the current time, so each call makes a new file unless
 * two calls fall in the same millisecond. The string arrays at the end are fixed name lists that
 * callers index directly.
 */
package app.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;
import app.anim.BitmapUtils;
import app.media.StorageUtils;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/*  Bitmap, animation, typeface and file helpers */
public final class BitmapUtil {

	/* Create a bitmap from drawable */
	public static Bitmap createDrawableBitmap(int width, int height, GradientDrawable drawable) {
		// ARGB_8888 keeps the drawable's alpha, so the transparent parts of rounded corners or
		// gradients stay transparent in the result.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A GradientDrawable draws only inside its bounds, so they must cover the whole bitmap
		// before draw is called.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/* Prepare animation...  */
	public static Animation loadSlideDownAnimation(Activity activity) {
		return AnimationUtils.loadAnimation(activity, R.anim.slide_down);
	}

	/* Prepare animation...  */
	public static Animation loadSlideUpAnimation(Activity activity) {
		return AnimationUtils.loadAnimation(activity, R.anim.slide_up);
	}

	/* Fit bitmap into a square whose side is the larger of the two sizes, in pixels, and apply the EXIF rotation */
	public static Bitmap decodeScaledBitmap(Context context, Uri uri, float max_width, float max_height) throws IOException {
		Bitmap bitmap = null;
		ParcelFileDescriptor parcelFileDescriptor = null;
		// Both limits collapse to one square side: 800 by 600 gives maxSize 800.
		int maxSize = (int) (max_width > max_height ? max_width : max_height);
        try {
        	parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight, maxSize);
            // The second decode uses fresh options with only inSampleSize set, so it returns
            // actual pixels at the reduced resolution.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options1);
        }
        catch(OutOfMemoryError memoryError) {
        	if (parcelFileDescriptor != null) parcelFileDescriptor.close();
        	return null;
        }
        Matrix m = new Matrix();
        try {
        	// A failed or empty decode yields null, and the finally block below still closes the
        	// descriptor.
        	if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return null;
        	// A sampled bitmap already within the square, for example 640 by 480 with maxSize 800,
        	// keeps an identity scale, and only rotation may be added.
        	if (bitmap.getWidth() <= maxSize && bitmap.getHeight() <= maxSize)
        		;
        	else {
        		BitmapFactory.Options scaleOptions = BitmapUtils.createScaleOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
        		// Width and height get separate factors so the result matches the target size from
        		// createScaleOptions exactly; postScale runs before postRotate, so the bitmap is
        		// scaled and then rotated.
        		m.postScale( (float) scaleOptions.outWidth / bitmap.getWidth(), (float) scaleOptions.outHeight / bitmap.getHeight());
        	}
        	String path = BitmapUtils.getFilePath(context, uri);
        	 // The SDK string is parsed as an integer, and the EXIF rotation is applied only when
        	 // the API level is above 4.
        	 if (Integer.parseInt(Build.VERSION.SDK) > 4)
             {
     			int rotation = StorageUtils.getImageRotation(path);
     			if (rotation != 0) m.postRotate(rotation);
     		}
        	// The filter flag smooths the pixels when the matrix scales or rotates them.
        	bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        catch(OutOfMemoryError memoryError) {
        	memoryError.printStackTrace();
        	// Running out of memory during the transform returns the sampled bitmap without the
        	// scale or rotation.
        	return bitmap;
        }
        finally {
        	parcelFileDescriptor.close();
        }
        return bitmap;		
	}
	     
	public static  Typeface loadRobotoTypeface(Context context) {
		// Each call builds a new Typeface from the asset, so callers that reuse the font should
		// keep the returned instance.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/en_roboto_regular.ttf");
		return typeface;
	}
	
	 public static CharSequence getStyledString(Context activity, int id) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
	    	Resources res = activity.getResources();
	    	ssb.append(new SpannableString(res.getString(id)));
	    	// The subSequence over the full length returns the builder's whole text, with any
	    	// spans it holds, as a separate CharSequence.
	    	CharSequence rotatingSpan = ssb.subSequence(0, ssb.length());
	    	return rotatingSpan;
	 }

	public static Typeface loadRobotoRegularTypeface(Context context) {
		// The same asset file as loadRobotoTypeface, so the title and text typefaces below come
		// from one font.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/en_roboto_regular.ttf");
		return typeface;
	}

	/** The title and text fonts under the names SaveOptionClickListener calls (as FontUtils). */
	public static Typeface getTitleTypeface(Context context) {
		return loadRobotoTypeface(context);
	}

	public static Typeface getTextTypeface(Context context) {
		return loadRobotoRegularTypeface(context);
	}
	public static Bitmap applyTiledShader(AppCompatActivity activity, String resource, Bitmap sourceBitmap, int DP) {		
		Rect rect = new Rect(0,0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		Paint paint = new Paint();
		// The tile side is DP plus 10 pixels, so DP 20 gives a 30 by 30 tile repeated across the
		// output.
		int scale = DP + 10; 
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inScaled off, the resource bytes decode at their stored pixel size and are not
		// scaled for screen density before resizing to the tile.
		opts.inScaled = false;
		byte[] bytes = JniUtils.readRawResource(activity, resource); 
		paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts), scale, scale, true), 
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)); 		
		// Only the source bitmap's size is used; its pixels are not drawn, and the output holds
		// only the repeated pattern.
		Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		canvas.drawRect(rect, paint);		
		return outputBitmap;
	}
	
	public static String saveBitmapToStickers(AppCompatActivity activity, Bitmap sourceBitmap) {
		File sampleDir = new File(StorageUtils.getBaseDir(), ".ThumbnailMaker Stickers/" + "thumbnail");
        sampleDir.mkdirs();
		long time = System.currentTimeMillis();
		File file = new File(sampleDir, "raw1" + "-" + time + ".png");
		// Names carry the millisecond time, so an existing file is found only when two saves share
		// a timestamp; it is then replaced.
		if (file.exists()) file.delete();
		try {
			FileOutputStream out = new FileOutputStream(file);			
			try {
				// PNG is lossless, so the quality value of 100 has no effect; the boolean that
				// compress returns is not checked here.
				sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			String path = file.getAbsolutePath();
			return path;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			Log.i("MAINACTIVITY", "Exception" + ex.getMessage());
			// On failure the user sees the save_error toast and the caller receives null instead
			// of a path.
			Toast.makeText(activity, activity.getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();	
		}
		return null;
	}
	
	public static boolean saveBitmapToFile(AppCompatActivity activity, Bitmap sourceBitmap, String filename) {
		// Writing and recycling a mutable copy leaves the caller's bitmap untouched and usable
		// after the save.
		Bitmap bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
		File file = new File(filename);
		try {
			if (!file.exists()) file.createNewFile();			
			FileOutputStream out = new FileOutputStream(file);
			boolean ret;
			try {
				ret = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				// The stream is flushed before it is closed, and the copy is recycled in the
				// finally block even when compress throws.
				out.flush();
			} finally {
				out.close();
				bitmap.recycle();
			}
			// The scan broadcast lets the media store pick up the new file; it is sent only when
			// writing did not throw.
			activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			// Returns compress's result, so false can mean the encoder failed even though the file
			// was created.
			return ret;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			Log.i("testing", "Exception" + ex.getMessage());
		}
		return false;
	}
	/* Save bitmap as PNG to default directory */
	public static String saveBitmapToDefaultDir(Bitmap sourceBitmap) {
		File sampleDir = StorageUtils.getBaseDir();
        sampleDir.mkdirs();
		long time = System.currentTimeMillis();
		File file = new File(sampleDir, "raw1" + "-" + time + ".png");
		// The path is taken before writing, but it is returned only when the write completes.
		String path = file.getAbsolutePath();
		if (file.exists()) file.delete();
		try {
			FileOutputStream out = new FileOutputStream(file);			
			try {
				sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			return path;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			Log.i("testing", "Exception" + ex.getMessage());
		}		
		// Failure returns an empty string rather than null, unlike saveBitmapToStickers, so
		// callers must check for an empty result.
		return "";
	}
	/**
	 * Each list is a letter prefix plus a running index from 1; this one has 25 entries.
	 */
	public static String[] groupA = {"a_1","a_2", "a_3", "a_4", "a_5", "a_6", "a_7", "a_8", "a_9", "a_10","a_11",
	  "a_12","a_13","a_14","a_15","a_16","a_17","a_18","a_19","a_20","a_21","a_22","a_23","a_24","a_25"};

	public static String[] groupB = {"j_1","j_2","j_3","j_4","j_5","j_6","j_7","j_8","j_9","j_10","j_11",
	  "j_12","j_13","j_14" };
	public static String[] groupC = {"k_1","k_2","k_3","k_4","k_5","k_6","k_7","k_8","k_9","k_10","k_11",
	  "k_12","k_13","k_14","k_15","k_16","k_17","k_18","k_19","k_20","k_21","k_22","k_23","k_24",
	  "k_25","k_26","k_27","k_28","k_29","k_30","k_31","k_32","k_33","k_34","k_35","k_36","k_37"};

	public static String[] groupD = {"l_1","l_2","l_3","l_4","l_5","l_6","l_7","l_8","l_9","l_10","l_11","l_12"};

	public static String[] groupE = {"m_1","m_2","m_3","m_4","m_5","m_6","m_7","m_8","m_9","m_10","m_11","m_12",
	  "m_13","m_14","m_15","m_16","m_17"};

	public static String[] groupF = {"n_1","n_2","n_3","n_4","n_5","n_6","n_7","n_8","n_9","n_10","n_11"};

	public static String[] groupG = {"o_1","o_2","o_3","o_4","o_5","o_6","o_7","o_8","o_9","o_10","o_11","o_12",
	  "o_13","o_14","o_15"};
	public static String[] groupH = {"p_1","p_2","p_3","p_4","p_5","p_6","p_7","p_8","p_9","p_10","p_11","p_12",
	  "p_13","p_14","p_15","p_16"};

	public static String[] groupI = {"q_1","q_2","q_3","q_4","q_5","q_6","q_7","q_8","q_9","q_10"};

	public static String[] groupJ = {"r_1","r_2","r_3","r_4","r_5","r_6","r_7","r_8","r_9","r_10","r_11","r_12",
	  "r_13","r_14","r_15","r_16","r_17","r_18","r_19","r_20","r_21","r_22","r_23","r_24","r_25","r_26",
	  "r_27"};

	public static String[] groupK = {"s_1","s_2","s_3","s_4","s_5","s_6","s_7","s_8","s_9","s_10","s_11","s_12",
	  "s_13","s_14","s_15","s_16","s_17","s_18","s_19","s_20","s_21","s_22","s_23","s_24","s_25","s_26",
	  "s_27","s_28","s_29","s_30","s_31","s_32","s_33","s_34","s_35","s_36"};
	/**
	 * Despite its position in the alphabet, this list uses the b_ prefix with 25 entries.
	 */
	public static String[] groupL = {"b_1","b_2","b_3","b_4","b_5","b_6","b_7","b_8","b_9","b_10","b_11","b_12",
	  "b_13","b_14","b_15","b_16","b_17","b_18","b_19","b_20","b_21","b_22","b_23","b_24","b_25"};

	public static String[] groupM = {"t_1","t_2","t_3","t_4","t_5","t_6","t_7","t_8","t_9","t_10","t_11","t_12",
	  "t_13","t_14","t_15","t_16","t_17","t_18","t_19","t_20","t_21","t_22","t_23","t_24","t_25"
	  ,"t_26","t_27","t_28","t_29","t_30","t_31","t_32","t_33","t_34"};

	public static String[] groupN = {"u_1","u_2","u_3","u_4","u_5","u_6","u_7","u_8","u_9","u_10","u_11","u_12",
	  "u_13","u_14","u_15","u_16","u_17","u_18","u_19","u_20","u_21","u_22","u_23","u_24","u_25","u_26",
	  "u_27","u_28","u_29","u_30","u_31","u_32","u_33","u_34","u_35","u_36","u_37","u_38","u_39","u_40","u_41","u_42"};

	/**
	 * This list has no underscore between prefix and number and runs from sh1 to sh68.
	 */
	public static String[] groupO = {
	"sh1", "sh2", "sh3", "sh4", "sh5", "sh6", "sh7", "sh8", "sh9", "sh10", 
	"sh11","sh12","sh13","sh14","sh15", "sh16", "sh17", "sh18", "sh19", "sh20",	
	"sh21","sh22","sh23","sh24","sh25", "sh26", "sh27", "sh28", "sh29", "sh30",
	"sh31","sh32","sh33","sh34","sh35", "sh36", "sh37", "sh38", "sh39", "sh40",
	"sh41","sh42","sh43","sh44","sh45", "sh46", "sh47", "sh48", "sh49", "sh50",
	"sh51","sh52","sh53","sh54","sh55", "sh56", "sh57", "sh58", "sh59", "sh60",
	"sh61","sh62","sh63","sh64","sh65", "sh66", "sh67", "sh68"
	};

	public static String[] groupP = {"c_1","c_2","c_3","c_4","c_5","c_6","c_7","c_8","c_9","c_10","c_11","c_12"};

	public static String[] groupQ = {"d_1","d_2","d_3","d_4","d_5","d_6","d_7","d_8","d_9","d_10","d_11","d_12",
	  "d_13","d_14","d_15","d_16","d_17","d_18"};

	public static String[] groupR = {"e_1","e_2","e_3","e_4","e_5","e_6","e_7","e_8","e_9","e_10"};

	public static String[] groupS = {"f_1","f_2","f_3","f_4","f_5","f_6","f_7","f_8","f_9","f_10","f_11","f_12",
	  "f_13","f_14","f_15","f_16","f_17","f_18","f_19","f_20","f_21","f_22","f_23","f_24","f_25","f_26"};

	public static String[] groupT = {"g_1","g_2","g_3","g_4","g_5","g_6","g_7","g_8","g_9","g_10","g_11","g_12",
	  "g_13","g_14","g_15","g_16","g_17","g_18","g_19","g_20","g_21","g_22","g_23","g_24","g_25","g_26",
	  "g_27","g_28","g_29","g_30"};
	public static String[] groupU = {"h_1","h_2","h_3","h_4","h_5","h_6","h_7","h_8","h_9","h_10","h_11","h_12",
	  "h_13"};

	public static String[] groupV = {"i_1","i_2","i_3","i_4","i_5","i_6","i_7","i_8","i_9","i_10","i_11","i_12",
	  "i_13","i_14","i_15","i_16","i_17"};
	
	/**
	 * These 31 names have the o prefix without an underscore, so they are different strings from
	 * the o_ entries in groupG.
	 */
	public static String[] groupW = {
		"o1","o2","o3","o4","o5","o6","o7","o8","o9","o10","o11"
		,"o12","o13","o14","o15","o16","o17","o18","o19","o20"
		,"o21","o22","o23","o24","o25","o26","o27","o28","o29","o30"
		,"o31"};
}
