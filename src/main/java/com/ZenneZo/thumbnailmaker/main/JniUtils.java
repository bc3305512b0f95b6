/*
 * Reads raw resources into byte arrays by name and forwards resize-dimension requests to a native
 * routine, whose library is loaded when the class initializes.
 */
package com.ZenneZo.thumbnailmaker.main;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JniUtils {
    static {
        System.loadLibrary("imageprocess");
    }

    public static byte[] readRawResource(Context context, String resourceName) {
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException; that is not an IOException, so the catch below does not
        // handle it.
        int resourceId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
        try (InputStream is = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
            byte[] buffer=new byte[1024*4];
            while (true) {
                int numberOfBytesRead = is.read(buffer);
                if (-1 == numberOfBytesRead)
                    break;
                resultStream.write(buffer,0,numberOfBytesRead);
            }

            // Null is returned only when reading or closing throws an IOException.
            return resultStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static  int[] getResizeDimens(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        // The int arguments widen to float for the native call; values up to 16,777,216 convert
        // exactly.
        return getResizeDimensJNI(srcWidth, srcHeight, dstWidth, dstHeight);
    }


    private static native int[] getResizeDimensJNI(float srcWidth, float srcHeight, float dstWidth, float dstHeight);


}
