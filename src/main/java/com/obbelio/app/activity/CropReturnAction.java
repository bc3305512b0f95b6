/*
 * No-argument callback whose only effect is to dismiss the loading dialog of the
 * CustomChooseFramePhotoActivityNewLogo given to its constructor, returning Unit as a Kotlin
 * Function0 must.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropReturnAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNewLogo activity;

    public CropReturnAction(CustomChooseFramePhotoActivityNewLogo context) {
        super(0);
        this.activity = context;
    }

    @Override
    public final Object invoke() {
        this.activity.dismissLoadingDialog();
        return Unit.INSTANCE;
    }
}
