/*
 * Gathers the item callbacks of many lists into one interface whose methods all default to doing
 * nothing. A screen implements it and overrides only those its lists call. Several v4 interfaces
 * extend it without adding methods.
 */
package v4;

import android.content.Context;

import app.model.BackgroundListItem;
import app.model.DynamicFrameListItem;
import app.model.FileListItem;
import app.model.GraphicItem;
import app.model.SocialIconItem;
import app.model.StickerListItem;
import app.model.SubCategoryItemResponse;

/** Item callbacks that lists and dialogs hand to the screen hosting them (each screen overrides the ones its lists use). */
public interface BusinessSelectListener {
    default void onItemClick(int position, Object item) {
    }

    default void onItemSelected(int position, Object item) {
    }

    default void onBusinessSelected(int position, Object item) {
    }

    default void showDeleteDialog(Object item) {
    }

    default void markCurrentBusiness(int position, Object item) {
    }

    default void onDataChanged(int position, Object item) {
    }

    default void onEventReceived(int code, Object data) {
    }

    default void onPostSelected(int position, Object item) {
    }

    default void onSubCategorySelected(int position, SubCategoryItemResponse item) {
    }

    default void showBannerForItem(int position, Object item) {
    }

    default void onItemChanged(int position, Object item) {
    }

    default void onShareItemClick(int position, Object item) {
    }

    default void onGreetingSelected(int position, Object item) {
    }

    default void onFrameSelected(int position, Object item) {
    }

    /**
     * This overload and onFrameSelected(int, Object) are separate. A call whose argument is typed
     * DynamicFrameListItem binds here when compiled, so a screen overriding only the Object form
     * never hears it.
     */
    default void onFrameSelected(int position, DynamicFrameListItem item) {
    }

    default void onBusinessCategorySelected(Object item) {
    }

    default void onCategorySelected(Object item) {
    }

    default void onMusicSelected(int position) {
    }

    default void onStickerSelected(Object item) {
    }

    default void onSectionItemClick(int position, Object item) {
    }

    default void onAudioSelected(Object item) {
    }

    default void onCountryClick(int position, Object item) {
    }

    default void onHowToUseItemClick(int position, Object item) {
    }

    default void onCardClick(int position, Object item) {
    }

    default void onDeleteClick(int position, Object item) {
    }

    default void onSongSelected(Object item) {
    }

    default void selectBusiness(int action, Object item) {
    }

    default void onFontSelected(Object item) {
    }

    /**
     * This onGraphicSelected(Object) differs from BackgroundListener's onGraphicSelected(int); a
     * class implementing both tells them apart by argument type.
     */
    default void onGraphicSelected(Object item) {
    }

    /**
     * There are three onBackgroundSelected overloads, and the argument types at the call fix which
     * one runs. A screen must override the form its list calls.
     */
    default void onBackgroundSelected(Object item) {
    }

    default void onPermission(Object type) {
    }

    default void onBackgroundSelected(int position, BackgroundListItem item) {
    }

    default void onBackgroundSelected(String path, String mode) {
    }

    default void graphicItemSelected(GraphicItem item) {
    }

    default void selectPage(int index) {
    }

    default void onOwnIconPicked(FileListItem file) {
    }

    default void onActionPerformed() {
    }

    default void onOrderChanged(String order) {
    }

    default void onPositionChanged(int position) {
    }

    default void onDialogDismissed() {
    }

    default void onStickerCategorySelected(int position, StickerListItem item) {
    }

    default void onSocialIconSelected(int position, SocialIconItem item) {
    }

    /** The bytes of a bundled resource; screens that load resources override it. */
    default byte[] readBytes(Context context, String resourceName) {
        // The default gives an empty array, never null, so callers can take its length without a
        // check.
        return new byte[0];
    }
}
