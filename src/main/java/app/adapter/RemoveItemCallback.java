/*
 * Success handler for a delete request. It removes the row at the captured position from the
 * adapter's list, reports the removal and the shifted range, shows the response message in a toast
 * and closes the dialog.
 */
package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.LoadJsonDataResponse;
import app.model.UploadImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemCallback extends Lambda implements Function1 {
    public final ThemeItemAdapter adapter;
    public final int position;
    public final DialogInterface dialog;

    public RemoveItemCallback(ThemeItemAdapter adapter, int position, DialogInterface dialog) {
        super(1);
        this.position = position;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadJsonDataResponse it = (LoadJsonDataResponse) obj;

        Intrinsics.checkNotNullParameter(it, "it");
        ArrayList<UploadImage> items = adapter.getItems();


        // The adapter's list must exist; a null list throws before anything changes.
        Intrinsics.checkNotNull(items);

        // remove(int) deletes by index, so the position must still be in range. For a list of 5
        // and position 1, the list becomes 4 long.
        items.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);

        // Continuing the example, the range starts at 1 and covers 4 - 1 = 3 rows, positions 1 to
        // 3.
        ThemeItemAdapter adapter = this.adapter;
        // The rows from the removed position onward are rebound so their delete handlers get
        // their shifted positions.
        adapter.notifyItemRangeChanged(this.position, adapter.getItems().size() - this.position);

        ThemeItemAdapter themeItemAdapter = this.adapter;
        Toast.makeText(themeItemAdapter.context, it.getMessage(), Toast.LENGTH_SHORT).show();


        // The dialog is closed last, after the list and the toast are handled.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
