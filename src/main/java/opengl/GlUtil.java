/*
 * OpenGL ES 2.0 helpers that compile a shader or upload a Bitmap into a texture, returning the GL
 * object name for the caller to use.
 */
package opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

public final class GlUtil {

    /**
     * Returns the compiled shader handle, or 0 after logging the info log when compilation fails,
     * so callers treat 0 as failure.
     */
    public static int loadShader(int type, String shader) {
        int[] compileStatus = new int[1];
        int glCreateShader = GLES20.glCreateShader(type);

        GLES20.glShaderSource(glCreateShader, shader);
        GLES20.glCompileShader(glCreateShader);
        // 35713 = GL_COMPILE_STATUS
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(glCreateShader));
            return 0;
        }
        return glCreateShader;
    }

    // Creates a new texture when texture is -1, otherwise updates the existing one.
    public static int loadTexture(int texture, Bitmap bitmap, boolean recycleBitmap) {
        int[] textures = new int[1];
        // Only a newly generated texture gets its filtering and wrapping parameters, set while it
        // is bound and before its pixels are uploaded.
        if (texture == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(3553, texture);
            // Rewrites pixels from offset 0,0 without resizing, so the bitmap must fit within the
            // texture's existing size.
            GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
            textures[0] = texture;
        }
        if (recycleBitmap) {
            // Frees the bitmap's pixels, so the caller must not use it after this call.
            bitmap.recycle();
        }
        return textures[0];
    }

}
