/*
 * Click listener whose index picks a branch in onClick. Indexes 0 through 13 each only read a
 * static bitmap field of an editor activity into a local. Any other index acts on the home screen:
 * it checks the video item in HomeActivity's static bottomNavigation, pushes a new
 * business/political tabs fragment for that item through the shared FragmentSwitcher, then sets
 * HomeActivity.isFrameChanged. Apart from index, the listener works only through static fields, so
 * one instance can serve many views.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.business.BusinessPoliticalTabsFragment;
import app.business.HomeFragment;
import app.fragment.FragmentSwitcher;
import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Set at construction; any value outside 0 to 13, negatives included, takes the default
     * branch.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Bitmap bitmap1 = ChooseEditorFrameActivityNew.colorPickBitmap;
                break;
            case 1:
                Bitmap bitmap2 = ChooseEditorFrameActivityNew.colorPickBitmap;
                break;
            case 2:
                Bitmap bitmap3 = CustomChooseFramePhotoActivity.pendingBitmap;
                break;
            case 3:
                Bitmap bitmap4 = CustomChooseFramePhotoActivity.pendingBitmap;
                break;
            case 4:
                Bitmap bitmap5 = CustomChooseVideoFrameActivity.previewBitmap;
                break;
            case 5:
                Bitmap bitmap6 = CustomChooseVideoFrameActivity.previewBitmap;
                break;
            case 6:
                Bitmap bitmap7 = CustomChooseVideoFrameActivity.previewBitmap;
                break;
            case 7:
                Bitmap bitmap8 = CustomLogoFrameEditorActivity.cachedBitmap1;
                break;
            case 8:
                Bitmap bitmap9 = CustomPhotoFrameEditorActivity.frameBitmap;
                break;
            case 9:
                Bitmap bitmap10 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                break;
            case 10:
                Bitmap bitmap11 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                break;
            case 11:
                Bitmap bitmap12 = CustomSaveEditorActivity.sharedBitmap;
                break;
            case 12:
                Bitmap bitmap13 = CustomSaveEditorActivity.sharedBitmap;
                break;
            case 13:
                Bitmap bitmap14 = Custom_VidAct2_Editor.previewBitmap;
                break;
            default:
                // Selects the video tab and shows the business/political tabs screen
                BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                BottomNavigationView bottomNavigationView = HomeActivity.bottomNavigation;
                // bottomNavigation is static and must already be set by HomeActivity; otherwise
                // the click throws before anything changes.
                Intrinsics.checkNotNull(bottomNavigationView);
                // findItem returns null when the menu has no nav_video entry, and setChecked would
                // then throw.
                bottomNavigationView.getMenu().findItem(R.id.nav_video).setChecked(true);
                FragmentSwitcher fragmentSwitcher = FragmentSwitcher.instance;
                // A null instance throws here after the nav item is already checked, which leaves
                // the tab highlighted with no fragment change.
                Intrinsics.checkNotNull(fragmentSwitcher);
                ViewPager viewPager = BusinessPoliticalTabsFragment.viewPager;
                // push2 receives the new tabs fragment with the same nav_video id checked above,
                // which keeps the bar and the content in step.
                fragmentSwitcher.push2(BusinessPoliticalTabsFragment.TabsFragmentFactory.create(false), R.id.nav_video);
                // Set only after push2 returns, so a failure in the fragment switch leaves the
                // flag unchanged.
                HomeActivity.isFrameChanged = true;
                break;
        }
    }

    public EditorClickListener(int index) {
        this.index = index;
    }
}
