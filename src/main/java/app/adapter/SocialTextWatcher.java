/*
 * Text watcher that copies the whole field into the profile's social text after every edit, so the
 * model holds the current text.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.SocialEProfile;
import kotlin.jvm.internal.Intrinsics;

public final class SocialTextWatcher implements TextWatcher {
    public final SocialEProfile post;

    @Override
    public void afterTextChanged(Editable editable) {
        this.post.setSocialText(String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only a null check; the update itself happens in afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "chr");
    }

    public SocialTextWatcher(SocialEProfile socialEProfile) {
        this.post = socialEProfile;
    }
}
