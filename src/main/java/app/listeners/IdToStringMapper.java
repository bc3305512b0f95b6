package app.listeners;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.internal.Intrinsics;
import app.internal.Lambda;
import app.model.AllFrameListItem;

/**
 * The two instances behave the same. invoke(obj) returns a frame item's id as text, e.g. 42
 * becomes "42"; invoke() only returns Unit.
 */
public final class IdToStringMapper extends Lambda implements Function0, Function1 {
    public static final IdToStringMapper idMapperInstance = new IdToStringMapper();
    public static final IdToStringMapper defaultInstance = new IdToStringMapper();

    @Override
    public Object invoke(Object obj) {
        AllFrameListItem allFrameListItem = (AllFrameListItem) obj;
        Intrinsics.checkNotNullParameter(allFrameListItem, "it");
        return String.valueOf(allFrameListItem.getId());
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
