/*
 * Two shared instances of a function that turns a frame list item into its id as a string. The
 * one-argument invoke does the mapping, and the no-argument invoke does nothing and returns Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.AllFrameListItem;

public final class IdToStringMapper extends Lambda implements Function0, Function1 {
    public IdToStringMapper() {
        super(0);
    }

    public static final IdToStringMapper idMapperInstance = new IdToStringMapper();
    public static final IdToStringMapper defaultInstance = new IdToStringMapper();

    @Override
    public Object invoke(Object obj) {
        AllFrameListItem allFrameListItem = (AllFrameListItem) obj;
        Intrinsics.checkNotNullParameter(allFrameListItem, "it");
        // For example, an item with id 42 maps to "42".
        return String.valueOf(allFrameListItem.getId());
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
