package app.listeners;

import app.model.SocialLinkedItem;

/**
 * Stateless, so the two shared instances behave the same. c maps a SocialLinkedItem to its page id
 * as a string.
 */
public final class PageIdExtractor extends wc.i_2 implements vc.a_2, vc.l_2 {

    public static final PageIdExtractor INSTANCE = new PageIdExtractor();

    public static final PageIdExtractor SECOND_INSTANCE = new PageIdExtractor();

    public PageIdExtractor() {
        super();
    }

    @Override
    public final Object c(Object obj) {
        SocialLinkedItem socialLinkedItem = (SocialLinkedItem) obj;
        return String.valueOf(socialLinkedItem.getPage_id());
    }

    @Override
    public final Object a() {
        return kc.i_2.a;
    }
}
