/*
 * Runs one action picked by kind against target. Kinds 0 to 6 drive app screens: template tasks,
 * saving the logo frame bitmap, stepping the home banner, and forwarding to a player listener or a
 * callback. Kinds 7 to 13 call into library objects. Every other kind treats target as a
 * FirebaseInstallations. Kinds 7 and 8 run their body only when c7.a_2.b is false for their class,
 * and pass failures to c7.a_2.a instead of throwing. Anything else that escapes a branch is
 * rethrown unchanged.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.business.HomeFragment;
import app.model.DynamicFrameListItem;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.videopost.activities.PlayerGestureListener;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction and compared on each run(). It also fixes which type target must have.
     */
    public final int kind;
    /**
     * Cast inside run() to the type the kind needs. A wrong type throws ClassCastException, which
     * is then rethrown.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    CustomChooseFramePhotoActivityNew photoActivity = (CustomChooseFramePhotoActivityNew) this.target;
                    int photoZero = CustomChooseFramePhotoActivityNew.zero;
                    // Throws before any work when the activity is null.
                    wc.h_2.f(photoActivity, "this$0");
                    Integer[] photoIds = new Integer[1];
                    // The first frame item's template id is read, but the task is given a
                    // one-element array holding 1 regardless.
                    DynamicFrameListItem photoItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.j(photoActivity.frameItems, 0);
                    photoItem.getTemplate_id();
                    photoIds[0] = 1;
                    // Inner TemplateTask, bound to this activity instance.
                    CustomChooseFramePhotoActivityNew.TemplateTask templateTask = photoActivity.new TemplateTask();
                    templateTask.execute(Arrays.copyOf(photoIds, 1));
                    break;
                case 1:
                    // Same steps as kind 0, on the greetings activity.
                    CustomChooseFramePhotoActivityNewGreetings greetingsActivity = (CustomChooseFramePhotoActivityNewGreetings) this.target;
                    int greetingsZero = CustomChooseFramePhotoActivityNewGreetings.zero;
                    wc.h_2.f(greetingsActivity, "this$0");
                    Integer[] greetingsIds = new Integer[1];
                    DynamicFrameListItem greetingsItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.j(greetingsActivity.frameItems, 0);
                    greetingsItem.getTemplate_id();
                    greetingsIds[0] = 1;
                    CustomChooseFramePhotoActivityNewGreetings.TemplateTask templateTask2 = greetingsActivity.new TemplateTask();
                    templateTask2.execute(Arrays.copyOf(greetingsIds, 1));
                    break;
                case 2:
                    // Same steps as kind 0, on the logo activity.
                    CustomChooseFramePhotoActivityNewLogo logoActivity = (CustomChooseFramePhotoActivityNewLogo) this.target;
                    Bitmap bitmap = CustomChooseFramePhotoActivityNewLogo.frameBitmap;
                    wc.h_2.f(logoActivity, "this$0");
                    Integer[] logoIds = new Integer[1];
                    DynamicFrameListItem logoItem = (DynamicFrameListItem) androidx.appcompat.widget.r0_2.j(logoActivity.frameItems, 0);
                    logoItem.getTemplate_id();
                    logoIds[0] = 1;
                    CustomChooseFramePhotoActivityNewLogo.TemplateTask templateTask3 = logoActivity.new TemplateTask();
                    templateTask3.execute(Arrays.copyOf(logoIds, 1));
                    break;
                case 3:
                    File file2 = (File) this.target;
                    wc.h_2.f(file2, "$file2");
                    Bitmap savedBitmap = CustomChooseFramePhotoActivityNewLogo.frameBitmap;
                    // The static bitmap must be set before the file is opened, so a missing bitmap
                    // leaves the file untouched.
                    wc.h_2.c(savedBitmap);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    // The stream is closed even when compress fails. An IOException goes to the
                    // outer catch and is rethrown as is.
                    try (FileOutputStream out = new FileOutputStream(file2)) {
                        savedBitmap.compress(compressFormat, 100, out);
                    }
                    break;
                case 4:
                    HomeFragment fragment = (HomeFragment) this.target;
                    BottomSheetDialog bottomSheetDialog = HomeFragment.bottomSheetDialog;
                    wc.h_2.f(fragment, "this$0");
                    // Wraps currentPage to 0 once it equals pageCount, then passes the value from
                    // before the increment to viewPager.v. With pageCount 3, successive runs pass
                    // 0, 1, 2, 0.
                    if (fragment.currentPage == fragment.pageCount) {
                        fragment.currentPage = 0;
                    }
                    ViewPager viewPager = fragment.viewPager;
                    // A null viewPager throws after the wrap but before the counter moves.
                    wc.h_2.c(viewPager);
                    int page = fragment.currentPage;
                    fragment.currentPage = page + 1;
                    viewPager.v(page, true);
                    break;
                case 5:
                    // Hands the listener to the static runAction.
                    PlayerGestureListener.runAction((PlayerGestureListener) this.target);
                    break;
                case 6:
                    // Kind 6 needs a vc.a_2 target, on which a() is called once.
                    vc.a_2 action = (vc.a_2) this.target;
                    wc.h_2.f(action, "$tmp0");
                    action.a();
                    break;
                case 7:
                    n6.c_2 controller = (n6.c_2) this.target;
                    n6.c_2.a_2 companion = n6.c_2.f_11;
                    // The body runs only while c7.a_2.b is false for n6.c_2. Otherwise kind 7 does
                    // nothing.
                    if (!c7.a_2.b(n6.c_2.class)) {
                        try {
                            wc.h_2.f(controller, "this$0");
                            controller.b();
                            break;
                        } catch (Throwable failure) {
                            // A failure from controller.b() is reported with the n6.c_2 class
                            // instead of leaving run().
                            c7.a_2.a(n6.c_2.class, failure);
                            break;
                        }
                    }
                    break;
                case 8:
                    w6.e_2 viewScanner = (w6.e_2) this.target;
                    HashMap map = w6.e_2.d;
                    // Same guard as kind 7, keyed on w6.e_2.
                    if (!c7.a_2.b(w6.e_2.class)) {
                        try {
                            wc.h_2.f(viewScanner, "this$0");
                            // This inner try swallows any Exception from the scan. A throwable
                            // that is not an Exception skips it and reaches the outer catch, which
                            // reports it to c7.a_2.a.
                            try {
                                int state = s6.e_2.a;
                                View rootView = s6.e_2.b(viewScanner.a.get());
                                Activity currentActivity = viewScanner.a.get();
                                // When either the root view or the activity is missing, no views
                                // are visited.
                                if (rootView != null && currentActivity != null) {
                                    // Visits the views that w6.c_2.a returns for the root. The
                                    // cast requires that result to be an ArrayList.
                                    Iterator<View> views = ((ArrayList<View>) w6.c_2.a(rootView)).iterator();
                                    while (views.hasNext()) {
                                        View view = views.next();
                                        // Views for which o6.d_2.b is true are skipped.
                                        if (!o6.d_2.b(view)) {
                                            String text = w6.c_2.d(view);
                                            boolean hasText = text.length() > 0;
                                            // Only text of length 1 to 300 goes on: a 12-character
                                            // label passes, while an empty one or a 301-character
                                            // one is dropped.
                                            if (hasText && text.length() <= 300) {
                                                HashSet processed = w6.f.e;
                                                String localClassName = currentActivity.getLocalClassName();
                                                wc.h_2.e(localClassName, "activity.localClassName");
                                                // Each qualifying view is passed with the root view
                                                // and the activity's local class name.
                                                w6.f.a_2.b(view, rootView, localClassName);
                                            }
                                        }
                                    }
                                    break;
                                }
                                break;
                            } catch (Exception ignored) {
                                // errors while scanning the view tree are ignored
                                break;
                            }
                        } catch (Throwable failure) {
                            c7.a_2.a(w6.e_2.class, failure);
                            break;
                        }
                    }
                    break;
                case 9:
                    // Kinds 9 to 11 only forward to the target and keep no state here.
                    com.facebook.internal.l_2.f((com.facebook.internal.l_2) this.target);
                    break;
                case 10:
                    com.facebook.internal.p_2.a_2 callback = (com.facebook.internal.p_2.a_2) this.target;
                    com.facebook.internal.p_2 instance = com.facebook.internal.p_2.a;
                    callback.a();
                    break;
                case 11:
                    com.facebook.internal.r_2.b_2 callback2 = (com.facebook.internal.r_2.b_2) this.target;
                    com.facebook.internal.r_2 instance2 = com.facebook.internal.r_2.a;
                    callback2.a();
                    break;
                case 12:
                    AnalyticsCollector collector = (AnalyticsCollector) this.target;
                    // Kind 12 needs an AnalyticsCollector target.
                    collector.f.e();
                    break;
                case 13:
                    DashMediaSource mediaSource = (DashMediaSource) this.target;
                    int sourceFlag = DashMediaSource.h0;
                    // Kind 13 needs a DashMediaSource target.
                    mediaSource.P();
                    break;
                default:
                    // Any kind outside 0 to 13 ends here, including negative kinds, so such
                    // targets must be FirebaseInstallations or the cast throws.
                    FirebaseInstallations installations = (FirebaseInstallations) this.target;
                    Object lock = FirebaseInstallations.m;
                    // Called with false.
                    installations.b(false);
                    break;
            }
        } catch (Throwable thrown) {
            // Every escaping throwable is rethrown unchanged. The throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind and target are stored unchecked, and any mismatch appears only in run().
     */
    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions from run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // without a wrapper.
        throw (T) thrown;
    }
}
