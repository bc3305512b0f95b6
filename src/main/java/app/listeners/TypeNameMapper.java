package app.listeners;

import app.model.SocialEProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * As a one-argument function, gives a social link's type name (the contact screen joins them into
 * the "icon" list); as a no-argument function, does nothing (the retry of a no-internet dialog).
 */
public final class TypeNameMapper extends Lambda implements Function0, Function1 {
    public static final TypeNameMapper mapperInstance = new TypeNameMapper();
    public static final TypeNameMapper noArgInstance = new TypeNameMapper();

    public TypeNameMapper() {
        super(1);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SocialEProfile socialEProfile = (SocialEProfile) obj;
        Intrinsics.checkNotNull(socialEProfile);
        return String.valueOf(socialEProfile.getTypeName());
    }
}
