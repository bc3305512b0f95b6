/*
 * Runs one action picked by kind against the object held in target. Kinds 0 to 2 start a template
 * task on one of three frame-choosing activities. Kind 3 writes the logo activity's static frame
 * bitmap to a file, and kind 4 moves the home fragment's banner pager one page on. Kinds 5 and 6
 * hand off to a gesture listener or a Kotlin function. Whatever a branch throws, checked or not,
 * leaves run() as the same object through sneakyThrow.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import app.business.HomeFragment;
import app.model.DynamicFrameListItem;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.videopost.activities.PlayerGestureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of seven actions picked by kind (other kinds do nothing), and kind also fixes the
 * runtime type target must have. A mismatched pair fails with a ClassCastException at the cast,
 * which run rethrows. (The shrinker had merged runnables of the Facebook SDK, ExoPlayer and
 * Firebase installations into this class as further kinds; that code stands in the served
 * libraries themselves: ActionRunnable.merged.java keeps the first commit's form, out of the build.)
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(). It is fixed at construction, so each instance performs
     * the same action every time it runs.
     */
    public final int kind;
    /**
     * Untyped receiver of the action. run() casts it on each call to the type its kind expects.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    CustomChooseFramePhotoActivityNew photoActivity = (CustomChooseFramePhotoActivityNew) this.target;
                    int photoZero = CustomChooseFramePhotoActivityNew.zero;
                    // Fails before any work if the activity is null. The string only labels the
                    // resulting error.
                    Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                    Integer[] photoIds = new Integer[1];
                    // The first frame item is fetched and its template id is read, but the task
                    // below is given a one-element array holding 1 whatever that id is.
                    DynamicFrameListItem photoItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(photoActivity.frameItems, 0);
                    photoItem.getTemplate_id();
                    photoIds[0] = 1;
                    // TemplateTask is an inner class, so it is created against this activity
                    // instance and can reach its fields.
                    CustomChooseFramePhotoActivityNew.TemplateTask templateTask = photoActivity.new TemplateTask();
                    // copyOf with length 1 gives the varargs execute a fresh one-element array
                    // with the same contents as photoIds.
                    templateTask.execute(Arrays.copyOf(photoIds, 1));
                    break;
                case 1:
                    // Same steps as kind 0, against the greetings activity and its own
                    // TemplateTask.
                    CustomChooseFramePhotoActivityNewGreetings greetingsActivity = (CustomChooseFramePhotoActivityNewGreetings) this.target;
                    int greetingsZero = CustomChooseFramePhotoActivityNewGreetings.zero;
                    Intrinsics.checkNotNullParameter(greetingsActivity, "this$0");
                    Integer[] greetingsIds = new Integer[1];
                    DynamicFrameListItem greetingsItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(greetingsActivity.frameItems, 0);
                    greetingsItem.getTemplate_id();
                    greetingsIds[0] = 1;
                    CustomChooseFramePhotoActivityNewGreetings.TemplateTask templateTask2 = greetingsActivity.new TemplateTask();
                    templateTask2.execute(Arrays.copyOf(greetingsIds, 1));
                    break;
                case 2:
                    // Same steps as kind 0, against the logo activity and its own TemplateTask.
                    CustomChooseFramePhotoActivityNewLogo logoActivity = (CustomChooseFramePhotoActivityNewLogo) this.target;
                    Bitmap bitmap = CustomChooseFramePhotoActivityNewLogo.frameBitmap;
                    Intrinsics.checkNotNullParameter(logoActivity, "this$0");
                    Integer[] logoIds = new Integer[1];
                    DynamicFrameListItem logoItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(logoActivity.frameItems, 0);
                    logoItem.getTemplate_id();
                    logoIds[0] = 1;
                    CustomChooseFramePhotoActivityNewLogo.TemplateTask templateTask3 = logoActivity.new TemplateTask();
                    templateTask3.execute(Arrays.copyOf(logoIds, 1));
                    break;
                case 3:
                    // Here the target is the destination File, not an activity.
                    File file2 = (File) this.target;
                    Intrinsics.checkNotNullParameter(file2, "$file2");
                    Bitmap savedBitmap = CustomChooseFramePhotoActivityNewLogo.frameBitmap;
                    // Throws if the logo activity's static frameBitmap is unset. Because this
                    // happens before the stream is opened, no file is created or truncated in that
                    // case.
                    Intrinsics.checkNotNull(savedBitmap);
                    // PNG is lossless, so the quality argument 100 below does not change the
                    // output.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    // try-with-resources closes the stream even when compress throws. An
                    // IOException from opening or closing the file reaches the catch below.
                    try (FileOutputStream out = new FileOutputStream(file2)) {
                        savedBitmap.compress(compressFormat, 100, out);
                    }
                    break;
                case 4:
                    HomeFragment fragment = (HomeFragment) this.target;
                    BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Once the current page (bannerCount) reaches the slide count it wraps to 0.
                    // The page number before the increment is passed on. With 3 slides the pages
                    // go 0, 1, 2, 0, and so on.
                    if (fragment.bannerCount == fragment.sliderCount) {
                        fragment.bannerCount = 0;
                    }
                    // Reached after the wrap check, so a null pager throws with bannerCount
                    // possibly already reset to 0 but not yet incremented.
                    ViewPager viewPager = fragment.sliderPager;
                    Intrinsics.checkNotNull(viewPager);
                    int page = fragment.bannerCount;
                    fragment.bannerCount = page + 1;
                    // The true argument asks the pager for an animated scroll to the page.
                    viewPager.setCurrentItem(page, true);
                    break;
                case 5:
                    ((PlayerGestureListener) this.target).pausePreviousPlayer();
                    break;
                case 6:
                    // Any zero-argument Kotlin function fits here. Its return value is discarded.
                    Function0 action = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(action, "$tmp0");
                    action.invoke();
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows IOException from kind 3 and ClassCastException from a mismatched target
            // alike. The throw keyword only tells the compiler that run() ends here, because
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nothing here ties kind to the type of target. A mismatch shows up only when run() casts.
     */
    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions from run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown while the
        // compiler treats the method as throwing an unchecked type.
        throw (T) thrown;
    }
}
