/*
 * Function object with two uses. Called with no argument, it does nothing and returns Unit. Called
 * with a SocialLinkedItem, it returns that item's page id as a string. INSTANCE and
 * SECOND_INSTANCE behave the same way.
 */
package app.listeners;

import app.model.SocialLinkedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper6 extends Lambda implements Function0, Function1 {
    public static final PageIdMapper6 INSTANCE = new PageIdMapper6();
    public static final PageIdMapper6 SECOND_INSTANCE = new PageIdMapper6();

    public PageIdMapper6() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p0) {
        SocialLinkedItem it = (SocialLinkedItem) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it.getPage_id());
    }
}
