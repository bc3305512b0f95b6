/*
 * Reacts to a button press on a video-editor dialog by choosing one action from the kind fixed at
 * construction. Kinds 0 through 3 each send the editor back through its onBackPressed. Kind 4
 * opens PremiumActivity with plan 2 extras, and every other kind opens it with plan 1 extras. The
 * action depends only on kind, so the handler does the same thing whichever button it is attached
 * to.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

        /**
         * Editor the actions run on. A null editor makes checkNotNullParameter throw when a button
         * is pressed, not when the handler is built.
         */
        public final Custom_VidAct2_Editor editor;



        /**
         * Selects the action in onClick. Values outside 0 to 4, including negative ones, fall to
         * the default branch with plan 1 extras.
         */
        public final int kind;

        public DialogClickHandler(Custom_VidAct2_Editor editor,int kind) {
            this.kind=kind;
            this.editor = editor;
        }



        @Override
        public final void onClick(DialogInterface dialog, int which) {
            switch (kind){

                case 0:   {
                    Custom_VidAct2_Editor this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.onBackPressed();
                    break;
                }



                case 1:   {
                    Custom_VidAct2_Editor this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.onBackPressed();
                    break;
                }

                case 2:   {
                    Custom_VidAct2_Editor this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.onBackPressed();
                    break;
                }

                case 3:   {
                    Custom_VidAct2_Editor this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.onBackPressed();
                    break;
                }

                // Opens the premium screen with plan_id and business_type both "2". All three
                // extras are strings, so the receiving activity must read them as strings, for
                // example with getStringExtra.
                case 4:{
                    Context this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intent intent = new Intent(this$0, PremiumActivity.class);
                    intent.putExtra("plan_id", "2");
                    intent.putExtra("business_type", "2");
                    intent.putExtra("plan_type", "new");
                    this$0.startActivity(intent);

                    break;
                }

                default: {
                    Context this$0 = editor;
                    Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intent intent = new Intent(this$0, PremiumActivity.class);
                    intent.putExtra("plan_id", "1");
                    intent.putExtra("business_type", "1");
                    intent.putExtra("plan_type", "new");
                    this$0.startActivity(intent);
                    break;
                }





    }


}}
