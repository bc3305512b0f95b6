package app.listeners;

import android.view.View;

import com.obbelio.app.activity.SharePostActivity;
import com.obbelio.app.utils.Constants;

import java.util.Arrays;

import app.linkedin.LinkedInBuilder;

/**
 * Click handler of three "add" buttons of SharePostActivity: variant 0 links Instagram (a Facebook
 * profile sign-in, whose token then finds the Instagram account), 1 links Facebook pages, 2 a
 * LinkedIn profile. Like SocialLoginClickListener, each marks only its own sign-in pending, so
 * onActivityResult hands the result to that flow.
 */
public final class ShareLoginClickListener implements View.OnClickListener {

    public final SharePostActivity activity;
    public final int variant;

    public ShareLoginClickListener(SharePostActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        activity.twitterAuthPending = Boolean.FALSE;
        activity.facebookProfileLoginPending = variant == 0;
        activity.facebookPageLoginPending = variant == 1;
        activity.linkedinProfileLoginPending = variant == 2;
        activity.linkedinPageLoginPending = Boolean.FALSE;
        switch (variant) {
            case 0:
                activity.facebookProfileLoginManager.logIn(activity, Arrays.asList("public_profile",
                        "instagram_basic", "instagram_content_publish", "pages_show_list", "business_management"));
                return;
            case 1:
                activity.facebookPageLoginManager.logIn(activity, Arrays.asList("public_profile",
                        "pages_show_list", "pages_manage_posts", "pages_read_engagement"));
                return;
            default: {
                LinkedInBuilder intentBuilder = new LinkedInBuilder(activity);
                intentBuilder.intent.putExtra("client_id", "YOUR_LINKEDIN_CLIENT_ID");
                intentBuilder.intent.putExtra("client_secret", "YOUR_LINKEDIN_CLIENT_SECRET");
                intentBuilder.intent.putExtra("redirect_uri", Constants.linkedinUrlFromJNI());
                intentBuilder.intent.putExtra("scope", "r_emailaddress,r_liteprofile,w_member_social");
                intentBuilder.authenticate(activity.linkedinProfileRequestCode);
            }
        }
    }
}
