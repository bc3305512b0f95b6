/*
 * Routes many buttons and dialog buttons of CustomSaveEditorActivity through one click handler.
 * Each instance is bound at construction to an action number, and onClick switches on that number.
 * The handler reads and writes the activity's public fields directly: its panels, tab layouts,
 * flags, media player and dialogs. It also calls the activity's own methods, so it shares all of
 * its state with that one activity. Most panel branches hide the option panels, mark one tab with
 * the selected background and the rest with the deselected one, then either open another screen
 * for a result or start a request through ApiClient. Any action number with no case of its own
 * falls to the default branch, which finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.SecondIntSelectionListener;
import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.customeditor.textmodule.TextActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageTwoActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import app.session.helpers.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.network2.ApiClient;

/**
 * The only state is the two final fields, so each button can get its own instance without
 * instances affecting one another; all changes land on the shared activity.
 */
public final class CustomSaveEditorClickListener implements View.OnClickListener {

  /**
   * Chooses which switch branch runs. It is fixed for the lifetime of the instance, so a button
   * that needs a different behaviour needs a new listener.
   */
  public final int action;
  /**
   * The editor screen that every branch acts on. Cases 18, 19 and default use it only through the
   * plain Activity type, to call finish().
   */
  public final CustomSaveEditorActivity activity;

