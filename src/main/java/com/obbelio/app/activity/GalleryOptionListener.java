/*
 * Stateless no-argument callback whose invoke does nothing and returns Unit. Its single shared
 * INSTANCE serves wherever a no-op Function0 is needed.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GalleryOptionListener extends Lambda implements Function0 {
    public static final GalleryOptionListener INSTANCE = new GalleryOptionListener();

    public GalleryOptionListener() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
