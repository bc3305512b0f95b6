/*
 * Lets the user edit one saved business or political profile, then send the changes. onCreate
 * clears the shared static image state, reads "type" and "object", and fills and wires only the
 * matching half of the form. Each image slot follows the same path: a ...Changed flag chooses the
 * slot, an image arrives in onActivityResult (a gallery URI or a cropped bitmap), and the slot's
 * ...Path field records it. On submit, the required fields are checked and the non-empty paths are
 * counted. A count of zero sends the update straight away; otherwise each path is uploaded with
 * one shared BusinessUpdateListener, and the upload's return becomes the slot's URL.
 */
package com.obbelio.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;
import com.obbelio.app.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.adapter.StickerAdapter;
import app.business.AddBusinessFragment;
import app.listeners.BackgroundRemoverClickListener;
import app.listeners.BgRemoveClickListener;
import app.listeners.BgRemoverClickListener;
import app.listeners.BusinessLogoLoadListener;
import app.listeners.BusinessUpdateListener;
import app.listeners.MultiActionClickListener;
import app.listeners.UpdateBusinessBackListener;
import app.listeners.UpdateBusinessClickListener;
import app.listeners.UpdateBusinessClickListener2;
import app.listeners.UpdateBusinessImageClickListener;
import app.model.BusinessInfo;
import app.model.PoliticalBusinessItem;
import app.model.PoliticalLogoItem;
import app.model.PoliticalLogoResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;
import v4.StickerListener;

/**
 * Edits a business ("type" 0) or a political profile (any other "type"); "object" holds the
 * BusinessInfo or PoliticalBusinessItem. New images go to S3 first (BusinessUpdateListener sends
 * the update once they are up); with no new image the update is sent at once.
 *
 * The ...Changed flags name the slot that the next image goes to (business: watermark, dark
 * watermark, dark logo, none = logo; political: watermark, dark watermark, dark party logo, left,
 * right, none = party logo). The static ...IsTemp flags mark a slot whose image came back from the
 * crop screen, the ...Status fields carry the background-removal requests in the order
 * BusinessUpdateListener sends them (watermarkStatus is the logo's, logoStatus the watermark's,
 * watermarkDarkStatus the dark logo's, logoDarkStatus the dark watermark's).
 */
public final class UpdateBusinessActivity extends BaseActivity implements StickerListener {
    /** The background-removal sheet, the image-source chooser and the party-logo list. */
    public static Dialog backgroundRemoveDialog;
    /**
     * Each showLogoPicker call builds a new chooser and replaces this reference, so it always
     * points at the most recent one.
     */
    public static Dialog imageSourceDialog;
    /**
     * Set by fetchPoliticalLogos to the party-logo list. onLogoSelected dismisses it, so a logo
     * pick needs that list to have been opened first.
     */
    public static Dialog dialog;
    /** The image with its background removed, handed to the crop screen. */
    public static Bitmap pendingBitmap;
    /** Crop request codes: business images come back under the first, political under the second. */
    public static Integer galleryRequestCode = 2001;
    /**
     * onActivityResult compares the int request code against these boxed values with ==, which
     * unboxes them, so neither may be null.
     */
    public static Integer cameraRequestCode = 2002;
    public static String defaultText = "";
    /**
     * The political category id and name are kept apart. bindPolitical seeds both from the
     * profile, onResume shows the name again, and submitPolitical sends the id.
     */
    public static String politicalCategoryId;
    public static String politicalCategoryName;
    public static String politicalCategoryImage;
    public static TextView politicalCategoryText;
    /**
     * bindBusiness seeds both the id and the name from the same business_category value.
     * submitBusiness then copies the name over the id, so the name is what the update carries.
     */
    public static String businessCategoryId;
    public static String businessCategoryName;
    public static String businessCategoryImage;
    public static TextView businessCategoryText;
    /**
     * Statics outlive the activity instance, so resetImageState clears all ten of these temp flags
     * on every onCreate before any slot is bound.
     */
    public static Boolean logoIsTemp = Boolean.FALSE;
    public static Boolean logoDarkIsTemp = Boolean.FALSE;
    public static Boolean watermarkIsTemp = Boolean.FALSE;
    public static Boolean watermarkDarkIsTemp = Boolean.FALSE;
    public static Boolean partyLogoIsTemp = Boolean.FALSE;
    public static Boolean partyLogoDarkIsTemp = Boolean.FALSE;
    public static Boolean politicalWatermarkIsTemp = Boolean.FALSE;
    public static Boolean politicalWatermarkDarkIsTemp = Boolean.FALSE;
    public static Boolean leftImageIsTemp = Boolean.FALSE;
    public static Boolean rightImageIsTemp = Boolean.FALSE;
    /**
     * Each business status starts at 0 on every onCreate. updateBusiness1 sends them as strings in
     * this order: watermarkStatus, logoStatus, watermarkDarkStatus, logoDarkStatus.
     */
    public static Integer watermarkStatus = 0;
    public static Integer logoStatus = 0;
    public static Integer watermarkDarkStatus = 0;
    public static Integer logoDarkStatus = 0;
    /**
     * updatePoliticalbusiness sends the political statuses in the order logo, watermark, logo
     * dark, watermark dark, left, right, each as a string.
     */
    public static Integer politicalLogoStatus = 0;
    public static Integer politicalWatermarkStatus = 0;
    public static Integer politicalLogoDarkStatus = 0;
    public static Integer politicalWatermarkDarkStatus = 0;
    public static Integer politicalLeftStatus = 0;
    public static Integer politicalRightStatus = 0;

