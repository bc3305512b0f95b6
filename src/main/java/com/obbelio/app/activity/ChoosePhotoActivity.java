package com.obbelio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;

import app.adapter.DynamicPagerAdapter;
import app.adapter.LanguageAdapter4;
import app.business.SelectImageFragment;
import app.business.SelectVideoFragment;
import app.business.SelectVideoFragment2;
import app.listeners.ActionClickListener;
import app.listeners.AudioCompletionListener;
import app.listeners.ChoosePhotoBackClickListener;
import app.listeners.ChoosePhotoDialogListener;
import app.listeners.ClickDispatcher2;
import app.listeners.DialogDismissClickListener;
import app.listeners.LanguageDialogClickListener;
import app.listeners.OrderNumberComparator3;
import app.listeners.PhotoChooserClickListener;
import app.model.CategoryItem;
import app.model.ImageSizes;
import app.model.LanguagesItem;
import app.model.PersonalizedAudioData;
import app.model.PersonalizedAudioList;
import app.model.SubCategoryItemResponse;
import app.model.VideoLanguageItem;
import app.prefs.PreferenceStore;
import v4.BusinessSelectListener;
import v4.LanguageClickListener;
import v4.LanguageListener;
import v4.OnLanguageSelectListener;

/**
 * The post chooser of one festival or category: its images (and, when the server has them, its
 * videos and personalized videos) in a pager, the category, language and size filters, and a
 * preview of the picked post. The pages, adapters and response handlers reach this screen through
 * the static fields below; "Next" hands the picked post on to the frame editors.
 */
