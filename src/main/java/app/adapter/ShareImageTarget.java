/*
 * Glide target whose only effect is to share the file at the stored path after a load completes.
 * The loaded bitmap is not used, and clear and failure events are ignored, so a failed load shares
 * nothing.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.listeners.EditorHelper;

import java.io.File;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ShareImageTarget extends CustomTarget<Bitmap> {
    public final String path;
    public final PostAdapter host;

    public ShareImageTarget(String str, PostAdapter postAdapter) {
        this.path = str;
        this.host = postAdapter;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }


    // Shares the saved design file through a chooser once the image is loaded.
    @Override
    public void onResourceReady(Bitmap resource, Transition transition) {


        Uri parse = Uri.parse(path);
        Intent newTypedIntent = EditorHelper.newTypedIntent("android.intent.action.SEND", "image/*");
        // FileProvider grants URIs only for files under its configured paths and throws for any
        // other file.
        Uri uriForFile = FileProvider.getUriForFile(host.context, "obbelio", new File(parse.getPath()));
        newTypedIntent.putExtra("android.intent.extra.STREAM", uriForFile);
        this.host.context.startActivity(Intent.createChooser(newTypedIntent, "Share Design!"));
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }
}
