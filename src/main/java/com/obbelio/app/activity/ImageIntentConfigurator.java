/*
 * Fills a launch intent for the activity's saved file: the fileName as the image extra, a path
 * built from the pictures directory name and the file name, and a false Isimage flag.
 */
package com.obbelio.app.activity;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.widget.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageIntentConfigurator extends Lambda implements Function1 {
    public final VideoCreateActivity activity;

    public ImageIntentConfigurator(VideoCreateActivity videoCreateActivity) {
        super(1);
        this.activity = videoCreateActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // A null fileName is sent as the text null, because of the string concatenation.
        intent.putExtra("image", "" + this.activity.fileName);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append("");
        // DIRECTORY_PICTURES is only a folder name, so the path extra is relative, with fileName
        // appended last.
        r0_2.t(Environment.DIRECTORY_PICTURES, pathBuilder, "/FrameStudio/");
        pathBuilder.append(this.activity.fileName);
        intent.putExtra("path", pathBuilder.toString());
        intent.putExtra("Isimage", false);
        return Unit.INSTANCE;
    }
}
