/*
 * Reacts to an expansion panel opening or closing, with the kind value choosing which screen and
 * which list is affected. Kinds 0 and 1 treat the target as the share-post activity. When the
 * panel expands, they build a new SocialAccountAdapter2 over its Facebook or LinkedIn pages and
 * attach it to the matching RecyclerView, or show a toast if that page collection is null or
 * empty; collapsing does nothing. Any other kind treats the target as the political business
 * fragment and shows or hides its social section to match the panel.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.SharePostActivity;
import com.obbelio.app.viewgroup.ExpansionLayout;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SocialAccountAdapter2;
import app.business.PoliticalBusinessFragment;
import app.session.helpers.ToastUtils;

public final class ExpansionToggleListener implements ExpansionLayout.OnExpansionListener {
    /**
     * Typed as Object because its real class depends on kind; pairing a kind with the wrong object
     * throws ClassCastException at the cast.
     */
    public final Object target;
    /**
     * 0 selects Facebook pages, 1 selects LinkedIn pages, and any other value selects the fragment
     * branch.
     */
    public final int kind;
    public ExpansionToggleListener(int index, Object target) {
        this.kind = index;
        this.target = target;
    }

    @Override
    public final void onExpansionChanged(boolean isExpanded) {
        SharePostActivity this$0;
        switch (this.kind) {
            case 0:
                this$0 = (SharePostActivity) this.target;
                int i = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (isExpanded) {
                    Collection collection = this$0.facebookPages;
                    if (!(collection == null || collection.isEmpty())) {
                        // The adapter is rebuilt on every expand from the current facebookPages,
                        // so pages added since the last expand appear; the trailing 1 is handed to
                        // the adapter unchanged.
                        this$0.facebookPageAdapter = null;
                        SocialAccountAdapter2 adapter = new SocialAccountAdapter2(this$0, this$0.facebookPages, Integer.valueOf(1));
                        this$0.facebookPageAdapter = adapter;
                        RecyclerView recyclerView = this$0.facebookPageList;
                        // Throws if the RecyclerView field has not been assigned yet, before any
                        // adapter is set.
                        Intrinsics.checkNotNull(recyclerView);
                        RecyclerView.Adapter<?> mLinkedInAdapte = this$0.facebookPageAdapter;
                        recyclerView.setAdapter(mLinkedInAdapte);
                        return;
                    }
                    ToastUtils.show(this$0, 0, "No Account Linked this profile");
                    return;
                }
                return;
            case 1:
                this$0 = (SharePostActivity) this.target;
                int i2 = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (isExpanded) {
                    Collection collection3 = this$0.linkedinPages;
                    if (!(collection3 == null || collection3.isEmpty())) {
                        // Same rebuild as the Facebook branch, working on the LinkedIn page
                        // collection, adapter and list.
                        this$0.linkedinPageAdapter = null;
                        SocialAccountAdapter2 adapter2 = new SocialAccountAdapter2(this$0, this$0.linkedinPages, Integer.valueOf(1));
                        this$0.linkedinPageAdapter = adapter2;
                        RecyclerView recyclerView2 = this$0.linkedinPageList;
                        Intrinsics.checkNotNull(recyclerView2);
                        RecyclerView.Adapter<?> adapter3 = this$0.linkedinPageAdapter;
                        recyclerView2.setAdapter(adapter3);
                        return;
                    }
                    ToastUtils.show(this$0, 0, "No Account Linked this profile");
                    return;
                }
                return;
            default:
                // PoliticalBusinessFragment
                PoliticalBusinessFragment politicalBusinessFragment = (PoliticalBusinessFragment) this.target;
                AppCompatImageView hideKeyboard = PoliticalBusinessFragment.addLogoImage;
                Intrinsics.checkNotNullParameter(politicalBusinessFragment, "this$0");
                View view = politicalBusinessFragment.socialExpandLayout;
                Intrinsics.checkNotNull(view);
                // 0 is View.VISIBLE and 8 is View.GONE, so collapsing removes the section from
                // layout rather than just making it invisible.
                view.setVisibility(isExpanded ? 0 : 8);
                return;
        }
    }
}
