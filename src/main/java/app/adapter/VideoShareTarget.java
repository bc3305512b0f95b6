/*
 * Glide target that, once a bitmap has loaded, saves it to the device image gallery and opens a
 * share chooser for the video at the given path. The video reaches other apps through a
 * FileProvider content URI.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class VideoShareTarget extends CustomTarget<Bitmap> {
    public final PostAdapter2 parent;
    public final String path;

    public VideoShareTarget(PostAdapter2 parent, String path) {
        super();
        this.parent = parent;
        this.path = path;
    }

    @Override
    public final void onLoadFailed(Drawable error) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        MediaStore.Images.Media.insertImage(this.parent.context.getContentResolver(), bitmap, "ObbeLio", null);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/mp4");
        StringBuilder message = android.support.v4.media.b_2.stringBuilderOf("");
        message.append(this.path);
        Log.d("PAth", message.toString());
        Uri videoURI = Uri.parse(this.path);
        // getUriForFile throws if the file lies outside the paths configured for this provider
        // authority.
        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.parent.context, "obbelio", new File(videoURI.getPath())));
        this.parent.context.startActivity(Intent.createChooser(shareIntent, "Share Video!"));
    }
}
