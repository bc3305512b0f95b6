/*
 * imageprocess: JniUtils.getResizeDimensJNI, the size a picture of srcWidth x srcHeight takes when
 * fitted into dstWidth x dstHeight with its aspect kept: {width, height} in whole pixels.
 */
#include <jni.h>

JNIEXPORT jintArray JNICALL
Java_com_ZenneZo_thumbnailmaker_main_JniUtils_getResizeDimensJNI(JNIEnv *env, jclass cls, jfloat srcWidth,
                                                                 jfloat srcHeight, jfloat dstWidth, jfloat dstHeight) {
    float scale = dstWidth / srcWidth;
    if (srcHeight * scale > dstHeight) {
        scale = dstHeight / srcHeight;
    }
    jint size[2] = {(jint) (srcWidth * scale), (jint) (srcHeight * scale)};
    if (size[0] < 1) size[0] = 1;
    if (size[1] < 1) size[1] = 1;
    jintArray result = (*env)->NewIntArray(env, 2);
    (*env)->SetIntArrayRegion(env, result, 0, 2, size);
    return result;
}