    /**
     * 0 binds the business section; any other value binds the political one. currentSlot and
     * showBackgroundRemoveSheet branch on the same test.
     */
    public Integer entryType = 0;
    /**
     * Filled from "object" only when entryType is 0; on the political path it stays null.
     */
    public BusinessInfo businessInfo;
    /** The political profile; business is the name ActionClickListener4 reads it by. */
    public PoliticalBusinessItem politicalBusiness;
    public PoliticalBusinessItem business;
    /**
     * Read once in onCreate and reused by every request this screen sends.
     */
    public String userToken;
    /** One session store under the three names the listeners use. */
    public PreferenceStore sessionPrefs;
    public PreferenceStore preferenceStore;
    public PreferenceStore prefManager;
    /** The wait dialog while an update is sent, under the names the handlers use. */
    public Dialog loadingDialog;
    public Dialog progressDialog;
    /**
     * Starts as the same wait dialog as loadingDialog, but fetchPoliticalLogos points it at the
     * party-logo list, after which the two differ.
     */
    public Dialog infoDialog;
    /**
     * Zeroed at the start of each submit, alongside uploadCount.
     */
    public Integer tempCount = 0;
    /**
     * The number of non-empty paths at submit time, one per upload started. For example, a new
     * logo and a new dark watermark give 2.
     */
    public Integer uploadCount = 0;
    public boolean isDirty;
    public boolean squareCrop;
    /**
     * currentSlot tests these flags in declaration order, so if more than one is true the first
     * wins: watermark, then dark watermark, then dark logo. With none set, the logo slot is used.
     */
    public Boolean watermarkChanged = Boolean.FALSE;
    public Boolean watermarkDarkChanged = Boolean.FALSE;
    public Boolean logoDarkChanged = Boolean.FALSE;
    /**
     * On the political side currentSlot tests watermark, dark watermark, dark party logo, left,
     * then right, and falls back to the party logo.
     */
    public Boolean politicalWatermarkChanged = Boolean.FALSE;
    public Boolean politicalWatermarkDarkChanged = Boolean.FALSE;
    public Boolean politicalLogoDarkChanged = Boolean.FALSE;
    public Boolean leftChanged = Boolean.FALSE;
    public Boolean rightChanged = Boolean.FALSE;

    public AppCompatEditText businessNameInput, businessEmailInput, businessMobileInput, businessMobileSecondInput,
            businessWebsiteInput, businessAddressInput, businessFacebookInput, businessTwitterInput,
            businessLinkedinInput, businessYoutubeInput, businessInstagramInput;
    public AppCompatEditText politicalNameInput, politicalDesignationInput, politicalMobileInput,
            politicalMobileSecondInput, politicalFacebookInput, politicalTwitterInput, politicalLinkedinInput,
            politicalYoutubeInput, politicalInstagramInput;
    /**
     * Start empty. showImage sets each to the stored address, or "" when there is none, and a
     * submit replaces a slot's value with uploadToS3's return when that slot has a new path.
     */
    public String logoUrl = "", logoDarkUrl = "", watermarkUrl = "", watermarkDarkUrl = "";
    public String partyLogoUrl = "", partyLogoDarkUrl = "", politicalWatermarkUrl = "",
            politicalWatermarkDarkUrl = "", leftImageUrl = "", rightImageUrl = "";
    /**
     * An empty path means the slot has no new image. Slot.setPath fills these in onActivityResult,
     * and submit uploads only the non-empty ones.
     */
    public String logoPath = "", logoDarkPath = "", watermarkPath = "", watermarkDarkPath = "";
    public String partyLogoPath = "", partyLogoDarkPath = "", politicalWatermarkPath = "",
            politicalWatermarkDarkPath = "", leftImagePath = "", rightImagePath = "";
    public AppCompatImageView logoImage, logoDarkImage, watermarkImage, watermarkDarkImage;
    public AppCompatImageView politicalLogoImage, politicalLogoDarkImage, politicalWatermarkImage,
            politicalWatermarkDarkImage, leftImage, rightImage;
    /**
     * The "add" icons of the slots. showImage and onActivityResult hide an icon once its slot
     * holds an image.
     */
    public AppCompatImageView addLogoIcon, logoDarkLayout, addWatermarkIcon, watermarkDarkLayout;
    public AppCompatImageView addPartyLogoIcon, politicalLogoDarkLayout, addSecondWatermarkIcon,
            politicalWatermarkDarkLayout, addLeftImageIcon, addRightImageButton;
    /**
     * Each label reads "add" until its slot holds an image; then it shows the slot's "remove" text
     * in red.
     */
    public TextView addLogoText, addLogoDarkText, addWatermarkText, addWatermarkDarkText;
    public TextView addPartyLogoText, partyLogoDarkText, addSecondWatermarkText, partyWatermarkDarkText,
            addLeftImageText, partyRightText;
    /** The category's (party's) picture beside its name; a tap opens the picker, as the name's row does. */
    public AppCompatImageView businessCategoryPicture, politicalCategoryPicture;

