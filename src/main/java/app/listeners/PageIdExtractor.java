/*
 * A shared callback with two entry points. Called with a SocialLinkedItem, it returns that item's
 * page id converted to a String. Called with no argument, it does nothing and returns Unit.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageIdExtractor extends Lambda implements Function0, Function1 {

    public static final PageIdExtractor INSTANCE = new PageIdExtractor();

    public static final PageIdExtractor SECOND_INSTANCE = new PageIdExtractor();

    public PageIdExtractor() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        return String.valueOf(socialLinkedItem.getPage_id());
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
