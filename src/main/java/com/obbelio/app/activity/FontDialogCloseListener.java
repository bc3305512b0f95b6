/*
 * Stateless no-argument callback that does nothing and returns Unit. UpdateDialogDismisser passes
 * its single INSTANCE to showNoInternetDialog as the close action.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontDialogCloseListener extends Lambda implements Function0 {
    public static final FontDialogCloseListener INSTANCE = new FontDialogCloseListener();

    public FontDialogCloseListener() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
