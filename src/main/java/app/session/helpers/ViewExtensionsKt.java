package app.session.helpers;

import android.view.View;

public final class ViewExtensionsKt {
    public static final void hide(View view) {
        // The view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
