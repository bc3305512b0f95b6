/*
 * Lambda object that maps a SocialEProfile to its social URL as text through String.valueOf and
 * throws on a null profile. INSTANCE and SELECTOR are two separate instances that behave the same
 * way, and the no-argument invoke only returns Unit.
 */
package app.listeners;

import app.model.SocialEProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialUrlMapper extends Lambda implements Function0, Function1 {
    public SocialUrlMapper() {
        super(0);
    }

    public static final SocialUrlMapper INSTANCE = new SocialUrlMapper();
    public static final SocialUrlMapper SELECTOR = new SocialUrlMapper();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        SocialEProfile profile = (SocialEProfile) o;
        Intrinsics.checkNotNull(profile);
        return String.valueOf(profile.getSocialUrl());
    }
}
