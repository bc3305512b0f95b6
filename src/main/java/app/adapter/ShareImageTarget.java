package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.listeners.ViewColorizer;

import java.io.File;

public final class ShareImageTarget extends v3.f<Bitmap> {
    public final String path;
    public final PostAdapter host;

    public ShareImageTarget(String str, PostAdapter postAdapter) {
        this.path = str;
        this.host = postAdapter;
    }

    @Override
    public void d(Drawable drawable) {
    }


    // Shares the saved design file through a chooser once the image is loaded.
    @Override
    public void c(Object resource) {
        Bitmap bitmap = (Bitmap) resource;


        // Only the path part of the parsed URI becomes the File, so a file: URI and a plain path
        // name the same file.
        Uri parse = Uri.parse(path);
        Intent newTypedIntent = ViewColorizer.newTypedIntent("android.intent.action.SEND", "image/*");
        Uri uriForFile = FileProvider.b(host.context, new File(parse.getPath()), "obbelio");
        newTypedIntent.putExtra("android.intent.extra.STREAM", uriForFile);
        this.host.context.startActivity(Intent.createChooser(newTypedIntent, "Share Design!"));
    }

    @Override
    public void h(Drawable drawable) {
    }
}
