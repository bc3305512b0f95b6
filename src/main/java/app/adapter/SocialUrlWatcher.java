/*
 * Text watcher that copies the whole field into the profile's social URL after every edit, so the
 * model holds the current URL.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.SocialEProfile;
import kotlin.jvm.internal.Intrinsics;

public final class SocialUrlWatcher implements TextWatcher {
    public final SocialEProfile post;

    @Override
    public void afterTextChanged(Editable editable) {
        this.post.setSocialUrl(String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only a null check; the update itself happens in afterTextChanged.
        Intrinsics.checkNotNullParameter(charSequence, "chr");
    }

    public SocialUrlWatcher(SocialEProfile socialEProfile) {
        this.post = socialEProfile;
    }
}