  /**
   * No range check is made. An action number without its own case is accepted here and later takes
   * the default branch, which closes the screen.
   */
  public CustomSaveEditorClickListener(CustomSaveEditorActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored; only the action number picked at construction decides what
   * happens. Every branch ends with its own return, so exactly one branch runs per click.
   */
  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.action) {
      // Cases 0, 1, 15, 16 and 17 all delegate to nudgeSelectedView and differ only in the
      // direction key they pass. The key strings must match what that method expects.
      case 0: {
        CustomSaveEditorActivity activity = this.activity;
        activity.nudgeSelectedView("incrX");
        return;
      }
      case 1: {
        CustomSaveEditorActivity activity2 = this.activity;
        activity2.nudgeSelectedView("incrY");
        return;
      }
      // Goes through the activity's back handling rather than calling finish() directly, unlike
      // cases 18, 19 and the default branch.
      case 2: {
        CustomSaveEditorActivity activity3 = this.activity;
        activity3.onBackPressed();
        return;
      }
      // Opens the app's own colour picker, seeded with the activity's current highlightColor. The
      // picked value is delivered to a SecondIntSelectionListener that wraps the same activity.
      case 3: {
        CustomSaveEditorActivity activity4 = this.activity;
        new app.colorpicker.ColorPickerDialog(activity4, activity4.highlightColor, new SecondIntSelectionListener(activity4)).show();
        return;
      }
      // isCropping is set before either frame list is shown, so it is already true whichever
      // branch below runs.
      case 4: {
        CustomSaveEditorActivity activity5 = this.activity;
        activity5.isCropping = true;
        View view2 = activity5.primaryTab;
        // Intrinsics.checkNotNull throws a NullPointerException when its argument is null. Each
        // such call in this listener therefore fails right there if a view or field was never set,
        // which means every branch assumes the activity has bound its views and filled these
        // fields before any click arrives.
        Intrinsics.checkNotNull(view2);
        Drawable.ConstantState constantState = view2.getBackground().getConstantState();
        Drawable drawable = activity5.getDrawable(R.drawable.bizinfo_selected);
        Intrinsics.checkNotNull(drawable);
        // Drawables loaded from the same resource share one ConstantState, so reference equality
        // tells whether the tab's background is currently the bizinfo_selected resource. The tab's
        // own appearance thus doubles as the record of which mode is active.
        if (constantState == drawable.getConstantState()) {
          activity5.showBusinessFrames();
          return;
        }
        // Any other background on the primary tab, including one from a different resource that
        // merely looks alike, leads to the political frame list.
        activity5.showPoliticalFrames();
        return;
      }
      // Asks whether to save before leaving. The positive button hands control to
      // SaveEditorClickListener2 with code 1, and the negative button to DialogClickListener with
      // code 17; what each does lives in those classes.
      case 5: {
        CustomSaveEditorActivity editorActivity = this.activity;
        new AlertDialog.Builder(editorActivity, R.style.AlertDialogThemeDate).setTitle("Exit").setMessage("Do you want to save this image ?").setPositiveButton("Ok", new SaveEditorClickListener2(editorActivity, 1)).setNegativeButton("Cancel", new DialogClickListener(17)).show();
        return;
      }
      // Acts as a watermark toggle whose state is kept only in the image that closeIcon currently
      // shows, compared the same way as in case 4.
      case 6: {
        CustomSaveEditorActivity activity6 = this.activity;
        ImageView iconBtnImageView = activity6.closeIcon;
        Intrinsics.checkNotNull(iconBtnImageView);
        Drawable.ConstantState constantState2 = iconBtnImageView.getDrawable().getConstantState();
        Drawable drawable2 = activity6.getDrawable(R.drawable.icwatermark2);
        Intrinsics.checkNotNull(drawable2);
        // When the icon shows icwatermark2, it switches back to icwatermark, clears isSaved, and
        // removes cameraLayout's background.
        if (constantState2 == drawable2.getConstantState()) {
          AppCompatImageView iconBtnImageView2 = activity6.closeIcon;
          Intrinsics.checkNotNull(iconBtnImageView2);
          iconBtnImageView2.setImageResource(R.drawable.icwatermark);
          activity6.isSaved = false;
          Intrinsics.checkNotNull(activity6.cameraLayout);
          // Resource id 0 removes the view's background entirely rather than choosing another
          // drawable.
          activity6.cameraLayout.setBackgroundResource(0);
          return;
        }
        // Otherwise the icon is switched to icwatermark2 first, and the background work is left to
        // WatermarkTask, so the icon changes before that task produces any result.
        AppCompatImageView appCompatImageView = activity6.closeIcon;
        Intrinsics.checkNotNull(appCompatImageView);
        appCompatImageView.setImageResource(R.drawable.icwatermark2);
        // WatermarkTask is an inner class of the activity, so it needs the activity instance to be
        // created; it is started with an empty Void array as its parameters.
        activity6.new WatermarkTask().execute(new Void[0]);
        return;
      }
      // Play and pause toggle driven by the isLoaded flag. isLoaded must already be non-null, or
      // the check below throws.
      case 7: {
        CustomSaveEditorActivity activity7 = this.activity;
        Boolean bool = activity7.isLoaded;
        Intrinsics.checkNotNull(bool);
        // With isLoaded true, the play icon is shown and the flag cleared. The player is paused
        // only if it exists and is playing at that moment.
        if (bool.booleanValue()) {
          Intrinsics.checkNotNull(activity7.playButton);
          activity7.playButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24);
          activity7.isLoaded = Boolean.FALSE;
          MediaPlayer mediaPlayer = activity7.mediaPlayer;
          // If the player is null or already stopped, the icon and flag still change; only the
          // pause call is skipped.
          if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            Intrinsics.checkNotNull(activity7.mediaPlayer);
            activity7.mediaPlayer.pause();
            return;
          }
          return;
        }
        // With isLoaded false, the flag is set and the pause icon shown before any player call. If
        // mediaPlayer is null nothing plays, but the button still shows the pause icon and the
        // next click takes the pause branch above.
        activity7.isLoaded = Boolean.TRUE;
        Intrinsics.checkNotNull(activity7.playButton);
        activity7.playButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24);
        MediaPlayer mediaPlayer3 = activity7.mediaPlayer;
        if (mediaPlayer3 != null) {
          mediaPlayer3.start();
          return;
        }
        return;
      }
      // Opens the audio picker. Every option panel except audioLayout2 is hidden, audioLayout is
      // marked selected, the other tab layouts are marked deselected, and then SongListActivity is
      // launched.
      case 8: {
        CustomSaveEditorActivity activity8 = this.activity;
        Intrinsics.checkNotNull(activity8.businessRecycler);
        activity8.businessRecycler.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.secondaryPanel);
        activity8.secondaryPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.bizInfoPanel);
        activity8.bizInfoPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.controlsLayout);
        activity8.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.colorPanel2);
        activity8.colorPanel2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.frameLayout);
        activity8.frameLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.bottomPanel3);
        activity8.bottomPanel3.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.bottomPanel);
        activity8.bottomPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity8.audioLayout2);
        // audioLayout2 is the one panel this branch makes visible; the other panels above are set
        // to GONE.
        activity8.audioLayout2.setVisibility(View.VISIBLE);
        // Cases 8 and 9 both highlight the lay_controlStkr tab, although they mark different
        // layouts as selected further down.
        activity8.highlightTab(R.id.lay_controlStkr);
        LinearLayout imageEditSectionView = activity8.audioLayout;
        Intrinsics.checkNotNull(imageEditSectionView);
        // EditorHelper.applySaveEditorBackground receives the selected colour resource for the
        // active tab and the deselected one for the others. The resulting tab look comes entirely
        // from which colour each call passes.
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_selected, imageEditSectionView);
        LinearLayout iconBtnView7 = activity8.bottomBar;
        Intrinsics.checkNotNull(iconBtnView7);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView7);
        LinearLayout iconBtnView8 = activity8.addTextLayout;
        Intrinsics.checkNotNull(iconBtnView8);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView8);
        LinearLayout iconBtnView9 = activity8.addLogoLayout;
        Intrinsics.checkNotNull(iconBtnView9);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView9);
        LinearLayout iconBtnView10 = activity8.layoutBottom;
        Intrinsics.checkNotNull(iconBtnView10);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView10);
        LinearLayout iconBtnView11 = activity8.backgroundColorLayout;
        Intrinsics.checkNotNull(iconBtnView11);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView11);
        LinearLayout iconBtnView12 = activity8.bizInfoLayout;
        Intrinsics.checkNotNull(iconBtnView12);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView12);
        LinearLayout iconBtnView13 = activity8.colorContainer;
        Intrinsics.checkNotNull(iconBtnView13);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView13);
        LinearLayout iconBtnView14 = activity8.effectsLayout;
        Intrinsics.checkNotNull(iconBtnView14);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView14);
        LinearLayout iconBtnView15 = activity8.graphicsLayout;
        Intrinsics.checkNotNull(iconBtnView15);
        EditorHelper.applySaveEditorBackground(activity8, activity8.getResources(), R.color.background_deselected, iconBtnView15);
        Intrinsics.checkNotNull(activity8.bottomPanel4);
        // bottomPanel4 is coloured with a direct setBackgroundColor call instead of the helper.
        // The deselected colour is resolved against the activity's theme.
        activity8.bottomPanel4.setBackgroundColor(activity8.getResources().getColor(R.color.background_deselected, activity8.getTheme()));
        Intent intent = new Intent(activity8, SongListActivity.class);
        String str = activity8.frameMode;
        Intrinsics.checkNotNull(str);
        // frameMode is passed under the key "user_business_type" and must be non-null. The song
        // list is launched for a result, so the choice returns through the activity's
        // onActivityResult under REQUEST_AUDIO.
        intent.putExtra("user_business_type", str);
        activity8.startActivityForResult(intent, activity8.REQUEST_AUDIO);
        return;
      }
      // Shows bottomLayout and rebuilds the option views before hiding the other panels, so
      // setupOptionViews runs while the panels from the previous mode may still be visible.
      case 9: {
        CustomSaveEditorActivity activity9 = this.activity;
        LinearLayout textEditContainer = activity9.bottomLayout;
        Intrinsics.checkNotNull(textEditContainer);
        // ViewExtensionsKt.show is used on this layout while the other views here set their
        // visibility directly.
        ViewExtensionsKt.show(textEditContainer);
        activity9.setupOptionViews();
        Intrinsics.checkNotNull(activity9.businessRecycler);
        activity9.businessRecycler.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.secondaryPanel);
        activity9.secondaryPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.bizInfoPanel);
        activity9.bizInfoPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.controlsLayout);
        activity9.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.colorPanel2);
        activity9.colorPanel2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.frameLayout);
        activity9.frameLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.bottomPanel3);
        activity9.bottomPanel3.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity9.audioLayout2);
        activity9.audioLayout2.setVisibility(View.GONE);
        activity9.highlightTab(R.id.lay_controlStkr);
        LinearLayout maskLayout = activity9.audioLayout;
        Intrinsics.checkNotNull(maskLayout);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, maskLayout);
        View tabIconView = activity9.socialShowIconView;
        Intrinsics.checkNotNull(tabIconView);
        // socialShowIconView receives the bizinfo_selected drawable itself rather than a colour.
        // This is the resource that case 4 compares the primary tab's background against, but here
        // it is set on a different view.
        tabIconView.setBackgroundResource(R.drawable.bizinfo_selected);
        LinearLayout textTransparencyLayout = activity9.bottomBar;
        Intrinsics.checkNotNull(textTransparencyLayout);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, textTransparencyLayout);
        LinearLayout addTextContainer = activity9.addTextLayout;
        Intrinsics.checkNotNull(addTextContainer);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, addTextContainer);
        LinearLayout textAlignmentView = activity9.addLogoLayout;
        Intrinsics.checkNotNull(textAlignmentView);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, textAlignmentView);
        LinearLayout textSizeLayout = activity9.layoutBottom;
        Intrinsics.checkNotNull(textSizeLayout);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, textSizeLayout);
        LinearLayout saveEditorHighlightedBackground = activity9.backgroundColorLayout;
        Intrinsics.checkNotNull(saveEditorHighlightedBackground);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, saveEditorHighlightedBackground);
        LinearLayout addLogoContainer = activity9.bizInfoLayout;
        Intrinsics.checkNotNull(addLogoContainer);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, addLogoContainer);
        LinearLayout colorPickerLayout = activity9.colorContainer;
        Intrinsics.checkNotNull(colorPickerLayout);
        // colorContainer is the tab marked selected in this branch; every other tab layout listed
        // gets the deselected colour.
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_selected, colorPickerLayout);
        LinearLayout maskEnabledLayout = activity9.effectsLayout;
        Intrinsics.checkNotNull(maskEnabledLayout);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, maskEnabledLayout);
        LinearLayout maskOptionsContainer = activity9.graphicsLayout;
        Intrinsics.checkNotNull(maskOptionsContainer);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, maskOptionsContainer);
        LinearLayout imageCropperView = activity9.bottomPanel4;
        Intrinsics.checkNotNull(imageCropperView);
        EditorHelper.applySaveEditorBackground(activity9, activity9.getResources(), R.color.background_deselected, imageCropperView);
        return;
      }
      // Text tab. It highlights lay_controls, hides the option panels, marks addTextLayout as
      // selected, then opens TextActivity for a new result.
      case 10: {
        CustomSaveEditorActivity activity10 = this.activity;
        // Unlike cases 8, 9, 11 and 13, this branch leaves audioLayout's background as it was.
        activity10.highlightTab(R.id.lay_controls);
        Intrinsics.checkNotNull(activity10.secondaryPanel);
        activity10.secondaryPanel.setVisibility(View.GONE);
        View businessRecycler = activity10.bizInfoPanel;
        Intrinsics.checkNotNull(businessRecycler);
        businessRecycler.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.controlsLayout);
        activity10.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.businessRecycler);
        activity10.businessRecycler.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.frameLayout);
        activity10.frameLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.bottomPanel3);
        activity10.bottomPanel3.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.bottomPanel);
        activity10.bottomPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.audioLayout2);
        activity10.audioLayout2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity10.colorPanel2);
        activity10.colorPanel2.setVisibility(View.GONE);
        LinearLayout textAlignmentView = activity10.bottomBar;
        Intrinsics.checkNotNull(textAlignmentView);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, textAlignmentView);
        LinearLayout textSizeLayout = activity10.addTextLayout;
        Intrinsics.checkNotNull(textSizeLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_selected, textSizeLayout);
        LinearLayout backgroundColorLayout = activity10.addLogoLayout;
        Intrinsics.checkNotNull(backgroundColorLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, backgroundColorLayout);
        LinearLayout addLogoContainer2 = activity10.layoutBottom;
        Intrinsics.checkNotNull(addLogoContainer2);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, addLogoContainer2);
        LinearLayout graphicsLayout = activity10.backgroundColorLayout;
        Intrinsics.checkNotNull(graphicsLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, graphicsLayout);
        LinearLayout textColorLayout = activity10.bizInfoLayout;
        Intrinsics.checkNotNull(textColorLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, textColorLayout);
        LinearLayout backgroundEnabledLayout = activity10.colorContainer;
        Intrinsics.checkNotNull(backgroundEnabledLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, backgroundEnabledLayout);
        LinearLayout maskOptionsContainer = activity10.effectsLayout;
        Intrinsics.checkNotNull(maskOptionsContainer);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, maskOptionsContainer);
        LinearLayout maskLayout = activity10.bottomPanel4;
        Intrinsics.checkNotNull(maskLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, maskLayout);
        LinearLayout maskEnabledLayout = activity10.graphicsLayout;
        Intrinsics.checkNotNull(maskEnabledLayout);
        EditorHelper.applySaveEditorBackground(activity10, activity10.getResources(), R.color.background_deselected, maskEnabledLayout);
        // isEditingText is cleared before launch, so the activity holds false while TextActivity
        // is open and when its REQUEST_TEXT result comes back.
        activity10.isEditingText = false;
        activity10.startActivityForResult(new Intent(activity10, TextActivity.class), activity10.REQUEST_TEXT);
        return;
      }
      // Frames tab. businessRecycler and frameLayout are made visible and the other option panels
      // hidden, and bottomBar is marked as the selected tab.
      case 11: {
        CustomSaveEditorActivity activity11 = this.activity;
        View bottomSectionView2 = activity11.businessRecycler;
        Intrinsics.checkNotNull(bottomSectionView2);
        // This case and case 22 are the only branches that show panels before the tab styling, and
        // case 22 shows none. Here the frame list and its container become visible together.
        bottomSectionView2.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(activity11.frameLayout);
        activity11.frameLayout.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(activity11.controlsLayout);
        activity11.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.bizInfoPanel);
        activity11.bizInfoPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.bottomPanel);
        activity11.bottomPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.bottomPanel3);
        activity11.bottomPanel3.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.secondaryPanel);
        activity11.secondaryPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.audioLayout2);
        activity11.audioLayout2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity11.colorPanel2);
        activity11.colorPanel2.setVisibility(View.GONE);
        LinearLayout currentBtnView = activity11.audioLayout;
        Intrinsics.checkNotNull(currentBtnView);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, currentBtnView);
        LinearLayout saveEditorCommonBackground = activity11.bottomBar;
        Intrinsics.checkNotNull(saveEditorCommonBackground);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_selected, saveEditorCommonBackground);
        LinearLayout addTextContainer2 = activity11.addTextLayout;
        Intrinsics.checkNotNull(addTextContainer2);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, addTextContainer2);
        LinearLayout addLogoContainer3 = activity11.addLogoLayout;
        Intrinsics.checkNotNull(addLogoContainer3);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, addLogoContainer3);
        LinearLayout addLogoContainer4 = activity11.layoutBottom;
        Intrinsics.checkNotNull(addLogoContainer4);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, addLogoContainer4);
        LinearLayout stickerLayout = activity11.backgroundColorLayout;
        Intrinsics.checkNotNull(stickerLayout);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, stickerLayout);
        LinearLayout textColorLayout2 = activity11.bizInfoLayout;
        Intrinsics.checkNotNull(textColorLayout2);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, textColorLayout2);
        LinearLayout completeColorLayout = activity11.colorContainer;
        Intrinsics.checkNotNull(completeColorLayout);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, completeColorLayout);
        LinearLayout partialColorLayout = activity11.effectsLayout;
        Intrinsics.checkNotNull(partialColorLayout);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, partialColorLayout);
        LinearLayout fullColorLayout = activity11.graphicsLayout;
        Intrinsics.checkNotNull(fullColorLayout);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, fullColorLayout);
        LinearLayout colorOptionSectionView = activity11.bottomPanel4;
        Intrinsics.checkNotNull(colorOptionSectionView);
        EditorHelper.applySaveEditorBackground(activity11, activity11.getResources(), R.color.background_deselected, colorOptionSectionView);
        return;
      }
      // Opens the colour picker dialog from the com.jaredrummler colorpicker library with its
      // default builder settings. This is a different dialog from the one in case 3 and receives
      // no starting colour.
      case 12: {
        CustomSaveEditorActivity activity12 = this.activity;
        ColorPickerDialog.newBuilder().show(activity12);
        return;
      }
      // Effects or background tab. It hides the option panels, marks backgroundColorLayout as
      // selected, sets the title, and then requests background data from the server.
      case 13: {
        CustomSaveEditorActivity activity13 = this.activity;
        Intrinsics.checkNotNull(activity13.controlsLayout);
        activity13.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.bizInfoPanel);
        activity13.bizInfoPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.businessRecycler);
        activity13.businessRecycler.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.frameLayout);
        activity13.frameLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.bottomPanel);
        activity13.bottomPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.bottomPanel3);
        activity13.bottomPanel3.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.secondaryPanel);
        activity13.secondaryPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.audioLayout2);
        activity13.audioLayout2.setVisibility(View.GONE);
        LinearLayout settingContainerView = activity13.audioLayout;
        Intrinsics.checkNotNull(settingContainerView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, settingContainerView);
        LinearLayout colorHexLayout = activity13.bottomBar;
        Intrinsics.checkNotNull(colorHexLayout);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, colorHexLayout);
        LinearLayout colorPreview = activity13.addTextLayout;
        Intrinsics.checkNotNull(colorPreview);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, colorPreview);
        LinearLayout buttonLayout = activity13.addLogoLayout;
        Intrinsics.checkNotNull(buttonLayout);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, buttonLayout);
        LinearLayout applyButtonView = activity13.layoutBottom;
        Intrinsics.checkNotNull(applyButtonView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, applyButtonView);
        LinearLayout reSizeView = activity13.backgroundColorLayout;
        Intrinsics.checkNotNull(reSizeView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_selected, reSizeView);
        LinearLayout effectsLayoutView = activity13.effectsLayout;
        Intrinsics.checkNotNull(effectsLayoutView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, effectsLayoutView);
        LinearLayout textSizeSectionView = activity13.bizInfoLayout;
        Intrinsics.checkNotNull(textSizeSectionView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, textSizeSectionView);
        LinearLayout reSizeLayoutView = activity13.colorContainer;
        Intrinsics.checkNotNull(reSizeLayoutView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, reSizeLayoutView);
        LinearLayout businessRecycler2 = activity13.graphicsLayout;
        Intrinsics.checkNotNull(businessRecycler2);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, businessRecycler2);
        LinearLayout colorOptionsView = activity13.bottomPanel4;
        Intrinsics.checkNotNull(colorOptionsView);
        EditorHelper.applySaveEditorBackground(activity13, activity13.getResources(), R.color.background_deselected, colorOptionsView);
        Intrinsics.checkNotNull(activity13.watermarkContainer);
        activity13.watermarkContainer.setVisibility(View.GONE);
        TextView recyclerViewStatusText = activity13.titleText;
        Intrinsics.checkNotNull(recyclerViewStatusText);
        // The title text is a fixed English string, not a string resource.
        recyclerViewStatusText.setText("set Effects");
        activity13.centerScrollView();
        activity13.hideEditBorders();
        Intrinsics.checkNotNull(activity13.watermarkContainer);
        activity13.watermarkContainer.setVisibility(View.GONE);
        activity13.centerScrollView();
        activity13.hideEditBorders();
        Intrinsics.checkNotNull(activity13.colorPanel2);
        activity13.colorPanel2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.alignPanel);
        activity13.alignPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity13.bottomPanel3);
        activity13.bottomPanel3.setVisibility(View.GONE);
        View bottomEditSection2 = activity13.secondaryPanel;
        Intrinsics.checkNotNull(bottomEditSection2);
        // The value 0 is View.VISIBLE. The fade animation starts only when secondaryPanel is
        // showing, and the panel is then set to GONE right away.
        if (bottomEditSection2.getVisibility() == 0) {
          Intrinsics.checkNotNull(activity13.secondaryPanel);
          activity13.secondaryPanel.startAnimation(activity13.fadeAnimation);
          Intrinsics.checkNotNull(activity13.secondaryPanel);
          activity13.secondaryPanel.setVisibility(View.GONE);
        }
        // The loading dialog is shown before the request starts and is expected to be hidden by
        // the callbacks passed below.
        activity13.setCustomDialogVisible(true);
        RestApis apiService = ApiClient.getRestApis();
        String str = activity13.userToken;
        Intrinsics.checkNotNull(str);
        String str2 = activity13.frameMode;
        Intrinsics.checkNotNull(str2);
        // Both userToken and frameMode must be non-null before the call is built. The
        // getBackground call goes to ApiClient.enqueue along with three activity-bound callbacks,
        // which handle the response and the loader.
        ApiClient.enqueue(apiService.getBackground(str, str2), new SaveEditorDataCallback(activity13), new SaveEditorHideLoader(activity13), new SaveEditorCallback(activity13));
        return;
      }
      // Sticker tab. It shows the loader, starts the getSticker request, and styles the tabs with
      // layoutBottom selected. Unlike case 13, it only hides controlsLayout and audioLayout2.
      case 14: {
        CustomSaveEditorActivity activity14 = this.activity;
        activity14.setCustomDialogVisible(true);
        RestApis apiService2 = ApiClient.getRestApis();
        String str3 = activity14.userToken;
        Intrinsics.checkNotNull(str3);
        String str4 = activity14.frameMode;
        Intrinsics.checkNotNull(str4);
        // The request is handed off before any tab styling below. Its three callbacks each wrap
        // the same activity, and userToken and frameMode must be non-null, as in case 13.
        ApiClient.enqueue(apiService2.getSticker(str3, str4), new SaveEditorResponseHandler(activity14), new HideLoaderCallback(activity14), new SaveEditorHideLoader2(activity14));
        LinearLayout bottomSectionView4 = activity14.audioLayout;
        Intrinsics.checkNotNull(bottomSectionView4);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, bottomSectionView4);
        Intrinsics.checkNotNull(activity14.controlsLayout);
        activity14.controlsLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity14.audioLayout2);
        activity14.audioLayout2.setVisibility(View.GONE);
        LinearLayout banner = activity14.bottomBar;
        Intrinsics.checkNotNull(banner);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, banner);
        LinearLayout topLogoLayout = activity14.addTextLayout;
        Intrinsics.checkNotNull(topLogoLayout);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, topLogoLayout);
        LinearLayout bottomNav = activity14.addLogoLayout;
        Intrinsics.checkNotNull(bottomNav);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, bottomNav);
        LinearLayout searchContainer = activity14.layoutBottom;
        Intrinsics.checkNotNull(searchContainer);
        // layoutBottom is the tab marked selected here. graphicsLayout is not restyled by this
        // branch.
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_selected, searchContainer);
        LinearLayout informationImageMode = activity14.backgroundColorLayout;
        Intrinsics.checkNotNull(informationImageMode);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, informationImageMode);
        LinearLayout socialMediaMode = activity14.bizInfoLayout;
        Intrinsics.checkNotNull(socialMediaMode);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, socialMediaMode);
        LinearLayout filesAppIntent = activity14.colorContainer;
        Intrinsics.checkNotNull(filesAppIntent);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, filesAppIntent);
        LinearLayout progress = activity14.effectsLayout;
        Intrinsics.checkNotNull(progress);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, progress);
        LinearLayout contactsAppIntent = activity14.bottomPanel4;
        Intrinsics.checkNotNull(contactsAppIntent);
        EditorHelper.applySaveEditorBackground(activity14, activity14.getResources(), R.color.background_deselected, contactsAppIntent);
        return;
      }
      // Moves the selected view with the "decX" key.
      case 15: {
        CustomSaveEditorActivity activity15 = this.activity;
        activity15.nudgeSelectedView("decX");
        return;
      }
      case 16: {
        CustomSaveEditorActivity activity16 = this.activity;
        activity16.nudgeSelectedView("decY");
        return;
      }
      // Passes the same "decX" key as case 15, so both action numbers behave identically.
      case 17: {
        CustomSaveEditorActivity activity17 = this.activity;
        activity17.nudgeSelectedView("decX");
        return;
      }
      // Cases 18 and 19 simply close the screen, the same as any action number that falls to the
      // default branch.
      case 18: {
        Activity activity18 = this.activity;
        activity18.finish();
        return;
      }
      case 19: {
        Activity activity19 = this.activity;
        activity19.finish();
        return;
      }
      // Only dismisses progressDialog2, which must be non-null.
      case 20: {
        CustomSaveEditorActivity activity20 = this.activity;
        Dialog btmShitDialog2 = activity20.progressDialog2;
        Intrinsics.checkNotNull(btmShitDialog2);
        btmShitDialog2.dismiss();
        return;
      }
      // Dismisses progressDialog2 before the gallery chooser opens, so the dialog is no longer
      // showing when the picker appears.
      case 21: {
        CustomSaveEditorActivity activity21 = this.activity;
        Intrinsics.checkNotNull(activity21.progressDialog2);
        activity21.progressDialog2.dismiss();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        // The chosen image returns to the activity's onActivityResult under REQUEST_GALLERY.
        activity21.startActivityForResult(Intent.createChooser(intent, activity21.getString(R.string.select_picture)), activity21.REQUEST_GALLERY);
        return;
      }
      // Opens SelectImageTwoActivity with the current colour, gradient and size settings. It first
      // clears the editing UI the same way case 13 does.
      case 22: {
        CustomSaveEditorActivity activity22 = this.activity;
        activity22.centerScrollView();
        activity22.hideEditBorders();
        Intrinsics.checkNotNull(activity22.colorPanel2);
        activity22.colorPanel2.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity22.alignPanel);
        activity22.alignPanel.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity22.bottomPanel3);
        activity22.bottomPanel3.setVisibility(View.GONE);
        View imagePreviewModeUI = activity22.secondaryPanel;
        Intrinsics.checkNotNull(imagePreviewModeUI);
        // Same fade-then-hide step as case 13: it runs only when secondaryPanel is VISIBLE (0).
        if (imagePreviewModeUI.getVisibility() == 0) {
          Intrinsics.checkNotNull(activity22.secondaryPanel);
          activity22.secondaryPanel.startAnimation(activity22.fadeAnimation);
          Intrinsics.checkNotNull(activity22.secondaryPanel);
          activity22.secondaryPanel.setVisibility(View.GONE);
        }
        Intent intent2 = new Intent(activity22, SelectImageTwoActivity.class);
        // The extra keys must match, character for character, the keys that SelectImageTwoActivity
        // reads. Renaming any key on either side alone would make that value arrive as the
        // receiver's default.
        intent2.putExtra("colorsetpicker", activity22.colorHex);
        intent2.putExtra("typeGradient", activity22.gradientType);
        intent2.putExtra("colorArr", activity22.gradientColors);
        intent2.putExtra("orintation", activity22.gradientOrientation2);
        intent2.putExtra("prog_radious", activity22.progressRadius);
        intent2.putExtra("ratio", activity22.ratio);
        intent2.putExtra("reSizeFinalWidth", activity22.saveImageWidth);
        intent2.putExtra("reSizeFinalHeight", activity22.saveImageHeight);
        // The request code is the literal 4 rather than a named constant, so the activity's
        // onActivityResult must test for 4 to handle this result.
        activity22.startActivityForResult(intent2, 4);
        // Called right after startActivityForResult, so the slide-left animations apply to this
        // transition.
        activity22.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        return;
      }
      // Reached by any action number not listed above, including negative numbers and numbers
      // above 22; it closes the editor.
      default: {
        Activity activity23 = this.activity;
        activity23.finish();
        return;
      }
    }
  }
}
