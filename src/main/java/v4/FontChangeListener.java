package v4;

import app.model.SocialIconItem;

/** A style picked in the social icons list. */
public interface FontChangeListener {
    default void onSocialIconSelected(int position, SocialIconItem item) {
    }
}
