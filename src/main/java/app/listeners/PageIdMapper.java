package app.listeners;

import app.model.SocialLinkedItem;

/**
 * Both instances share one class, so either one can act as the no-op action or map an item to its
 * page id string.
 */
public final class PageIdMapper extends wc.i_2 implements vc.a_2, vc.l_2 {
    public static final PageIdMapper voidAction = new PageIdMapper();
    public static final PageIdMapper mapper = new PageIdMapper();

    @Override
    public Object a() {
        return kc.i_2.a;
    }

    @Override
    public Object c(Object value) {
      SocialLinkedItem item = (SocialLinkedItem) value;
      wc.h_2.f(item, "it");
      return String.valueOf(item.getPage_id());
  }
}
