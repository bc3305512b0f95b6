/*
 * Value listener that passes each new int to the video editor unchanged. Type 0 applies it as the
 * shadow colour, and any other type applies it as the background colour. The editor is fixed at
 * construction.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.listener.ValueListener;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditorCallback implements ValueListener {
    public final int type;

    public final Custom_VidAct2_Editor editor;

    public VideoEditorCallback(Custom_VidAct2_Editor editor, int type) {
        this.type = type;
        this.editor = editor;
    }

    @Override // app.listener.ValueListener
    public final void onValueChanged(int i) {
        // Only 0 selects the shadow; 1, 2 or -5 all go to the background.
        switch (this.type) {
            case 0:
                Custom_VidAct2_Editor this$0 = this.editor;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.applyShadowColor(i);
                return;
            default:
                Custom_VidAct2_Editor this$02 = this.editor;
                Bitmap bitmap2 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.applyBackgroundColor(i);
                return;
        }
    }
}
