/*
 * Lambda object that maps a SocialLinkedItem to its page id as text through String.valueOf and
 * throws on a null item. INSTANCE and SELECTOR are two separate instances that behave the same
 * way, and the no-argument invoke only returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper4 extends Lambda implements Function0, Function1 {
    public PageIdMapper4() {
        super(0);
    }

    public static final PageIdMapper4 INSTANCE = new PageIdMapper4();
    public static final PageIdMapper4 SELECTOR = new PageIdMapper4();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o) {
        SocialLinkedItem item = (SocialLinkedItem) o;
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getPage_id());
    }
}
