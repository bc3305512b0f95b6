/*
 * Builds the business form page and sends its data to the server. onCreateView inflates the form,
 * points the static view fields at the new views, clears the static image state and attaches the
 * click listeners. submitBusiness checks the required fields. With no image it sends the business
 * at once through ApiClient. Otherwise it uploads each chosen image to S3 under one shared prefix
 * and stores the returned addresses in the RemoteKey fields. The Companion and
 * BackgroundRemoveDialogs read and write the same static fields, so the other screens and
 * listeners share one state with this page.
 */
package app.business;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbelio.app.R;
import com.obbelio.app.utils.Constants;

import java.io.File;

import app.listeners.DispatchCallback;
import app.listeners.ExpansionListener;
import app.model.BusinessInfo;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import com.obbelio.app.viewgroup.ExpansionLayout;

/**
 * The "business" page of AddBusinessPagerActivity: the business form with its four images (logo
 * and watermark, each light and dark). Its views and image state are static, because the pager
 * activity, the crop screen and the background-removal listeners write them directly.
 *
 * The three selected flags name the slot that the next picked image goes to: logoSelectedFlag the
 * watermark, logoDarkSelectedFlag the dark watermark, watermarkSelectedFlag the dark logo, none of
 * them the logo. A ...FromCamera flag marks a slot whose image came back from the crop screen.
 */
public final class AddBusinessFragment extends BaseFragment {
    /**
     * A single instance with no state of its own; each accessor reads or writes one of this
     * class's static fields.
     */
    public static final Companion Companion = new Companion();

    // the "add" icon, the chosen image and the add/remove label of each slot
    public static AppCompatImageView logoImage;
    public static AppCompatImageView logoDarkImage;
    public static AppCompatImageView watermarkImage;
    public static AppCompatImageView watermarkDarkImage;
    public static AppCompatImageView logoPreview;
    public static AppCompatImageView logoDarkPreview;
    public static AppCompatImageView watermarkPreview;
    public static AppCompatImageView watermarkDarkPreview;
    public static TextView addLogoText;
    public static TextView addLogoTextDark;
    public static TextView watermarkLogoText;
    public static TextView watermarkLogoTextDark;
    /**
     * onResume refills this label from selectedCategoryName, and a tap on it is handled by the
     * same listener type as the image frames.
     */
    public static TextView categoryNameText;
    /** The background-removal sheet shown after an image is picked. */
    public static Dialog previewDialog;

    /**
     * These flags are set outside this class through the click listeners and the Companion; here
     * only resetImages clears them.
     */
    public static Boolean logoSelectedFlag = Boolean.FALSE;
    public static Boolean logoDarkSelectedFlag = Boolean.FALSE;
    public static Boolean watermarkSelectedFlag = Boolean.FALSE;
    /**
     * When a flag is true, slotFile ignores the slot's picked path and uses the PNG that was saved
     * in the app's files directory instead.
     */
    public static Boolean logoFromCamera = Boolean.FALSE;
    public static Boolean logoDarkFromCamera = Boolean.FALSE;
    public static Boolean watermarkFromCamera = Boolean.FALSE;
    public static Boolean watermarkDarkFromCamera = Boolean.FALSE;
    /** Request code of the crop screen; the pager activity routes its result by it. */
    public static Integer imageQuality = 1001;
    /** The image with its background removed, handed to the crop screen. */
    public static Bitmap defaultBitmap;
    // background-removal requests of the logo, watermark, dark logo and dark watermark (1 = asked)
    public static Integer shareFacebook = 0;
    /**
     * The four values are sent as strings in the no-image request, for example "1" for an asked
     * removal or "0" otherwise; resetImages puts all four back to 0.
     */
    public static Integer shareTwitter = 0;
    public static Integer shareLinkedin = 0;
    public static Integer shareYoutube = 0;
    /**
     * An empty string means the slot has no picked image; slotFile also turns null into an empty
     * string.
     */
    public static String logoPath = "";
    public static String logoDarkPath = "";
    public static String watermarkPath = "";
    public static String watermarkDarkPath = "";
    /**
     * Each holds the address that uploadToS3 returned for the slot. A slot with no file keeps its
     * earlier value, which is empty after resetImages.
     */
    public static String logoRemoteKey = "";
    public static String logoDarkRemoteKey = "";
    public static String watermarkRemoteKey = "";
    public static String watermarkDarkRemoteKey = "";
    /**
     * The form counts as valid only while this is non-null and non-empty; submitBusiness also
     * copies it into categoryId for the request.
     */
    public static String selectedCategoryName;
    public static String selectedCategoryImage;
    public static String categoryId;

