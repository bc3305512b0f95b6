/*
 * Collects a politician's profile and submits it in two stages: the form's images, chosen through
 * the party-logo dialog, the gallery picker and the background-removal sheet, are tracked in
 * static fields that other screens also write, and submitPolitical reads them. onCreateView clears
 * that static state, binds the static views and wires each slot's frame and label to its click
 * listener. submitPolitical validates the text fields, then either sends the profile directly when
 * no image is chosen or starts one upload per chosen image and hands completion to
 * PoliticianTransferListener. BackgroundRemoveDialogs builds the removal sheet and Companion
 * exposes a few static fields to callers.
 */
package app.business;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obbelio.app.R;
import com.obbelio.app.activity.SelectPoliticalCategoryActivitty;
import com.obbelio.app.viewgroup.ExpansionLayout;

import java.io.File;
import java.util.List;

import app.adapter.StickerAdapter;
import app.listeners.ExpansionToggleListener;
import app.listeners.MultiActionClickListener;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalLogoResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

/**
 * The "political" page of AddBusinessPagerActivity: a politician's profile with six images (party
 * logo and watermark, each light and dark, and a left and a right image). Like
 * AddBusinessFragment its views and image state are static, because the pager activity, the crop
 * screen and the background-removal listeners write them directly.
 *
 * The five selected flags name the slot that the next image goes to: logoSelected the watermark,
 * logoDarkSelected the dark watermark, watermarkSelected the dark logo, watermarkDarkSelected the
 * left image, leftImageSelected the right image, none of them the logo. The ...IsFile flags mark
 * a slot whose image came back from the crop screen; the ...Code fields carry the
 * background-removal requests (logo, watermark, dark logo in uploadCount, dark watermark in
 * logoDarkCode, left, right).
 */
