/*
 * Runnable that removes one child view from the video editor's canvasLayout, picked by its
 * position in childViewList. Both modes carry out the same removal, so the mode value does not
 * change the outcome. When the runnable is posted for later, the index must still be valid at the
 * time run executes.
 */
package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable5 implements Runnable {
   public final int mode;
   public final Custom_VidAct2_Editor editor;
   public final int index;

   public RemoveViewRunnable5(Custom_VidAct2_Editor editor, int index, int mode) {
      this.mode = mode;
      this.editor = editor;
      this.index = index;
   }

   @Override
   public final void run() {
      switch (mode) {
      case 0: {
         Custom_VidAct2_Editor videoEditor = this.editor;
         int childIndex = this.index;
         Intrinsics.checkNotNullParameter(videoEditor, "this$0");
         ViewGroup canvas = videoEditor.canvasLayout;
         Intrinsics.checkNotNull(canvas);
         // An index outside childViewList throws IndexOutOfBoundsException. Removal only detaches
         // the view from the canvas and leaves its entry in childViewList, so the other indexes do
         // not shift.
         canvas.removeView(videoEditor.childViewList.get(childIndex).getView());
         return;
      }
      default: {
         Custom_VidAct2_Editor videoEditor = this.editor;
         int childIndex = this.index;
         int defaultValue = Custom_VidAct2_Editor.PlaceholderTask.defaultValue;
         Intrinsics.checkNotNullParameter(videoEditor, "this$0");
         ViewGroup canvas = videoEditor.canvasLayout;
         Intrinsics.checkNotNull(canvas);
         canvas.removeView(videoEditor.childViewList.get(childIndex).getView());
         return;
      }
      }
   }
}
