/*
 * Keeps a set of feature icons and their name labels in step with a radio choice, and records the
 * choice in a flag that the caller shares. onCheckedChanged uses the type fixed at construction to
 * pick one of five activity classes. It casts the stored activity to that class and runs a handler
 * that reads the activity's enable switches, view fields and iconWithNameButton. Each handler
 * looks up the checked button and compares it with iconOnlyButton and with the activity's
 * iconWithNameButton. It then walks a fixed sequence of features, setting each one's visibility
 * and writing the shared BooleanRef. The caller passes in the ref object, so it reads whatever
 * value the last write leaves.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Shows each enabled icon when one of the two options is checked, and its name view
 * only when the "icon with name" option is checked. The type selects the activity.
 */
public final class FrameCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each callback overwrites this shared flag through its element field. Whoever builds the
     * listener supplies the same BooleanRef, so that code reads the value left here once
     * onCheckedChanged returns. Traced through every handler, the value left at the end equals
     * whether the checked button differs from iconOnlyButton. The per-feature writes only restate
     * that value, except for a brief false in the toolbar, edit and twitter blocks that the paired
     * block then reverses.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * Copied into each block's group, which nothing reads now that a's first value compares the
     * two buttons. The checked view itself is looked up in the group that the callback passes in.
     */
    public final RadioGroup radioGroup;
    /**
     * Stored as BaseActivity and cast by the handler that type selects. The cast happens on the
     * first callback, not at construction. A type that does not match the activity's runtime class
     * therefore passes the constructor and throws ClassCastException later.
     */
    public final BaseActivity activity;
    /**
     * The listener holds only this option button. The other button is read from the activity's
     * iconWithNameButton field on each callback, so reassigning that field on the activity changes
     * what counts as the second option.
     */
    public final RadioButton iconOnlyButton;
    /**
     * Selects the handler. 0 runs the inline choose-editor-frame code, 1 the choose-frame-photo
     * handler, 2 the logo editor and 3 the photo frame editor. Any other value, negatives
     * included, falls to the save editor handler.
     */
    public final int type;

    /**
     * Stores its arguments without checks, so a null ref or activity is reported only when a
     * callback runs the Kotlin null checks. The parameter order (ref, group, activity, button,
     * type) differs from the field order. Swapping the group and button arguments will not
     * compile, but passing an activity that does not match type will.
     */
    public FrameCheckListener(Ref.BooleanRef ico, RadioGroup group,BaseActivity baseActivity, RadioButton button, int type) {
        this.type = type;
        this.iconWithName = ico;
        this.radioGroup = group;
        this.activity = baseActivity;
        this.iconOnlyButton = button;
    }
 /**
  * Handler for any type outside 0–3, driving the save editor's canDrag, canScale, canEdit,
  * canRotate and canDraw features in that order. Two blocks with the same conditions decide each
  * feature, one after the other. Neither the switches nor the buttons change in between, so the
  * second block repeats the first block's visibility calls and flag write. The views and the flag
  * end as the second block leaves them.
  */
 private final void updateSaveEditorViews(RadioGroup radioGroup, int checkedId) {
            Ref.BooleanRef icoanwithname = this.iconWithName;
            RadioGroup group = this.radioGroup;
            // Throws ClassCastException if the stored activity is not a CustomSaveEditorActivity.
            // This is the handler reached for every type value not matched by an earlier case.
            CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity)  this.activity;
            final RadioButton button = this.iconOnlyButton;
            Bitmap bitmap = CustomSaveEditorActivity.bitmap;
            // Kotlin intrinsics that throw when their value is null. The ref and the activity come
            // from fields the constructor sets without checks, so a null passed there is caught
            // here on the first callback, before any view changes.
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
            Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
            // The lookup uses the group passed to the callback, not the stored field. If checkedId
            // names no view in that group, findViewById returns null and the next check throws.
            // RadioGroup reports -1 when its selection is cleared, and View.findViewById returns
            // null for that id, so clearing the group ends this callback at the check.
            View findViewById = radioGroup.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            // Assumes every view the group can check is a RadioButton. Any other view type found
            // under checkedId throws ClassCastException here.
            final RadioButton button2 = (RadioButton) findViewById;
            // Seeds the flag: false when the icon-only button is checked, true for the
            // icon-with-name button or any other checked button. If no feature below is enabled,
            // no later branch writes the flag and this seed is the value the caller reads.
            icoanwithname.element = !Intrinsics.areEqual(button2, button);
            // The branches are tried in order, so the icon-only test wins first. If
            // iconWithNameButton were the same object as iconOnlyButton, the name view would stay
            // hidden. Example: canDrag true with the icon-with-name button checked gives icon
            // VISIBLE, name VISIBLE and flag true. canDrag false hides both views whatever is
            // checked.
            if (customSaveEditorActivity.canDrag && Intrinsics.areEqual(button2, button)) {
                ImageView imageView = customSaveEditorActivity.dragIconView;
                // Each view field is null-checked before use. A null view is skipped, and the
                // remaining views and the flag are still updated, so one absent view does not stop
                // the pass.
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View view2 = customSaveEditorActivity.dragNameView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                // Matches the seed for an icon-only selection. It is the value the caller ends up
                // with when this is the last write, that is, when no later feature is enabled.
                icoanwithname.element = false;
            } else if (customSaveEditorActivity.canDrag && Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton)) {
                // Reached only when canDrag is true, the icon-only test failed and the
                // icon-with-name button is checked.
                ImageView imageView2 = customSaveEditorActivity.dragIconView;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                View view3 = customSaveEditorActivity.dragNameView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                // Restates the seed's true for the icon-with-name selection. The write matters
                // only as the last assignment when no later feature is enabled.
                icoanwithname.element = true;
            } else {
                // Reached when canDrag is false or a third button is checked. Both views become
                // GONE, which also removes them from layout, and the flag keeps whatever an
                // earlier step left.
                ImageView imageView3 = customSaveEditorActivity.dragIconView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                View view4 = customSaveEditorActivity.dragNameView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            // Same conditions as the block above with the && operands swapped, so Intrinsics.a is
            // evaluated here even when canDrag is false.
            if (Intrinsics.areEqual(button2, button) && customSaveEditorActivity.canDrag) {
                ImageView imageView4 = customSaveEditorActivity.dragIconView;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                View view5 = customSaveEditorActivity.dragNameView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton) && customSaveEditorActivity.canDrag) {
                ImageView imageView5 = customSaveEditorActivity.dragIconView;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                View view6 = customSaveEditorActivity.dragNameView;
                if (view6 != null) {
                    view6.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView6 = customSaveEditorActivity.dragIconView;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.GONE);
                }
                View imageView7 = customSaveEditorActivity.dragNameView;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.GONE);
                }
            }
            // The scale views depend only on canScale and the checked button, never on what the
            // drag blocks decided. The only state the blocks share is the flag. Example: canDrag
            // true, canScale false and icon-only checked leaves the drag icon VISIBLE, the drag
            // name GONE, both scale views GONE, and the flag false from the drag blocks.
            if (customSaveEditorActivity.canScale && Intrinsics.areEqual(button2, button)) {
                ImageView imageView8 = customSaveEditorActivity.scaleIconView;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view7 = customSaveEditorActivity.scaleNameView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customSaveEditorActivity.canScale && Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton)) {
                ImageView imageView9 = customSaveEditorActivity.scaleIconView;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.VISIBLE);
                }
                View view8 = customSaveEditorActivity.scaleNameView;
                if (view8 != null) {
                    view8.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView10 = customSaveEditorActivity.scaleIconView;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.GONE);
                }
                View view9 = customSaveEditorActivity.scaleNameView;
                if (view9 != null) {
                    view9.setVisibility(View.GONE);
                }
            }
            // Second canScale pass. It has the same conditions and inputs as the block above, so
            // it repeats the same visibility calls. If a maintainer changes the conditions in only
            // one of the two passes, this later pass decides the end state.
            if (Intrinsics.areEqual(button2, button) && customSaveEditorActivity.canScale) {
                ImageView imageView11 = customSaveEditorActivity.scaleIconView;
                if (imageView11 != null) {
                    imageView11.setVisibility(View.VISIBLE);
                }
                View view10 = customSaveEditorActivity.scaleNameView;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton) && customSaveEditorActivity.canScale) {
                ImageView imageView12 = customSaveEditorActivity.scaleIconView;
                if (imageView12 != null) {
                    imageView12.setVisibility(View.VISIBLE);
                }
                View view11 = customSaveEditorActivity.scaleNameView;
                if (view11 != null) {
                    view11.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView13 = customSaveEditorActivity.scaleIconView;
                if (imageView13 != null) {
                    imageView13.setVisibility(View.GONE);
                }
                View view12 = customSaveEditorActivity.scaleNameView;
                if (view12 != null) {
                    view12.setVisibility(View.GONE);
                }
            }
            // This block inverts the middle condition. The else-if catches "disabled, or not the
            // icon-with-name button" and hides both views. The final else therefore runs only when
            // canEdit is true and the icon-with-name button is checked.
            if (customSaveEditorActivity.canEdit && Intrinsics.areEqual(button2, button)) {
                ImageView imageView14 = customSaveEditorActivity.editIconView;
                if (imageView14 != null) {
                    imageView14.setVisibility(View.VISIBLE);
                }
                View view13 = customSaveEditorActivity.editNameView;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (!customSaveEditorActivity.canEdit || !Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton)) {
                ImageView imageView15 = customSaveEditorActivity.editIconView;
                if (imageView15 != null) {
                    imageView15.setVisibility(View.GONE);
                }
                View view14 = customSaveEditorActivity.editNameView;
                if (view14 != null) {
                    view14.setVisibility(View.GONE);
                }
            } else {
                // Shows both edit views but sets the flag to false, unlike the matching branch of
                // other features. The paired block below has identical inputs and sets it back to
                // true. If that block were dropped or moved and canRotate and canDraw were both
                // false, the caller would read false for an icon-with-name selection.
                ImageView imageView16 = customSaveEditorActivity.editIconView;
                if (imageView16 != null) {
                    imageView16.setVisibility(View.VISIBLE);
                }
                View view15 = customSaveEditorActivity.editNameView;
                if (view15 != null) {
                    view15.setVisibility(View.VISIBLE);
                }
                // The brief false described above. It stands only until the next block's middle
                // branch runs under the same conditions.
                icoanwithname.element = false;
            }
            // Second canEdit pass, written in the usual form. For the same inputs it shows the
            // same views as the inverted block above.
            if (Intrinsics.areEqual(button2, button) && customSaveEditorActivity.canEdit) {
                ImageView imageView17 = customSaveEditorActivity.editIconView;
                if (imageView17 != null) {
                    imageView17.setVisibility(View.VISIBLE);
                }
                View view16 = customSaveEditorActivity.editNameView;
                if (view16 != null) {
                    view16.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton) && customSaveEditorActivity.canEdit) {
                ImageView imageView18 = customSaveEditorActivity.editIconView;
                if (imageView18 != null) {
                    imageView18.setVisibility(View.VISIBLE);
                }
                View view17 = customSaveEditorActivity.editNameView;
                if (view17 != null) {
                    view17.setVisibility(View.VISIBLE);
                }
                // The write that makes the edit step agree with the seed again before the rotate
                // blocks run.
                icoanwithname.element = true;
            } else {
                ImageView imageView19 = customSaveEditorActivity.editIconView;
                if (imageView19 != null) {
                    imageView19.setVisibility(View.GONE);
                }
                View view18 = customSaveEditorActivity.editNameView;
                if (view18 != null) {
                    view18.setVisibility(View.GONE);
                }
            }
            // Example with only canRotate true and a third button checked. The flag starts true
            // and every block reaches its hiding branch. All rotate views go GONE, like every
            // other feature's views, and the flag stays true.
            if (customSaveEditorActivity.canRotate && Intrinsics.areEqual(button2, button)) {
                ImageView imageView20 = customSaveEditorActivity.rotateIconView;
                if (imageView20 != null) {
                    imageView20.setVisibility(View.VISIBLE);
                }
                View view19 = customSaveEditorActivity.rotateNameView;
                if (view19 != null) {
                    view19.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customSaveEditorActivity.canRotate && Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton)) {
                ImageView imageView21 = customSaveEditorActivity.rotateIconView;
                if (imageView21 != null) {
                    imageView21.setVisibility(View.VISIBLE);
                }
                View view20 = customSaveEditorActivity.rotateNameView;
                if (view20 != null) {
                    view20.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView22 = customSaveEditorActivity.rotateIconView;
                if (imageView22 != null) {
                    imageView22.setVisibility(View.GONE);
                }
                View view21 = customSaveEditorActivity.rotateNameView;
                if (view21 != null) {
                    view21.setVisibility(View.GONE);
                }
            }
            // Second canRotate pass. It leaves the rotate icon VISIBLE in both option cases and
            // differs between them only in the name view and the flag.
            if (Intrinsics.areEqual(button2, button) && customSaveEditorActivity.canRotate) {
                ImageView imageView23 = customSaveEditorActivity.rotateIconView;
                if (imageView23 != null) {
                    imageView23.setVisibility(View.VISIBLE);
                }
                View view22 = customSaveEditorActivity.rotateNameView;
                if (view22 != null) {
                    view22.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton) && customSaveEditorActivity.canRotate) {
                ImageView imageView24 = customSaveEditorActivity.rotateIconView;
                if (imageView24 != null) {
                    imageView24.setVisibility(View.VISIBLE);
                }
                View view23 = customSaveEditorActivity.rotateNameView;
                if (view23 != null) {
                    view23.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView25 = customSaveEditorActivity.rotateIconView;
                if (imageView25 != null) {
                    imageView25.setVisibility(View.GONE);
                }
                View view24 = customSaveEditorActivity.rotateNameView;
                if (view24 != null) {
                    view24.setVisibility(View.GONE);
                }
            }
            // canDraw is the last feature in this handler. When canDraw is true, its second pass
            // makes the final flag write. When canDraw is false, the final value comes from the
            // last enabled feature before it, or from the seed if none is enabled.
            if (customSaveEditorActivity.canDraw && Intrinsics.areEqual(button2, button)) {
                ImageView imageView26 = customSaveEditorActivity.drawIconView;
                if (imageView26 != null) {
                    imageView26.setVisibility(View.VISIBLE);
                }
                View view25 = customSaveEditorActivity.drawNameView;
                if (view25 != null) {
                    view25.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customSaveEditorActivity.canDraw && Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton)) {
                ImageView imageView27 = customSaveEditorActivity.drawIconView;
                if (imageView27 != null) {
                    imageView27.setVisibility(View.VISIBLE);
                }
                View view26 = customSaveEditorActivity.drawNameView;
                if (view26 != null) {
                    view26.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView28 = customSaveEditorActivity.drawIconView;
                if (imageView28 != null) {
                    imageView28.setVisibility(View.GONE);
                }
                View view27 = customSaveEditorActivity.drawNameView;
                if (view27 != null) {
                    view27.setVisibility(View.GONE);
                }
            }
            // Full trace with canScale and canEdit true, the other switches false, and
            // icon-with-name checked. Seed true. Drag blocks hide. Scale blocks show both views
            // and write true. Edit first block shows both and writes false, then the edit second
            // block writes true. Rotate and draw hide. Visible: scale and edit icons and names;
            // caller reads true.
            if (Intrinsics.areEqual(button2, button) && customSaveEditorActivity.canDraw) {
                ImageView imageView29 = customSaveEditorActivity.drawIconView;
                if (imageView29 != null) {
                    imageView29.setVisibility(View.VISIBLE);
                }
                View view28 = customSaveEditorActivity.drawNameView;
                if (view28 != null) {
                    view28.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customSaveEditorActivity.iconWithNameButton) && customSaveEditorActivity.canDraw) {
                ImageView imageView30 = customSaveEditorActivity.drawIconView;
                if (imageView30 != null) {
                    imageView30.setVisibility(View.VISIBLE);
                }
                View view29 = customSaveEditorActivity.drawNameView;
                if (view29 != null) {
                    view29.setVisibility(View.VISIBLE);
                }
                // As the last possible write in this handler, this true is the value the caller
                // reads whenever canDraw is enabled and the icon-with-name button is checked.
                icoanwithname.element = true;
            } else {
                ImageView imageView31 = customSaveEditorActivity.drawIconView;
                if (imageView31 != null) {
                    imageView31.setVisibility(View.GONE);
                }
                View view30 = customSaveEditorActivity.drawNameView;
                if (view30 != null) {
                    view30.setVisibility(View.GONE);
                }
            }
        }

    /**
     * Handler for type 3, the photo frame editor. It walks showRulers, snapEnabled, showToolbar,
     * autoSave and isCustomAudio in that order. Each switch controls its own icon and name views,
     * and each feature gets two passes with identical conditions.
     */
    private final void updatePhotoFrameEditorViews(RadioGroup radioGroup, int checkedId) {
            Ref.BooleanRef icoanwithname = this.iconWithName;
            RadioGroup group = this.radioGroup;
            // Throws ClassCastException when type is 3 but the stored activity is not a
            // CustomPhotoFrameEditorActivityNew.
            CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivityNew) this.activity;
            final RadioButton button = this.iconOnlyButton;
            Bitmap bitmap = CustomPhotoFrameEditorActivityNew.bitmap;
            // Throws before the lookup or any visibility change if the stored ref or the cast
            // activity is null, so a failed check leaves every view as it was.
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
            Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
            // Looks up the checked view in the callback's group. A cleared selection or an id
            // outside that group yields null and stops the callback at the following check.
            View findViewById = radioGroup.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            final RadioButton button2 = (RadioButton) findViewById;
            // Seed for the flag. Later blocks may overwrite it, but for a given checked button
            // they write the same value back, apart from the brief false in the first toolbar
            // block.
            icoanwithname.element = !Intrinsics.areEqual(button2, button);
            // Example: showRulers true with the icon-only button checked gives rulersIconView
            // VISIBLE, rulersNameView GONE and flag false.
            if (customPhotoFrameEditorActivity.showRulers && Intrinsics.areEqual(button2, button)) {
                ImageView imageView = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View view2 = customPhotoFrameEditorActivity.rulersNameView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customPhotoFrameEditorActivity.showRulers && Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView2 = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                View view3 = customPhotoFrameEditorActivity.rulersNameView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView3 = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                View view4 = customPhotoFrameEditorActivity.rulersNameView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            // Same conditions as the block above with the && operands swapped, so Intrinsics.a runs here
            // even when showRulers is false.
            if (Intrinsics.areEqual(button2, button) && customPhotoFrameEditorActivity.showRulers) {
                ImageView imageView4 = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                View view5 = customPhotoFrameEditorActivity.rulersNameView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton) && customPhotoFrameEditorActivity.showRulers) {
                ImageView imageView5 = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                View view6 = customPhotoFrameEditorActivity.rulersNameView;
                if (view6 != null) {
                    view6.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView6 = customPhotoFrameEditorActivity.rulersIconView;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.GONE);
                }
                View view7 = customPhotoFrameEditorActivity.rulersNameView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
            }
            // snapEnabled is decided independently of the rulers. With snapEnabled false, both
            // snap views go GONE even when the rulers views were just shown, because each feature
            // depends only on its own switch and the checked button.
            if (customPhotoFrameEditorActivity.snapEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView7 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                View view8 = customPhotoFrameEditorActivity.snapNameView;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customPhotoFrameEditorActivity.snapEnabled && Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView8 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view9 = customPhotoFrameEditorActivity.snapNameView;
                if (view9 != null) {
                    view9.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView9 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.GONE);
                }
                View view10 = customPhotoFrameEditorActivity.snapNameView;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
            }
            // Second snapEnabled pass. Its branches test the button first and then the switch,
            // giving the same result as the block above.
            if (Intrinsics.areEqual(button2, button) && customPhotoFrameEditorActivity.snapEnabled) {
                ImageView imageView10 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.VISIBLE);
                }
                View view11 = customPhotoFrameEditorActivity.snapNameView;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton) && customPhotoFrameEditorActivity.snapEnabled) {
                ImageView imageView11 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView11 != null) {
                    imageView11.setVisibility(View.VISIBLE);
                }
                View view12 = customPhotoFrameEditorActivity.snapNameView;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView12 = customPhotoFrameEditorActivity.snapIconView;
                if (imageView12 != null) {
                    imageView12.setVisibility(View.GONE);
                }
                View view13 = customPhotoFrameEditorActivity.snapNameView;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
            // showToolbar uses the inverted middle test. The else-if hides both views unless
            // showToolbar is true and the icon-with-name button is checked, and that case falls to
            // the final else.
            if (customPhotoFrameEditorActivity.showToolbar && Intrinsics.areEqual(button2, button)) {
                ImageView imageView13 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView13 != null) {
                    imageView13.setVisibility(View.VISIBLE);
                }
                View view14 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view14 != null) {
                    view14.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (!customPhotoFrameEditorActivity.showToolbar || !Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView14 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView14 != null) {
                    imageView14.setVisibility(View.GONE);
                }
                View view15 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view15 != null) {
                    view15.setVisibility(View.GONE);
                }
            } else {
                // Shows both toolbar views. This is the only case left after the two tests above:
                // showToolbar true and the icon-with-name button checked.
                ImageView imageView15 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView15 != null) {
                    imageView15.setVisibility(View.VISIBLE);
                }
                View view16 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view16 != null) {
                    view16.setVisibility(View.VISIBLE);
                }
                // Writes false even though both toolbar views are now shown. The next toolbar pass
                // has the same conditions and writes true, so the value the caller reads depends
                // on that pass staying right after this block.
                icoanwithname.element = false;
            }
            // Second showToolbar pass. Its middle branch is the write that leaves the flag true
            // for an enabled toolbar with the icon-with-name button checked.
            if (Intrinsics.areEqual(button2, button) && customPhotoFrameEditorActivity.showToolbar) {
                ImageView imageView16 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView16 != null) {
                    imageView16.setVisibility(View.VISIBLE);
                }
                View view17 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view17 != null) {
                    view17.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton) && customPhotoFrameEditorActivity.showToolbar) {
                ImageView imageView17 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView17 != null) {
                    imageView17.setVisibility(View.VISIBLE);
                }
                View view18 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view18 != null) {
                    view18.setVisibility(View.VISIBLE);
                }
                // Reverses the brief false from the first toolbar block before the autoSave blocks
                // run.
                icoanwithname.element = true;
            } else {
                ImageView imageView18 = customPhotoFrameEditorActivity.toolbarIconView;
                if (imageView18 != null) {
                    imageView18.setVisibility(View.GONE);
                }
                View view19 = customPhotoFrameEditorActivity.toolbarNameView;
                if (view19 != null) {
                    view19.setVisibility(View.GONE);
                }
            }
            // Example: autoSave true with a third radio button checked. Neither comparison
            // matches, both autoSave views go GONE, and this block leaves the flag alone. Earlier
            // blocks also skip the write for a third button, so it is still true from the seed.
            if (customPhotoFrameEditorActivity.autoSave && Intrinsics.areEqual(button2, button)) {
                ImageView imageView19 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView19 != null) {
                    imageView19.setVisibility(View.VISIBLE);
                }
                View view20 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view20 != null) {
                    view20.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customPhotoFrameEditorActivity.autoSave && Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView20 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView20 != null) {
                    imageView20.setVisibility(View.VISIBLE);
                }
                View view21 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view21 != null) {
                    view21.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                // Hides both views even if autoSave is true, provided the checked button is
                // neither option.
                ImageView imageView21 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView21 != null) {
                    imageView21.setVisibility(View.GONE);
                }
                View view22 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view22 != null) {
                    view22.setVisibility(View.GONE);
                }
            }
            if (Intrinsics.areEqual(button2, button) && customPhotoFrameEditorActivity.autoSave) {
                ImageView imageView22 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView22 != null) {
                    imageView22.setVisibility(View.VISIBLE);
                }
                View view23 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view23 != null) {
                    view23.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton) && customPhotoFrameEditorActivity.autoSave) {
                ImageView imageView23 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView23 != null) {
                    imageView23.setVisibility(View.VISIBLE);
                }
                View view24 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view24 != null) {
                    view24.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView24 = customPhotoFrameEditorActivity.autoSaveIconView;
                if (imageView24 != null) {
                    imageView24.setVisibility(View.GONE);
                }
                View view25 = customPhotoFrameEditorActivity.autoSaveNameView;
                if (view25 != null) {
                    view25.setVisibility(View.GONE);
                }
            }
            // isCustomAudio is the last feature here. When it is true, its second pass makes the
            // final flag write. Otherwise the flag holds the value from the last enabled feature
            // above, or the seed.
            if (customPhotoFrameEditorActivity.isCustomAudio && Intrinsics.areEqual(button2, button)) {
                ImageView imageView25 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView25 != null) {
                    imageView25.setVisibility(View.VISIBLE);
                }
                View view26 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view26 != null) {
                    view26.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customPhotoFrameEditorActivity.isCustomAudio && Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView26 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView26 != null) {
                    imageView26.setVisibility(View.VISIBLE);
                }
                View view27 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view27 != null) {
                    view27.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView27 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView27 != null) {
                    imageView27.setVisibility(View.GONE);
                }
                View view28 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view28 != null) {
                    view28.setVisibility(View.GONE);
                }
            }
            // Second isCustomAudio pass. When isCustomAudio is false, this block hides both views
            // and does not write the flag.
            if (Intrinsics.areEqual(button2, button) && customPhotoFrameEditorActivity.isCustomAudio) {
                ImageView imageView28 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView28 != null) {
                    imageView28.setVisibility(View.VISIBLE);
                }
                View view29 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view29 != null) {
                    view29.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customPhotoFrameEditorActivity.iconWithNameButton) && customPhotoFrameEditorActivity.isCustomAudio) {
                ImageView imageView29 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView29 != null) {
                    imageView29.setVisibility(View.VISIBLE);
                }
                View view30 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view30 != null) {
                    view30.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView30 = customPhotoFrameEditorActivity.customAudioIconView;
                if (imageView30 != null) {
                    imageView30.setVisibility(View.GONE);
                }
                View view31 = customPhotoFrameEditorActivity.customAudioNameView;
                if (view31 != null) {
                    view31.setVisibility(View.GONE);
                }
            }
        }

    /**
     * Handler for type 2, the logo frame editor. It walks the facebookEnabled, instagramEnabled,
     * twitterEnabled, youtubeEnabled and linkedinEnabled switches in that order. Each feature has
     * two passes with the same conditions and the same result.
     */
    private final void updateLogoFrameEditorViews(RadioGroup radioGroup, int checkedId) {
            Ref.BooleanRef icoanwithname = this.iconWithName;
            RadioGroup group = this.radioGroup;
            // Throws ClassCastException when type is 2 but the stored activity is not a
            // CustomLogoFrameEditorActivity.
            CustomLogoFrameEditorActivity customLogoFrameEditorActivity = (CustomLogoFrameEditorActivity)  this.activity;
            final RadioButton button = this.iconOnlyButton;
            Bitmap bitmap = CustomLogoFrameEditorActivity.bitmap;
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
            Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
            View findViewById = radioGroup.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            final RadioButton button2 = (RadioButton) findViewById;
            // Seed: false for the icon-only button, true otherwise. The switches below write only
            // when enabled and one of the two option buttons is checked.
            icoanwithname.element = !Intrinsics.areEqual(button2, button);
            // Example: facebookEnabled false with icon-only checked. Both tests fail on the
            // switch, facebookIconView and facebookNameView go GONE, and the flag keeps its false
            // seed.
            if (customLogoFrameEditorActivity.facebookEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView = customLogoFrameEditorActivity.facebookIconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View view2 = customLogoFrameEditorActivity.facebookNameView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customLogoFrameEditorActivity.facebookEnabled && Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView2 = customLogoFrameEditorActivity.facebookIconView;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                View view3 = customLogoFrameEditorActivity.facebookNameView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView3 = customLogoFrameEditorActivity.facebookIconView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                View view4 = customLogoFrameEditorActivity.facebookNameView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            // Same conditions as the block above with the && operands swapped, so Intrinsics.a is
            // evaluated even when facebookEnabled is false.
            if (Intrinsics.areEqual(button2, button) && customLogoFrameEditorActivity.facebookEnabled) {
                ImageView imageView4 = customLogoFrameEditorActivity.facebookIconView;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                View view5 = customLogoFrameEditorActivity.facebookNameView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton) && customLogoFrameEditorActivity.facebookEnabled) {
                ImageView imageView5 = customLogoFrameEditorActivity.facebookIconView;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                View view6 = customLogoFrameEditorActivity.facebookNameView;
                if (view6 != null) {
                    view6.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView6 = customLogoFrameEditorActivity.facebookIconView;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.GONE);
                }
                View view7 = customLogoFrameEditorActivity.facebookNameView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
            }
            // The instagramEnabled blocks touch only the instagram views and the shared flag, so
            // toggling this switch does not move the views set by the facebookEnabled blocks
            // above.
            if (customLogoFrameEditorActivity.instagramEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView7 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                View view8 = customLogoFrameEditorActivity.instagramNameView;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customLogoFrameEditorActivity.instagramEnabled && Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView8 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view9 = customLogoFrameEditorActivity.instagramNameView;
                if (view9 != null) {
                    view9.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView9 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.GONE);
                }
                View view10 = customLogoFrameEditorActivity.instagramNameView;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
            }
            if (Intrinsics.areEqual(button2, button) && customLogoFrameEditorActivity.instagramEnabled) {
                ImageView imageView10 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.VISIBLE);
                }
                View view11 = customLogoFrameEditorActivity.instagramNameView;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton) && customLogoFrameEditorActivity.instagramEnabled) {
                ImageView imageView11 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView11 != null) {
                    imageView11.setVisibility(View.VISIBLE);
                }
                View view12 = customLogoFrameEditorActivity.instagramNameView;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView12 = customLogoFrameEditorActivity.instagramIconView;
                if (imageView12 != null) {
                    imageView12.setVisibility(View.GONE);
                }
                View view13 = customLogoFrameEditorActivity.instagramNameView;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
            // twitterEnabled uses the inverted form. The else-if hides both views when the switch
            // is off or anything but the icon-with-name button is checked. The final else handles
            // an enabled feature with the icon-with-name button checked.
            if (customLogoFrameEditorActivity.twitterEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView13 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView13 != null) {
                    imageView13.setVisibility(View.VISIBLE);
                }
                View view14 = customLogoFrameEditorActivity.twitterNameView;
                if (view14 != null) {
                    view14.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (!customLogoFrameEditorActivity.twitterEnabled || !Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView14 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView14 != null) {
                    imageView14.setVisibility(View.GONE);
                }
                View view15 = customLogoFrameEditorActivity.twitterNameView;
                if (view15 != null) {
                    view15.setVisibility(View.GONE);
                }
            } else {
                // Shows both twitter views. It is reached only with twitterEnabled true and the
                // icon-with-name button checked.
                ImageView imageView15 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView15 != null) {
                    imageView15.setVisibility(View.VISIBLE);
                }
                View view16 = customLogoFrameEditorActivity.twitterNameView;
                if (view16 != null) {
                    view16.setVisibility(View.VISIBLE);
                }
                // A brief false even though both twitter views are shown. The second twitter pass
                // below has identical inputs and writes true again, so keep the two passes
                // together if either is edited.
                icoanwithname.element = false;
            }
            // Second twitterEnabled pass, in the usual branch order. It shows the same views as
            // the inverted block above for every input.
            if (Intrinsics.areEqual(button2, button) && customLogoFrameEditorActivity.twitterEnabled) {
                ImageView imageView16 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView16 != null) {
                    imageView16.setVisibility(View.VISIBLE);
                }
                View view17 = customLogoFrameEditorActivity.twitterNameView;
                if (view17 != null) {
                    view17.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton) && customLogoFrameEditorActivity.twitterEnabled) {
                ImageView imageView17 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView17 != null) {
                    imageView17.setVisibility(View.VISIBLE);
                }
                View view18 = customLogoFrameEditorActivity.twitterNameView;
                if (view18 != null) {
                    view18.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView18 = customLogoFrameEditorActivity.twitterIconView;
                if (imageView18 != null) {
                    imageView18.setVisibility(View.GONE);
                }
                View view19 = customLogoFrameEditorActivity.twitterNameView;
                if (view19 != null) {
                    view19.setVisibility(View.GONE);
                }
            }
            // Example: youtubeEnabled true with the icon-with-name button checked. In both passes
            // the icon is VISIBLE, the name is VISIBLE and the flag is true.
            if (customLogoFrameEditorActivity.youtubeEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView19 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView19 != null) {
                    imageView19.setVisibility(View.VISIBLE);
                }
                View view20 = customLogoFrameEditorActivity.youtubeNameView;
                if (view20 != null) {
                    view20.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customLogoFrameEditorActivity.youtubeEnabled && Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView20 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView20 != null) {
                    imageView20.setVisibility(View.VISIBLE);
                }
                View view21 = customLogoFrameEditorActivity.youtubeNameView;
                if (view21 != null) {
                    view21.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView21 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView21 != null) {
                    imageView21.setVisibility(View.GONE);
                }
                View view22 = customLogoFrameEditorActivity.youtubeNameView;
                if (view22 != null) {
                    view22.setVisibility(View.GONE);
                }
            }
            // Second youtubeEnabled pass. Its writes repeat those just made, so the views end as
            // decided above.
            if (Intrinsics.areEqual(button2, button) && customLogoFrameEditorActivity.youtubeEnabled) {
                ImageView imageView22 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView22 != null) {
                    imageView22.setVisibility(View.VISIBLE);
                }
                View view23 = customLogoFrameEditorActivity.youtubeNameView;
                if (view23 != null) {
                    view23.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton) && customLogoFrameEditorActivity.youtubeEnabled) {
                ImageView imageView23 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView23 != null) {
                    imageView23.setVisibility(View.VISIBLE);
                }
                View view24 = customLogoFrameEditorActivity.youtubeNameView;
                if (view24 != null) {
                    view24.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView24 = customLogoFrameEditorActivity.youtubeIconView;
                if (imageView24 != null) {
                    imageView24.setVisibility(View.GONE);
                }
                View view25 = customLogoFrameEditorActivity.youtubeNameView;
                if (view25 != null) {
                    view25.setVisibility(View.GONE);
                }
            }
            // linkedinEnabled is last in this handler, so whenever it is true its second pass
            // makes the final flag write.
            if (customLogoFrameEditorActivity.linkedinEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView25 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView25 != null) {
                    imageView25.setVisibility(View.VISIBLE);
                }
                View view26 = customLogoFrameEditorActivity.linkedinNameView;
                if (view26 != null) {
                    view26.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customLogoFrameEditorActivity.linkedinEnabled && Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton)) {
                ImageView imageView26 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView26 != null) {
                    imageView26.setVisibility(View.VISIBLE);
                }
                View view27 = customLogoFrameEditorActivity.linkedinNameView;
                if (view27 != null) {
                    view27.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView27 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView27 != null) {
                    imageView27.setVisibility(View.GONE);
                }
                View view28 = customLogoFrameEditorActivity.linkedinNameView;
                if (view28 != null) {
                    view28.setVisibility(View.GONE);
                }
            }
            // Second linkedinEnabled pass and the last write in this handler when the switch is
            // on.
            if (Intrinsics.areEqual(button2, button) && customLogoFrameEditorActivity.linkedinEnabled) {
                ImageView imageView28 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView28 != null) {
                    imageView28.setVisibility(View.VISIBLE);
                }
                View view29 = customLogoFrameEditorActivity.linkedinNameView;
                if (view29 != null) {
                    view29.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customLogoFrameEditorActivity.iconWithNameButton) && customLogoFrameEditorActivity.linkedinEnabled) {
                ImageView imageView29 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView29 != null) {
                    imageView29.setVisibility(View.VISIBLE);
                }
                View view30 = customLogoFrameEditorActivity.linkedinNameView;
                if (view30 != null) {
                    view30.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView30 = customLogoFrameEditorActivity.linkedinIconView;
                if (imageView30 != null) {
                    imageView30.setVisibility(View.GONE);
                }
                View view31 = customLogoFrameEditorActivity.linkedinNameView;
                if (view31 != null) {
                    view31.setVisibility(View.GONE);
                }
            }
        }

    /**
     * Handler for type 1, the choose-frame-photo screen. It covers frameChanged, instagramEnabled,
     * twitterEnabled, previewEnabled and linkedinEnabled in that order. frameChanged is read as a
     * plain boolean on the activity like the others, and nothing in this listener sets it.
     */
    private final void updateChooseFramePhotoViews(RadioGroup radioGroup, int checkedId) {
            Ref.BooleanRef icoanwithname = this.iconWithName;
            RadioGroup group = this.radioGroup;
            // Throws ClassCastException when type is 1 but the stored activity is not a
            // CustomChooseFramePhotoActivity.
            CustomChooseFramePhotoActivity customChooseFramePhotoActivity = (CustomChooseFramePhotoActivity) this.activity;
            final RadioButton button = this.iconOnlyButton;
            Bitmap bitmap = CustomChooseFramePhotoActivity.bitmap;
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
            Intrinsics.checkNotNullParameter(customChooseFramePhotoActivity, "this$0");
            View findViewById = radioGroup.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            final RadioButton button2 = (RadioButton) findViewById;
            // Seed for the flag. With all five switches false, this is the only write and the one
            // the caller reads.
            icoanwithname.element = !Intrinsics.areEqual(button2, button);
            // Example: frameChanged true with a third button checked. Both frameChanged views go
            // GONE, and the flag stays at its true seed.
            if (customChooseFramePhotoActivity.frameChanged && Intrinsics.areEqual(button2, button)) {
                ImageView imageView = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View view2 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customChooseFramePhotoActivity.frameChanged && Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton)) {
                ImageView imageView2 = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                View view3 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView3 = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                View view4 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
            }
            // Same conditions as the block above with the && operands swapped, so Intrinsics.a runs even
            // when frameChanged is false.
            if (Intrinsics.areEqual(button2, button) && customChooseFramePhotoActivity.frameChanged) {
                ImageView imageView4 = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                View view5 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton) && customChooseFramePhotoActivity.frameChanged) {
                ImageView imageView5 = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                View view6 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view6 != null) {
                    view6.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView6 = customChooseFramePhotoActivity.frameChangedIconView;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.GONE);
                }
                View view7 = customChooseFramePhotoActivity.frameChangedNameView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
            }
            // The instagramEnabled blocks here read fields of the choose-frame-photo activity.
            // They are separate from the same-named fields on the other activity classes, because
            // each handler reads its own cast.
            if (customChooseFramePhotoActivity.instagramEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView7 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                View view8 = customChooseFramePhotoActivity.instagramNameView;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customChooseFramePhotoActivity.instagramEnabled && Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton)) {
                ImageView imageView8 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view9 = customChooseFramePhotoActivity.instagramNameView;
                if (view9 != null) {
                    view9.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView9 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.GONE);
                }
                View view10 = customChooseFramePhotoActivity.instagramNameView;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
            }
            if (Intrinsics.areEqual(button2, button) && customChooseFramePhotoActivity.instagramEnabled) {
                ImageView imageView10 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.VISIBLE);
                }
                View view11 = customChooseFramePhotoActivity.instagramNameView;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton) && customChooseFramePhotoActivity.instagramEnabled) {
                ImageView imageView11 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView11 != null) {
                    imageView11.setVisibility(View.VISIBLE);
                }
                View view12 = customChooseFramePhotoActivity.instagramNameView;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView12 = customChooseFramePhotoActivity.instagramIconView;
                if (imageView12 != null) {
                    imageView12.setVisibility(View.GONE);
                }
                View view13 = customChooseFramePhotoActivity.instagramNameView;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
            // twitterEnabled is decided with the inverted middle test, so an enabled feature with
            // the icon-with-name button checked falls to the final else.
            if (customChooseFramePhotoActivity.twitterEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView13 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView13 != null) {
                    imageView13.setVisibility(View.VISIBLE);
                }
                View view14 = customChooseFramePhotoActivity.twitterNameView;
                if (view14 != null) {
                    view14.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (!customChooseFramePhotoActivity.twitterEnabled || !Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton)) {
                ImageView imageView14 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView14 != null) {
                    imageView14.setVisibility(View.GONE);
                }
                View view15 = customChooseFramePhotoActivity.twitterNameView;
                if (view15 != null) {
                    view15.setVisibility(View.GONE);
                }
            } else {
                // Shows both twitter views. The flag write that follows is false and is reversed
                // by the next pass.
                ImageView imageView15 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView15 != null) {
                    imageView15.setVisibility(View.VISIBLE);
                }
                View view16 = customChooseFramePhotoActivity.twitterNameView;
                if (view16 != null) {
                    view16.setVisibility(View.VISIBLE);
                }
                // A brief false, overwritten with true by the second twitter pass under identical
                // conditions. Moving that pass would leave false here when no later switch is
                // enabled.
                icoanwithname.element = false;
            }
            // Second twitterEnabled pass, in the usual order. For the icon-with-name case it
            // writes true, matching the seed.
            if (Intrinsics.areEqual(button2, button) && customChooseFramePhotoActivity.twitterEnabled) {
                ImageView imageView16 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView16 != null) {
                    imageView16.setVisibility(View.VISIBLE);
                }
                View view17 = customChooseFramePhotoActivity.twitterNameView;
                if (view17 != null) {
                    view17.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton) && customChooseFramePhotoActivity.twitterEnabled) {
                ImageView imageView17 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView17 != null) {
                    imageView17.setVisibility(View.VISIBLE);
                }
                View view18 = customChooseFramePhotoActivity.twitterNameView;
                if (view18 != null) {
                    view18.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView18 = customChooseFramePhotoActivity.twitterIconView;
                if (imageView18 != null) {
                    imageView18.setVisibility(View.GONE);
                }
                View view19 = customChooseFramePhotoActivity.twitterNameView;
                if (view19 != null) {
                    view19.setVisibility(View.GONE);
                }
            }
            // Example: previewEnabled true with icon-only checked. previewIconView is VISIBLE,
            // previewNameView is GONE and the flag is false in both passes.
            if (customChooseFramePhotoActivity.previewEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView19 = customChooseFramePhotoActivity.previewIconView;
                if (imageView19 != null) {
                    imageView19.setVisibility(View.VISIBLE);
                }
                View view20 = customChooseFramePhotoActivity.previewNameView;
                if (view20 != null) {
                    view20.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customChooseFramePhotoActivity.previewEnabled && Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton)) {
                ImageView imageView20 = customChooseFramePhotoActivity.previewIconView;
                if (imageView20 != null) {
                    imageView20.setVisibility(View.VISIBLE);
                }
                View view21 = customChooseFramePhotoActivity.previewNameView;
                if (view21 != null) {
                    view21.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView21 = customChooseFramePhotoActivity.previewIconView;
                if (imageView21 != null) {
                    imageView21.setVisibility(View.GONE);
                }
                View view22 = customChooseFramePhotoActivity.previewNameView;
                if (view22 != null) {
                    view22.setVisibility(View.GONE);
                }
            }
            if (Intrinsics.areEqual(button2, button) && customChooseFramePhotoActivity.previewEnabled) {
                ImageView imageView22 = customChooseFramePhotoActivity.previewIconView;
                if (imageView22 != null) {
                    imageView22.setVisibility(View.VISIBLE);
                }
                View view23 = customChooseFramePhotoActivity.previewNameView;
                if (view23 != null) {
                    view23.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton) && customChooseFramePhotoActivity.previewEnabled) {
                ImageView imageView23 = customChooseFramePhotoActivity.previewIconView;
                if (imageView23 != null) {
                    imageView23.setVisibility(View.VISIBLE);
                }
                View view24 = customChooseFramePhotoActivity.previewNameView;
                if (view24 != null) {
                    view24.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView24 = customChooseFramePhotoActivity.previewIconView;
                if (imageView24 != null) {
                    imageView24.setVisibility(View.GONE);
                }
                View view25 = customChooseFramePhotoActivity.previewNameView;
                if (view25 != null) {
                    view25.setVisibility(View.GONE);
                }
            }
            // linkedinEnabled is last here, so when it is true its second pass decides the flag
            // the caller reads.
            if (customChooseFramePhotoActivity.linkedinEnabled && Intrinsics.areEqual(button2, button)) {
                ImageView imageView25 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView25 != null) {
                    imageView25.setVisibility(View.VISIBLE);
                }
                View view26 = customChooseFramePhotoActivity.linkedinNameView;
                if (view26 != null) {
                    view26.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (customChooseFramePhotoActivity.linkedinEnabled && Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton)) {
                ImageView imageView26 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView26 != null) {
                    imageView26.setVisibility(View.VISIBLE);
                }
                View view27 = customChooseFramePhotoActivity.linkedinNameView;
                if (view27 != null) {
                    view27.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView27 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView27 != null) {
                    imageView27.setVisibility(View.GONE);
                }
                View view28 = customChooseFramePhotoActivity.linkedinNameView;
                if (view28 != null) {
                    view28.setVisibility(View.GONE);
                }
            }
            // Second linkedinEnabled pass. It is the final step of the type 1 handler, after which
            // onCheckedChanged returns.
            if (Intrinsics.areEqual(button2, button) && customChooseFramePhotoActivity.linkedinEnabled) {
                ImageView imageView28 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView28 != null) {
                    imageView28.setVisibility(View.VISIBLE);
                }
                View view29 = customChooseFramePhotoActivity.linkedinNameView;
                if (view29 != null) {
                    view29.setVisibility(View.GONE);
                }
                icoanwithname.element = false;
            } else if (Intrinsics.areEqual(button2, customChooseFramePhotoActivity.iconWithNameButton) && customChooseFramePhotoActivity.linkedinEnabled) {
                ImageView imageView29 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView29 != null) {
                    imageView29.setVisibility(View.VISIBLE);
                }
                View view30 = customChooseFramePhotoActivity.linkedinNameView;
                if (view30 != null) {
                    view30.setVisibility(View.VISIBLE);
                }
                icoanwithname.element = true;
            } else {
                ImageView imageView30 = customChooseFramePhotoActivity.linkedinIconView;
                if (imageView30 != null) {
                    imageView30.setVisibility(View.GONE);
                }
                View view31 = customChooseFramePhotoActivity.linkedinNameView;
                if (view31 != null) {
                    view31.setVisibility(View.GONE);
                }
            }
        }

    /**
     * RadioGroup calls this synchronously while its checked id changes. The visibility calls below
     * are therefore made on whatever thread changed the selection. Every path runs exactly one
     * handler and returns, and all view and flag writes are finished when the call returns.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The switch depends only on the constructor's type, not on the activity's real class. A
        // mismatch shows up as a ClassCastException in the chosen handler.
        switch (type) {
            // Type 0 is handled inline for the choose-editor-frame activity. Unlike the helper
            // methods, each of its five switches (facebookEnabled, instagramEnabled,
            // footerEnabled, captionEnabled, sectionFiveEnabled) is decided in a single block with
            // no second pass.
            case 0:
                Ref.BooleanRef icoanwithname = this.iconWithName;
                RadioGroup group = this.radioGroup;
                // Throws ClassCastException when type is 0 but the stored activity is not a
                // ChooseEditorFrameActivityNew.
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = (ChooseEditorFrameActivityNew) this.activity;
                final RadioButton button = this.iconOnlyButton;
                Bitmap bitmap = ChooseEditorFrameActivityNew.bitmap;
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew, "this$0");
                // Uses the group the callback receives. An id that matches no view there,
                // including the -1 of a cleared selection, makes the next check throw before any
                // visibility changes.
                View findViewById = radioGroup.findViewById(checkedId);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // Assumes the checked child is a RadioButton. Any other view class under this id
                // throws ClassCastException.
                final RadioButton button2 = (RadioButton) findViewById;
                // Seed for the flag. Every later write in this case repeats this value for the
                // same checked button, so the caller reads false only for the icon-only button.
                icoanwithname.element = !Intrinsics.areEqual(button2, button);
                // Example: facebookEnabled true with icon-only checked. The icon is VISIBLE, the
                // name is GONE and the flag is false. With facebookEnabled false, both views go
                // GONE and the flag is untouched.
                if (chooseEditorFrameActivityNew.facebookEnabled && Intrinsics.areEqual(button2, button)) {
                    ImageView imageView = chooseEditorFrameActivityNew.facebookIconView;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    View view2 = chooseEditorFrameActivityNew.facebookNameView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    icoanwithname.element = false;
                } else if (chooseEditorFrameActivityNew.facebookEnabled && Intrinsics.areEqual(button2, chooseEditorFrameActivityNew.iconWithNameButton)) {
                    ImageView imageView2 = chooseEditorFrameActivityNew.facebookIconView;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                    View view3 = chooseEditorFrameActivityNew.facebookNameView;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    icoanwithname.element = true;
                } else {
                    // Hides both views when facebookEnabled is false or a third button is checked.
                    ImageView imageView3 = chooseEditorFrameActivityNew.facebookIconView;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.GONE);
                    }
                    View view4 = chooseEditorFrameActivityNew.facebookNameView;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                }
                // The instagramEnabled block runs regardless of the facebookEnabled outcome. Its
                // views depend only on its own switch and the checked button.
                if (chooseEditorFrameActivityNew.instagramEnabled && Intrinsics.areEqual(button2, button)) {
                    ImageView imageView4 = chooseEditorFrameActivityNew.instagramIconView;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.VISIBLE);
                    }
                    View view5 = chooseEditorFrameActivityNew.instagramNameView;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                    icoanwithname.element = false;
                } else if (chooseEditorFrameActivityNew.instagramEnabled && Intrinsics.areEqual(button2, chooseEditorFrameActivityNew.iconWithNameButton)) {
                    ImageView imageView5 = chooseEditorFrameActivityNew.instagramIconView;
                    if (imageView5 != null) {
                        imageView5.setVisibility(View.VISIBLE);
                    }
                    View view6 = chooseEditorFrameActivityNew.instagramNameView;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    icoanwithname.element = true;
                } else {
                    ImageView imageView6 = chooseEditorFrameActivityNew.instagramIconView;
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.GONE);
                    }
                    View imageView7 = chooseEditorFrameActivityNew.instagramNameView;
                    if (imageView7 != null) {
                        imageView7.setVisibility(View.GONE);
                    }
                }
                // footerEnabled uses the inverted middle test. Unlike the helper methods, its
                // final else writes true directly, so no second pass is needed to restore the
                // flag.
                if (chooseEditorFrameActivityNew.footerEnabled && Intrinsics.areEqual(button2, button)) {
                    ImageView imageView8 = chooseEditorFrameActivityNew.footerIconView;
                    if (imageView8 != null) {
                        imageView8.setVisibility(View.VISIBLE);
                    }
                    View view7 = chooseEditorFrameActivityNew.footerNameView;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                    icoanwithname.element = false;
                } else if (!chooseEditorFrameActivityNew.footerEnabled || !Intrinsics.areEqual(button2, chooseEditorFrameActivityNew.iconWithNameButton)) {
                    ImageView imageView9 = chooseEditorFrameActivityNew.footerIconView;
                    if (imageView9 != null) {
                        imageView9.setVisibility(View.GONE);
                    }
                    View view8 = chooseEditorFrameActivityNew.footerNameView;
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                } else {
                    // Both footer views are shown and a is set. Caption and sectionFive
                    // below may still overwrite a.
                    ImageView imageView10 = chooseEditorFrameActivityNew.footerIconView;
                    if (imageView10 != null) {
                        imageView10.setVisibility(View.VISIBLE);
                    }
                    View view9 = chooseEditorFrameActivityNew.footerNameView;
                    if (view9 != null) {
                        view9.setVisibility(View.VISIBLE);
                    }
                    icoanwithname.element = true;
                }
                // Example: captionEnabled true with the icon-with-name button checked. Both
                // caption views are VISIBLE and the flag is true.
                if (chooseEditorFrameActivityNew.captionEnabled && Intrinsics.areEqual(button2, button)) {
                    ImageView imageView11 = chooseEditorFrameActivityNew.captionIconView;
                    if (imageView11 != null) {
                        imageView11.setVisibility(View.VISIBLE);
                    }
                    View view10 = chooseEditorFrameActivityNew.captionNameView;
                    if (view10 != null) {
                        view10.setVisibility(View.GONE);
                    }
                    icoanwithname.element = false;
                } else if (chooseEditorFrameActivityNew.captionEnabled && Intrinsics.areEqual(button2, chooseEditorFrameActivityNew.iconWithNameButton)) {
                    ImageView imageView12 = chooseEditorFrameActivityNew.captionIconView;
                    if (imageView12 != null) {
                        imageView12.setVisibility(View.VISIBLE);
                    }
                    View view11 = chooseEditorFrameActivityNew.captionNameView;
                    if (view11 != null) {
                        view11.setVisibility(View.VISIBLE);
                    }
                    icoanwithname.element = true;
                } else {
                    ImageView imageView13 = chooseEditorFrameActivityNew.captionIconView;
                    if (imageView13 != null) {
                        imageView13.setVisibility(View.GONE);
                    }
                    View view12 = chooseEditorFrameActivityNew.captionNameView;
                    if (view12 != null) {
                        view12.setVisibility(View.GONE);
                    }
                }
                // sectionFiveEnabled is last for type 0. Every branch of this block ends in a
                // return. Those returns keep execution from falling through into case 1, which
                // would run the choose-frame-photo handler and cast the activity to another class.
                if (chooseEditorFrameActivityNew.sectionFiveEnabled && Intrinsics.areEqual(button2, button)) {
                    ImageView imageView14 = chooseEditorFrameActivityNew.sectionFiveIconView;
                    if (imageView14 != null) {
                        imageView14.setVisibility(View.VISIBLE);
                    }
                    View view13 = chooseEditorFrameActivityNew.sectionFiveNameView;
                    if (view13 != null) {
                        view13.setVisibility(View.GONE);
                    }
                    icoanwithname.element = false;
                    // Ends case 0 after the icon-only branch. Without it, control would continue
                    // into case 1.
                    return;
                } else if (chooseEditorFrameActivityNew.sectionFiveEnabled && Intrinsics.areEqual(button2, chooseEditorFrameActivityNew.iconWithNameButton)) {
                    ImageView imageView15 = chooseEditorFrameActivityNew.sectionFiveIconView;
                    if (imageView15 != null) {
                        imageView15.setVisibility(View.VISIBLE);
                    }
                    View view14 = chooseEditorFrameActivityNew.sectionFiveNameView;
                    if (view14 != null) {
                        view14.setVisibility(View.VISIBLE);
                    }
                    icoanwithname.element = true;
                    // Ends case 0 after the icon-with-name branch, for the same reason as the
                    // return above.
                    return;
                } else {
                    // Hiding branch. The return sits in both arms of the null check below, so the
                    // case ends even when sectionFiveNameView is null.
                    ImageView imageView16 = chooseEditorFrameActivityNew.sectionFiveIconView;
                    if (imageView16 != null) {
                        imageView16.setVisibility(View.GONE);
                    }
                    View view15 = chooseEditorFrameActivityNew.sectionFiveNameView;
                    if (view15 != null) {
                        view15.setVisibility(View.GONE);
                        // Both arms return, so no path out of this block reaches case 1.
                        return;
                    } else {
                        return;
                    }
                }
            // Each of cases 1–3 delegates to its handler and then returns. Without the return, the
            // next case's handler would also run and cast the activity to a different class.
            case 1:
                updateChooseFramePhotoViews(radioGroup, checkedId);
                return;
            // Type 2 selects the logo editor handler.
            case 2:
                updateLogoFrameEditorViews(radioGroup, checkedId);
                return;
            // Type 3 selects the photo frame editor handler.
            case 3:
                updatePhotoFrameEditorViews(radioGroup, checkedId);
                return;
            // Any type other than 0–3 lands here. An unexpected type paired with an activity that
            // is not a save editor fails at this handler's cast.
            default:
                updateSaveEditorViews(radioGroup, checkedId);
        }
    }
}