public final class PoliticalBusinessFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    /**
     * The static views are reassigned on every onCreateView, so they always point at the most
     * recently inflated form.
     */
    public static AppCompatImageView logoImage;
    public static AppCompatImageView logoDarkImage;
    public static AppCompatImageView watermarkImage;
    public static AppCompatImageView watermarkDarkImage;
    public static AppCompatImageView leftImage;
    public static AppCompatImageView rightImage;
    public static AppCompatImageView addLogoImage;
    public static AppCompatImageView addLogoDarkImage;
    public static AppCompatImageView addWatermarkImage;
    public static AppCompatImageView addWatermarkDarkImage;
    public static AppCompatImageView addLeftImage;
    public static AppCompatImageView addRightImage;
    public static AppCompatImageView previewImageView;
    public static TextView partyLogoText;
    public static TextView partyLogoDarkText;
    public static TextView partyWatermarkText;
    public static TextView partyWatermarkDarkText;
    public static TextView leftImageText;
    public static TextView rightImageText;
    public static TextView categoryNameText;
    /** The party-logo list; also reachable as dialog, the name its close button uses. */
    public static Dialog progressDialog;
    public static Dialog dialog;
    /** The background-removal sheet shown after an image is picked. */
    public static Dialog backgroundRemoveDialog;

    /**
     * At most one of these is meant to be set at a time; when all are false the next image goes to
     * the logo slot.
     */
    public static Boolean logoSelected = Boolean.FALSE;
    public static Boolean logoDarkSelected = Boolean.FALSE;
    public static Boolean watermarkSelected = Boolean.FALSE;
    public static Boolean watermarkDarkSelected = Boolean.FALSE;
    public static Boolean leftImageSelected = Boolean.FALSE;
    public static Boolean logoIsFile = Boolean.FALSE;
    public static Boolean logoDarkIsFile = Boolean.FALSE;
    public static Boolean watermarkIsFile = Boolean.FALSE;
    public static Boolean watermarkDarkIsFile = Boolean.FALSE;
    public static Boolean leftRightIsFile = Boolean.FALSE;
    public static Boolean rightImageIsFile = Boolean.FALSE;
    /**
     * The background-removal codes are sent to the server as strings with the profile, and all
     * start at 0 after resetImages.
     */
    public static Integer logoCode = 0;
    public static Integer watermarkCode = 0;
    public static Integer uploadCount = 0;
    public static Integer logoDarkCode = 0;
    public static Integer leftImageCode = 0;
    public static Integer rightImageCode = 0;
    /**
     * Gallery paths; slotFile uses one only when its slot's IsFile flag is false, otherwise the
     * saved crop file wins.
     */
    public static String logoPath = "";
    public static String logoDarkPath = "";
    public static String watermarkPath = "";
    public static String watermarkDarkPath = "";
    public static String leftImagePath = "";
    public static String rightImagePath = "";
    /** Request code of the crop screen; the pager activity routes its result by it. */
    public static Integer galleryRequestCode = 1002;
    /** The image with its background removed, handed to the crop screen. */
    public static Bitmap previewBitmap;
    /**
     * Set outside this class once a party is chosen; submitPolitical refuses to send without a
     * non-empty selectedCategoryId.
     */
    public static String selectedCategoryName;
    public static String selectedCategoryImage;
    public static String selectedCategoryId;
    /**
     * Copied from selectedCategoryId at submit time and sent as the profile's category.
     */
    public static String categoryId;

    /**
     * Non-cancelable progress dialog shown while party logos load and while the profile is
     * submitted.
     */
    public Dialog progressDialogField;
    public FirebaseAnalytics analytics;
    public PreferenceStore sessionPrefs;
    /**
     * Reset to 0 at the start of every submit, together with uploadsPending.
     */
    public Integer logoUploadFlag = 0;
    /**
     * Number of image slots with a file to upload in the current submit; for example a chosen logo
     * and right image give 2.
     */
    public Integer uploadsPending = 0;
    public AppCompatEditText nameField;
    public AppCompatEditText designationField;
    public AppCompatEditText mobileField;
    public AppCompatEditText mobile2Field;
    public AppCompatEditText facebookField;
    public AppCompatEditText twitterField;
    public AppCompatEditText linkedinField;
    public AppCompatEditText youtubeField;
    public AppCompatEditText instagramField;
    public String userToken;
    /**
     * Filled with the URL that uploadToS3 returns for each slot; a slot with no image keeps the
     * empty string.
     */
    public String logoUrl = "";
    public String logoDarkUrl = "";
    public String watermarkUrl = "";
    public String watermarkDarkUrl = "";
    public String leftImageUrl = "";
    public String rightImageUrl = "";
    public View socialExpandLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_political_business, container, false);
        // The token is read once here and reused by the logo fetch and both submit paths.
        sessionPrefs = new PreferenceStore(requireActivity());
        userToken = sessionPrefs.getString("user_token");
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        progressDialogField = new Dialog(requireActivity());
        progressDialogField.setContentView(R.layout.layout_business_progress);
        progressDialogField.setCancelable(false);
        // Runs before any view is bound, so images, codes and the party left over from an earlier
        // form do not show up in this one.
        resetImages();

        nameField = view.findViewById(R.id.etPoliticalName);
        designationField = view.findViewById(R.id.etDesignation);
        mobileField = view.findViewById(R.id.etNumberOne);
        mobile2Field = view.findViewById(R.id.etNumberTwo);
        facebookField = view.findViewById(R.id.etFacebook);
        twitterField = view.findViewById(R.id.etTwitter);
        linkedinField = view.findViewById(R.id.etLinkedin);
        youtubeField = view.findViewById(R.id.etYoutube);
        instagramField = view.findViewById(R.id.etInstagram);
        socialExpandLayout = view.findViewById(R.id.linearSocial);
        categoryNameText = view.findViewById(R.id.tvCategory);
        logoImage = view.findViewById(R.id.ivLogo);
        logoDarkImage = view.findViewById(R.id.ivLogoDark);
        watermarkImage = view.findViewById(R.id.ivWatermark);
        watermarkDarkImage = view.findViewById(R.id.ivWatermarkDark);
        leftImage = view.findViewById(R.id.ivLeft);
        rightImage = view.findViewById(R.id.ivRight);
        // The preview target defaults to the logo view until some other code reassigns it.
        previewImageView = logoImage;
        addLogoImage = view.findViewById(R.id.ivAddLogo);
        addLogoDarkImage = view.findViewById(R.id.ivAddLogoDark);
        addWatermarkImage = view.findViewById(R.id.ivAddWatermark);
        addWatermarkDarkImage = view.findViewById(R.id.ivAddWatermarkDark);
        addLeftImage = view.findViewById(R.id.ivAddLeft);
        addRightImage = view.findViewById(R.id.ivAddRight);
        partyLogoText = view.findViewById(R.id.tvLogo);
        partyLogoDarkText = view.findViewById(R.id.tvLogoDark);
        partyWatermarkText = view.findViewById(R.id.tvWatermark);
        partyWatermarkDarkText = view.findViewById(R.id.tvWatermarkDark);
        leftImageText = view.findViewById(R.id.tvLeft);
        rightImageText = view.findViewById(R.id.tvRight);

        // picking: the listener sets the slot's flag, then opens the party logos or the gallery
        view.findViewById(R.id.frameLogo).setOnClickListener(new ClickActionListener(this, 4));
        view.findViewById(R.id.frameWatermark).setOnClickListener(new ClickActionListener(this, 5));
        view.findViewById(R.id.frameLeft).setOnClickListener(new ClickActionListener(this, 0));
        view.findViewById(R.id.frameLogoDark).setOnClickListener(new ActionClickListener(this, 5));
        view.findViewById(R.id.frameWatermarkDark).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.frameRight).setOnClickListener(new ActionClickListener(this, 1));
        // the labels remove a chosen image while they read "remove"
        partyLogoText.setOnClickListener(new ClickActionListener(this, 1));
        partyWatermarkText.setOnClickListener(new ClickActionListener(this, 2));
        leftImageText.setOnClickListener(new ClickActionListener(this, 3));
        partyLogoDarkText.setOnClickListener(new ActionClickListener(this, 2));
        partyWatermarkDarkText.setOnClickListener(new ActionClickListener(this, 3));
        rightImageText.setOnClickListener(new ActionClickListener(this, 4));
        // The category label opens the category screen with category_type 1; the chosen name
        // appears when onResume runs on return.
        categoryNameText.setOnClickListener(v -> startActivity(new android.content.Intent(requireActivity(), SelectPoliticalCategoryActivitty.class).putExtra("category_type", 1)));
        ExpansionLayout socialLayout = view.findViewById(R.id.expansionSocial);
        socialLayout.setExpansionListener(new ExpansionToggleListener(2, this));
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> submitPolitical());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-null name replaces the label, so after resetImages the layout's own
        // placeholder text stays.
        if (selectedCategoryName != null) {
            categoryNameText.setText(selectedCategoryName);
        }
    }

    /** A new form starts with empty slots and no party. */
    private static void resetImages() {
        // Chained assignment gives every slot the same empty value in a single statement per
        // group.
        logoPath = logoDarkPath = watermarkPath = watermarkDarkPath = leftImagePath = rightImagePath = "";
        logoCode = watermarkCode = uploadCount = logoDarkCode = leftImageCode = rightImageCode = 0;
        logoSelected = logoDarkSelected = watermarkSelected = watermarkDarkSelected = leftImageSelected = Boolean.FALSE;
        logoIsFile = logoDarkIsFile = watermarkIsFile = watermarkDarkIsFile = leftRightIsFile = rightImageIsFile = Boolean.FALSE;
        selectedCategoryName = null;
        selectedCategoryImage = null;
        selectedCategoryId = null;
        categoryId = null;
    }

    /**
     * Shows the party logos (getPoliticalLogo); a picked logo goes to the pager activity's
     * onLogoSelected, and the gallery button opens the picker for the same slot.
     */
    public final void fetchPoliticalLogo() {
        // The progress dialog is hidden by each of the three outcomes below: a response, an error
        // message and the no-argument callback.
        progressDialogField.show();
        // The callbacks are Kotlin function types, which is why each lambda returns Unit.INSTANCE.
        ApiClient.enqueue(ApiClient.getRestApis().getPoliticalLogo(userToken), (PoliticalLogoResponse response) -> {
            progressDialogField.hide();
            Dialog logos = new Dialog(requireActivity());
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_party_logo_dialog, null);
            logos.setContentView(view);
            RecyclerView list = view.findViewById(R.id.rvLogos);
            // Party logos are laid out three per row.
            list.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            if (response.getData() != null) {
                // With no data the grid stays empty, but the dialog still opens so the gallery
                // button remains usable.
                list.setAdapter(new StickerAdapter(requireActivity(), response.getData()));
            }
            view.findViewById(R.id.btnGallery).setOnClickListener(new ActionClickListener(this, 6));
            view.findViewById(R.id.ivClose).setOnClickListener(new MultiActionClickListener(20));
            progressDialog = dialog = logos;
            logos.show();
            return kotlin.Unit.INSTANCE;
        }, (String message) -> {
            progressDialogField.hide();
            ToastUtils.showToast(this, message);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            progressDialogField.hide();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Opens the image picker for the slot that the flags name, once gallery access is granted. */
    public final void requestGalleryPermission() {
        // Android 13 (TIRAMISU) and later use the media-images permission; earlier versions need
        // external-storage read access.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        Dexter.withContext(requireActivity()).withPermissions(permission).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If any permission is denied nothing happens and no message is shown; the user
                // must tap the slot again.
                if (report.areAllPermissionsGranted()) {
                    // The picker is started from the activity, so its result is delivered to the
                    // activity rather than to this fragment.
                    new ImagePicker.Builder(requireActivity()).provider(ImageProvider.GALLERY).start();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // The request continues without showing a rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Checks the required fields, then uploads the chosen images; PoliticianTransferListener sends
     * the profile once the last upload is done. With no image the profile is sent at once.
     */
    public final void submitPolitical() {
        // Checks run in order and only the first failure is shown: with both name and designation
        // empty, only the name message appears. The second number and the social links are
        // optional.
        String message = null;
        if (text(nameField).isEmpty()) {
            message = getString(R.string.msg_enter_political_name);
        } else if (text(designationField).isEmpty()) {
            message = getString(R.string.msg_enter_designation);
        } else if (text(mobileField).isEmpty()) {
            message = getString(R.string.msg_enter_mobile_number);
        } else if (selectedCategoryId == null || selectedCategoryId.isEmpty()) {
            message = getString(R.string.msg_select_party);
        }
        if (message != null) {
            ToastUtils.showToast(this, message);
            return;
        }
        // The party is fixed here, so picking another category while uploads run does not change
        // what is sent.
        categoryId = selectedCategoryId;
        progressDialogField.show();
        // Counters and URLs are cleared so a second submit starts fresh instead of reusing results
        // from the previous one.
        logoUploadFlag = 0;
        uploadsPending = 0;
        logoUrl = logoDarkUrl = watermarkUrl = watermarkDarkUrl = leftImageUrl = rightImageUrl = "";
        // an image that came back from the crop screen was saved by the pager under these names
        String logo = slotFile(logoIsFile, "profile", logoPath);
        String logoDark = slotFile(logoDarkIsFile, "profileDark", logoDarkPath);
        String watermark = slotFile(watermarkIsFile, "watermark", watermarkPath);
        String watermarkDark = slotFile(watermarkDarkIsFile, "watermarkDark", watermarkDarkPath);
        String left = slotFile(leftRightIsFile, "left", leftImagePath);
        String right = slotFile(rightImageIsFile, "right", rightImagePath);
        // All six slots are counted before any upload begins, so uploadsPending already holds the
        // full number when the first upload starts.
        for (String path : new String[]{logo, logoDark, watermark, watermarkDark, left, right}) {
            if (!path.isEmpty()) {
                uploadsPending++;
            }
        }
        if (uploadsPending == 0) {
            // With no images, the stored current political business decides the id: its pb_id when
            // the JSON is present and parses, otherwise an empty id is sent.
            String current = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("current_political_business", null);
            PoliticalBusinessItem business = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class, current);
            // The six codes travel in the order logo, watermark, uploadCount, logoDark, left,
            // right, matching the slot mapping given in the class comment.
            ApiClient.enqueue(ApiClient.getRestApis().addPoliticalBusiness(
                    business != null ? String.valueOf(business.getPb_id()) : "",
                    text(nameField), text(designationField), text(mobileField), text(mobile2Field), categoryId,
                    text(facebookField), text(twitterField), text(instagramField), text(linkedinField), text(youtubeField),
                    userToken, String.valueOf(logoCode), String.valueOf(watermarkCode), String.valueOf(uploadCount),
                    String.valueOf(logoDarkCode), String.valueOf(leftImageCode), String.valueOf(rightImageCode)),
                    new PoliticianRegistrationCallback(this),
                    new ErrorMessageCallback(this),
                    new HideDialogAction2(this));
            // Returning here keeps the upload stage from running when nothing was chosen.
            return;
        }
        PoliticianTransferListener listener = new PoliticianTransferListener(this);
        // Every file in one submit shares a prefix built from the current time, so files from
        // different submits get distinct keys, for example political/<millis>_party_logo.png.
        String prefix = "political/" + System.currentTimeMillis() + "_";
        Context context = requireActivity();
        // Each URL is assigned as soon as its upload is started, before that upload has finished.
        if (!logo.isEmpty()) logoUrl = AddBusinessFragment.uploadToS3(context, new File(logo), prefix + "party_logo.png", listener);
        if (!logoDark.isEmpty()) logoDarkUrl = AddBusinessFragment.uploadToS3(context, new File(logoDark), prefix + "party_logo_dark.png", listener);
        if (!watermark.isEmpty()) watermarkUrl = AddBusinessFragment.uploadToS3(context, new File(watermark), prefix + "watermark.png", listener);
        if (!watermarkDark.isEmpty()) watermarkDarkUrl = AddBusinessFragment.uploadToS3(context, new File(watermarkDark), prefix + "watermark_dark.png", listener);
        if (!left.isEmpty()) leftImageUrl = AddBusinessFragment.uploadToS3(context, new File(left), prefix + "left_image.png", listener);
        if (!right.isEmpty()) rightImageUrl = AddBusinessFragment.uploadToS3(context, new File(right), prefix + "right_image.png", listener);
    }

    /**
     * A slot that came from the crop screen always resolves to files-dir/savedName.png, for
     * example .../files/profile.png, whatever pickedPath holds; otherwise the picked path is
     * returned, and a null path becomes "", which counts as no image. A null flag is treated as
     * false.
     */
    private String slotFile(Boolean fromCrop, String savedName, String pickedPath) {
        if (Boolean.TRUE.equals(fromCrop)) {
            return requireActivity().getFilesDir().getPath() + "/" + savedName + ".png";
        }
        return pickedPath == null ? "" : pickedPath;
    }

    /**
     * The value is trimmed, so input that is only spaces counts as empty in the validation above.
     */
    private static String text(AppCompatEditText edit) {
        return String.valueOf(edit.getText()).trim();
    }

    /** The sheet that offers background removal for a picked image. */
    public static final class BackgroundRemoveDialogs {
        /**
         * Holds only static methods and is never instantiated.
         */
        private BackgroundRemoveDialogs() {
        }

        /**
         * Mode 0 is the ordinary image flow; the same mode is passed to both the removal and the
         * keep listeners.
         */
        public static void showBackgroundRemoveSheet(Context context, Uri image, String credits) {
            show(context, image, credits, 0);
        }

        /**
         * Mode 1 is the watermark variant of the sheet.
         */
        public static void showWatermarkBackgroundRemoveSheet(Context context, Uri image, String credits) {
            show(context, image, credits, 1);
        }

        /**
         * "Remove background" spends a credit through CreditUploadClickListener (mode picks the
         * removal service's upload form), "request" asks the team to remove it, "buy credits" opens
         * the credit plans and "keep" keeps the picked image as it is.
         */
        private static void show(Context context, Uri image, String credits, int mode) {
            // The sheet's view is inflated without a parent, and the sheet supplies its container.
            BottomSheetDialog sheet = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_bg_remove_sheet, null);
            sheet.setContentView(view);
            // Stored statically so code outside the sheet can reach and close it.
            backgroundRemoveDialog = sheet;
            ((AppCompatImageView) view.findViewById(R.id.ivPreview)).setImageURI(image);
            ((TextView) view.findViewById(R.id.tvCredits)).setText(context.getString(R.string.lbl_available_credits, credits));
            ShimmerFrameLayout shimmer = view.findViewById(R.id.simmmerlayoutremove);
            LinearLayout removeLayout = view.findViewById(R.id.linearBgRemove);
            // The shimmer and the remove row are handed to the listener together with the credits,
            // image and mode.
            removeLayout.setOnClickListener(new CreditUploadClickListener(credits, context, shimmer, removeLayout, image, mode));
            view.findViewById(R.id.linearBgRequest).setOnClickListener(new app.listeners.BgRemoverClickListener(context, 4));
            view.findViewById(R.id.linearBuyCredits).setOnClickListener(new app.listeners.BgRemoverClickListener(context, 2));
            // Keeping the image passes on the picked URI unchanged, with the same mode the removal
            // path uses.
            view.findViewById(R.id.linearKeepImage).setOnClickListener(new BackgroundImageClickListener(image, mode));
            sheet.show();
        }
    }

    /** The static state in the form that Kotlin-style callers use. */
    public static final class Companion {
        /**
         * The pager activity compares this value (1002) against the crop screen's result code.
         */
        public Integer getGalleryRequestCode() {
            return galleryRequestCode;
        }

        /**
         * Lets the crop flow mark the watermark slot as file-backed, so slotFile then reads
         * watermark.png from the files dir.
         */
        public void setWatermarkIsFile(Boolean value) {
            watermarkIsFile = value;
        }

        /**
         * Holds the bitmap with its background removed until the crop screen takes it.
         */
        public void setPreviewBitmap(Bitmap bitmap) {
            previewBitmap = bitmap;
        }
    }
}
