package v4;

import app.model.SocialLinkedItem;

/** A linked social account picked on the share screen. */
public interface SocialAccountListener {
    default void onSocialAccountClick(SocialLinkedItem item, int postType, int position, String type) {
    }
}