public class ChoosePhotoActivity extends BaseActivity implements BusinessSelectListener,
        OnLanguageSelectListener, LanguageListener, LanguageClickListener {

    // Filters and lists filled by the image response.
    public static ArrayList<LanguagesItem> languagesList = new ArrayList<>();
    public static ArrayList<SubCategoryItemResponse> subCategoryList = new ArrayList<>();
    public static ArrayList<ImageSizes> imageSizeList = new ArrayList<>();
    public static ArrayList<PersonalizedAudioList> audioList = new ArrayList<>();
    public static ArrayList<PersonalizedAudioData> videoItems = new ArrayList<>();
    public static Integer categoryPosition = 0;
    public static Integer selectedImageSizePosition = 0;

    // Download limits sent with the picked post: the normal and political business limits and
    // the download type.
    public static Integer subCategoryIndex = 0;
    public static Integer languageIndex = 0;
    public static Integer sizeIndex = 0;

    // The picked post.
    public static String imageWidth = "0";
    public static String imageHeight = "0";
    public static Integer imageSizeId = 0;
    public static Integer imageType = 0;
    public static String thumbnailUrl = "";
    public static String postId = "";
    public static String postMode = "";
    public static String postContent = "";
    public static String isJson = "";
    public static String videoUrl = "";
    public static String videoType = "";
    public static VideoLanguageItem selectedVideoLanguage;

    // Preview size, worked out from the picked post's size and the screen width.
    public static Integer screenWidth = 0;
    public static Integer scaledHeight = 0;
    public static Integer layoutWidth = 0;
    public static Integer layoutHeight = 0;

    // State of the screen: tab 0 images, 1 videos, 2 personalized videos.
    public static Integer selectedTab = 0;
    public static int selectedType = 0;
    public static String businessType = "normal";
    public static String frameType = "normal";
    public static String frameStatus = "1";
    public static Boolean isAudioPrepared = false;
    public static Boolean isVideoPrepared = false;
    public static Boolean isCustomAudio = false;
    public static Integer audioIndex = 0;
    public static MediaPlayer mediaPlayer;

    // Views of the current screen.
    public static DynamicPagerAdapter pagerAdapter;
    public static RecyclerView categoryRecycler;
    public static RecyclerView imageSizesRecycler;
    public static ImageView backgroundImage;
    public static LinearLayout rootLayout;
    public static FrameLayout mainFrame;
    public static LinearLayout chooseDataLayout;
    public static LinearLayout imageTabLayout;
    public static LinearLayout videoTabLayout;
    public static LinearLayout personalizedVideoTabLayout;
    public static AndExoPlayerView videoPlayer;
    public static AndExoPlayerView playerView;
    public static ShimmerFrameLayout shimmerLayout;
    public static ShimmerFrameLayout shimmerChoosePhotoLayout;
    public static ShimmerFrameLayout categoryShimmerLayout;
    public static ShimmerFrameLayout videoShimmer;
    public static ShimmerFrameLayout imagesShimmer;

    public PreferenceStore preferences;
    public Integer selectedPosition = 0;
    public AlertDialog languageDialog;
    public RecyclerView listRecycler;
    public LanguageAdapter4 adapter;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        preferences = new PreferenceStore(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        Intent intent = getIntent();
        // The pages read the category and the filters from the preferences, so they are stored
        // before the first page is made. The filters start at "All".
        preferences.putString("category_id", intent.getStringExtra("category_id"));
        preferences.putString("category_name", intent.getStringExtra("category_name"));
        preferences.putString("sub_category_id", "0");
        preferences.putString("languages_id", "0");
        preferences.putString("sub_category_size_id", preferences.getSharedPreferences().getString("default_image_size_id", "1"));
        selectedPosition = intent.getIntExtra("category_postion", 0);
        categoryPosition = 0;
        selectedImageSizePosition = 0;
        selectedTab = 0;
        selectedType = 0;
        businessType = "normal";
        frameType = "normal";
        isCustomAudio = false;
        isVideoPrepared = false;

        TextView title = findViewById(R.id.tvtitle);
        title.setText(intent.getStringExtra("category_name"));
        AppCompatImageView back = findViewById(R.id.ivBackPressed);
        back.setOnClickListener(new ChoosePhotoBackClickListener(back, this));
        AppCompatImageView languages = findViewById(R.id.ivLanguages);
        languages.setOnClickListener(new LanguageDialogClickListener(languages, this));
        findViewById(R.id.btn_next).setOnClickListener(new ClickDispatcher2(0, this));

        rootLayout = findViewById(R.id.layroot);
        backgroundImage = findViewById(R.id.ivbackground);
        mainFrame = findViewById(R.id.frameMain);
        videoPlayer = findViewById(R.id.ivvideo);
        playerView = videoPlayer;
        chooseDataLayout = findViewById(R.id.lineardata);
        shimmerLayout = findViewById(R.id.simmmerPhoto);
        shimmerChoosePhotoLayout = findViewById(R.id.simmmerlayout);
        categoryShimmerLayout = findViewById(R.id.simmerbusinessphoto);
        videoShimmer = findViewById(R.id.simmmerVideo);
        imagesShimmer = findViewById(R.id.simmmerImages);
        categoryRecycler = findViewById(R.id.rvcategory);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageSizesRecycler = findViewById(R.id.rvimagesizes);
        imageSizesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageTabLayout = findViewById(R.id.linearImage);
        videoTabLayout = findViewById(R.id.linearVideo);
        personalizedVideoTabLayout = findViewById(R.id.linearPersonalizedVideo);

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new DynamicPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The three pages (images, videos, personalized videos) are kept made: a page's answer fills its list,
        // which must stand before it comes (the personalized videos load before their page shows).
        viewPager.setOffscreenPageLimit(2);
        // Page 0 is the image page; the image response adds the video pages it has posts for.
        pagerAdapter.addFragment(new SelectImageFragment());
        imageTabLayout.setOnClickListener(v -> selectTab(0));
        videoTabLayout.setOnClickListener(v -> {
            selectTab(1);
            SelectVideoFragment2.VideoLoader.INSTANCE.refresh(this);
        });
        personalizedVideoTabLayout.setOnClickListener(v -> showPersonalizedTypeDialog());
        selectTab(0);
    }

    /** Moves the pager to the tab's page and marks the tab; video tabs show the player. */
    public void selectTab(int tab) {
        if (tab >= pagerAdapter.getCount()) return;
        selectedTab = tab;
        selectedType = tab;
        imageTabLayout.setBackgroundResource(tab == 0 ? R.drawable.bg_line : 0);
        videoTabLayout.setBackgroundResource(tab == 1 ? R.drawable.bg_line : 0);
        personalizedVideoTabLayout.setBackgroundResource(tab == 2 ? R.drawable.bg_line : 0);
        if (tab == 0) {
            mainFrame.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);
            videoPlayer.setPlayWhenReady(false);
        } else {
            mainFrame.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(tab);
    }

    /**
     * Personalized videos are made for the business (first row) or the political profile (second
     * row); the row's listener loads that kind and marks the tab (selectedTab 2). Then the pager
     * shows them (the last page), and Next makes that kind's video (frameType, selectedType 2).
     */
    public void showPersonalizedTypeDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_business_type);
        dialog.findViewById(R.id.linearCamera).setOnClickListener(new ChoosePhotoDialogListener(this, dialog, 0));
        dialog.findViewById(R.id.linearGallery).setOnClickListener(new PhotoChooserClickListener(this, dialog, 0));
        dialog.setOnDismissListener(d -> {
            if (selectedTab == 2) {
                frameType = businessType;
                selectedType = 2;
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            }
        });
        dialog.show();
    }

    /** Loads the current tab's posts again from the first page, with the filters now stored. */
    public void reloadPosts() {
        if (selectedTab == 0) {
            SelectImageFragment.images.clear();
            SelectImageFragment.adapter = null;
            SelectImageFragment.offset = 0;
            SelectImageFragment.Companion.getImages(this, "0", false);
        } else if (selectedTab == 1) {
            SelectVideoFragment2.VideoLoader.INSTANCE.refresh(this);
        } else {
            SelectVideoFragment.VideoLoader.reload(this);
        }
    }

    /**
     * A post picked in a page: an image (CategoryItem) becomes the preview, a video
     * (VideoLanguageItem) plays; "Next" hands on the values stored here.
     */
    @Override
    public void onItemClick(int position, Object item) {
        if (item instanceof CategoryItem) {
            CategoryItem image = (CategoryItem) item;
            postContent = image.getPost_content();
            thumbnailUrl = image.getImage_thumbnail_url();
            isJson = String.valueOf(image.is_json());
            postId = String.valueOf(image.getPost_id());
            imageWidth = String.valueOf(image.getImage_width());
            imageHeight = String.valueOf(image.getImage_height());
            imageType = image.getImage_type();
            imageSizeId = image.getImage_size_id();
            postMode = image.getPost_mode();
            Glide.with(this).load(postContent).placeholder(R.drawable.black_transparent_placeholder)
                    .thumbnail(Glide.with(this).load(thumbnailUrl)).into(backgroundImage);
        } else {
            selectedVideoLanguage = (VideoLanguageItem) item;
            videoUrl = selectedVideoLanguage.getVideo();
            videoType = selectedVideoLanguage.getType();
            postMode = selectedVideoLanguage.getPost_mode();
            videoPlayer.setSource(videoUrl);
            if (selectedTab == 2 && selectedVideoLanguage.getAudio() != null && !selectedVideoLanguage.getAudio().isEmpty()) {
                mergeAudio(selectedVideoLanguage.getAudio());
            }
        }
    }

    /**
     * A personalized video's song: its parts, in their order, downloaded as 1.mp3, 2.mp3, ... and
     * joined into one once the last is in (AudioMergeCallback), which then plays.
     */
    public void mergeAudio(ArrayList<PersonalizedAudioList> parts) {
        audioList.clear();
        audioList.addAll(parts);
        audioList.sort(new OrderNumberComparator3<>());
        videoItems.clear();
        isCustomAudio = false;
        for (int i = 0; i < audioList.size(); i++) {
            String index = String.valueOf(i + 1);
            PRDownloader.download(audioList.get(i).getAudio(), getFilesDir().getPath(), index + ".mp3").build()
                    .start(new AudioMergeCallback(index, this));
        }
    }

    /** A category chip: its posts of every language and size. */
    @Override
    public void onSubCategorySelected(int position, SubCategoryItemResponse item) {
        categoryPosition = position;
        preferences.putString("sub_category_id", item.getId());
        preferences.putString("languages_id", "0");
        reloadPosts();
    }

    /** An image size chip: the images of that size. */
    @Override
    public void onImageSizeSelected(int position, ImageSizes item) {
        selectedImageSizePosition = position;
        preferences.putString("sub_category_size_id", String.valueOf(item.getId()));
        reloadPosts();
    }

    /** A language picked in the language dialog. */
    @Override
    public void onLanguageSelected(LanguagesItem item) {
        languageDialog.dismiss();
        preferences.putString("languages_id", item.getId());
        reloadPosts();
    }

    /**
     * Asks the user to add a business (0) or a political profile (any other value) before a post
     * can be made; OK opens the add-business pager on that page.
     */
    public void showMakingPostDialog(int businessIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.custom_add_busines_dialog, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(getString(R.string.sorry));
        ((TextView) view.findViewById(R.id.tvMessage)).setText(getString(R.string.lbl_making_post));
        Button ok = view.findViewById(R.id.btnOk);
        Button cancel = view.findViewById(R.id.btnCancel);
        ok.setText(businessIndex == 0 ? R.string.lbl_add_business : R.string.lbl_add_political);
        builder.setView(view).setCancelable(true);
        AlertDialog dialog = builder.create();
        cancel.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        ok.setOnClickListener(new ActionClickListener(businessIndex, 0, this, dialog));
        dialog.show();
    }

    /** Marks the picked video ready before the video frame screen opens. */
    public void prepareVideo() {
        isVideoPrepared = true;
        videoPlayer.setPlayWhenReady(false);
    }

    /** Joins the arguments of an FFmpeg command into one command line. */
    public String joinWithSpaces(String[] parts) {
        return String.join(" ", parts);
    }

    /** Leaves only the "All" entry of the language list selected. */
    public static void resetLanguageList() {
        for (int i = 0; i < languagesList.size(); i++) {
            languagesList.get(i).set_selected(i == 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.setPlayWhenReady(false);
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pagerAdapter = null;
    }

    /** Plays the audio tracks of personalized videos, one at a time. */
    public static final class PhotoStateHelper {
        private PhotoStateHelper() {
        }

        /** Plays the track at {@code path}; when it ends, AudioCompletionListener picks the next. */
        public static void playAudio(String path) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnCompletionListener(new AudioCompletionListener());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
