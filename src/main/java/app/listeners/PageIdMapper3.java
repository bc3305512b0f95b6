/*
 * Stateless function object with two shared instances. Called with a SocialLinkedItem, it returns
 * that item's page id as a String; called with no argument, it does nothing and returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper3 extends Lambda implements Function0, Function1 {

    public static final PageIdMapper3 PAGE_ID_MAPPER = new PageIdMapper3();
    public static final PageIdMapper3 NOOP = new PageIdMapper3();

    public PageIdMapper3() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object o) {
        SocialLinkedItem it3 = (SocialLinkedItem) o;
        Intrinsics.checkNotNullParameter(it3, "it");
        // String.valueOf converts whatever getPage_id returns, so an id of 42 becomes "42".
        return String.valueOf(it3.getPage_id());
    }

    @Override // Function0
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
