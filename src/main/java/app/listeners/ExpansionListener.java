/*
 * Reacts to an ExpansionLayout opening or closing, with the int mode choosing which screen and
 * which list the change applies to. Modes 0 to 3 cast target to SharePostActivity and, only on
 * expansion, rebuild one profile list's adapter from the matching profile collection or report
 * that none is linked. Any other mode casts target to AddBusinessFragment and shows or hides its
 * socialExpandLayout on both expansion and collapse. The mode and target passed to the constructor
 * must agree, because a mismatched pair throws ClassCastException when the first change fires.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.SharePostActivity;
import com.obbelio.app.viewgroup.ExpansionLayout;

import java.util.Collection;

import app.adapter.SocialAccountAdapter2;
import app.business.AddBusinessFragment;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExpansionListener implements ExpansionLayout.OnExpansionChangeListener {
    /**
     * Selects the branch in onExpansionChanged: 0 to 3 for the SharePostActivity lists, any other
     * value for AddBusinessFragment.
     */
    public final int mode;
    /**
     * Its fields are read and written directly; its runtime type must match mode or the cast below
     * throws.
     */
    public final Object target;

    @Override
    public final void onExpansionChanged(boolean expanded) {
        // Only the fragment branch reads this default, replacing it with GONE on collapse.
        int visibility = View.VISIBLE;
        boolean isEmpty;
        switch (this.mode) {
            case 0:
                SharePostActivity sharePostActivity = (SharePostActivity) this.target;
                int defaultZero = SharePostActivity.DEFAULT_TYPE;
                // Throws if target is null, before any field is read.
                Intrinsics.checkNotNullParameter(sharePostActivity, "this$0");
                // Collapsing leaves the list and its adapter untouched; work happens only when the
                // section opens.
                if (!expanded) {
                    return;
                }
                Collection collection = sharePostActivity.twitterProfiles;
                // A null collection counts as empty, so both null and size zero lead to the
                // message instead of an adapter.
                if (collection != null && !collection.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    // A fresh SocialAccountAdapter2 is built on each expansion, so the list shows
                    // whatever twitterProfiles holds at that moment.
                    sharePostActivity.twitterAdapter = null;
                    sharePostActivity.twitterAdapter = new SocialAccountAdapter2(sharePostActivity, sharePostActivity.twitterProfiles, 0);
                    RecyclerView twitterList = sharePostActivity.twitterList;
                    Intrinsics.checkNotNull(twitterList);
                    twitterList.setAdapter(sharePostActivity.twitterAdapter);
                    return;
                }
                // Shown on every expansion while no profiles exist, not only the first.
                ToastUtils.show(sharePostActivity, 0, "No Account Linked this profile");
                return;
            // Same steps as mode 0, applied to linkedinProfiles, linkedinProfileAdapter and
            // linkedinProfileList.
            case 1:
                SharePostActivity sharePostActivity2 = (SharePostActivity) this.target;
                int defaultZero2 = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sharePostActivity2, "this$0");
                if (!expanded) {
                    return;
                }
                if (sharePostActivity2.linkedinProfiles != null && !sharePostActivity2.linkedinProfiles.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    sharePostActivity2.linkedinProfileAdapter = null;
                    sharePostActivity2.linkedinProfileAdapter = new SocialAccountAdapter2(sharePostActivity2, sharePostActivity2.linkedinProfiles, 0);
                    Intrinsics.checkNotNull(sharePostActivity2.linkedinProfileList);
                    sharePostActivity2.linkedinProfileList.setAdapter(sharePostActivity2.linkedinProfileAdapter);
                    return;
                }
                ToastUtils.show(sharePostActivity2, 0, "No Account Linked this profile");
                return;
            // Same as mode 0 for facebookProfiles, except that a null or empty collection ends
            // silently with no message, and a rebuild logs the collection size.
            case 2:
                SharePostActivity sharePostActivity3 = (SharePostActivity) this.target;
                int defaultZero3 = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sharePostActivity3, "this$0");
                if (!expanded) {
                    return;
                }
                if (sharePostActivity3.facebookProfiles != null && !sharePostActivity3.facebookProfiles.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    sharePostActivity3.facebookPageAdapter = null;
                    sharePostActivity3.facebookPageAdapter = new SocialAccountAdapter2(sharePostActivity3, sharePostActivity3.facebookProfiles, 0);
                    Intrinsics.checkNotNull(sharePostActivity3.facebookProfileList);
                    sharePostActivity3.facebookProfileList.setAdapter(sharePostActivity3.facebookPageAdapter);
                    // Concatenating with an empty string turns the int into text, so three
                    // profiles log 3 under the FacebookSize tag.
                    Log.d("FacebookSize", "" + sharePostActivity3.facebookProfiles.size());
                }
                return;
            // Same steps as mode 0 for instagramProfiles, instagramAdapter and instagramList,
            // including the message when none exist.
            case 3:
                SharePostActivity sharePostActivity4 = (SharePostActivity) this.target;
                int defaultZero4 = SharePostActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sharePostActivity4, "this$0");
                if (!expanded) {
                    return;
                }
                if (sharePostActivity4.instagramProfiles != null && !sharePostActivity4.instagramProfiles.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    sharePostActivity4.instagramAdapter = null;
                    sharePostActivity4.instagramAdapter = new SocialAccountAdapter2(sharePostActivity4, sharePostActivity4.instagramProfiles, 0);
                    Intrinsics.checkNotNull(sharePostActivity4.instagramList);
                    sharePostActivity4.instagramList.setAdapter(sharePostActivity4.instagramAdapter);
                    return;
                }
                ToastUtils.show(sharePostActivity4, 0, "No Account Linked this profile");
                return;
            // Every mode outside 0 to 3 lands here, so 4 and -1 alike treat target as
            // AddBusinessFragment.
            default:
                AddBusinessFragment addBusinessFragment = (AddBusinessFragment) this.target;
                AppCompatImageView appCompatImageView = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(addBusinessFragment, "this$0");
                // The view must exist. It is VISIBLE when expanded and GONE when
                // collapsed, so it takes no layout space while closed.
                View view = addBusinessFragment.socialExpandLayout;
                Intrinsics.checkNotNull(view);
                if (!expanded) {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                return;
        }
    }

    /**
     * The first argument is the mode and the second its matching target; nothing here checks that
     * they agree.
     */
    public ExpansionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
