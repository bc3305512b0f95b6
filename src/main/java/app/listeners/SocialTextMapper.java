/*
 * Kotlin lambda that works both as a Function0 returning Unit and as a Function1 turning a
 * SocialEProfile into its social text as a String. The two static instances are constructed
 * identically.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.SocialEProfile;

public final class SocialTextMapper extends Lambda implements Function0, Function1 {
    public static final SocialTextMapper UnitInstance = new SocialTextMapper();
    public static final SocialTextMapper SocialTextInstance = new SocialTextMapper();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public SocialTextMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null profile throws at checkNotNull, and String.valueOf turns a null social text into
        // the text "null".
        SocialEProfile socialEProfile = (SocialEProfile) obj;
        Intrinsics.checkNotNull(socialEProfile);
        return String.valueOf(socialEProfile.getSocialText());
    }
}