    /**
     * Set to not cancelable in onCreateView, so a back press cannot close it while a request or an
     * upload runs.
     */
    public Dialog progressDialog;
    public PreferenceStore sessionManager;
    public FirebaseAnalytics analytics;
    /**
     * Both are set back to 0 at each submit. uploadCount becomes the number of non-empty slots,
     * from 0 to 4. uploadIndex is left at 0 for the upload listener, which is given this fragment.
     */
    public Integer uploadIndex = 0;
    public Integer uploadCount = 0;
    public AppCompatEditText businessNameEdit;
    public AppCompatEditText emailEdit;
    public AppCompatEditText numberOneEdit;
    public AppCompatEditText numberTwoEdit;
    public AppCompatEditText websiteEdit;
    public AppCompatEditText addressEdit;
    public AppCompatEditText facebookEdit;
    public AppCompatEditText twitterEdit;
    public AppCompatEditText linkedinEdit;
    public AppCompatEditText youtubeEdit;
    public AppCompatEditText instagramEdit;
    /**
     * Read from the session store under "user_token" each time the view is made; it is sent with
     * the business request.
     */
    public String userToken;
    public View socialExpandLayout;
    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started. DispatchCallback receives the user's answer to the permission
        // request.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchCallback(0, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_business, container, false);
        sessionManager = new PreferenceStore(requireActivity());
        userToken = sessionManager.getString("user_token");
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        progressDialog = new Dialog(requireActivity());
        progressDialog.setContentView(R.layout.layout_business_progress);
        progressDialog.setCancelable(false);
        // Runs on every view creation, so a recreated page drops any images and any category that
        // were chosen before.
        resetImages();

        businessNameEdit = view.findViewById(R.id.etBusinessName);
        emailEdit = view.findViewById(R.id.etEmail);
        numberOneEdit = view.findViewById(R.id.etNumberOne);
        numberTwoEdit = view.findViewById(R.id.etNumberTwo);
        websiteEdit = view.findViewById(R.id.etWebsite);
        addressEdit = view.findViewById(R.id.etAddress);
        facebookEdit = view.findViewById(R.id.etFacebook);
        twitterEdit = view.findViewById(R.id.etTwitter);
        linkedinEdit = view.findViewById(R.id.etLinkedin);
        youtubeEdit = view.findViewById(R.id.etYoutube);
        instagramEdit = view.findViewById(R.id.etInstagram);
        socialExpandLayout = view.findViewById(R.id.linearSocial);
        categoryNameText = view.findViewById(R.id.tvCategory);
        logoImage = view.findViewById(R.id.ivAddLogo);
        logoDarkImage = view.findViewById(R.id.ivAddLogoDark);
        watermarkImage = view.findViewById(R.id.ivAddWatermark);
        watermarkDarkImage = view.findViewById(R.id.ivAddWatermarkDark);
        logoPreview = view.findViewById(R.id.ivLogo);
        logoDarkPreview = view.findViewById(R.id.ivLogoDark);
        watermarkPreview = view.findViewById(R.id.ivWatermark);
        watermarkDarkPreview = view.findViewById(R.id.ivWatermarkDark);
        addLogoText = view.findViewById(R.id.tvLogo);
        addLogoTextDark = view.findViewById(R.id.tvLogoDark);
        watermarkLogoText = view.findViewById(R.id.tvWatermark);
        watermarkLogoTextDark = view.findViewById(R.id.tvWatermarkDark);

