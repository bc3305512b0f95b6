/*
 * Runs one of several deferred editor actions, chosen by the action code given to the constructor,
 * so one Runnable type can be posted to handlers and views. Codes 0 to 4 each have their own
 * branch, and any other code falls to the default, which finds the active view, centres the scroll
 * view and hides all borders. Every branch works on fields of the shared editor.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;

public final class EditorRunnable implements Runnable {
   public final int action;
   public final Custom_VidAct2_Editor editor;

    @Override
    public final void run() {
       switch (this.action) {
           case 0:
              final Custom_VidAct2_Editor touchEditor = this.editor;
              Intrinsics.checkNotNullParameter(touchEditor, "this$0");
              // The flag is set before the post, so it is already true when hideBorderTask later
              // runs on the handler.
              touchEditor.isTouchActive = true;
              Handler handler = touchEditor.handler;
              Intrinsics.checkNotNull(handler);
              Runnable hideBorderTask = touchEditor.hideBorderTask;
              Intrinsics.checkNotNull(hideBorderTask);
              handler.post(hideBorderTask);
             break;

           case 1:
              Custom_VidAct2_Editor source = this.editor;
              Custom_VidAct2_Editor owner = source;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              View scrollContainer = source.scrollContainer;
              Intrinsics.checkNotNull(scrollContainer);
              // Posts a VideoEditorRunnable with code 4, so it runs later on the UI thread rather
              // than inside this run.
              scrollContainer.post((Runnable)(new VideoEditorRunnable(owner, 4)));
             break;

           case 2:
              Custom_VidAct2_Editor editor = this.editor;
              Intrinsics.checkNotNullParameter(editor, "this$0");
              Intrinsics.checkNotNull(editor.canvasFrame3);
              // Hides canvasFrame3 and shows backgroundImage3 in its place; GONE also frees the
              // frame's layout space.
              editor.canvasFrame3.setVisibility(View.GONE);
              Intrinsics.checkNotNull(editor.backgroundImage3);
              editor.backgroundImage3.setVisibility(View.VISIBLE);
             break;

           case 3:
              // Codes 3 and 4 do the same thing: they scroll to the editor's current selected
              // view.
              source = this.editor;
              owner = source;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              owner.stickerScrollView(source.currentSelectedView);
             break;

           case 4:
              source = this.editor;
              owner = source;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              owner.stickerScrollView(source.currentSelectedView);
             break;

           // Any code other than 0 to 4 lands here, and the three calls run in this order, so the
           // active index is found before the view is centred and borders are hidden.
           default:
              source = this.editor;
              owner = source;
              Intrinsics.checkNotNullParameter(owner, "this$0");
              owner.findActiveViewIndex();
              owner.centerScrollView();
              owner.hideAllBorders();
       }

    }

   public EditorRunnable(Custom_VidAct2_Editor editor, int action) {
      this.action = action;
      this.editor = editor;
   }
}
