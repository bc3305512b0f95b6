/*
 * Runs one of nineteen click actions, chosen by the integer kind fixed at construction, and uses
 * owner and payload as that action's two inputs. Most kinds build an explicit Intent, fill its
 * extras from the payload model and start an activity from the owner's context. The four editor
 * kinds start CropActivityTwo for a result, pick the request code from a string payload and then
 * clear a flag on the owner. Several kinds dismiss a dialog, either passed in or read from a
 * static field on HomeFragment. One kind reads session preferences to choose between two screens.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;
import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.EditSchedulePostActivity;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.SectionViewAllActivity;
import app.adapter.BusinessAdapter;
import app.adapter.BusinessHomeAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.CategoryAdapter3;
import app.adapter.CategoryGroupAdapter;
import app.adapter.EProfileCardAdapter;
import app.adapter.GreetingsCategoryAdapter;
import app.adapter.HomeTrendingAdapter;
import app.adapter.PostAdapter2;
import app.adapter.ReschedulePostExtrasInitializer;
import app.adapter.ScheduleAdapter;
import app.adapter.ScheduleAdapter3;
import app.adapter.ScheduledPostExtrasLauncher;
import app.adapter.VideoShareTarget;
import app.business.AccountFragment;
import app.business.BaseFragment;
import app.business.BusinessListFragment;
import app.business.HomeFragment;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.model.AllScheduleItem;
import app.model.BusinessInfo;
import app.model.BusinessSubCategory;
import app.model.CardItem;
import app.model.CustomVideoCategoryResponse;
import app.model.GreetingListResponse;
import app.model.NewCategoryResponse;
import app.model.PoliticalBusinessItem;
import app.model.SectionList;
import app.model.VideosallScheduleItem;
import com.obbelio.app.videopost.activities.CatDataActivity;
import com.obbelio.app.videopost.activities.VideoEditorActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.appcompat.app.AlertDialog;

/**
 * Shared click listener; {@code kind} selects which screen's action runs, and other kinds do
 * nothing. (The shrinker had merged the image picker library's gallery-choice click into this
 * class as its default kind; that code stands in the library itself: ClickDispatcher.merged.java
 * keeps the first commit's form, out of the build.)
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the case in onClick, and only 0 to 18 have actions. It must match the runtime types of
     * owner and payload, because each case casts them and a mismatch throws ClassCastException
     * when the view is clicked.
     */
    public final int kind;
    /**
     * First input of the chosen action. It is usually the activity, adapter or fragment that
     * supplies a Context. For kind 10 it is the card item, for kind 13 the image URL and for kind
     * 17 the dialog.
     */
    public final Object owner;
    /**
     * Second input: a model item, a dialog to dismiss, or a short string code. For kind 10 it is
     * the adapter and for kind 17 the fragment.
     */
    public final Object payload;

    /**
     * Stores the three values as given with no checks, so a wrong pairing only fails at click
     * time.
     */
    public ClickDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                final ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = (ChooseEditorFrameActivityNew) this.owner;
                final Dialog dialog = (Dialog) this.payload;
                Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                // An implicit ACTION_PICK for any image type lets the user choose from an
                // installed gallery app. The chooser titled by R.string.select_picture shows the
                // app list every time instead of a remembered default.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // The picked image returns through the activity's onActivityResult tagged with
                // requestStickerGallery, so the activity must test for that same code.
                chooseEditorFrameActivityNew.startActivityForResult(Intent.createChooser(intent, chooseEditorFrameActivityNew.getString(R.string.select_picture)), chooseEditorFrameActivityNew.requestStickerGallery);
                // The dialog holding the button is dismissed only after the pick screen has been
                // requested.
                dialog.dismiss();
                return;
            case 1:
                final CustomChooseVideoFrameActivity customChooseVideoFrameActivity = (CustomChooseVideoFrameActivity) this.owner;
                final String str = (String) this.payload;
                Bitmap bitmap2 = CustomChooseVideoFrameActivity.previewBitmap;
                Dialog loadingDialog = customChooseVideoFrameActivity.dialog2;
                // dialog2 must be set before this click. If it is null, checkNotNull throws
                // NullPointerException and no crop screen opens.
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();
                // Payload "1" routes the crop result under fontPickRequest. Any other value, null
                // included, uses colorPickRequest. For example, payload "2" opens the same crop
                // screen, but its result comes back as colorPickRequest.
                if (Intrinsics.areEqual(str, "1")) {
                    // Both branches send the same extras, value "sticker" and type "video". The
                    // activity can tell the two uses apart only by the request code.
                    Intent intent2 = new Intent(customChooseVideoFrameActivity, CropActivityTwo.class);
                    intent2.putExtra("value", "sticker");
                    intent2.putExtra("type", "video");
                    customChooseVideoFrameActivity.startActivityForResult(intent2, customChooseVideoFrameActivity.fontPickRequest);
                } else {
                    Intent intent3 = new Intent(customChooseVideoFrameActivity, CropActivityTwo.class);
                    intent3.putExtra("value", "sticker");
                    intent3.putExtra("type", "video");
                    customChooseVideoFrameActivity.startActivityForResult(intent3, customChooseVideoFrameActivity.colorPickRequest);
                    customChooseVideoFrameActivity.hasNoChanges = false;
                }
                // Runs after either branch, so hasNoChanges is false on return whatever the
                // payload was.
                customChooseVideoFrameActivity.hasNoChanges = false;
                return;
            case 2:
                final CustomLogoFrameEditorActivity customLogoFrameEditorActivity = (CustomLogoFrameEditorActivity) this.owner;
                final String str2 = (String) this.payload;
                Bitmap bitmap3 = CustomLogoFrameEditorActivity.cachedBitmap1;
                Dialog loadingDialog2 = customLogoFrameEditorActivity.imagePickerDialog;
                // imagePickerDialog must be non-null here, or checkNotNull throws before any
                // screen opens.
                Intrinsics.checkNotNull(loadingDialog2);
                loadingDialog2.dismiss();
                // A String switch compares with equals, so a null payload throws
                // NullPointerException here rather than reaching default. Code "2" and any other
                // unlisted value fall to default.
                switch (str2) {
                    case "1":
                        Intent intent4 = new Intent(customLogoFrameEditorActivity, CropActivityTwo.class);
                        intent4.putExtra("value", "stickernew");
                        intent4.putExtra("type", "greetingsnew");
                        // isVisible is false for codes "1" and "3" and for default, and true only
                        // for "4" and "5".
                        intent4.putExtra("isVisible", false);
                        // Code "1" routes the crop result under minSize.
                        customLogoFrameEditorActivity.startActivityForResult(intent4, customLogoFrameEditorActivity.minSize);
                        break;
                    case "3":
                        Intent intent5 = new Intent(customLogoFrameEditorActivity, CropActivityTwo.class);
                        intent5.putExtra("value", "stickernew");
                        intent5.putExtra("type", "greetingsnew");
                        intent5.putExtra("isVisible", false);
                        // Code "3" routes the crop result under colorRequestCode.
                        customLogoFrameEditorActivity.startActivityForResult(intent5, customLogoFrameEditorActivity.colorRequestCode);
                        break;
                    case "4":
                        Intent intent6 = new Intent(customLogoFrameEditorActivity, CropActivityTwo.class);
                        intent6.putExtra("value", "stickernew");
                        intent6.putExtra("type", "greetingsnew");
                        // Codes "4" and "5" both pass isVisible true. They differ only in request
                        // code: requestCodeSaveText for "4" and requestCodeSaveStart for "5".
                        intent6.putExtra("isVisible", true);
                        customLogoFrameEditorActivity.startActivityForResult(intent6, customLogoFrameEditorActivity.requestCodeSaveText);
                        break;
                    case "5":
                        Intent intent7 = new Intent(customLogoFrameEditorActivity, CropActivityTwo.class);
                        intent7.putExtra("value", "stickernew");
                        intent7.putExtra("type", "greetingsnew");
                        intent7.putExtra("isVisible", true);
                        customLogoFrameEditorActivity.startActivityForResult(intent7, customLogoFrameEditorActivity.requestCodeSaveStart);
                        break;
                    default:
                        Intent intent8 = new Intent(customLogoFrameEditorActivity, CropActivityTwo.class);
                        intent8.putExtra("value", "stickernew");
                        intent8.putExtra("type", "greetingsnew");
                        intent8.putExtra("isVisible", false);
                        // Any other code, for example "2" or "7", routes the result under
                        // imageRequestCode.
                        customLogoFrameEditorActivity.startActivityForResult(intent8, customLogoFrameEditorActivity.imageRequestCode);
                        customLogoFrameEditorActivity.hasChanges2 = false;
                        break;
                }
                // Runs after every branch, so hasChanges2 is false on return whichever code was
                // given.
                customLogoFrameEditorActivity.hasChanges2 = false;
                return;
            case 3:
                final CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity) this.owner;
                final String str3 = (String) this.payload;
                Bitmap bitmap4 = CustomSaveEditorActivity.sharedBitmap;
                Dialog loadingDialog3 = customSaveEditorActivity.backgroundRemoveDialog;
                // backgroundRemoveDialog must already exist; a null value throws here.
                Intrinsics.checkNotNull(loadingDialog3);
                loadingDialog3.dismiss();
                // Payload "1" sends the crop result back under REQUEST_COLOR, and any other value
                // under REQUEST_TEXT_EDIT.
                if (Intrinsics.areEqual(str3, "1")) {
                    Intent intent9 = new Intent(customSaveEditorActivity, CropActivityTwo.class);
                    // This editor passes value "sticker_edit" and no type extra, unlike the video
                    // and greeting editors.
                    intent9.putExtra("value", "sticker_edit");
                    intent9.putExtra("isVisible", false);
                    customSaveEditorActivity.startActivityForResult(intent9, customSaveEditorActivity.REQUEST_COLOR);
                } else {
                    Intent intent10 = new Intent(customSaveEditorActivity, CropActivityTwo.class);
                    intent10.putExtra("value", "sticker_edit");
                    intent10.putExtra("isVisible", false);
                    customSaveEditorActivity.startActivityForResult(intent10, customSaveEditorActivity.REQUEST_TEXT_EDIT);
                    customSaveEditorActivity.hasUnsavedChanges = false;
                }
                // Cleared after both branches, so hasUnsavedChanges ends false.
                customSaveEditorActivity.hasUnsavedChanges = false;
                return;
            case 4:
                final Custom_VidAct2_Editor custom_VidAct2_Editor = (Custom_VidAct2_Editor) this.owner;
                final String str4 = (String) this.payload;
                Bitmap bitmap5 = Custom_VidAct2_Editor.previewBitmap;
                Dialog loadingDialog4 = custom_VidAct2_Editor.builtDialog;
                // builtDialog must be non-null when the click arrives.
                Intrinsics.checkNotNull(loadingDialog4);
                loadingDialog4.dismiss();
                // Payload "1" selects requestCodeStorage and any other value selects
                // requestCodePermission. Both crop intents carry value "sticker" and type
                // "customvideo".
                if (Intrinsics.areEqual(str4, "1")) {
                    Intent intent11 = new Intent(custom_VidAct2_Editor, CropActivityTwo.class);
                    intent11.putExtra("value", "sticker");
                    intent11.putExtra("type", "customvideo");
                    custom_VidAct2_Editor.startActivityForResult(intent11, custom_VidAct2_Editor.requestCodeStorage);
                } else {
                    Intent intent12 = new Intent(custom_VidAct2_Editor, CropActivityTwo.class);
                    intent12.putExtra("value", "sticker");
                    intent12.putExtra("type", "customvideo");
                    custom_VidAct2_Editor.startActivityForResult(intent12, custom_VidAct2_Editor.requestCodePermission);
                }
                // Reset after the launch, whichever request code was used.
                custom_VidAct2_Editor.isInputBlocked = false;
                return;
            case 5:
                final ScheduleAdapter scheduleAdapter = (ScheduleAdapter) this.owner;
                final AllScheduleItem allScheduleItem = (AllScheduleItem) this.payload;
                Context context = scheduleAdapter.context;
                // The initializer wraps the clicked schedule item, and its invoke writes that
                // item's extras into the intent. invoke must run before startActivity, or the edit
                // screen opens without them.
                ReschedulePostExtrasInitializer extrasInitializer = new ReschedulePostExtrasInitializer(allScheduleItem);
                Intent intent13 = new Intent(context, EditSchedulePostActivity.class);
                extrasInitializer.invoke(intent13);
                // The null second argument means no launch options bundle.
                context.startActivity(intent13, null);
                return;
            case 6:
                final BusinessAdapter businessAdapter = (BusinessAdapter) this.owner;
                final BusinessInfo businessInfo = (BusinessInfo) this.payload;
                // The sheet comes from a static field on HomeFragment and must still be set. This
                // case nulls the field at its end.
                Dialog loadingDialog5 = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNull(loadingDialog5);
                loadingDialog5.dismiss();
                Context context2 = businessAdapter.context;
                Intent intent14 = new Intent(context2, PremiumActivity.class);
                // busi_id must be non-null. It is sent as a decimal string, for example 42 becomes
                // "42".
                Integer busi_id = businessInfo.getBusi_id();
                Intrinsics.checkNotNull(busi_id);
                intent14.putExtra("business_id", String.valueOf(busi_id.intValue()));
                // Fixed extras: plan_id and business_type are "1" and plan_type is "new". Kind 11
                // opens the same PremiumActivity with "2" for both ids.
                intent14.putExtra("plan_id", "1");
                intent14.putExtra("business_type", "1");
                intent14.putExtra("plan_type", "new");
                Unit unit = Unit.INSTANCE;
                context2.startActivity(intent14, null);
                // The static reference is cleared after the launch. A later kind 6 click, made
                // before HomeFragment stores a new sheet, therefore fails at checkNotNull.
                HomeFragment.businessBottomSheet = null;
                return;
            case 7:
                final CategoryAdapter3 categoryAdapter3 = (CategoryAdapter3) this.owner;
                final NewCategoryResponse newCategoryResponse = (NewCategoryResponse) this.payload;
                Context context3 = categoryAdapter3.context;
                Intent intent15 = new Intent(context3, ChoosePhotoActivity.class);
                // The id is turned into text with String.valueOf, so ChoosePhotoActivity receives
                // both the id and the title as strings.
                intent15.putExtra("category_id", String.valueOf(newCategoryResponse.getId()));
                intent15.putExtra("category_name", newCategoryResponse.getTitle());
                Unit unit2 = Unit.INSTANCE;
                context3.startActivity(intent15, null);
                return;
            case 8:
                final CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                final GreetingListResponse greetingListResponse = (GreetingListResponse) this.payload;
                Context context4 = categoryAdapter.context;
                Intent intent16 = new Intent(context4, CustomFrameActivityNew.class);
                // Only the id is sent, as a string under custom_category_id.
                intent16.putExtra("custom_category_id", String.valueOf(greetingListResponse.getId()));
                Unit unit3 = Unit.INSTANCE;
                context4.startActivity(intent16, null);
                return;
            case 9:
                final CategoryGroupAdapter categoryGroupAdapter = (CategoryGroupAdapter) this.owner;
                final SectionList sectionList = (SectionList) this.payload;
                Context context5 = categoryGroupAdapter.context;
                Intent intent17 = new Intent(context5, SectionViewAllActivity.class);
                // section_id and section_name tell SectionViewAllActivity which section to list.
                intent17.putExtra("section_id", String.valueOf(sectionList.getId()));
                intent17.putExtra("section_name", sectionList.getName());
                Unit unit4 = Unit.INSTANCE;
                context5.startActivity(intent17, null);
                return;
            case 10:
                // Here owner and payload swap roles: owner is the card, and payload is the adapter
                // whose context starts the share.
                final CardItem cardItem = (CardItem) this.owner;
                final EProfileCardAdapter eProfileCardAdapter = (EProfileCardAdapter) this.payload;
                String card_preview = cardItem.getCard_preview();
                // An implicit ACTION_SEND of type text/plain hands the card preview text to
                // whichever app the user picks.
                Intent intent18 = new Intent("android.intent.action.SEND");
                intent18.setType("text/plain");
                intent18.putExtra("android.intent.extra.TEXT", card_preview);
                try {
                    eProfileCardAdapter.context.startActivity(intent18);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            case 11:
                final BusinessHomeAdapter businessHomeAdapter = (BusinessHomeAdapter) this.owner;
                final PoliticalBusinessItem politicalBusinessItem = (PoliticalBusinessItem) this.payload;
                Context context6 = businessHomeAdapter.context;
                Intent intent19 = new Intent(context6, PremiumActivity.class);
                // The political sheet must still be set. Unlike kind 6, this case leaves the
                // static field in place afterwards.
                Dialog loadingDialog6 = HomeFragment.politicalBottomSheet;
                Intrinsics.checkNotNull(loadingDialog6);
                loadingDialog6.dismiss();
                String pb_id = politicalBusinessItem.getPb_id();
                // pb_id is already a string and is sent unchanged; a null value throws before the
                // screen opens.
                Intrinsics.checkNotNull(pb_id);
                intent19.putExtra("business_id", pb_id);
                intent19.putExtra("plan_id", "2");
                intent19.putExtra("business_type", "2");
                intent19.putExtra("plan_type", "new");
                Unit unit5 = Unit.INSTANCE;
                context6.startActivity(intent19, null);
                return;
            case 12:
                final GreetingsCategoryAdapter greetingsCategoryAdapter = (GreetingsCategoryAdapter) this.owner;
                final CustomVideoCategoryResponse customVideoCategoryResponse = (CustomVideoCategoryResponse) this.payload;
                // Intent.putExtra returns the same intent, so the three extras are chained onto
                // it; total_page starts at 0.
                Intent putExtra = new Intent(greetingsCategoryAdapter.context, CatDataActivity.class).putExtra("tag_search", customVideoCategoryResponse.getId()).putExtra("cat_name", customVideoCategoryResponse.getName()).putExtra("total_page", 0);
                greetingsCategoryAdapter.context.startActivity(putExtra);
                return;
            case 13:
                // For this kind, owner is the image URL and payload the adapter.
                final String imageUrl = (String) this.owner;
                final PostAdapter2 postAdapter2 = (PostAdapter2) this.payload;
                // A null or empty URL does nothing. Otherwise the image is loaded as a Bitmap and
                // delivered to a VideoShareTarget built from the adapter and the URL.
                if (imageUrl != null) {
                    try {
                        if (!StringsKt.equals(imageUrl, "", true)) {
                            // Glide loads asynchronously, so this case returns before the bitmap
                            // reaches the target.
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(postAdapter2.context).asBitmap().load(imageUrl);
                            requestBuilder.into(new VideoShareTarget(postAdapter2, imageUrl));
                        }
                    } catch (Exception exception) {
                        // Only exceptions thrown while starting the request are caught. They are
                        // logged at debug level with the exception message, and the click then
                        // ends.
                        Log.d("MEssage", android.support.v4.media.b_2.stringBuilderOf("").append(exception.getMessage()).toString());
                        return;
                    }
                }
                return;
            case 14:
                final ScheduleAdapter3 scheduleAdapter3 = (ScheduleAdapter3) this.owner;
                final VideosallScheduleItem videosallScheduleItem = (VideosallScheduleItem) this.payload;
                Context context7 = scheduleAdapter3.context;
                // Same steps as kind 5 but for a video schedule item: the launcher's invoke fills
                // the intent's extras before the edit screen starts.
                ScheduledPostExtrasLauncher extrasLauncher = new ScheduledPostExtrasLauncher(videosallScheduleItem);
                Intent intent20 = new Intent(context7, EditSchedulePostActivity.class);
                extrasLauncher.invoke(intent20);
                context7.startActivity(intent20, null);
                return;
            case 15:
                final HomeTrendingAdapter homeTrendingAdapter = (HomeTrendingAdapter) this.owner;
                final BusinessSubCategory businessSubCategory = (BusinessSubCategory) this.payload;
                Context context8 = homeTrendingAdapter.context;
                Intent intent21 = new Intent(context8, BusinessCategoryViewAllActivity.class);
                // Three extras go out: the parent category id and the sub-category id, both as
                // strings, and the sub-category name under category_name.
                intent21.putExtra("category_id", String.valueOf(businessSubCategory.getBusiness_category_id()));
                intent21.putExtra("category_name", businessSubCategory.getName());
                intent21.putExtra("sub_category_id", String.valueOf(businessSubCategory.getId()));
                Unit unit6 = Unit.INSTANCE;
                context8.startActivity(intent21, null);
                return;
            case 16:
                final AccountFragment accountFragment = (AccountFragment) this.owner;
                final Dialog dialog2 = (Dialog) this.payload;
                int defaultCode = AccountFragment.DEFAULT_CODE;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context activityContext = accountFragment.requireActivity();
                // The current_business entry read here decides the branch.
                SharedPreferences sharedPreferences = activityContext.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                // When this call returns null, the add-business dialog opens with argument 0.
                // Otherwise ChooseFrameListActivity starts with business_type "Business".
                if (androidx.activity.result.d_2.fromJson(BusinessInfo.class, sharedPreferences.getString("current_business", null)) == null) {
                    accountFragment.showAddBusinessDialog(0);
                } else {
                    Intent intent22 = new Intent(accountFragment.requireActivity(), ChooseFrameListActivity.class);
                    intent22.putExtra("business_type", "Business");
                    accountFragment.requireActivity().startActivity(intent22);
                }
                // The dialog is dismissed in both branches, after the next dialog or screen has
                // been requested.
                dialog2.dismiss();
                return;
            case 17:
                // For this kind, owner is the dialog and payload the list fragment.
                final Dialog dialog3 = (AlertDialog) this.owner;
                final BaseFragment businessListFragment = (BusinessListFragment) this.payload;
                RecyclerView recyclerView = BusinessListFragment.recyclerView;
                // The dialog is dismissed first, then the fragment hides its progress indicator.
                dialog3.dismiss();
                businessListFragment.hideProgress();
                return;
            case 18:
                ((VideoEditorActivity) this.owner).openTemplatePreview((String) this.payload, view);
                return;
        }
    }
}