        // picking an image: the listener sets the slot's flag, then checkStoragePermissionAndPick
        view.findViewById(R.id.frameLogo).setOnClickListener(new EditorOptionClickListener(this, 3));
        view.findViewById(R.id.frameWatermark).setOnClickListener(new FrameClickListener(this, 4));
        view.findViewById(R.id.frameLogoDark).setOnClickListener(new FrameClickListener(this, 2));
        view.findViewById(R.id.frameWatermarkDark).setOnClickListener(new EditorOptionClickListener(this, 0));
        // the labels remove a chosen image while they read "remove"
        addLogoText.setOnClickListener(new EditorOptionClickListener(this, 2));
        watermarkLogoText.setOnClickListener(new EditorOptionClickListener(this, 1));
        addLogoTextDark.setOnClickListener(new FrameClickListener(this, 1));
        watermarkLogoTextDark.setOnClickListener(new FrameClickListener(this, 0));
        categoryNameText.setOnClickListener(new EditorOptionClickListener(this, 4));
        ExpansionLayout socialLayout = view.findViewById(R.id.expansionSocial);
        socialLayout.setExpansionListener(new ExpansionListener(4, this));
        // The submit button is the only path into validation and upload.
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> submitBusiness());
        return view;
    }

    @Override
    public void onResume() {
        // A category chosen while this page was away is only stored in selectedCategoryName;
        // reading it here shows it on return. A null value leaves the label as it is.
        super.onResume();
        if (selectedCategoryName != null) {
            categoryNameText.setText(selectedCategoryName);
        }
    }

    /** A new form starts with empty slots and no category. */
    private static void resetImages() {
        // Chained assignments give the four slots of each kind the same empty or false value.
        logoPath = logoDarkPath = watermarkPath = watermarkDarkPath = "";
        logoRemoteKey = logoDarkRemoteKey = watermarkRemoteKey = watermarkDarkRemoteKey = "";
        shareFacebook = shareTwitter = shareLinkedin = shareYoutube = 0;
        logoFromCamera = logoDarkFromCamera = watermarkFromCamera = watermarkDarkFromCamera = Boolean.FALSE;
        logoSelectedFlag = logoDarkSelectedFlag = watermarkSelectedFlag = Boolean.FALSE;
        selectedCategoryName = null;
        selectedCategoryImage = null;
        categoryId = null;
    }

    /** Opens the image picker once the gallery permission is held, else asks for it. */
    public final void checkStoragePermissionAndPick() {
        // From Android 13 (API 33), reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the picker is not opened here; the request's answer goes to
            // the launcher's callback.
            permissionLauncher.launch(permission);
            return;
        }
        // Only the gallery is offered as a source, and the picked result comes back to the hosting
        // activity.
        new ImagePicker.Builder(requireActivity()).provider(ImageProvider.GALLERY).start();
    }

    /**
     * Checks the required fields, then uploads the chosen images; S3UploadListener sends the
     * business once the last upload is done. With no image the business is sent at once.
     */
    public final void submitBusiness() {
        // The checks run in order and only the first failure is shown. For example, an empty name
        // with an empty number shows only the name message.
        String message = null;
        if (text(businessNameEdit).isEmpty()) {
            message = getString(R.string.msg_enter_business_name);
        } else if (text(numberOneEdit).isEmpty()) {
            message = getString(R.string.msg_enter_mobile_number);
        } else if (selectedCategoryName == null || selectedCategoryName.isEmpty()) {
            message = getString(R.string.msg_select_business_category);
        }
        if (message != null) {
            ToastUtils.showToast(this, message);
            return;
        }
        // The category sent in the request is the chosen name held in selectedCategoryName.
        categoryId = selectedCategoryName;
        progressDialog.show();
        uploadIndex = 0;
        uploadCount = 0;
        // an image that came back from the crop screen was saved by the pager under the slot's name
        String logo = slotFile(logoFromCamera, "profile", logoPath);
        String logoDark = slotFile(logoDarkFromCamera, "profileDark", logoDarkPath);
        String watermark = slotFile(watermarkFromCamera, "watermark", watermarkPath);
        String watermarkDark = slotFile(watermarkDarkFromCamera, "watermarkDark", watermarkDarkPath);
        // Counts the slots that have a file. For example, a logo plus a dark watermark gives
        // uploadCount 2.
        for (String path : new String[]{logo, logoDark, watermark, watermarkDark}) {
            if (!path.isEmpty()) {
                uploadCount++;
            }
        }
        if (uploadCount == 0) {
            // The business id comes from the "current_business" JSON in the session preferences.
            // When that is missing, fromJson gets null, returns null, and the id is sent as an
            // empty string. The four image fields are sent empty.
            String current = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("current_business", null);
            BusinessInfo business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, current);
            ApiClient.enqueue(ApiClient.getRestApis().addBusinesswithString(
                    business != null ? String.valueOf(business.getBusi_id()) : "",
                    text(businessNameEdit), text(emailEdit), text(numberOneEdit), text(numberTwoEdit),
                    text(websiteEdit), text(addressEdit), categoryId,
                    text(facebookEdit), text(twitterEdit), text(instagramEdit), text(linkedinEdit), text(youtubeEdit),
                    userToken, String.valueOf(shareFacebook), String.valueOf(shareTwitter),
                    String.valueOf(shareLinkedin), String.valueOf(shareYoutube), "", "", "", ""),
                    new BusinessRegistrationResultHandler(this),
                    new BusinessRegistrationErrorHandler(this),
                    new OnDialogHiddenAction(this));
            return;
        }
        // One listener is shared by every upload, so it can count completions against uploadCount.
        S3UploadListener listener = new S3UploadListener(this);
        // All images of one submit share the same millisecond prefix, giving keys such as
        // business/<millis>_logo.png.
        String prefix = "business/" + System.currentTimeMillis() + "_";
        // The address is stored as soon as the upload starts; the transfer itself finishes later
        // in the background.
        if (!logo.isEmpty()) logoRemoteKey = uploadToS3(requireActivity(), new File(logo), prefix + "logo.png", listener);
        if (!logoDark.isEmpty()) logoDarkRemoteKey = uploadToS3(requireActivity(), new File(logoDark), prefix + "logo_dark.png", listener);
        if (!watermark.isEmpty()) watermarkRemoteKey = uploadToS3(requireActivity(), new File(watermark), prefix + "watermark.png", listener);
        if (!watermarkDark.isEmpty()) watermarkDarkRemoteKey = uploadToS3(requireActivity(), new File(watermarkDark), prefix + "watermark_dark.png", listener);
    }

    /**
     * Chooses the file to upload for a slot. For example, (TRUE, "profile", any path) gives
     * <filesDir>/profile.png, and (FALSE, "x", null) gives an empty string, meaning no upload.
     */
    private String slotFile(Boolean fromCrop, String savedName, String pickedPath) {
        if (Boolean.TRUE.equals(fromCrop)) {
            return requireActivity().getFilesDir().getPath() + "/" + savedName + ".png";
        }
        return pickedPath == null ? "" : pickedPath;
    }

    private static String text(AppCompatEditText edit) {
        // Trimming makes a field that holds only spaces count as empty in the checks above.
        return String.valueOf(edit.getText()).trim();
    }

    /**
     * Uploads file under key to the app's S3 bucket with the AWS TransferUtility and returns the
     * object's address. The S3 endpoint is "/s3" on the host of the app's base URL (native-lib).
     */
    public static String uploadToS3(Context context, File file, String key, TransferListener listener) {
        Uri base = Uri.parse(Constants.baseUrlFromJNI());
        String endpoint = base.getScheme() + "://" + base.getEncodedAuthority() + "/s3";
        AmazonS3Client s3 = new AmazonS3Client(new AnonymousAWSCredentials());
        s3.setEndpoint(endpoint);
        // Path-style access puts the bucket in the path, so objects live at endpoint/bucket/key,
        // the same shape as the address this method returns.
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        TransferUtility transferUtility = TransferUtility.builder()
                .context(context.getApplicationContext()).s3Client(s3).defaultBucket(S3_BUCKET).build();
        // The upload runs in the background, and the listener receives its state changes.
        transferUtility.upload(key, file).setTransferListener(listener);
        return endpoint + "/" + S3_BUCKET + "/" + key;
    }

    /**
     * Used both as the TransferUtility's default bucket and in the address that uploadToS3
     * returns.
     */
    public static final String S3_BUCKET = "obbelio";

    /** The sheet that offers background removal for a picked image. */
    public static final class BackgroundRemoveDialogs {
        private BackgroundRemoveDialogs() {
        }

        /**
         * Mode 0 is for logo images and mode 1, below, is for watermark images; the remove,
         * request and keep actions all receive the mode.
         */
        public static void showBackgroundRemoveSheet(Context context, Uri image, String credits) {
            show(context, image, credits, 0);
        }

        public static void showWatermarkBackgroundRemoveSheet(Context context, Uri image, String credits) {
            show(context, image, credits, 1);
        }

        /**
         * "Remove background" spends a credit through ImageUploadClickListener (mode picks the
         * removal service's upload form), "request" asks the team to remove it, "buy credits" opens
         * the credit plans and "keep" keeps the picked image as it is.
         */
        private static void show(Context context, Uri image, String credits, int mode) {
            BottomSheetDialog sheet = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_bg_remove_sheet, null);
            sheet.setContentView(view);
            // Stored in the static field so that other classes can close the sheet through
            // Companion.getPreviewDialog.
            previewDialog = sheet;
            ((AppCompatImageView) view.findViewById(R.id.ivPreview)).setImageURI(image);
            ((TextView) view.findViewById(R.id.tvCredits)).setText(context.getString(R.string.lbl_available_credits, credits));
            ShimmerFrameLayout shimmer = view.findViewById(R.id.simmmerlayoutremove);
            LinearLayout removeLayout = view.findViewById(R.id.linearBgRemove);
            removeLayout.setOnClickListener(new ImageUploadClickListener(credits, context, shimmer, removeLayout, image, mode));
            view.findViewById(R.id.linearBgRequest).setOnClickListener(new BgRemoverClickListener(context, mode));
            // The buy-credits action always passes 2, whatever the sheet's mode.
            view.findViewById(R.id.linearBuyCredits).setOnClickListener(new BgRemoverClickListener(context, 2));
            view.findViewById(R.id.linearKeepImage).setOnClickListener(new BitmapClickListener(image, mode));
            sheet.show();
        }
    }

    /** The static state in the form that Kotlin-style callers use. */
    public static final class Companion {
        public Integer getImageQuality() {
            return imageQuality;
        }

        public Boolean getLogoSelectedFlag() {
            return logoSelectedFlag;
        }

        public Boolean getLogoDarkSelectedFlag() {
            return logoDarkSelectedFlag;
        }

        public Boolean getWatermarkSelectedFlag() {
            return watermarkSelectedFlag;
        }

        public Dialog getPreviewDialog() {
            return previewDialog;
        }

        public void setDefaultBitmap(Bitmap bitmap) {
            defaultBitmap = bitmap;
        }

        public void setLogoFromCamera(Boolean value) {
            logoFromCamera = value;
        }

        public void setLogoDarkFromCamera(Boolean value) {
            logoDarkFromCamera = value;
        }

        public void setWatermarkFromCamera(Boolean value) {
            watermarkFromCamera = value;
        }

        public void setWatermarkDarkFromCamera(Boolean value) {
            watermarkDarkFromCamera = value;
        }

        /**
         * Each setter from here on writes one of the removal-request fields in the order listed at
         * their declaration, so the setter's slot name, not the field's name, tells which image it
         * stands for.
         */
        public void setLogoBgRemoveStatus(Integer value) {
            shareFacebook = value;
        }

        public void setWatermarkBgRemoveStatus(Integer value) {
            shareTwitter = value;
        }

        public void setLogoDarkBgRemoveStatus(Integer value) {
            shareLinkedin = value;
        }

        public void setWatermarkDarkBgRemoveStatus(Integer value) {
            shareYoutube = value;
        }
    }
}