    /**
     * The order matters: the prefs and the wait dialog must exist before any listener can submit,
     * and the statics are reset before either section is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_business);
        Constants.setSecureWindow(this);
        sessionPrefs = preferenceStore = prefManager = new PreferenceStore(this);
        userToken = sessionPrefs.getString("user_token");
        loadingDialog = progressDialog = infoDialog = new Dialog(this);
        // Not cancelable, so the back key cannot close it while an update is in flight; only the
        // result handlers can.
        loadingDialog.setContentView(R.layout.layout_business_progress);
        loadingDialog.setCancelable(false);
        // A missing extra reads as 0, which opens the business form.
        entryType = getIntent().getIntExtra("type", 0);
        AppCompatImageView back = findViewById(R.id.ivBack);
        back.setOnClickListener(new UpdateBusinessBackListener(back, this));
        findViewById(R.id.btnUpdate).setOnClickListener(new FirstTextToggleClickListener(findViewById(R.id.btnUpdate), this));
        findViewById(R.id.tvSave).setOnClickListener(new SecondTextToggleClickListener(findViewById(R.id.tvSave), this));
        // Without this reset, temp flags and background-removal statuses left by an earlier visit
        // would be sent with this profile's update.
        resetImageState();
        // Exactly one section is bound. The other section's instance view fields stay null, which
        // is why onResume checks its views for null.
        if (entryType == 0) {
            findViewById(R.id.linearPolitical).setVisibility(View.GONE);
            // "object" must hold a BusinessInfo; bindBusiness reads its fields straight away.
            businessInfo = (BusinessInfo) getIntent().getSerializableExtra("object");
            bindBusiness();
        } else {
            findViewById(R.id.linearBusiness).setVisibility(View.GONE);
            // The same profile object is stored under both names, so changes seen through one are
            // seen through the other.
            politicalBusiness = business = (PoliticalBusinessItem) getIntent().getSerializableExtra("object");
            bindPolitical();
        }
    }

    /**
     * Clears only the temp flags and statuses. The ...Changed flags and the paths are instance
     * fields, so each new activity starts them fresh.
     */
    private static void resetImageState() {
        logoIsTemp = logoDarkIsTemp = watermarkIsTemp = watermarkDarkIsTemp = Boolean.FALSE;
        partyLogoIsTemp = partyLogoDarkIsTemp = politicalWatermarkIsTemp = politicalWatermarkDarkIsTemp = Boolean.FALSE;
        leftImageIsTemp = rightImageIsTemp = Boolean.FALSE;
        watermarkStatus = logoStatus = watermarkDarkStatus = logoDarkStatus = 0;
        politicalLogoStatus = politicalWatermarkStatus = politicalLogoDarkStatus = 0;
        politicalWatermarkDarkStatus = politicalLeftStatus = politicalRightStatus = 0;
    }

    private void bindBusiness() {
        businessNameInput = findViewById(R.id.etBusinessName);
        businessEmailInput = findViewById(R.id.etEmail);
        businessMobileInput = findViewById(R.id.etNumberOne);
        businessMobileSecondInput = findViewById(R.id.etNumberTwo);
        businessWebsiteInput = findViewById(R.id.etWebsite);
        businessAddressInput = findViewById(R.id.etAddress);
        businessFacebookInput = findViewById(R.id.etFacebook);
        businessTwitterInput = findViewById(R.id.etTwitter);
        businessLinkedinInput = findViewById(R.id.etLinkedin);
        businessYoutubeInput = findViewById(R.id.etYoutube);
        businessInstagramInput = findViewById(R.id.etInstagram);
        businessCategoryText = findViewById(R.id.tvCategory);
        logoImage = findViewById(R.id.ivLogo);
        logoDarkImage = findViewById(R.id.ivLogoDark);
        watermarkImage = findViewById(R.id.ivWatermark);
        watermarkDarkImage = findViewById(R.id.ivWatermarkDark);
        addLogoIcon = findViewById(R.id.ivAddLogo);
        logoDarkLayout = findViewById(R.id.ivAddLogoDark);
        addWatermarkIcon = findViewById(R.id.ivAddWatermark);
        watermarkDarkLayout = findViewById(R.id.ivAddWatermarkDark);
        addLogoText = findViewById(R.id.tvLogo);
        addLogoDarkText = findViewById(R.id.tvLogoDark);
        addWatermarkText = findViewById(R.id.tvWatermark);
        addWatermarkDarkText = findViewById(R.id.tvWatermarkDark);

        BusinessInfo info = businessInfo;
        businessNameInput.setText(info.getBusi_name());
        businessEmailInput.setText(info.getBusi_email());
        businessMobileInput.setText(info.getBusi_mobile());
        businessMobileSecondInput.setText(info.getBusi_mobile_second());
        businessWebsiteInput.setText(info.getBusi_website());
        businessAddressInput.setText(info.getBusi_address());
        businessFacebookInput.setText(info.getBusi_facebook());
        businessTwitterInput.setText(info.getBusi_twitter());
        businessLinkedinInput.setText(info.getBusi_linkedin());
        businessYoutubeInput.setText(info.getBusi_youtube());
        businessInstagramInput.setText(info.getBusi_instagram());
        // Both the id and the name come from the one business_category value.
        businessCategoryName = businessCategoryId = info.getBusiness_category();
        businessCategoryText.setText(businessCategoryName);
        // showImage returns "" for a missing image, so a slot the server has nothing for keeps its
        // add icon and an empty URL.
        logoUrl = showImage(info.getBusi_logo(), logoImage, addLogoIcon, addLogoText, R.string.lbl_remove_busienss_logo);
        logoDarkUrl = showImage(info.getBusi_logo_dark(), logoDarkImage, logoDarkLayout, addLogoDarkText, R.string.lbl_remove_busienss_logo_dark);
        watermarkUrl = showImage(info.getWatermark_image(), watermarkImage, addWatermarkIcon, addWatermarkText, R.string.lbl_remove_watermark_light);
        watermarkDarkUrl = showImage(info.getWatermark_image_dark(), watermarkDarkImage, watermarkDarkLayout, addWatermarkDarkText, R.string.lbl_remove_watermark_dark);

        // The frames and the labels of the same slot are handed different codes of the shared
        // click-listener classes; each code selects one action in those classes.
        findViewById(R.id.frameLogo).setOnClickListener(new UpdateBusinessClickListener2(this, 3));
        findViewById(R.id.frameWatermark).setOnClickListener(new UpdateBusinessClickListener2(this, 4));
        findViewById(R.id.frameLogoDark).setOnClickListener(new UpdateBusinessClickListener(this, 1));
        findViewById(R.id.frameWatermarkDark).setOnClickListener(new UpdateBusinessClickListener(this, 3));
        addLogoText.setOnClickListener(new UpdateBusinessClickListener(this, 0));
        addWatermarkText.setOnClickListener(new UpdateBusinessClickListener(this, 6));
        addLogoDarkText.setOnClickListener(new UpdateBusinessClickListener2(this, 5));
        addWatermarkDarkText.setOnClickListener(new UpdateBusinessClickListener2(this, 6));
        LinearLayout categoryLayout = findViewById(R.id.linearCategory);
        categoryLayout.setOnClickListener(new LayoutBusinessCategoryClickListener(categoryLayout, this));
        // Cleared so that onResume loads no category picture until one has been picked on this
        // visit.
        businessCategoryImage = null;
        businessCategoryPicture = findViewById(R.id.ivBusinessCategory);
        businessCategoryPicture.setOnClickListener(new ImageBusinessCategoryClickListener(businessCategoryPicture, this));
    }

