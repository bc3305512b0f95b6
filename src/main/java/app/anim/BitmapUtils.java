/*
 * Loads, downsizes and rotates images from content URIs or file paths, sizes images against a box,
 * and builds tiled bitmaps and bold styled text. Decoding runs in two passes: a bounds-only pass
 * reads the source size, calculateInSampleSize turns it into an integer sample factor, and a
 * second pass decodes the reduced bitmap. createScaleOptions then gives a target size with the
 * longer side fitted, and that scale is combined in one Matrix with the rotation reported by
 * StorageUtils.getImageRotation before a single createBitmap call. getFilePath turns a URI into
 * the path that rotation lookup and decodeSampledFile need.
 */
package app.anim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;

import java.io.FileDescriptor;
import java.io.IOException;
import androidx.appcompat.app.AppCompatActivity;

public final class BitmapUtils 
{

	/**
	 * Converts dp to pixels using the system display density rather than the passed context's; the
	 * cast truncates, so 5 dp at density 1.5 gives 7. Any exception returns dp unchanged.
	 */
	public static int dpToPx(Context context, int dp) 
	  {   
		 int dpPx =dp;
	     float  density;
		try 
		{
		 context.getResources();
		 density = Resources.getSystem().getDisplayMetrics().density;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return dpPx;
		}
	     
	   return (int) (dp * density );
	  }

