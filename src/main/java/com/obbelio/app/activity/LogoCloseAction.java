/*
 * Zero-argument Kotlin lambda that, when invoked, finishes its logo activity, dismisses that
 * activity's loading dialog and returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogoCloseAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNewLogo logo;

    @Override
    public final Object invoke() {
        CustomChooseFramePhotoActivityNewLogo customChooseFramePhotoActivityNewLogo = this.logo;
        customChooseFramePhotoActivityNewLogo.finish();
        customChooseFramePhotoActivityNewLogo.dismissLoadingDialog();
        return Unit.INSTANCE;
    }

    public LogoCloseAction(CustomChooseFramePhotoActivityNewLogo customChooseFramePhotoActivityNewLogo) {
        // The 0 passed up is the lambda's arity, which matches Function0.
        super(0);
        this.logo = customChooseFramePhotoActivityNewLogo;
    }
}