    /**
     * Mirrors bindBusiness for the political section: view lookup first, then field values, then
     * the stored images, then the click wiring.
     */
    private void bindPolitical() {
        politicalNameInput = findViewById(R.id.etPoliticalName);
        politicalDesignationInput = findViewById(R.id.etDesignation);
        politicalMobileInput = findViewById(R.id.etPoliticalNumberOne);
        politicalMobileSecondInput = findViewById(R.id.etPoliticalNumberTwo);
        politicalFacebookInput = findViewById(R.id.etPoliticalFacebook);
        politicalTwitterInput = findViewById(R.id.etPoliticalTwitter);
        politicalLinkedinInput = findViewById(R.id.etPoliticalLinkedin);
        politicalYoutubeInput = findViewById(R.id.etPoliticalYoutube);
        politicalInstagramInput = findViewById(R.id.etPoliticalInstagram);
        politicalCategoryText = findViewById(R.id.tvParty);
        politicalLogoImage = findViewById(R.id.ivPartyLogo);
        politicalLogoDarkImage = findViewById(R.id.ivPartyLogoDark);
        politicalWatermarkImage = findViewById(R.id.ivPoliticalWatermark);
        politicalWatermarkDarkImage = findViewById(R.id.ivPoliticalWatermarkDark);
        leftImage = findViewById(R.id.ivLeft);
        rightImage = findViewById(R.id.ivRight);
        addPartyLogoIcon = findViewById(R.id.ivAddPartyLogo);
        politicalLogoDarkLayout = findViewById(R.id.ivAddPartyLogoDark);
        addSecondWatermarkIcon = findViewById(R.id.ivAddPoliticalWatermark);
        politicalWatermarkDarkLayout = findViewById(R.id.ivAddPoliticalWatermarkDark);
        addLeftImageIcon = findViewById(R.id.ivAddLeft);
        addRightImageButton = findViewById(R.id.ivAddRight);
        addPartyLogoText = findViewById(R.id.tvPartyLogo);
        partyLogoDarkText = findViewById(R.id.tvPartyLogoDark);
        addSecondWatermarkText = findViewById(R.id.tvPoliticalWatermark);
        partyWatermarkDarkText = findViewById(R.id.tvPoliticalWatermarkDark);
        addLeftImageText = findViewById(R.id.tvLeft);
        partyRightText = findViewById(R.id.tvRight);

        PoliticalBusinessItem item = politicalBusiness;
        politicalNameInput.setText(item.getPb_name());
        politicalDesignationInput.setText(item.getPb_designation());
        politicalMobileInput.setText(item.getPb_mobile());
        politicalMobileSecondInput.setText(item.getPb_mobile_second());
        politicalFacebookInput.setText(item.getPb_facebook());
        politicalTwitterInput.setText(item.getPb_twitter());
        politicalLinkedinInput.setText(item.getPb_linkedin());
        politicalYoutubeInput.setText(item.getPb_youtube());
        politicalInstagramInput.setText(item.getPb_instagram());
        // Unlike the business form, the party id and its display name come from two separate
        // fields of the profile.
        politicalCategoryId = item.getPb_pc_id();
        politicalCategoryName = item.getPc_name();
        politicalCategoryText.setText(politicalCategoryName);
        partyLogoUrl = showImage(item.getPb_party_logo(), politicalLogoImage, addPartyLogoIcon, addPartyLogoText, R.string.lbl_remove_party_logo_light);
        partyLogoDarkUrl = showImage(item.getPb_party_logo_dark(), politicalLogoDarkImage, politicalLogoDarkLayout, partyLogoDarkText, R.string.lbl_remove_party_logo_dark);
        politicalWatermarkUrl = showImage(item.getPb_watermark(), politicalWatermarkImage, addSecondWatermarkIcon, addSecondWatermarkText, R.string.lbl_remove_watermark_light);
        politicalWatermarkDarkUrl = showImage(item.getPb_watermark_dark(), politicalWatermarkDarkImage, politicalWatermarkDarkLayout, partyWatermarkDarkText, R.string.lbl_remove_watermark_dark);
        leftImageUrl = showImage(item.getPb_left_image(), leftImage, addLeftImageIcon, addLeftImageText, R.string.lbl_remove_left_image);
        rightImageUrl = showImage(item.getPb_right_image(), rightImage, addRightImageButton, partyRightText, R.string.lbl_remove_right_image);

        findViewById(R.id.framePartyLogo).setOnClickListener(new UpdateBusinessClickListener2(this, 0));
        findViewById(R.id.framePoliticalWatermark).setOnClickListener(new UpdateBusinessClickListener2(this, 1));
        findViewById(R.id.frameLeft).setOnClickListener(new UpdateBusinessClickListener2(this, 2));
        findViewById(R.id.framePartyLogoDark).setOnClickListener(new UpdateBusinessClickListener(this, 2));
        findViewById(R.id.framePoliticalWatermarkDark).setOnClickListener(new UpdateBusinessClickListener(this, 4));
        findViewById(R.id.frameRight).setOnClickListener(new UpdateBusinessClickListener(this, 5));
        addPartyLogoText.setOnClickListener(new UpdateBusinessClickListener(this, 7));
        addSecondWatermarkText.setOnClickListener(new UpdateBusinessClickListener(this, 8));
        addLeftImageText.setOnClickListener(new UpdateBusinessClickListener(this, 9));
        partyLogoDarkText.setOnClickListener(new UpdateBusinessClickListener2(this, 7));
        partyWatermarkDarkText.setOnClickListener(new UpdateBusinessClickListener2(this, 8));
        partyRightText.setOnClickListener(new UpdateBusinessClickListener2(this, 9));
        LinearLayout partyLayout = findViewById(R.id.linearParty);
        partyLayout.setOnClickListener(new LayoutPoliticalCategoryClickListener(partyLayout, this));
        // Cleared so that onResume shows no party picture until one has been picked.
        politicalCategoryImage = null;
        politicalCategoryPicture = findViewById(R.id.ivPoliticalCategory);
        politicalCategoryPicture.setOnClickListener(new ImagePoliticalCategoryClickListener(politicalCategoryPicture, this));
    }