	 /**
	  * Decodes the image behind a content URI so its longer side is at most the larger requested
	  * size, rotated as StorageUtils reports for its path. A failed open propagates as
	  * IOException. An out-of-memory error while building the final copy returns the sampled
	  * bitmap untransformed, and one during decoding returns whatever b holds, null if the second
	  * decode had not finished.
	  */
	 public static Bitmap decodeScaledBitmap(Context context,Uri selectedImage,float desieredWidth, float desieredHeigh) throws IOException 
	    {
	        Bitmap b = null;
	        ParcelFileDescriptor parcelFileDescriptor = null;
	        try{
	        
	        parcelFileDescriptor =context.getContentResolver().openFileDescriptor(selectedImage, "r");
	        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
	        BitmapFactory.Options o = new BitmapFactory.Options();
		    // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
		    o.inJustDecodeBounds = true;
		    BitmapFactory.decodeFileDescriptor(fileDescriptor,null, o);

		    BitmapFactory.Options o2 = new BitmapFactory.Options();
		    
		    float resizeWidth=desieredWidth;
		    float resizeHeight=desieredHeigh;
		    
		    // the larger requested side bounds both dimensions
		    if (resizeHeight>resizeWidth) 
			{
				resizeWidth = resizeHeight;
			}
		    	
		    
		    // Requests of 800 by 600 give maxlenth 800.
		    int maxlenth = (int) resizeWidth;
		    // A 3000x2000 source with maxlenth 800 gets factor 3; the decoder may apply it as 2,
		    // so the result can still exceed maxlenth, which the matrix step corrects.
		    int scale = calculateInSampleSize(o.outWidth, o.outHeight, maxlenth);
		    o2.inSampleSize = scale;
		    b = BitmapFactory.decodeFileDescriptor(fileDescriptor,null, o2);
		    
	        try{
	        
	        Matrix m=new Matrix();
	      	        
            
            // A 1500x1000 bitmap with maxlenth 800 is scaled to 800x533; bitmaps already within
            // maxlenth keep their size.
            if (b.getWidth() > maxlenth || b.getHeight() > maxlenth) {
            	
            
                BitmapFactory.Options options = createScaleOptions(b.getWidth(), b.getHeight(), maxlenth);
    
                // Separate x and y factors come from the rounded target size, so the ratio may
                // shift by under a pixel.
                m.postScale((float)options.outWidth/b.getWidth(), (float)options.outHeight/b.getHeight());
            }  
            
            //======rotation ======
            
            String pathName = getFilePath(context,selectedImage);
            // Build.VERSION.SDK is a string, parsed here; rotation is read only above API level 4.
            if (new Integer(Build.VERSION.SDK).intValue() > 4) {
            	int rotation = app.media.StorageUtils.getImageRotation(pathName);
            	if (rotation != 0) {
            		// Added after the scale, so the rotation applies to the already scaled image.
            		m.postRotate(rotation);
            	}
            }
            
            Bitmap rotated = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),m,true);
	        
	        parcelFileDescriptor.close();
	        
	        Log.d("TestigBitmap", ""+rotated.getWidth());
	        return rotated;
	        }
	        catch (OutOfMemoryError e) {
	        	// Running out of memory while building the transformed copy falls back to the
	        	// sampled, unrotated bitmap.
	        	e.printStackTrace();
	        	return b;
	        }   
	        }
	        catch (OutOfMemoryError e) {
	        	// fall back to whatever was decoded so far
	        }	   
	        finally {
	        	if (parcelFileDescriptor != null) {
	        		parcelFileDescriptor.close();
	        	}
	        }
			// Reached only after an out-of-memory error in the outer block, since the inner block
			// always returns.
			return b;
	    }

	/**
	 * Returns the largest n with n * requiredSize not above the longer source side, or 1 when that
	 * n is 0. 3000x2000 with 800 gives 3; 500x400 with 800 gives 1. With requiredSize 0 the test
	 * never passes and the loop runs up to Integer.MAX_VALUE.
	 */
	public static int calculateInSampleSize( int realWidth, int realHeight, int requiredSize) {

		int inSampleSize = 1;

		int maxSize = Math.max(realWidth, realHeight);


		for ( inSampleSize = 1; inSampleSize < Integer.MAX_VALUE; inSampleSize++) {
			if ( (inSampleSize) * requiredSize > maxSize) {
				// Step back to the last factor that still fits.
				inSampleSize--;
				break;
			}
		}

		// n is 0 when requiredSize alone exceeds the longer side, meaning no sampling.
		if (inSampleSize > 0) {
			return inSampleSize;
		}

		
		return 1;
	
	}
	/**
	 * Returns {width, height} keeping the w:h ratio at the largest size that fits desiredw by
	 * desiredh; inputs are truncated to int first. Every branch ends at that fitted size, so
	 * sources already inside the box are enlarged until one side touches it.
	 */
	public static int[] computeScaledSize( float w, float h,float desiredw,float desiredh ) {
		
		int  sizes[] = new int[2];
		
		int maxWidth = (int)desiredw;
		int maxHeight = (int)desiredh;
		int width = (int)w;
		sizes[0] = width;
		int height = (int)h;
		sizes[1] = height;
		
		// 400x300 gives widthRatio 1.33 and heightRatio 0.75.
		float widthRatio = (float) width / height;
		float heightRatio = (float) height / width;
		
		if (width > maxWidth) {
				    	
		    	// 400x300 into 200x200 gives 200 * 0.75 = 150, within 200, so the result is {200,
		    	// 150}.
		    	if (maxWidth * heightRatio > maxHeight) {
					
		    		sizes[1] = maxHeight;
		    		sizes[0] = (int) (maxHeight * widthRatio);
				}
				else
				{
					sizes[0] = maxWidth;
			    	sizes[1] = (int) (maxWidth * heightRatio);

				} 	
				return sizes;
			}
		// width is within the maximum now
		
			if (height > maxHeight) 
			{
					
		    	// Too tall only: fix height, derive width, clamp if it overflows; 300x600 into
		    	// 400x200 gives {100, 200}.
		    	sizes[1] = maxHeight;
		    	sizes[0] = (int) (maxHeight * widthRatio);

		    	if (sizes[0] > maxWidth) 
				{
					sizes[0] = maxWidth;
					sizes[1] = (int) (maxWidth * heightRatio);
				}   
		    	
				return sizes; 	
			}
			
		        // Here the source fits inside the box; 100x50 into 200x200 has widthRatio 2 and
		        // becomes {200, 100}.
		        if (widthRatio>.75f)
			{
	           	if (maxWidth * heightRatio > maxHeight) {
						
						sizes[1] = maxHeight;
						sizes[0] = (int) (maxHeight * widthRatio);
					}
					else
					{
						sizes[0] = maxWidth;
				    	sizes[1] = (int) (maxWidth * heightRatio);
					}
			    
			}
			
			else if( heightRatio>1.5f)
			{
				
				// Sources narrower than 2:3 fit by height first; 100x200 into 300x300 gives {150,
				// 300}.
				sizes[1] = maxHeight;
		    	sizes[0] = (int) (maxHeight * widthRatio);

		    	if (sizes[0] > maxWidth) 
				{
					sizes[0] = maxWidth;
					sizes[1] = (int) (maxWidth * heightRatio);
				}   
		    	
				return sizes;

			}
			else {
				
				// Ratios from 2:3 to 3:4 land here and fit the box the same way.
				if (maxWidth * heightRatio > maxHeight) {
					
					sizes[1] = maxHeight;
					sizes[0] = (int) (maxHeight * widthRatio);
				}
				else
				{
					sizes[0] = maxWidth;
			    	sizes[1] = (int) (maxWidth * heightRatio);
				}
			}
			
		return sizes;
	}
	
	 /**
	  * Resolves a URI to a path from the content resolver's _data column. A null cursor falls back
	  * to uri.getPath(), and any exception, such as reading an empty cursor, falls back to
	  * uri.toString().
	  */
	 public static String getFilePath(Context context, Uri uri)  {

		    String selectedImagePath;
		    Cursor cursor = null;
		    try {
		    cursor = context.getContentResolver().query(uri, null, null, null, null);
		    if (cursor == null) {
		    	 selectedImagePath = uri.getPath();
			}
		    else {
		    cursor.moveToFirst();
		    selectedImagePath = cursor.getString(cursor.getColumnIndex("_data"));
		    cursor.close();
		    
		    }
		    }
		    
		    catch (Exception e) {
				e.printStackTrace();
				selectedImagePath = uri.toString();
			}
		    finally {
		    	if (cursor != null) {
		    		cursor.close();
		    	}
		    }

		    return selectedImagePath;
		    }


	    /**
	     * Resolves the URI to a path and decodes it with its longer side fitted to desiredHeight;
	     * any exception, such as from an unreadable path, yields null.
	     */
	    public static Bitmap loadThumbnail(Uri selectedImage,Context context, int desiredHeight) throws IOException 
	    {
			try
			{
				String pathSdcard = getFilePath(context,selectedImage);
				return BitmapUtils.decodeSampledFile(desiredHeight,pathSdcard);
			} 
			catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	    }
	    	    
		  

		    /**
		     * Options serve only to carry a target size: the longer side becomes scaleToSize and
		     * the other keeps the ratio, both rounded to nearest. 1500x1000 to 800 gives 800x533;
		     * equal sides take the height branch with the same result.
		     */
		    public static BitmapFactory.Options createScaleOptions(int srcWidth,
		            int srcHeight, int scaleToSize) {
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        float scale;
		        if (srcWidth > srcHeight) {
		            scale = (float)scaleToSize / srcWidth;
		        } else {
		            scale = (float)scaleToSize / srcHeight;
		        }
		        options.outWidth = (int) (srcWidth * scale + 0.5f);
		        options.outHeight = (int) (srcHeight * scale + 0.5f);

		        return options;
		    }

		/**
		 * Returns the plzwait string resource with a bold span in the given typeface over its full
		 * length.
		 */
		public static CharSequence createWaitingText(Context ctx, Typeface typeface)
		{
			
			SpannableString s1 = new SpannableString(ctx.getResources().getString(R.string.plzwait));
			s1.setSpan(new BoldTypefaceSpan(typeface), 0, ctx.getResources().getString(R.string.plzwait).length(), 0);
			SpannableStringBuilder builder = new SpannableStringBuilder().append(s1);
		    // The full-length subSequence returns a CharSequence that keeps the span.
		    CharSequence s = builder.subSequence(0, builder.length());
		    return s;
		}
		
		/**
		 * Like createWaitingText, but styles any given string.
		 */
		public static CharSequence createStyledText(Typeface typeface,String str)
		{
			SpannableString s1 = new SpannableString(str);
			s1.setSpan(new BoldTypefaceSpan(typeface), 0, str.length(), 0);
			SpannableStringBuilder builder = new SpannableStringBuilder().append(s1);
		    CharSequence s = builder.subSequence(0, builder.length());
			
		    return s;
		}
		/**
		 * Fills a new width by height ARGB_8888 bitmap by repeating, in both directions, the image
		 * decoded from the bytes JniUtils.readRawResource returns for fname.
		 */
		public static Bitmap createTiledBitmap(int width, int height, AppCompatActivity ctx, String fname)
		{
			Rect r= new Rect(0, 0, width, height);
			Paint p = new Paint();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled=false;
			
			byte[] ip = JniUtils.readRawResource(ctx, fname);
			
			BitmapShader sh = new BitmapShader(BitmapFactory.decodeByteArray(ip, 0, ip.length, options), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			p.setShader(sh);
			Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);		
			final Canvas c = new Canvas(b);
			c.drawRect(r, p);
			return b;
		}
		
		/**
		 * Same tiling as createTiledBitmap, but from a resource id into a fixed 150x150 bitmap.
		 */
		public static Bitmap createTileFromResource(Activity ctx, int resid)
		{
			Rect r= new Rect(0, 0, 150, 150);
			Paint p = new Paint();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Keeps the tile at its stored pixel size; otherwise decodeResource scales it for
			// screen density, changing the repeat period.
			options.inScaled=false;
			BitmapShader sh = new BitmapShader(BitmapFactory.decodeResource(ctx.getResources(),resid , options), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			p.setShader(sh);
			Bitmap b = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);		
			final Canvas c = new Canvas(b);
			c.drawRect(r, p);
			return b;
					
		}

	/**
	 * Same two-pass decode, scale and rotation as decodeScaledBitmap but for a file path and with
	 * no out-of-memory fallback. An unreadable path leaves b null, so the first getWidth call
	 * throws.
	 */
	@SuppressLint("UseValueOf")
	public static Bitmap decodeSampledFile(int desiredHeight, String path) throws Exception 
	{
		 	BitmapFactory.Options o = new BitmapFactory.Options();
		    o.inJustDecodeBounds = true;
		    BitmapFactory.decodeFile(path,o);

		    BitmapFactory.Options o2 = new BitmapFactory.Options();			  
		    
		    // 4000x3000 with desiredHeight 500 gives factor 8, decoding 500x375, which needs no
		    // further scaling.
		    o2.inSampleSize = BitmapUtils.calculateInSampleSize(o.outWidth, o.outHeight, desiredHeight);
		    Bitmap b = BitmapFactory.decodeFile(path,o2);		    
		    
		    Matrix matrix=new Matrix();
		    
            if (b.getWidth() > desiredHeight || b.getHeight() > desiredHeight) {
            	
            
                BitmapFactory.Options options = createScaleOptions(b.getWidth(), b.getHeight(), desiredHeight);
    
                matrix.postScale((float)options.outWidth/b.getWidth(), (float)options.outHeight/b.getHeight());
            }

            if (new Integer(Build.VERSION.SDK).intValue() > 4) {
            	int rotation = app.media.StorageUtils.getImageRotation(path);
            	if (rotation != 0) {
            		matrix.postRotate(rotation);
            	}
            }
		    	
		    return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
	}
	    
	    /**
	     * Scales a bitmap to the size computed for the desired width and height.
	     * Returns the bitmap unchanged if scaling fails.
	     */
	    public static Bitmap scaleBitmap(Bitmap bitmap, int desiredWidth, int desiredHeight) {
	    	
	    	// A null bitmap returns null before any resizing is attempted.
	    	if(bitmap ==null)
	    		return null;
	        
	        try {
	        	// Index 0 is the new width and index 1 the new height.
	        	int[] dimens = JniUtils.getResizeDimens(bitmap.getWidth(), bitmap.getHeight(), desiredWidth, desiredHeight);  
	   	      
				// filter false skips bilinear filtering, which is faster but can look jagged when
				// shrinking.
				return Bitmap.createScaledBitmap(bitmap, dimens[0] , dimens[1] , false);
			}
			catch (Error e) {
				// Catching Error also covers OutOfMemoryError, so a memory failure returns the
				// original bitmap too.
				e.printStackTrace();
				return bitmap;
			}
			catch (Exception e) {
				e.printStackTrace();
				return bitmap;
			}
	    }
	

}
