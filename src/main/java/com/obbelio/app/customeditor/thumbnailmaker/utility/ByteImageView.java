/*
 * Custom image view that reads raw bytes for an image source on a background task when attached to
 * a window, then hands them to Glide to display. It cancels the task when detached. The string "0"
 * in imageSource means no source, so attach and detach do nothing until setViewParams sets one.
 * loadState records the last lifecycle step.
 */
package com.obbelio.app.customeditor.thumbnailmaker.utility;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.ZenneZo.thumbnailmaker.main.JniUtils;
import com.obbelio.app.R;
import com.bumptech.glide.Glide;

public class ByteImageView extends AppCompatImageView {

    public Context context;
    public ByteLoadTask loadTask;
    public int loadState;
    public String imageSource;

    public void setViewParams(String imgSource) {
        this.imageSource = imgSource;
        Log.e("byteimageview", "" + this.imageSource);
    }


    public ByteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageSource = "0";
        loadTask = new ByteLoadTask();
        loadState = 1;
        this.context = context;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading is skipped when loadState is 2 or 4; after a detach it is 3, so reattaching
        // starts a fresh task.
        if (!"0".equals(imageSource) && loadState != 2 && loadState != 4) {
            // A new task is created each time because an AsyncTask instance can run only once.
            loadTask = new ByteLoadTask();
            loadTask.execute(imageSource);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!"0".equals(imageSource)) {
            if (loadTask != null) {
                loadTask.cancel(true);
                loadTask.onCancelled();
            }
            loadState = 3;
        }
    }

    public final class ByteLoadTask extends AsyncTask<String, Void, byte[]> {
        @Override
        public final byte[] doInBackground(String as[]) {
            return JniUtils.readRawResource(context, as[0]);
        }

        @Override
        public final void onPostExecute(byte[] imageData) {
            Glide.with(context).load(imageData).thumbnail(0.1F).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(ByteImageView.this);
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
            loadState = 5;
        }

    }

}