    /** Shows a stored image in its slot with the slot's "remove" label; returns its address. */
    private String showImage(String url, AppCompatImageView image, AppCompatImageView addIcon, TextView label, int removeText) {
        // Null and "" are treated alike: the slot stays in its "add" state and its URL field gets
        // "".
        if (url == null || url.isEmpty()) {
            return "";
        }
        // Glide loads the image asynchronously; the add icon and the label change at once, before
        // the image appears.
        Glide.with(this).load(url).into(image);
        addIcon.setVisibility(View.GONE);
        label.setText(getString(removeText));
        label.setTextColor(getColor(R.color.red));
        return url;
    }

    /**
     * Runs each time the screen comes back, for example from a category picker, so the name and
     * picture the picker left are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only one section's category views are bound, so each refresh checks for a view and a
        // value first.
        if (businessCategoryText != null && businessCategoryName != null) {
            businessCategoryText.setText(businessCategoryName);
        }
        if (politicalCategoryText != null && politicalCategoryName != null) {
            politicalCategoryText.setText(politicalCategoryName);
        }
        // The picked category's picture (the pickers leave it with its name).
        if (businessCategoryPicture != null && businessCategoryImage != null) {
            Glide.with(this).load(businessCategoryImage).placeholder(R.drawable.placeholder_img).into(businessCategoryPicture);
        }
        if (politicalCategoryPicture != null && politicalCategoryImage != null) {
            Glide.with(this).load(politicalCategoryImage).placeholder(R.drawable.placeholder_img).into(politicalCategoryPicture);
        }
    }

    /** Offers the gallery for the slot that the flags name. */
    public final void showLogoPicker() {
        // Only the gallery row is given a listener, with code 10.
        Dialog chooser = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_image_source_dialog, null);
        chooser.setContentView(view);
        imageSourceDialog = chooser;
        view.findViewById(R.id.linearGallery).setOnClickListener(new UpdateBusinessClickListener(this, 10));
        chooser.show();
    }

    /** Shows the party logos (getPoliticalLogo); a picked one comes back to onLogoSelected. */
    public final void fetchPoliticalLogos() {
        // The list is shown before the request returns, so it first appears empty and fills in
        // when getPoliticalLogo answers.
        Dialog logos = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_party_logo_dialog, null);
        logos.setContentView(view);
        RecyclerView list = view.findViewById(R.id.rvLogos);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // Its own gallery button closes the list and goes on to the permission check and the image
        // picker.
        view.findViewById(R.id.btnGallery).setOnClickListener(v -> {
            logos.dismiss();
            requestGalleryPermission();
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new MultiActionClickListener(19));
        // Both references now point at this list. onLogoSelected dismisses it through dialog.
        dialog = infoDialog = logos;
        logos.show();
        // The success lambda must return kotlin.Unit, because ApiClient.enqueue takes Kotlin
        // function types.
        ApiClient.enqueue(ApiClient.getRestApis().getPoliticalLogo(userToken), (PoliticalLogoResponse response) -> {
            // With null data the grid stays empty, and the list stays open until it is closed.
            if (response.getData() != null) {
                list.setAdapter(new StickerAdapter(this, response.getData()));
            }
            return kotlin.Unit.INSTANCE;
        }, new UpdateBusinessDialogHider(this), new UpdateBusinessDismissDialog(this));
    }

    @Override
    public void onLogoSelected(Object logo) {
        // Closes the list and shows the app's wait dialog. The bitmap loads in the background, and
        // BusinessLogoLoadListener receives it when ready.
        dialog.dismiss();
        setCustomDialogVisible(true);
        Glide.with(this).asBitmap().load(((PoliticalLogoItem) logo).getImage())
                .listener(new BusinessLogoLoadListener(this)).submit();
    }

    /** Opens the image picker once gallery access is granted. */
    public final void requestGalleryPermission() {
        // READ_MEDIA_IMAGES replaced storage reads for images on API 33 (TIRAMISU) and up; older
        // devices ask for READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        Dexter.withContext(this).withPermissions(permission).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // When the permission is refused, nothing happens and no message is shown.
                if (report.areAllPermissionsGranted()) {
                    // Gallery only. The picked image returns to onActivityResult with its URI and
                    // "extra.file_path", and is handled as a picked URI unless its request code
                    // equals one of the crop codes.
                    new ImagePicker.Builder(UpdateBusinessActivity.this).provider(ImageProvider.GALLERY).start();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Lets the system permission prompt show without a rationale screen first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /** Writes bitmap to name + ".png" under filesDir. */
    public final void saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        // The same name is overwritten each time, so repeated crops for a slot replace its file.
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure only shows the exception's message as a toast and returns.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Maps a crop code to itself and anything else to null. A result under 2002 takes the
        // cropped-bitmap branch; a result under any other code falls back to the returned URI.
        Integer crop = requestCode == galleryRequestCode ? galleryRequestCode : requestCode == cameraRequestCode ? cameraRequestCode : null;
        // Read as a shared static from the crop screen rather than from the result Intent.
        Bitmap cropped = CropActivityTwoBusiness.selectedBitmap;
        // A URI is taken only from a non-crop result, so a crop result never shows the background
        // sheet.
        Uri picked = crop == null && data != null ? data.getData() : null;
        // A non-crop result with no URI has nothing to place.
        if (crop == null && picked == null) {
            return;
        }
        // A missing file path is stored as "", so that slot is not counted for upload.
        String filePath = picked != null ? data.getStringExtra("extra.file_path") : null;
        // the slot the flags name, with its views, label and saved name
        Slot slot = currentSlot();
        if (picked != null) {
            // The preview shows the URI, while the upload will read the file path.
            slot.image.setImageURI(picked);
            slot.setPath(filePath == null ? "" : filePath);
        } else {
            slot.image.setImageBitmap(cropped);
            // Saved under the slot's name, for example filesDir/profileDark.png for a business
            // dark logo. Both sections reuse the same names, which cannot clash because a screen
            // binds only one section.
            saveBitmapToFile(this, cropped, slot.savedName);
            slot.setPath(getFilesDir().getPath() + "/" + slot.savedName + ".png");
        }
        // Same "now holds an image" state change that showImage makes for stored images.
        slot.addIcon.setVisibility(View.GONE);
        slot.label.setText(getString(slot.removeText));
        slot.label.setTextColor(getColor(R.color.red));
        // Only gallery picks are offered background removal; crop results are used as they are.
        if (picked != null) {
            showBackgroundRemoveSheet(picked);
        }
    }

    /** One image slot of this screen: its views, "remove" label, saved file name and path. */
    private final class Slot {
        /**
         * The slot's views, remove-label text and saved file name, captured when currentSlot
         * builds it.
         */
        final AppCompatImageView image;
        final AppCompatImageView addIcon;
        final TextView label;
        final int removeText;
        final String savedName;
        /**
         * Selects which path field setPath writes. currentSlot numbers the slots 0–3 for business
         * and 4–9 for political.
         */
        final int index;

        Slot(int index, AppCompatImageView image, AppCompatImageView addIcon, TextView label, int removeText, String savedName) {
            this.index = index;
            this.image = image;
            this.addIcon = addIcon;
            this.label = label;
            this.removeText = removeText;
            this.savedName = savedName;
        }

        /**
         * Writes through to the activity's fields, so the path outlives this short-lived Slot
         * object.
         */
        void setPath(String path) {
            switch (index) {
                case 0: watermarkPath = path; break;
                case 1: watermarkDarkPath = path; break;
                case 2: logoDarkPath = path; break;
                case 3: logoPath = path; break;
                case 4: politicalWatermarkPath = path; break;
                case 5: politicalWatermarkDarkPath = path; break;
                case 6: partyLogoDarkPath = path; break;
                case 7: leftImagePath = path; break;
                case 8: rightImagePath = path; break;
                // Index 9, the party logo, falls to the default branch.
                default: partyLogoPath = path; break;
            }
        }
    }

    /**
     * Builds a fresh Slot on every call. For example, entryType 0 with watermarkDarkChanged true
     * and watermarkChanged false gives index 1, the dark watermark views, and the name
     * "watermarkDark".
     */
    private Slot currentSlot() {
        if (entryType == 0) {
            if (watermarkChanged) return new Slot(0, watermarkImage, addWatermarkIcon, addWatermarkText, R.string.lbl_remove_watermark_light, "watermark");
            if (watermarkDarkChanged) return new Slot(1, watermarkDarkImage, watermarkDarkLayout, addWatermarkDarkText, R.string.lbl_remove_watermark_dark, "watermarkDark");
            if (logoDarkChanged) return new Slot(2, logoDarkImage, logoDarkLayout, addLogoDarkText, R.string.lbl_remove_busienss_logo_dark, "profileDark");
            return new Slot(3, logoImage, addLogoIcon, addLogoText, R.string.lbl_remove_busienss_logo, "profile");
        }
        if (politicalWatermarkChanged) return new Slot(4, politicalWatermarkImage, addSecondWatermarkIcon, addSecondWatermarkText, R.string.lbl_remove_watermark_light, "watermark");
        if (politicalWatermarkDarkChanged) return new Slot(5, politicalWatermarkDarkImage, politicalWatermarkDarkLayout, partyWatermarkDarkText, R.string.lbl_remove_watermark_dark, "watermarkDark");
        if (politicalLogoDarkChanged) return new Slot(6, politicalLogoDarkImage, politicalLogoDarkLayout, partyLogoDarkText, R.string.lbl_remove_party_logo_dark, "profileDark");
        if (leftChanged) return new Slot(7, leftImage, addLeftImageIcon, addLeftImageText, R.string.lbl_remove_left_image, "left");
        if (rightChanged) return new Slot(8, rightImage, addRightImageButton, partyRightText, R.string.lbl_remove_right_image, "right");
        return new Slot(9, politicalLogoImage, addPartyLogoIcon, addPartyLogoText, R.string.lbl_remove_party_logo_light, "profile");
    }

    /**
     * "Remove background" spends a credit (BgRemoveClickListener), "request" asks the team
     * (BackgroundRemoverClickListener), "buy credits" opens the credit plans and "keep" keeps the
     * picked image (UpdateBusinessImageClickListener).
     */
    private void showBackgroundRemoveSheet(Uri image) {
        // Null when nothing is stored; it is shown and passed on as "0".
        String credits = sessionPrefs.getString("available_credits");
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bg_remove_sheet, null);
        sheet.setContentView(view);
        backgroundRemoveDialog = sheet;
        ((AppCompatImageView) view.findViewById(R.id.ivPreview)).setImageURI(image);
        ((TextView) view.findViewById(R.id.tvCredits)).setText(getString(R.string.lbl_available_credits, credits == null ? "0" : credits));
        ShimmerFrameLayout shimmer = view.findViewById(R.id.simmmerlayoutremove);
        LinearLayout removeLayout = view.findViewById(R.id.linearBgRemove);
        String credit = credits == null ? "0" : credits;
        // The final argument tells the listener which form the image is for: 0 for business, 1 for
        // political.
        removeLayout.setOnClickListener(entryType == 0 ? new BgRemoveClickListener(credit, this, shimmer, removeLayout, this, image, 0)
                : new BgRemoveClickListener(credit, this, shimmer, removeLayout, this, image, 1));
        view.findViewById(R.id.linearBgRequest).setOnClickListener(new BackgroundRemoverClickListener(this, this, 0));
        view.findViewById(R.id.linearBuyCredits).setOnClickListener(new BgRemoverClickListener(this, 0));
        // Keeps the picked image as it is; the slot was already filled in onActivityResult.
        view.findViewById(R.id.linearKeepImage).setOnClickListener(new UpdateBusinessImageClickListener(this, image, 0));
        sheet.show();
    }

    /**
     * Trimmed, so input made only of spaces counts as empty.
     */
    private static String text(AppCompatEditText edit) {
        return String.valueOf(edit.getText()).trim();
    }

    /**
     * Returns true, after a short toast with the given message, when the field is blank.
     */
    private boolean missing(AppCompatEditText edit, int message) {
        if (text(edit).isEmpty()) {
            ToastUtils.showToast(this, Toast.LENGTH_SHORT, getString(message));
            return true;
        }
        return false;
    }

    /** Sends the business update; new images go to S3 first and BusinessUpdateListener sends it. */
    public final void submitBusiness() {
        // The checks short-circuit, so only the first missing field's message appears.
        if (missing(businessNameInput, R.string.msg_enter_business_name) || missing(businessMobileInput, R.string.msg_enter_mobile_number)) {
            return;
        }
        // From here on, the category's name is sent where the id goes.
        businessCategoryId = businessCategoryName;
        // Shown before any request starts; the result handlers are what take it down.
        loadingDialog.show();
        BusinessUpdateListener listener = new BusinessUpdateListener(this);
        // One timestamp prefix is shared by every image of this submit, for example
        // business/<millis>_logo.png, so a new submit gets new keys.
        String prefix = "business/" + System.currentTimeMillis() + "_";
        tempCount = 0;
        // Counts the non-empty paths among the four business slots.
        uploadCount = count(logoPath, logoDarkPath, watermarkPath, watermarkDarkPath);
        // With no new images, the update is sent straight away with the existing URLs left out;
        // the statuses and the current business still go with it.
        if (uploadCount == 0) {
            // Carries the business id for the result handler.
            BusinessSaveTask task = new BusinessSaveTask(businessInfo.getBusi_id());
            ApiClient.enqueue(ApiClient.getRestApis().updateBusiness1(String.valueOf(businessInfo.getBusi_id()),
                    text(businessNameInput), text(businessEmailInput), text(businessMobileInput), text(businessMobileSecondInput),
                    text(businessWebsiteInput), text(businessAddressInput), businessCategoryId,
                    text(businessFacebookInput), text(businessTwitterInput), text(businessInstagramInput),
                    text(businessLinkedinInput), text(businessYoutubeInput), userToken,
                    String.valueOf(watermarkStatus), String.valueOf(logoStatus), String.valueOf(watermarkDarkStatus),
                    String.valueOf(logoDarkStatus), sessionPrefs.getString("current_business"), "", ""),
                    new BusinessUpdateResultHandler2(this, task), new DialogHideCallback(this), new UpdateDialogDismisser(this));
            // Returns so that none of the upload branches below run on the direct path.
            return;
        }
        // Each non-empty slot starts one upload with the shared listener, and its return value
        // becomes the slot's URL.
        if (!logoPath.isEmpty()) logoUrl = AddBusinessFragment.uploadToS3(this, new File(logoPath), prefix + "logo.png", listener);
        if (!logoDarkPath.isEmpty()) logoDarkUrl = AddBusinessFragment.uploadToS3(this, new File(logoDarkPath), prefix + "logo_dark.png", listener);
        if (!watermarkPath.isEmpty()) watermarkUrl = AddBusinessFragment.uploadToS3(this, new File(watermarkPath), prefix + "watermark.png", listener);
        if (!watermarkDarkPath.isEmpty()) watermarkDarkUrl = AddBusinessFragment.uploadToS3(this, new File(watermarkDarkPath), prefix + "watermark_dark.png", listener);
    }

    /** Sends the political update; new images go to S3 first and BusinessUpdateListener sends it. */
    public final void submitPolitical() {
        // The political form requires a name, a designation and a first mobile number; only the
        // first one missing is reported.
        if (missing(politicalNameInput, R.string.msg_enter_political_name) || missing(politicalDesignationInput, R.string.msg_enter_designation)
                || missing(politicalMobileInput, R.string.msg_enter_mobile_number)) {
            return;
        }
        loadingDialog.show();
        BusinessUpdateListener listener = new BusinessUpdateListener(this);
        // A separate "political/" prefix keeps these keys apart from business images.
        String prefix = "political/" + System.currentTimeMillis() + "_";
        tempCount = 0;
        // Counts the non-empty paths among the six political slots.
        uploadCount = count(partyLogoPath, partyLogoDarkPath, politicalWatermarkPath, politicalWatermarkDarkPath, leftImagePath, rightImagePath);
        if (uploadCount == 0) {
            // With no new images, the political update is sent straight away with the id from
            // bindPolitical or a picker.
            ApiClient.enqueue(ApiClient.getRestApis().updatePoliticalbusiness(String.valueOf(politicalBusiness.getPb_id()),
                    text(politicalNameInput), text(politicalDesignationInput), text(politicalMobileInput),
                    text(politicalMobileSecondInput), politicalCategoryId, text(politicalFacebookInput),
                    text(politicalTwitterInput), text(politicalInstagramInput), text(politicalLinkedinInput),
                    text(politicalYoutubeInput), userToken, String.valueOf(politicalLogoStatus),
                    String.valueOf(politicalWatermarkStatus), String.valueOf(politicalLogoDarkStatus),
                    String.valueOf(politicalWatermarkDarkStatus), String.valueOf(politicalLeftStatus),
                    String.valueOf(politicalRightStatus), sessionPrefs.getString("current_business"), ""),
                    new BusinessUpdateResultHandler(this), new DialogHideCallback(this), new UpdateDialogDismisser(this));
            // Returns so that no uploads start on the direct path.
            return;
        }
        // Up to six uploads start here, one per non-empty path, all reporting to the same
        // listener.
        if (!partyLogoPath.isEmpty()) partyLogoUrl = AddBusinessFragment.uploadToS3(this, new File(partyLogoPath), prefix + "party_logo.png", listener);
        if (!partyLogoDarkPath.isEmpty()) partyLogoDarkUrl = AddBusinessFragment.uploadToS3(this, new File(partyLogoDarkPath), prefix + "party_logo_dark.png", listener);
        if (!politicalWatermarkPath.isEmpty()) politicalWatermarkUrl = AddBusinessFragment.uploadToS3(this, new File(politicalWatermarkPath), prefix + "watermark.png", listener);
        if (!politicalWatermarkDarkPath.isEmpty()) politicalWatermarkDarkUrl = AddBusinessFragment.uploadToS3(this, new File(politicalWatermarkDarkPath), prefix + "watermark_dark.png", listener);
        if (!leftImagePath.isEmpty()) leftImageUrl = AddBusinessFragment.uploadToS3(this, new File(leftImagePath), prefix + "left_image.png", listener);
        if (!rightImagePath.isEmpty()) rightImageUrl = AddBusinessFragment.uploadToS3(this, new File(rightImagePath), prefix + "right_image.png", listener);
    }

    /**
     * Null and empty entries are skipped. For example, ("a.png", "", null, "b.png") gives 2.
     */
    private static int count(String... paths) {
        int n = 0;
        for (String path : paths) {
            if (path != null && !path.isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /** The business whose update was sent without images; its id opens the frame list. */
    public static final class BusinessSaveTask {
        /**
         * The id of the business that was saved, for the result handler.
         */
        public final Integer businessId;

        public BusinessSaveTask(Integer businessId) {
            this.businessId = businessId;
        }
    }
}
