/*
 * Zero-argument callback that starts frame loading by running a new LoadFramesTask, created as an
 * inner object of the activity, with an empty argument array.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameLoadTask extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNew activity;

    public ChooseFrameLoadTask(CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew) {
        super(0);
        this.activity = customChooseFramePhotoActivityNew;
    }

    @Override
    public final Object invoke() {
        Void[] voidArr = new Void[0];
        this.activity.new LoadFramesTask().execute(voidArr);
        return Unit.INSTANCE;
    }
}
