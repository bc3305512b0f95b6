/*
 * Provides shared, stateless instances that each work as a no-argument callback returning Unit and
 * as a mapper from a SocialLinkedItem to its page id as a string. voidAction and mapper run the
 * same code, so either one works for both uses.
 */
package app.listeners;

import app.model.SocialLinkedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageIdMapper extends Lambda implements Function0, Function1 {
    public PageIdMapper() {
        super(0);
    }

    public static final PageIdMapper voidAction = new PageIdMapper();
    public static final PageIdMapper mapper = new PageIdMapper();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
      SocialLinkedItem item = (SocialLinkedItem) value;
      Intrinsics.checkNotNullParameter(item, "it");
      // The id is converted with String.valueOf. The argument must be a SocialLinkedItem, or the
      // cast throws.
      return String.valueOf(item.getPage_id());
  }
}
