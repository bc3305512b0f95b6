/*
 * Dual callback: as a Function1 it maps a SocialLinkedItem to its page id as text, and as a
 * Function0 it does nothing.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper5 extends Lambda implements Function0, Function1 {
    public static final PageIdMapper5 instance = new PageIdMapper5();
    public static final PageIdMapper5 altInstance = new PageIdMapper5();

    public PageIdMapper5() {
        super(1);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        Intrinsics.checkNotNullParameter(socialLinkedItem, "it");
        // String.valueOf converts whatever getPage_id returns to text, so a page id of 42 becomes
        // the string 42.
        return String.valueOf(socialLinkedItem.getPage_id());
    }
}
