/*
 * Stateless function object with two shared instances. Called with a SocialLinkedItem, it returns
 * that item's page_id as a string; called with no argument, it returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdFunctions extends Lambda implements Function0, Function1 {
    public static final PageIdFunctions INSTANCE = new PageIdFunctions();
    public static final PageIdFunctions PAGE_ID_INSTANCE = new PageIdFunctions();

    public PageIdFunctions() {
        super(1);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        SocialLinkedItem it = (SocialLinkedItem) obj;

        Intrinsics.checkNotNullParameter(it, "it");
        // For example, a page_id of 42 yields the string "42".
        return String.valueOf(it.getPage_id());
    }
}
