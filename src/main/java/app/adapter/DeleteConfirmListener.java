/*
 * Dialog button handler that deletes an uploaded item on the server. It sends deleteJson with the
 * stored item id and the item's own id. On a response, RemoveItemCallback removes the row at the
 * captured position. The callback that receives a String only closes the dialog.
 */
package app.adapter;

import android.content.DialogInterface;

import com.obbelio.app.api.RestApis;

import app.model.UploadImage;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final String itemId;
    public final UploadImage item;
    public final ThemeItemAdapter adapter;
    public final int position;

    public DeleteConfirmListener(int position, ThemeItemAdapter adapter, UploadImage uploadImage, String str) {
        this.itemId = str;
        this.item = uploadImage;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        String str = this.itemId;
        UploadImage item = this.item;
        ThemeItemAdapter adapter = this.adapter;
        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        RestApis apis = ApiClient.getRestApis();
        // A null item id throws here, before any request is queued.
        Intrinsics.checkNotNull(str);
        ApiClient.enqueue(apis.deleteJson(str, String.valueOf(item.getId())), new RemoveItemCallback(adapter, position, dialog), new DismissDialogCallback(dialog));
    }
}
