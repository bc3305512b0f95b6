package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's UCropActivity (com.github.yalantis:ucrop), which no registry that this build
 * reaches serves. It has no cropping screen: the image at the InputUri extra is cut, centred, to the
 * AspectRatioX:AspectRatioY extras, written to the OutputUri extra, and handed back with RESULT_OK
 * (or RESULT_CANCELED when it can't be read or written).
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f);
        float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int width = image.getWidth();
            int height = image.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
