/*
 * Maps a ShareItem to its page id as a string when used as a one-argument Kotlin function. The
 * no-argument form does nothing and returns Unit.
 */
package app.listeners;

import app.model.ShareItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper7 extends Lambda implements Function0, Function1 {
    public PageIdMapper7() {
        super(0);
    }

    /**
     * Two separate instances are kept; they behave the same because the class holds no state.
     */
    public static final PageIdMapper7 defaultInstance = new PageIdMapper7();
    public static final PageIdMapper7 alternateInstance = new PageIdMapper7();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        ShareItem shareItem = (ShareItem) obj;
        Intrinsics.checkNotNullParameter(shareItem, "it");
        return String.valueOf(shareItem.getPage_id());
    }
}
