/*
 * Runs the action confirmed in a dialog, choosing it by type and casting the owner activity to
 * match. Type 0 requests the runtime permission named by itemKey and uses position as the request
 * code. Types 1, 2 and 3, and any other value, send a delete request for itemKey through
 * ApiClient. They then remove the row at position from that activity's list and refresh its
 * adapter right away, without waiting for a reply. A type that doesn't match the owner's real
 * class fails with a ClassCastException at the first cast.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import androidx.core.app.ActivityCompat;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.eprofile.AddCatelogsActivity;
import com.obbelio.app.eprofile.AddClientActivity;
import com.obbelio.app.eprofile.YourGalleryPhotoActivity;
import app.eprofile.handlers.AddCatalogsHandler;
import app.eprofile.handlers.AddCatalogsStringHandler;
import app.eprofile.handlers.AddClientCompletionHandler;
import app.eprofile.handlers.AddClientSaveCallback;
import app.eprofile.handlers.AddClientStringCallback;
import app.eprofile.handlers.CatalogueDismissCallback;
import app.eprofile.handlers.YourGalleryDismissCallback;
import app.eprofile.handlers.YourGalleryPhotoCallback;
import app.eprofile.handlers.YourGalleryPhotoResultHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is a permission request, 1 the card list, 2 catalogues, 3
     * clients, and anything else gallery photos.
     */
    public final int type;
    public final BaseActivity owner;
    /**
     * Permission name for type 0; for every other type, the id passed to the delete API.
     */
    public final String itemKey;
    /**
     * Request code for type 0; otherwise the index removed from the owner's list, so it must be a
     * valid index in that list.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = type;
        BaseActivity baseActivity = owner;
        String key = itemKey;
        int pos = position;
        switch (action) {
            case 0:
                int currentPage = AddBusinessPagerActivity.DEFAULT_CODE;
                // Both checks throw if the owner or the permission name is null, before any
                // request is made.
                Intrinsics.checkNotNullParameter((AddBusinessPagerActivity) baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "$permission");
                // The result reaches the activity's onRequestPermissionsResult with request code
                // pos; this branch neither dismisses the dialog nor changes any list.
                ActivityCompat.requestPermissions((AddBusinessPagerActivity) baseActivity, new String[]{key}, pos);
                return;
            case 1:
                int profilePosition = EProfileListActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter((EProfileListActivity) baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "$id");
                ((EProfileListActivity) baseActivity).setCustomDialogVisible(true);

                RestApis restApis = ApiClient.getRestApis();
                String token = ((EProfileListActivity) baseActivity).userToken;
                // Card deletes need only the user token. A null token throws here, after the
                // custom dialog is already shown, so nothing is sent and the list stays unchanged.
                Intrinsics.checkNotNull(token);
                // The list is trimmed right after this call rather than inside the handlers, so
                // the local removal does not depend on the server's reply.
                ApiClient.enqueue(restApis.deletecard(token, key), new ProfileListResultHandler((EProfileListActivity) baseActivity), new EProfileRefreshCallback((EProfileListActivity) baseActivity), new ProfileListCallback((EProfileListActivity) baseActivity));
                ((EProfileListActivity) baseActivity).cards.remove(pos);
                RecyclerView.Adapter mAdapter = ((EProfileListActivity) baseActivity).profileAdapter;
                Intrinsics.checkNotNull(mAdapter);
                // notifyItemRemoved drives the removal animation; the notifyDataSetChanged that
                // follows rebinds every row, so rows after the removed one pick up their new
                // positions.
                mAdapter.notifyItemRemoved(pos);
                RecyclerView.Adapter mAdapter2 = ((EProfileListActivity) baseActivity).profileAdapter;
                Intrinsics.checkNotNull(mAdapter2);
                mAdapter2.notifyDataSetChanged();
                dialogInterface.dismiss();
                return;
            case 2:
                int cataloguePosition = AddCatelogsActivity.NO_SELECTION;
                Intrinsics.checkNotNullParameter((AddCatelogsActivity) baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "$id");
                ((AddCatelogsActivity) baseActivity).setCustomDialogVisible(true);

                RestApis restApis2 = ApiClient.getRestApis();
                String token2 = ((AddCatelogsActivity) baseActivity).userToken;
                Intrinsics.checkNotNull(token2);
                String cardId = ((AddCatelogsActivity) baseActivity).cardId;
                // Catalogue deletes also need the owner's cardId; if the token or cardId is null,
                // this throws before the request is queued.
                Intrinsics.checkNotNull(cardId);
                // Same order as the card branch, but it uses deletecatalogue and the catalogues
                // list and adapter.
                ApiClient.enqueue(restApis2.deletecatalogue(token2, cardId, key), new CatalogueDismissCallback((AddCatelogsActivity) baseActivity), new AddCatalogsStringHandler((AddCatelogsActivity) baseActivity), new AddCatalogsHandler((AddCatelogsActivity) baseActivity));
                ((AddCatelogsActivity) baseActivity).catalogues.remove(pos);
                RecyclerView.Adapter mAdapter3 = ((AddCatelogsActivity) baseActivity).catalogueAdapter;
                Intrinsics.checkNotNull(mAdapter3);
                mAdapter3.notifyItemRemoved(pos);
                RecyclerView.Adapter mAdapter4 = ((AddCatelogsActivity) baseActivity).catalogueAdapter;
                Intrinsics.checkNotNull(mAdapter4);
                mAdapter4.notifyDataSetChanged();
                dialogInterface.dismiss();
                return;
            case 3:
                int clientPosition = AddClientActivity.NO_SELECTION;
                Intrinsics.checkNotNullParameter((AddClientActivity) baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "$id");
                ((AddClientActivity) baseActivity).setCustomDialogVisible(true);

                RestApis restApis3 = ApiClient.getRestApis();
                String token3 = ((AddClientActivity) baseActivity).userToken;
                Intrinsics.checkNotNull(token3);
                String cardId2 = ((AddClientActivity) baseActivity).cardId;
                // Client deletes are also scoped by cardId; a null token or cardId stops the
                // branch before any request or list change.
                Intrinsics.checkNotNull(cardId2);
                ApiClient.enqueue(restApis3.deleteclient(token3, cardId2, key), new AddClientCompletionHandler((AddClientActivity) baseActivity), new AddClientStringCallback((AddClientActivity) baseActivity), new AddClientSaveCallback((AddClientActivity) baseActivity));
                ((AddClientActivity) baseActivity).clients.remove(pos);
                RecyclerView.Adapter mAdapter5 = ((AddClientActivity) baseActivity).clientAdapter;
                Intrinsics.checkNotNull(mAdapter5);
                mAdapter5.notifyItemRemoved(pos);
                RecyclerView.Adapter mAdapter6 = ((AddClientActivity) baseActivity).clientAdapter;
                Intrinsics.checkNotNull(mAdapter6);
                mAdapter6.notifyDataSetChanged();
                dialogInterface.dismiss();
                return;
            default:
                // Reached for any type other than 0 to 3, negatives included; the owner must then
                // be a YourGalleryPhotoActivity.
                int galleryPosition = YourGalleryPhotoActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter((YourGalleryPhotoActivity) baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(key, "$id");
                ((YourGalleryPhotoActivity) baseActivity).setCustomDialogVisible(true);

                RestApis restApis4 = ApiClient.getRestApis();
                String token4 = ((YourGalleryPhotoActivity) baseActivity).userToken;
                Intrinsics.checkNotNull(token4);
                String cardId3 = ((YourGalleryPhotoActivity) baseActivity).cardId;
                Intrinsics.checkNotNull(cardId3);
                ApiClient.enqueue(restApis4.deletegallery(token4, cardId3, key), new YourGalleryPhotoResultHandler((YourGalleryPhotoActivity) baseActivity), new YourGalleryPhotoCallback((YourGalleryPhotoActivity) baseActivity), new YourGalleryDismissCallback((YourGalleryPhotoActivity) baseActivity));
                ((YourGalleryPhotoActivity) baseActivity).galleryItems.remove(pos);
                RecyclerView.Adapter mAdapter7 = ((YourGalleryPhotoActivity) baseActivity).galleryAdapter;
                Intrinsics.checkNotNull(mAdapter7);
                mAdapter7.notifyItemRemoved(pos);
                RecyclerView.Adapter mAdapter8 = ((YourGalleryPhotoActivity) baseActivity).galleryAdapter;
                Intrinsics.checkNotNull(mAdapter8);
                mAdapter8.notifyDataSetChanged();
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * The argument order differs from the field order: type comes last.
     */
    public DeleteConfirmClickListener(BaseActivity owner, String itemKey, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.itemKey = itemKey;
        this.position = position;
    }
}
