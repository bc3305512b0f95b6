/*
 * Callback for YourGalleryPhotoActivity with two entry points. The no-argument invoke dismisses
 * the activity's dialog and clears the custom dialog flag, while the one-argument invoke takes a
 * non-null ProductsItemResponse and only clears the flag.
 */
package app.eprofile.handlers;

import com.obbelio.app.eprofile.YourGalleryPhotoActivity;

import android.app.Dialog;
import app.model.ProductsItemResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class YourGalleryPhotoResultHandler extends Lambda implements Function1, Function0 {
    public final YourGalleryPhotoActivity activity;

    @Override
    public Object invoke() {
        // The dialog must already exist; a null field throws before the flag is cleared.
        Dialog loadingDialog = this.activity.dialog;
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ProductsItemResponse) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public YourGalleryPhotoResultHandler(YourGalleryPhotoActivity activity) {
        // Arity 1 is given to Lambda, matching the one-argument form.
        super(1);
        this.activity = activity;
    }
}
