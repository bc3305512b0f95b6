package app.listeners;

import app.model.ShareItem;

/**
 * Both shared instances behave identically, since the class holds no state of its own.
 */
public final class PageIdMapper7 extends wc.i_2 implements vc.a_2, vc.l_2 {

    public static final PageIdMapper7 defaultInstance = new PageIdMapper7();
    public static final PageIdMapper7 alternateInstance = new PageIdMapper7();

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    /**
     * Returns the share item's page id as a string.
     */
    @Override
    public Object c(Object obj) {
        ShareItem shareItem = (ShareItem) obj;
        wc.h_2.f(shareItem, "it");
        return String.valueOf(shareItem.getPage_id());
    }
}
