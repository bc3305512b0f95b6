/*
 * Routes clicks in the photo frame editor through one listener. Each instance stores an action
 * code fixed at construction, and onClick switches on that code to run one operation against the
 * shared CustomPhotoFrameEditorActivityNew. Most branches read and write the activity's public
 * fields directly: they hide and show its panels and recolor its tab strip so one tab gets
 * background_selected and the rest background_deselected. Other branches nudge a position, toggle
 * icon and music state, open color pickers and dialogs, start song, text and camera activities
 * with the editor's request codes, enqueue background and sticker requests through ApiClient, or
 * close the editor. Views are fetched through Kotlin null checks, so a view field that is still
 * null throws NullPointerException instead of being skipped.
 */
package app.listeners;

import com.obbelio.app.activity.PhotoEditorIconColorListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import app.colorpicker.ColorPickerDialog;
import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.customeditor.textmodule.TextActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

/**
 * Holds only the action code and the editor, both final, so an instance always runs the same
 * branch against the same editor; a separate instance is needed for each distinct action, while
 * any number of instances may share one editor.
 */
public final class PhotoFrameClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 22 have their own cases, and any other value,
     * negative ones included, falls to the default branch, which finishes the activity just as 21
     * and 22 do.
     */
    public final int action;
    /**
     * Editor whose public fields and methods the branches read and change; it is never replaced
     * after construction, so every click acts on the same activity instance.
     */
    public final CustomPhotoFrameEditorActivityNew activity;

    /**
     * Stores both arguments without checking them; a null activity is only detected when onClick
     * runs, where checkNotNullParameter throws.
     */
    public PhotoFrameClickHandler(CustomPhotoFrameEditorActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The clicked view argument is never read; what happens depends only on the action code given
     * to the constructor.
     */
    @Override
    public final void onClick(View view) {
        // Codes 0 to 22 have explicit cases and each case ends in a return or throw, so no branch
        // falls through. Related actions sit far apart: the position nudges are 0, 1, 16 and 17,
        // and the two confirm branches are 2 and 15.
        switch (this.action) {
            case 0: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                // Throws if the editor is null, reporting "this$0" as the parameter name; every
                // case repeats this check before touching the editor.
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Cases 0 and 16 call adjustPosition with "decX" and "incrX", cases 1 and 17 with
                // "decY" and "incrY". The string key is the only input the editor gets, so a new
                // key must also be recognised by adjustPosition.
                editor.adjustPosition("decX");
                return;
            }
            case 1: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Y-axis counterpart of case 0; case 17 sends the matching "incrY".
                editor.adjustPosition("decY");
                return;
            }
            case 2: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The flag is set to TRUE before handleConfirm runs, so the confirm logic already
                // sees the confirmed state when it reads the field.
                editor.isConfirmed = Boolean.TRUE;
                editor.handleConfirm();
                return;
            }
            case 3: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // A null toggle throws here, and so does a toggle without a background, since
                // getBackground would return null on the next line; in both cases nothing has
                // changed yet.
                View toggle = editor.iconToggleButton;
                Intrinsics.checkNotNull(toggle);
                // Drawables loaded from the same resource share one ConstantState, so comparing
                // the references tells whether the toggle's current background came from
                // bizinfo_selected. A background set any other way compares unequal and takes the
                // show path further down.
                Drawable.ConstantState currentState = toggle.getBackground().getConstantState();
                Drawable selectedDrawable = editor.getDrawable(R.drawable.bizinfo_selected);
                Intrinsics.checkNotNull(selectedDrawable);
                if (currentState == selectedDrawable.getConstantState()) {
                    View toggleView = editor.iconToggleButton;
                    Intrinsics.checkNotNull(toggleView);
                    // Selected turns into deselected: the icon layout is set GONE and the label
                    // becomes show_icon, so the next click on the toggle takes the other path.
                    toggleView.setBackgroundResource(R.drawable.bizinfo_deselected);
                    View iconLayout = editor.iconLayout;
                    Intrinsics.checkNotNull(iconLayout);
                    iconLayout.setVisibility(View.GONE);
                    Intrinsics.checkNotNull(editor.iconToggleButton);
                    editor.iconToggleButton.setText(editor.getString(R.string.show_icon));
                    return;
                }
                // Any background that is not bizinfo_selected, including the deselected one,
                // switches to selected, makes the icon layout VISIBLE and sets the label to
                // hide_icon.
                View toggleView = editor.iconToggleButton;
                Intrinsics.checkNotNull(toggleView);
                toggleView.setBackgroundResource(R.drawable.bizinfo_selected);
                View iconLayout = editor.iconLayout;
                Intrinsics.checkNotNull(iconLayout);
                iconLayout.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(editor.iconToggleButton);
                editor.iconToggleButton.setText(editor.getString(R.string.hide_icon));
                return;
            }
            case 4: {
                // Builds and shows a confirmation dialog and returns at once; nothing is saved in
                // this branch.
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The positive button is handled by NewEditorDialogClickListener with code 3 and
                // the negative one by DialogClickListener with code 14. Those codes belong to
                // those listeners, not to this class.
                new AlertDialog.Builder(editor, R.style.AlertDialogThemeDate).setTitle("Exit")
                        .setMessage("Do you want to save this image ?")
                        .setPositiveButton("Ok", new NewEditorDialogClickListener(editor, 3))
                        .setNegativeButton("Cancel", new DialogClickListener(14))
                        .show();
                return;
            }
            case 5: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Opens the app's own ColorPickerDialog seeded with the editor's current
                // iconColor; the chosen color goes to PhotoEditorIconColorListener, which holds
                // the same editor.
                new ColorPickerDialog(editor, editor.iconColor, new PhotoEditorIconColorListener(editor)).show();
                return;
            }
            case 6: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The checked reference is always null, so this click always fails.
                Intrinsics.checkNotNull(null);
                throw null;
            }
            case 7: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // isPlaying is a boxed Boolean, so a null value throws here; it must be set before
                // the play button is used.
                Boolean bool = editor.isPlaying;
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    Intrinsics.checkNotNull(editor.playPauseButton);
                    editor.playPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
                    // The flag and icon flip even when there is no player. pause is called only
                    // when a player exists and its own isPlaying reports true, so the editor flag
                    // and the player can disagree without an exception.
                    editor.isPlaying = Boolean.FALSE;
                    MediaPlayer mediaPlayer = editor.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        MediaPlayer playingPlayer = editor.mediaPlayer;
                        Intrinsics.checkNotNull(playingPlayer);
                        playingPlayer.pause();
                        return;
                    }
                    return;
                }
                // Switches to playing: the flag becomes TRUE and the pause icon is shown first,
                // then start runs if a player exists. With no player, the UI still shows playing
                // until the next click flips it back.
                editor.isPlaying = Boolean.TRUE;
                Intrinsics.checkNotNull(editor.playPauseButton);
                editor.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
                MediaPlayer mediaPlayer = editor.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    return;
                }
                return;
            }
            case 8: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Music tab: eight panels are hidden and only musicPanel is made visible before
                // the tab strip is recolored.
                View positionPanel = editor.positionPanel;
                Intrinsics.checkNotNull(positionPanel);
                positionPanel.setVisibility(View.GONE);
                View frameOptionsPanel = editor.frameOptionsPanel;
                Intrinsics.checkNotNull(frameOptionsPanel);
                frameOptionsPanel.setVisibility(View.GONE);
                View slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                slidingPanel.setVisibility(View.GONE);
                View textPanel = editor.textPanel;
                Intrinsics.checkNotNull(textPanel);
                textPanel.setVisibility(View.GONE);
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View optionsPanel = editor.optionsPanel;
                Intrinsics.checkNotNull(optionsPanel);
                optionsPanel.setVisibility(View.GONE);
                View frameControlsPanel = editor.frameControlsPanel;
                Intrinsics.checkNotNull(frameControlsPanel);
                frameControlsPanel.setVisibility(View.GONE);
                View adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.VISIBLE);
                // Case 9 selects the same lay_controlStkr id; case 10 selects lay_controls
                // instead.
                editor.selectControlLayout(R.id.lay_controlStkr);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                // Tabs are recolored through EditorHelper.applyBackgroundColor with the editor's
                // resources; the music tab gets background_selected and the other nine
                // LinearLayout tabs get background_deselected.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, musicTab);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, backgroundTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, businessInfoTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                View moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                // moreTab is read as a plain View here and colored directly from
                // background_deselected using the editor's theme, instead of going through the
                // helper.
                moreTab.setBackgroundColor(editor.getResources().getColor(R.color.background_deselected, editor.getTheme()));
                // The business type goes to SongListActivity as the user_business_type extra, and
                // the result returns to the editor's onActivityResult under songRequestCode. A
                // null userBusinessType throws after the panels and tabs have already changed,
                // leaving the music tab shown without the list opening.
                Intent intent = new Intent(editor, SongListActivity.class);
                String str = editor.userBusinessType;
                Intrinsics.checkNotNull(str);
                intent.putExtra("user_business_type", str);
                editor.startActivityForResult(intent, editor.songRequestCode);
                return;
            }
            case 9: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Business info tab: the icon layout is made visible through the show extension,
                // and onBusinessInfoSelected runs before any panel is hidden, so that method sees
                // the panels as they were before this click.
                LinearLayout iconLayout = editor.iconLayout;
                Intrinsics.checkNotNull(iconLayout);
                ViewExtensionsKt.show(iconLayout);
                editor.onBusinessInfoSelected();
                // Eight panels are hidden here. positionPanel keeps whatever visibility it had,
                // while cases 8, 10, 11 and 13 all set it GONE.
                View frameOptionsPanel = editor.frameOptionsPanel;
                Intrinsics.checkNotNull(frameOptionsPanel);
                frameOptionsPanel.setVisibility(View.GONE);
                View slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                slidingPanel.setVisibility(View.GONE);
                View textPanel = editor.textPanel;
                Intrinsics.checkNotNull(textPanel);
                textPanel.setVisibility(View.GONE);
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View optionsPanel = editor.optionsPanel;
                Intrinsics.checkNotNull(optionsPanel);
                optionsPanel.setVisibility(View.GONE);
                View frameControlsPanel = editor.frameControlsPanel;
                Intrinsics.checkNotNull(frameControlsPanel);
                frameControlsPanel.setVisibility(View.GONE);
                View adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.GONE);
                editor.selectControlLayout(R.id.lay_controlStkr);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, musicTab);
                // Setting bizinfo_selected keeps the toggle in step with the now visible icon
                // layout, so the next toggle click handled by case 3 takes its hide path.
                View toggle = editor.iconToggleButton;
                Intrinsics.checkNotNull(toggle);
                toggle.setBackgroundResource(R.drawable.bizinfo_selected);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, backgroundTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                // businessInfoTab is the only tab marked background_selected in this branch.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, businessInfoTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                LinearLayout moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, moreTab);
                return;
            }
            case 10: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Text tab: lay_controls is selected and nine panels are set GONE, so none of the
                // panels this branch touches stay visible while TextActivity is open.
                editor.selectControlLayout(R.id.lay_controls);
                View slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                slidingPanel.setVisibility(View.GONE);
                View textPanel = editor.textPanel;
                Intrinsics.checkNotNull(textPanel);
                textPanel.setVisibility(View.GONE);
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View frameOptionsPanel = editor.frameOptionsPanel;
                Intrinsics.checkNotNull(frameOptionsPanel);
                frameOptionsPanel.setVisibility(View.GONE);
                View frameControlsPanel = editor.frameControlsPanel;
                Intrinsics.checkNotNull(frameControlsPanel);
                frameControlsPanel.setVisibility(View.GONE);
                View adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                View positionPanel = editor.positionPanel;
                Intrinsics.checkNotNull(positionPanel);
                positionPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.GONE);
                View optionsPanel = editor.optionsPanel;
                Intrinsics.checkNotNull(optionsPanel);
                optionsPanel.setVisibility(View.GONE);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, musicTab);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                // Only textTab is marked selected; the other ten tabs, moreTab included, are
                // deselected through the helper.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, backgroundTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, businessInfoTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, moreTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                // isTextEditing is cleared before TextActivity starts, so when its result comes
                // back under textRequestCode the editor reads false for text started from this
                // tab.
                editor.isTextEditing = false;
                editor.startActivityForResult(new Intent(editor, TextActivity.class), editor.textRequestCode);
                return;
            }
            case 11: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Frame tab: the frame options and frame control panels are the only two made
                // visible, seven others are hidden, and no child activity or request is started.
                View frameOptionsPanel = editor.frameOptionsPanel;
                Intrinsics.checkNotNull(frameOptionsPanel);
                frameOptionsPanel.setVisibility(View.VISIBLE);
                View frameControlsPanel = editor.frameControlsPanel;
                Intrinsics.checkNotNull(frameControlsPanel);
                frameControlsPanel.setVisibility(View.VISIBLE);
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View textPanel = editor.textPanel;
                Intrinsics.checkNotNull(textPanel);
                textPanel.setVisibility(View.GONE);
                View positionPanel = editor.positionPanel;
                Intrinsics.checkNotNull(positionPanel);
                positionPanel.setVisibility(View.GONE);
                View adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                View slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                slidingPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.GONE);
                View optionsPanel = editor.optionsPanel;
                Intrinsics.checkNotNull(optionsPanel);
                optionsPanel.setVisibility(View.GONE);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, musicTab);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                // frameTab is the only tab marked selected here.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, backgroundTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, businessInfoTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                LinearLayout moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, moreTab);
                return;
            }
            case 12: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                int[] presetColors = com.jaredrummler.android.colorpicker.ColorPickerDialog.MATERIAL_COLORS;
                // The library's picker is shown with default builder settings and no listener is
                // passed here, so handling the chosen color is left to the host activity.
                com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().show(editor);
                return;
            }
            case 13: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Background tab: eight panels are hidden first, then the effect panels are reset,
                // then a request for backgrounds is sent.
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View textPanel = editor.textPanel;
                Intrinsics.checkNotNull(textPanel);
                textPanel.setVisibility(View.GONE);
                View frameOptionsPanel = editor.frameOptionsPanel;
                Intrinsics.checkNotNull(frameOptionsPanel);
                frameOptionsPanel.setVisibility(View.GONE);
                View frameControlsPanel = editor.frameControlsPanel;
                Intrinsics.checkNotNull(frameControlsPanel);
                frameControlsPanel.setVisibility(View.GONE);
                View positionPanel = editor.positionPanel;
                Intrinsics.checkNotNull(positionPanel);
                positionPanel.setVisibility(View.GONE);
                View adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                View slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                slidingPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.GONE);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, musicTab);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                // backgroundTab is the only tab marked selected in this branch.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, backgroundTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, businessInfoTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                LinearLayout moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, moreTab);
                // The effects options panel is hidden and its title set before updateEffects and
                // updateFilters run, so both methods run with the panel already GONE.
                View effectsOptionsPanel = editor.effectsOptionsPanel;
                Intrinsics.checkNotNull(effectsOptionsPanel);
                effectsOptionsPanel.setVisibility(View.GONE);
                TextView effectsTitle = editor.effectsTitle;
                Intrinsics.checkNotNull(effectsTitle);
                effectsTitle.setText("set Effects");
                editor.updateEffects();
                editor.updateFilters();
                // The panel is hidden again and both update methods run a second time, after the
                // first pair has completed.
                effectsOptionsPanel = editor.effectsOptionsPanel;
                Intrinsics.checkNotNull(effectsOptionsPanel);
                effectsOptionsPanel.setVisibility(View.GONE);
                editor.updateEffects();
                editor.updateFilters();
                // optionsPanel, effectsListPanel and adjustPanel are hidden after the updates, so
                // they end GONE whatever those methods set.
                View optionsPanel = editor.optionsPanel;
                Intrinsics.checkNotNull(optionsPanel);
                optionsPanel.setVisibility(View.GONE);
                View effectsListPanel = editor.effectsListPanel;
                Intrinsics.checkNotNull(effectsListPanel);
                effectsListPanel.setVisibility(View.GONE);
                adjustPanel = editor.adjustPanel;
                Intrinsics.checkNotNull(adjustPanel);
                adjustPanel.setVisibility(View.GONE);
                slidingPanel = editor.slidingPanel;
                Intrinsics.checkNotNull(slidingPanel);
                // 0 is View.VISIBLE; a visible sliding panel gets the editor's slideDownAnimation
                // and is then set GONE.
                if (slidingPanel.getVisibility() == 0) {
                    View animatedPanel = editor.slidingPanel;
                    Intrinsics.checkNotNull(animatedPanel);
                    animatedPanel.startAnimation(editor.slideDownAnimation);
                    View hiddenPanel = editor.slidingPanel;
                    Intrinsics.checkNotNull(hiddenPanel);
                    hiddenPanel.setVisibility(View.GONE);
                }
                // The loading state is switched on before the request. This handler never switches
                // it off; only the three editor-bound callbacks passed to ApiClient.enqueue below
                // can.
                editor.showLoading(true);
                // userId and userBusinessType are checked after showLoading(true), so a null in
                // either throws while the loading state is already on.
                RestApis apis = ApiClient.getRestApis();
                String userId = editor.userId;
                Intrinsics.checkNotNull(userId);
                String businessType = editor.userBusinessType;
                Intrinsics.checkNotNull(businessType);
                // getBackground builds the call from the two user values. enqueue receives three
                // handlers bound to the same editor, and their roles follow from their positions
                // in enqueue's parameter list, so reordering them changes which one runs for which
                // outcome.
                ApiClient.enqueue(apis.getBackground(userId, businessType), new FrameDataResultHandler(editor), new PhotoFrameEditorCallback(editor), new PhotoFrameEditorHideProgress(editor));
                return;
            }
            case 14: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Sticker tab: unlike case 13, the request is enqueued before any view changes,
                // and it uses a different trio of handlers in its own order.
                editor.showLoading(true);
                RestApis apis = ApiClient.getRestApis();
                String userId = editor.userId;
                Intrinsics.checkNotNull(userId);
                String businessType = editor.userBusinessType;
                Intrinsics.checkNotNull(businessType);
                // getSticker takes the same two user values as getBackground.
                // PhotoFrameLoadHandler, LoadingStateHandler and NewEditorCallback all hold the
                // editor and are the only code here that can react to the response.
                ApiClient.enqueue(apis.getSticker(userId, businessType), new PhotoFrameLoadHandler(editor), new LoadingStateHandler(editor), new NewEditorCallback(editor));
                // Only the sticker and music panels are hidden here; every other panel keeps
                // whatever visibility it had before the click.
                View stickerPanel = editor.stickerPanel;
                Intrinsics.checkNotNull(stickerPanel);
                stickerPanel.setVisibility(View.GONE);
                View musicPanel = editor.musicPanel;
                Intrinsics.checkNotNull(musicPanel);
                musicPanel.setVisibility(View.GONE);
                LinearLayout musicTab = editor.musicTab;
                Intrinsics.checkNotNull(musicTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, musicTab);
                LinearLayout frameTab = editor.frameTab;
                Intrinsics.checkNotNull(frameTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, frameTab);
                LinearLayout textTab = editor.textTab;
                Intrinsics.checkNotNull(textTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, textTab);
                LinearLayout imageTab = editor.imageTab;
                Intrinsics.checkNotNull(imageTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, imageTab);
                LinearLayout stickerTab = editor.stickerTab;
                Intrinsics.checkNotNull(stickerTab);
                // stickerTab is the only tab marked selected.
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_selected, stickerTab);
                LinearLayout backgroundTab = editor.backgroundTab;
                Intrinsics.checkNotNull(backgroundTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, backgroundTab);
                LinearLayout logoTab = editor.logoTab;
                Intrinsics.checkNotNull(logoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, logoTab);
                LinearLayout businessInfoTab = editor.businessInfoTab;
                Intrinsics.checkNotNull(businessInfoTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, businessInfoTab);
                LinearLayout borderTab = editor.borderTab;
                Intrinsics.checkNotNull(borderTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, borderTab);
                LinearLayout moreTab = editor.moreTab;
                Intrinsics.checkNotNull(moreTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, moreTab);
                LinearLayout effectTab = editor.effectTab;
                Intrinsics.checkNotNull(effectTab);
                EditorHelper.applyBackgroundColor(editor, editor.getResources(), R.color.background_deselected, effectTab);
                return;
            }
            case 15: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Only the flag changes; code that depends on confirmation has to read isConfirmed
                // later, because handleConfirm is not called in this branch.
                editor.isConfirmed = Boolean.TRUE;
                return;
            }
            case 16: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // X increment, paired with the decrement in case 0.
                editor.adjustPosition("incrX");
                return;
            }
            case 17: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Y increment, paired with the decrement in case 1.
                editor.adjustPosition("incrY");
                return;
            }
            case 18: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // An enter animation of 0 means none, and trans_left_out becomes the exit
                // animation of the next transition. The detail dialog is then dismissed, and a
                // null detailDialog throws before dismiss runs.
                editor.overridePendingTransition(0, R.anim.trans_left_out);
                Intrinsics.checkNotNull(editor.detailDialog);
                editor.detailDialog.dismiss();
                return;
            }
            case 19: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The picker dialog is dismissed before the color picker opens, so the two dialogs
                // are not shown together. The new picker starts from color 0, which is fully
                // transparent black, and reports the choice to ColorPickCallback.
                Dialog dialog = editor.pickerDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                new ColorPickerDialog(editor, 0, new ColorPickCallback(editor)).show();
                return;
            }
            case 20: {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNull(editor.pickerDialog);
                editor.pickerDialog.dismiss();
                // IMAGE_CAPTURE is the standard camera intent; with an output URI extra the camera
                // app writes the full image there instead of returning only a small thumbnail.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The target is a fixed temp.jpg under the public Pictures directory, so each
                // capture overwrites the last one. cameraFile is assigned before the try, so it
                // stays set even when the launch fails.
                editor.cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio/temp.jpg");
                Context applicationContext = editor.getApplicationContext();
                try {
                    File file = editor.cameraFile;
                    Intrinsics.checkNotNull(file);
                    Uri fromFile = Uri.fromFile(file);
                    File cameraFile = editor.cameraFile;
                    Intrinsics.checkNotNull(cameraFile);
                    // FileProvider turns the file into a content URI under the given authority. It
                    // throws IllegalArgumentException when the file lies outside the provider's
                    // configured paths, and the catch below turns that into a toast.
                    fromFile = FileProvider.getUriForFile(applicationContext, "obbelio", cameraFile);
                    // The output URI is handed to another app, so access is granted to every
                    // package that can handle the capture intent. MATCH_DEFAULT_ONLY limits the
                    // query to activities that accept an implicit launch.
                    for (ResolveInfo resolveInfo : editor.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        // The read and write grants combined. The same value is added
                        // to the intent as flags below.
                        editor.grantUriPermission(resolveInfo.activityInfo.packageName, fromFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // "output" is the key that MediaStore.EXTRA_OUTPUT stands for; the camera app
                    // reads the destination from it.
                    intent.putExtra("output", fromFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The capture result returns to the editor's onActivityResult under
                    // cameraRequestCode.
                    editor.startActivityForResult(intent, editor.cameraRequestCode);
                    return;
                } catch (Exception e) {
                    // Any exception from building the URI, granting access or launching, such as
                    // no activity being able to handle the intent, ends in this short toast and no
                    // result.
                    Toast.makeText(editor, "Unable to open camera", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 21: {
                // The variable is typed as Activity because only finish is needed; the editor is
                // closed without any save prompt.
                Activity activity = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 22: {
                // Same as case 21: the editor is finished directly.
                Activity activity = this.activity;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sourceBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                // Any action code outside 0 to 22 lands here and closes the editor rather than
                // being ignored.
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }
}
