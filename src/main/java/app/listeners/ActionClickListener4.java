/*
 * Turns one click into one of nineteen screen actions, picked by an integer code fixed at
 * construction and carried out on two untyped objects, a target and its data. Most branches cast
 * the target to an activity or adapter, take its context, fill an Intent with string extras and
 * start a screen. Sticker branches first dismiss a dialog held by the target activity, then launch
 * the crop screen with a request code read from that activity's own fields. Other branches store
 * plan fields and place an order request, load a bitmap for sharing, or read the saved business
 * from session preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.EditSchedulePostActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.UpdateBusinessActivity;
import app.adapter.BusinessAdapter2;
import app.adapter.BusinessCategoryAdapter4;
import app.adapter.BusinessPlanAdapter;
import app.adapter.CategorySectionAdapter;
import app.adapter.EProfileCardAdapter;
import app.adapter.FestivalAdapter;
import app.adapter.HomeTrendingsAdapter;
import app.adapter.PostAdapter;
import app.adapter.ScheduleAdapter2;
import app.adapter.ScheduledPostExtrasBuilder;
import app.adapter.SearchCategoryAdapter;
import app.adapter.ShareImageTarget;
import app.adapter.ThemeItemAdapter;
import com.obbelio.app.api.RestApis;
import app.business.AccountFragment;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.model.BusinessInfo;
import app.model.BusinessSubCategoryPost;
import app.model.CardItem;
import app.model.CustomGreetingListResponse;
import app.model.ImageScheduleItem;
import app.model.PlanListItem;
import app.model.PoliticalBusinessItem;
import app.model.SearchFestivals;
import app.model.SearchTrending;
import app.model.UploadImage;
import app.network2.ApiClient;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import androidx.activity.result.d_2;
import app.prefs.PreferenceStore;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Routes clicks for many screens through one listener. The action code picks the branch, and each
 * branch casts target and data to its own types, so constructing with a code whose objects don't
 * match throws ClassCastException on the click, not at construction. Other codes do nothing. (The
 * shrinker had merged the image picker library's camera-choice click into this class as its
 * default code; that code stands in the library itself: ActionClickListener4.merged.java keeps
 * the first commit's form, out of the build.)
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Second argument of the branch: a dialog, a type string such as "1" or "4", a model item or,
     * for actions 11, 12, 15 and 16, the adapter whose context launches the screen.
     */
    private final Object data;
    // Selects which click handler runs in onClick
    private final int action;
    /**
     * First argument of the branch, usually the activity, fragment or adapter that owns the
     * clicked view; for actions 11, 12 and 16 it is the clicked model item, and for action 15 it
     * is the image URL string.
     */
    private final Object target;

    /**
     * Stores the three references as given, with no null or type check. The item is captured here
     * rather than looked up at click time, so every click on this listener acts on the same
     * object.
     */
    public ActionClickListener4(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    /**
     * The clicked view p0 is never read; each branch uses only the three fields. Each click reruns
     * the whole branch, so for action 5 every tap sends a new create-order request.
     */
    @Override
    public void onClick(View p0) {
        switch (action) {
            // Dexter's check() only starts the request for the camera and the three media-read
            // permissions, so the dialog is dismissed before the user answers; the outcome goes to
            // CameraPermissionListener10, bound to the same activity.
            case 0: {
                ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) target;
                Dialog dialog = (Dialog) data;
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO").withListener(new CameraPermissionListener10(activity)).check();
                dialog.dismiss();
                return;
            }
            // Sticker pick from the frame chooser. The activity's stickerDialog must already
            // exist: if it is null, requireNonNull throws NullPointerException before anything
            // launches.
            case 1: {
                ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) target;
                String type = (String) data;
                Dialog loadingDialog = activity.stickerDialog;
                Objects.requireNonNull(loadingDialog);
                loadingDialog.dismiss();
                // Only the exact string "1" counts; null or any other value, for example "2",
                // selects stickerRequestCodeDefault below, and the intent itself is built the same
                // way either way.
                boolean a = Objects.equals(type, "1");
                Intent intent = a ? new Intent(activity, CropActivityTwo.class) : new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type", "custom");
                // The crop result returns to this activity's onActivityResult carrying whichever
                // of these two field values was chosen here.
                int requestCode = a ? activity.stickerRequestCodeOne : activity.stickerRequestCodeDefault;
                activity.startActivityForResult(intent, requestCode);
                // Cleared only after the crop screen has been requested, so the flag stays set if
                // any earlier step throws.
                activity.isStickerDialogShown = false;
                return;
            }
            // Same pattern for CustomChooseFramePhotoActivity, but the intent carries
            // isVisible=false and no "type" extra. "1" uses stickerRequestCodeOne; everything
            // else, null included, uses stickerRequestCodeDefault.
            case 2: {
                CustomChooseFramePhotoActivity activity = (CustomChooseFramePhotoActivity) target;
                String type = (String) data;
                Dialog loadingDialog = activity.stickerDialog;
                Objects.requireNonNull(loadingDialog);
                loadingDialog.dismiss();
                if (Objects.equals(type, "1")) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "sticker");
                    intent.putExtra("isVisible", false);
                    activity.startActivityForResult(intent, activity.stickerRequestCodeOne);
                } else {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "sticker");
                    intent.putExtra("isVisible", false);
                    activity.startActivityForResult(intent, activity.stickerRequestCodeDefault);
                    activity.isStickerDialogShown = false;
                }
                // Runs after both branches, so the flag ends false whichever request code was
                // used.
                activity.isStickerDialogShown = false;
                return;
            }
            // Type codes map to request codes: "1" to dialogPaddingPx, "3" to iconSizePx, "4" to
            // requestAudioPick and "5" to highlightColorId. Anything else, including "2", uses layoutWidth.
            case 3: {
                CustomPhotoFrameEditorActivity activity = (CustomPhotoFrameEditorActivity) target;
                String type = (String) data;
                // This branch closes the dialog returned by getBackgroundRemoveDialog() rather
                // than a sticker dialog field; if that returns null, requireNonNull throws before
                // any launch.
                Dialog alertDialog = activity.getBackgroundRemoveDialog();
                Objects.requireNonNull(alertDialog);
                alertDialog.dismiss();
                // i turns the type string into a branch index and stays 0 for unmatched values. A
                // null type makes the string switch throw NullPointerException after the dialog
                // has already been dismissed.
                int i = 0;
                switch (type) {
                    case "1":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                    case "5":
                        i = 4;
                        break;
                }
                if (i == 1) {
                    Intent intent2 = new Intent(activity, CropActivityTwo.class);
                    intent2.putExtra("value", "sticker");
                    intent2.putExtra("type", "greetings");
                    intent2.putExtra("isVisible", false);
                    int requestCode = activity.dialogPaddingPx;
                    activity.startActivityForResult(intent2, requestCode);
                } else if (i == 2) {
                    Intent intent3 = new Intent(activity, CropActivityTwo.class);
                    intent3.putExtra("value", "sticker");
                    intent3.putExtra("type", "greetings");
                    intent3.putExtra("isVisible", false);
                    int requestCode = activity.iconSizePx;
                    activity.startActivityForResult(intent3, requestCode);
                } else if (i == 3) {
                    Intent intent4 = new Intent(activity, CropActivityTwo.class);
                    intent4.putExtra("value", "sticker");
                    intent4.putExtra("type", "greetings");
                    intent4.putExtra("isVisible", true);
                    int requestCode = activity.requestAudioPick;
                    activity.startActivityForResult(intent4, requestCode);
                } else if (i == 4) {
                    Intent intent5 = new Intent(activity, CropActivityTwo.class);
                    intent5.putExtra("value", "sticker");
                    intent5.putExtra("type", "greetings");
                    intent5.putExtra("isVisible", true);
                    int requestCode = activity.highlightColorId;
                    activity.startActivityForResult(intent5, requestCode);
                } else {
                    Intent intent6 = new Intent(activity, CropActivityTwo.class);
                    intent6.putExtra("value", "sticker");
                    intent6.putExtra("type", "greetings");
                    intent6.putExtra("isVisible", false);
                    activity.startActivityForResult(intent6, activity.layoutWidth);
                    activity.frameChanged2 = false;
                }
                // Reached on every path, so frameChanged2 is false once the crop screen has been
                // requested.
                activity.frameChanged2 = false;
                return;
            }
            // Sticker pick in the newer photo-frame editor. Extras use "stickernew" and
            // "greetingsnew". Request codes map "1" to stickerRequestCodeOne, "3" to Three, "4" to
            // Four and "5" to Five; anything else, "2" included, goes to
            // stickerRequestCodeDefault.
            case 4: {
                CustomPhotoFrameEditorActivityNew activity = (CustomPhotoFrameEditorActivityNew) target;
                String type = (String) data;
                Dialog previewDialog = activity.stickerDialog;
                Objects.requireNonNull(previewDialog);
                previewDialog.dismiss();
                int i = 0;
                // As in action 3, a null type throws NullPointerException here, after the preview
                // dialog has already closed.
                switch (type) {
                    case "1":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                    case "5":
                        i = 4;
                        break;
                }
                if (i == 1) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "stickernew");
                    intent.putExtra("type", "greetingsnew");
                    intent.putExtra("isVisible", false);
                    int requestCode = activity.stickerRequestCodeOne;
                    activity.startActivityForResult(intent, requestCode);
                } else if (i == 2) {
                    Intent intent7 = new Intent(activity, CropActivityTwo.class);
                    intent7.putExtra("value", "stickernew");
                    intent7.putExtra("type", "greetingsnew");
                    intent7.putExtra("isVisible", false);
                    int requestCode = activity.stickerRequestCodeThree;
                    activity.startActivityForResult(intent7, requestCode);
                } else if (i == 3) {
                    Intent intent8 = new Intent(activity, CropActivityTwo.class);
                    intent8.putExtra("value", "stickernew");
                    intent8.putExtra("type", "greetingsnew");
                    // isVisible is true only for types "4" and "5", matching action 3.
                    intent8.putExtra("isVisible", true);
                    int requestCode = activity.stickerRequestCodeFour;
                    activity.startActivityForResult(intent8, requestCode);
                } else if (i == 4) {
                    Intent intent9 = new Intent(activity, CropActivityTwo.class);
                    intent9.putExtra("value", "stickernew");
                    intent9.putExtra("type", "greetingsnew");
                    intent9.putExtra("isVisible", true);
                    int requestCode = activity.stickerRequestCodeFive;
                    activity.startActivityForResult(intent9, requestCode);
                } else {
                    Intent intent10 = new Intent(activity, CropActivityTwo.class);
                    intent10.putExtra("value", "stickernew");
                    intent10.putExtra("type", "greetingsnew");
                    intent10.putExtra("isVisible", false);
                    activity.startActivityForResult(intent10, activity.stickerRequestCodeDefault);
                    activity.isStickerDialogShown = false;
                }
                // Reset on every path once a crop screen has been requested.
                activity.isStickerDialogShown = false;
                return;
            }
            // Choosing a plan copies its id, price and type into PremiumActivity and shows the
            // custom dialog. It then asks the server to create an order for that price with the
            // user's token.
            case 5: {
                PremiumActivity activity = (PremiumActivity) target;
                PlanListItem plan = (PlanListItem) data;
                activity.planCode = plan.getId();
                activity.planPrice = plan.getPrice();
                activity.planType = plan.getPlan_type();
                activity.setCustomDialogVisible(true);
                String planPrice = activity.planPrice;
                Objects.requireNonNull(planPrice);
                // The price must be a plain decimal integer: "499" parses to 499 and is sent as
                // "499", and "0499" is also sent as "499". A value such as "499.00" throws
                // NumberFormatException while the dialog is already showing.
                int priceInt = Integer.parseInt(planPrice);
                RestApis api = ApiClient.getRestApis();
                String userToken = activity.userToken;
                // A null userToken throws here, after the plan fields and dialog have changed but
                // before any request is built.
                Objects.requireNonNull(userToken);
                // enqueue gets the order call plus three handlers bound to this activity. Two of
                // them are separate PremiumPaymentHandler instances, placed in the first and last
                // slots.
                ApiClient.enqueue(api.createOrder(userToken, String.valueOf(priceInt)), new PremiumPaymentHandler(activity), new PremiumCallback(activity), new PremiumPaymentHandler(activity));
                return;
            }
            // Turns off the "latest_frames" preference, closes the dialog and opens the frame list
            // as a photo business with this business's id. It then finishes
            // UpdateBusinessActivity, so Back skips it.
            case 6: {
                UpdateBusinessActivity activity = (UpdateBusinessActivity) target;
                Dialog dialog = (Dialog) data;
                PreferenceStore sessionPrefs = activity.preferenceStore;
                Objects.requireNonNull(sessionPrefs);
                sessionPrefs.putBoolean("latest_frames", false);
                dialog.dismiss();
                Intent intent11 = new Intent(activity, ChooseFrameListActivity.class);
                intent11.putExtra("business_type", "Photo");
                PoliticalBusinessItem business = activity.business;
                Objects.requireNonNull(business);
                // A null business throws here before the screen starts. A null pb_id is not
                // caught: String.valueOf turns it into the text "null".
                intent11.putExtra("userBusinessId", String.valueOf(business.getPb_id()));
                // A negative request code means no result is delivered back, so this behaves as a
                // plain start; the null argument is the options bundle.
                activity.startActivityForResult(intent11, -1, null);
                activity.finish();
                return;
            }
            // Upgrading a regular business opens PremiumActivity with plan_id and business_type
            // both "1" and plan_type "new"; action 14 sends "2" for political businesses.
            case 7: {
                BusinessAdapter2 adapter = (BusinessAdapter2) target;
                BusinessInfo info = (BusinessInfo) data;
                Context context = adapter.context;
                Intent intent12 = new Intent(context, PremiumActivity.class);
                Integer busi_id = info.getBusi_id();
                // A missing busi_id throws NullPointerException; otherwise it is unboxed and sent
                // as text, so 42 becomes "42".
                Objects.requireNonNull(busi_id);
                intent12.putExtra("business_id", String.valueOf(busi_id.intValue()));
                intent12.putExtra("plan_id", "1");
                intent12.putExtra("business_type", "1");
                intent12.putExtra("plan_type", "new");
                context.startActivity(intent12, null);
                return;
            }
            // Reopens a saved design in CustomSaveEditorActivity using the upload's JSON URL,
            // image URL and id.
            case 8: {
                ThemeItemAdapter adapter = (ThemeItemAdapter) target;
                UploadImage uploadImage = (UploadImage) data;
                Context context = adapter.context;
                Intent intent13 = new Intent(context, CustomSaveEditorActivity.class);
                intent13.putExtra("json_url", uploadImage.getJson());
                intent13.putExtra("image_url", uploadImage.getImage());
                // The id is sent as text, so an id of 17 arrives as the string "17".
                intent13.putExtra("json_id", String.valueOf(uploadImage.getId()));
                context.startActivity(intent13, null);
                return;
            }
            // Opens the custom frame screen for a greeting category; getId().toString() throws
            // NullPointerException when the greeting has no id.
            case 9: {
                CategorySectionAdapter adapter = (CategorySectionAdapter) target;
                CustomGreetingListResponse greeting = (CustomGreetingListResponse) data;
                Context context = adapter.context;
                Intent intent14 = new Intent(context, CustomFrameActivityNew.class);
                intent14.putExtra("custom_category_id", greeting.getId().toString());
                context.startActivity(intent14, null);
                return;
            }
            // Same destination and extra key as action 9, fed from a search result.
            case 10: {
                SearchCategoryAdapter adapter = (SearchCategoryAdapter) target;
                SearchFestivals festival = (SearchFestivals) data;
                Context context = adapter.context;
                Intent intent15 = new Intent(context, CustomFrameActivityNew.class);
                // This checks the festival object itself, not its id.
                Objects.requireNonNull(festival);
                intent15.putExtra("custom_category_id", String.valueOf(festival.getId()));
                context.startActivity(intent15, null);
                return;
            }
            // Opens the card's preview link in whichever app handles ACTION_VIEW, using the
            // adapter's context.
            case 11: {
                CardItem card = (CardItem) target;
                EProfileCardAdapter adapter = (EProfileCardAdapter) data;
                Uri uri = Uri.parse(card.getCard_preview());
                Intent intent16 = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can open the link, startActivity throws ActivityNotFoundException. It
                // is caught, so the tap shows a long toast instead of crashing.
                try {
                    adapter.context.startActivity(intent16);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(adapter.context, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Festival items open the photo chooser with their id, name and date. Any other
            // fest_type, null included, opens the trending screen with the item's images.
            case 12: {
                SearchTrending item = (SearchTrending) target;
                HomeTrendingsAdapter adapter = (HomeTrendingsAdapter) data;
                if (Objects.equals(item.getFest_type(), "festival")) {
                    Context context = adapter.context;
                    Intent intent17 = new Intent(context, ChoosePhotoActivity.class);
                    intent17.putExtra("category_id", item.getFest_id());
                    intent17.putExtra("category_name", item.getFest_name());
                    intent17.putExtra("category_date", item.getFest_date());
                    context.startActivity(intent17, null);
                    return;
                }
                // The image list goes as a Gson JSON string under "questions", so two URLs arrive
                // as one JSON array text, not as a list extra.
                String stringList = new Gson().toJson(item.getImg_url());
                Intent intent18 = new Intent(adapter.context, HomeTrandingsActivity.class);
                intent18.putExtra("questions", stringList);
                intent18.putExtra("fest_name", item.getFest_name());
                adapter.context.startActivity(intent18);
                return;
            }
            // Opens the edit screen for a scheduled post.
            case 13: {
                ScheduleAdapter2 adapter = (ScheduleAdapter2) target;
                ImageScheduleItem item = (ImageScheduleItem) data;
                Context context = adapter.context;
                ScheduledPostExtrasBuilder extras = new ScheduledPostExtrasBuilder(item);
                Intent intent = new Intent(context, EditSchedulePostActivity.class);
                // ScheduledPostExtrasBuilder copies the scheduled item's values into the intent.
                // This must run before startActivity, since extras added afterwards would not
                // reach the launched screen.
                extras.invoke(intent);
                context.startActivity(intent, null);
                return;
            }
            // Political businesses reuse the premium flow with plan_id and business_type set to
            // "2".
            case 14: {
                BusinessPlanAdapter adapter = (BusinessPlanAdapter) target;
                PoliticalBusinessItem item = (PoliticalBusinessItem) data;
                Context context = adapter.context;
                Intent intent19 = new Intent(context, PremiumActivity.class);
                String pb_id = item.getPb_id();
                // pb_id is already a String and is passed unchanged; a null one throws here
                // instead of reaching the screen.
                Objects.requireNonNull(pb_id);
                intent19.putExtra("business_id", pb_id);
                intent19.putExtra("plan_id", "2");
                intent19.putExtra("business_type", "2");
                intent19.putExtra("plan_type", "new");
                context.startActivity(intent19, null);
                return;
            }
            // Roles are reversed here: target is the image URL and data is the adapter that
            // supplies the context.
            case 15: {
                String imgUrl = (String) target;
                PostAdapter adapter = (PostAdapter) data;
                try {
                    // Only a non-null, non-empty URL is loaded; comparing against the empty string
                    // while ignoring case is just an emptiness test.
                    if (imgUrl != null && !StringsKt.equals(imgUrl, "", true)) {
                        RequestBuilder<Bitmap> request = Glide.with(adapter.context).asBitmap().load(imgUrl);
                        // Glide fetches and decodes the image asynchronously, so onClick returns
                        // at once and ShareImageTarget receives the bitmap later, along with the
                        // URL and adapter. The catch only covers errors thrown while the request
                        // is being set up.
                        request.into(new ShareImageTarget(imgUrl, adapter));
                    }
                } catch (Exception e2) {
                    // Errors while loading the image are ignored
                }
                return;
            }
            // Same festival / non-festival split as action 12, for the festival list.
            case 16: {
                SearchTrending trending = (SearchTrending) target;
                FestivalAdapter adapter = (FestivalAdapter) data;
                if (Objects.equals(trending.getFest_type(), "festival")) {
                    Context context = adapter.context;
                    Intent intent20 = new Intent(context, ChoosePhotoActivity.class);
                    intent20.putExtra("category_id", trending.getFest_id());
                    intent20.putExtra("category_name", trending.getFest_name());
                    intent20.putExtra("category_date", trending.getFest_date());
                    context.startActivity(intent20, null);
                    return;
                }
                // On this path "questions" is put into a Bundle with putSerializable, so the
                // trending screen receives the image list as a Serializable object rather than a
                // JSON string.
                Bundle extras2 = new Bundle();
                extras2.putSerializable("questions", trending.getImg_url());
                Intent intent21 = new Intent(adapter.context, HomeTrandingsActivity.class);
                intent21.putExtras(extras2);
                intent21.putExtra("fest_name", trending.getFest_name());
                adapter.context.startActivity(intent21);
                return;
            }
            // Opens the view-all screen for a business sub-category.
            case 17: {
                BusinessCategoryAdapter4 adapter = (BusinessCategoryAdapter4) target;
                BusinessSubCategoryPost subCategory = (BusinessSubCategoryPost) data;
                Context context = adapter.context;
                Intent intent22 = new Intent(context, BusinessCategoryViewAllActivity.class);
                // Each value goes through toString(), so a null id, category name or sub-category
                // id throws NullPointerException before the screen starts.
                intent22.putExtra("category_id", subCategory.getId().toString());
                intent22.putExtra("category_name", subCategory.getCat_name().toString());
                intent22.putExtra("sub_category_id", subCategory.getSub_category_id().toString());
                context.startActivity(intent22, null);
                return;
            }
            // Checks whether a current political business is saved before offering photo frames.
            case 18: {
                AccountFragment fragment = (AccountFragment) target;
                Dialog dialog = (Dialog) data;
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached, and the dialog then stays open.
                Context context2 = fragment.requireActivity();
                SharedPreferences sp = context2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
                // getString returns null when no business has been saved under this key.
                String currBusJson = sp.getString("current_political_business", null);
                PoliticalBusinessItem currBus = d_2.fromJson(PoliticalBusinessItem.class, currBusJson);
                // With no business, the fragment's add-business dialog opens with argument 1.
                // Otherwise the frame list opens as a photo business, without the userBusinessId
                // extra that action 6 adds.
                if (currBus == null) {
                    fragment.showAddBusinessDialog(1);
                } else {
                    Intent intent23 = new Intent(fragment.requireActivity(), ChooseFrameListActivity.class);
                    intent23.putExtra("business_type", "Photo");
                    fragment.requireActivity().startActivity(intent23);
                }
                // Runs on both paths, after the next screen or dialog has been requested.
                dialog.dismiss();
                return;
            }
        }
    }
}
