/*
 * Posts the pending share text to the social pages selected in the activity's pagesAdapter. Index
 * 1 uses SocialLoginsFacebookPage and index 0 uses SocialLoginsLinkedInPage, and any other index
 * does nothing. With no pages selected, a "Please Select page" toast appears and no request is
 * sent. Otherwise the loader is turned on and the request goes out with its own set of result
 * callbacks.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obbelio.app.activity.SharePostActivity;
import com.obbelio.app.api.RestApis;

import app.adapter.SocialPageAdapter;
import app.network2.ApiClient;
import app.session.helpers.ToastUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SocialShareClickListener implements View.OnClickListener {
    public final View view;
    public final int index;
    public final SharePostActivity activity;

    /**
     * index picks the target API and is fixed when the listener is built.
     */
    public SocialShareClickListener(TextView view, int index, SharePostActivity activity) {
        this.view = view;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        TextView textView = (TextView)this.view;
        int selectedIndex = this.index;

        SocialPageAdapter adapter;
        switch (selectedIndex) {
            case 1:
                adapter = this.activity.pagesAdapter;
                Intrinsics.checkNotNull(adapter);
                // An empty selection breaks out of the switch to the toast at the end. A non-empty
                // one sends the request and returns.
                if (!adapter.getSelectedItems().isEmpty()) {
                    adapter = this.activity.pagesAdapter;
                    Intrinsics.checkNotNull(adapter);
                    // Selected items are mapped by IdMapper.secondInstance and joined with "," and
                    // no prefix or suffix. The limit -1 means no truncation, so "..." is never
                    // added. If the mapper yields "12" and "34", pageIds is "12,34".
                    String pageIds = CollectionsKt.joinToString(adapter.getSelectedItems(), "," , "", "", -1, "...", IdMapper.secondInstance);
                    SharePostActivity sa = this.activity;
                    sa.getClass();



                    Log.d("PAgeId", String.valueOf(pageIds));
                    sa.setCustomDialogVisible(true);
                    RestApis apis = ApiClient.getRestApis();

                    String userToken = sa.userToken;
                    Intrinsics.checkNotNull(userToken);

                    // The share text must have been stored on the activity before the click, or
                    // the not-null check throws after the loader is already on.
                    String shareText = sa.pendingShareText;
                    Intrinsics.checkNotNull(shareText);

                    // The callbacks are a SharePostResultHandler, a SharePostCallback3 and a
                    // second SharePostResultHandler, each bound to the activity.
                    ApiClient.enqueue(apis.SocialLoginsFacebookPage(userToken, shareText, pageIds), new SharePostResultHandler(sa), new SharePostCallback3(sa), new SharePostResultHandler(sa));
                    return;
                }
                break;
            case 0:
                adapter = this.activity.pagesAdapter;
                Intrinsics.checkNotNull(adapter);
                if (!adapter.getSelectedItems().isEmpty()) {
                    adapter = this.activity.pagesAdapter;
                    Intrinsics.checkNotNull(adapter);
                    // The ids are joined the same way as in case 1, but mapped by
                    // PageIdMapper7.alternateInstance.
                    String str2 = CollectionsKt.joinToString(adapter.getSelectedItems(), ",", "", "", -1, "...", PageIdMapper7.alternateInstance);
                    SharePostActivity s = this.activity;
                    s.getClass();


                    Log.d("PAgeId", String.valueOf(str2));
                    s.setCustomDialogVisible(true);
                    RestApis linkedInApis = ApiClient.getRestApis();
                    String str1 = s.userToken;
                    Intrinsics.checkNotNull(str1);
                    String str = s.pendingShareText;
                    Intrinsics.checkNotNull(str);
                    // This branch uses a different callback set: SharePostResultCallback,
                    // SharePostCallback4 and SharePostCallback3.
                    ApiClient.enqueue(linkedInApis.SocialLoginsLinkedInPage(str1, str , str2), new SharePostResultCallback(s), new SharePostCallback4(s), new SharePostCallback3(s));
                    return;
                }
                break;
            default:
                // Any other index returns without a toast, even when nothing is selected.
                return;
        }

        ToastUtils.showToast(this.activity, 0, "Please Select page");
    }
}
