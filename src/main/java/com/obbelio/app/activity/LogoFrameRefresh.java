/*
 * No-argument callback that calls dismissFullScreenLoader on the CustomLogoFrameEditorActivity it
 * holds and returns Unit. Its body is identical to LogoFrameReload.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoFrameRefresh extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFrameRefresh(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        super(0);
        this.activity = customLogoFrameEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.dismissFullScreenLoader();
        return Unit.INSTANCE;
    }
}
