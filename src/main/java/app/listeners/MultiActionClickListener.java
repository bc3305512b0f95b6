/*
 * Click handler, keyed only by an int type, that holds no reference of its own and acts solely on
 * static fields of activities and fragments. Types 19 and 20 close a dialog held in a static
 * field. Every type above 20, and any negative type, switches the home screen to the video tab: it
 * checks the bottom navigation's video item, shows a new tabs fragment through the shared
 * FragmentSwitcher, and sets a static flag. Because all state is static, each click acts on
 * whatever those fields hold at that moment.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.business.BusinessPoliticalTabsFragment;
import app.business.HomeFragment;
import app.business.PoliticalBusinessFragment;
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
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.SaveAndShareActivity;
import com.obbelio.app.activity.SaveAndShareActivityLogo;
import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.obbelio.app.activity.UpdateBusinessActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Any int is accepted; values below 0 or above 20 both fall to the default branch.
     */
    public MultiActionClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Cases 0 to 18 only read static state and do nothing else.
            case 0:
                Bitmap bitmap = ChooseEditorFrameActivityNew.previewBitmap;
                return;
            case 1:
                Bitmap bitmap2 = ChooseEditorFrameActivityNew.previewBitmap;
                return;
            case 2:
                Bitmap bitmap3 = CustomChooseFramePhotoActivity.previewBitmap;
                return;
            case 3:
                Bitmap bitmap4 = CustomChooseFramePhotoActivity.previewBitmap;
                return;
            case 4:
                Bitmap bitmap5 = CustomChooseVideoFrameActivity.previewBitmap;
                return;
            case 5:
                Bitmap bitmap6 = CustomLogoFrameEditorActivity.previewBitmap;
                return;
            case 6:
                Bitmap bitmap7 = CustomLogoFrameEditorActivity.previewBitmap;
                return;
            case 7:
                Bitmap bitmap8 = CustomPhotoFrameEditorActivity.previewBitmap;
                return;
            case 8:
                Bitmap bitmap9 = CustomPhotoFrameEditorActivity.previewBitmap;
                return;
            case 9:
                Bitmap bitmap10 = CustomPhotoFrameEditorActivityNew.previewBitmap;
                return;
            case 10:
                Bitmap bitmap11 = CustomSaveEditorActivity.previewBitmap;
                return;
            case 11:
                Bitmap bitmap12 = CustomSaveEditorActivity.previewBitmap;
                return;
            case 12:
                Bitmap bitmap13 = Custom_VidAct2_Editor.previewBitmap;
                return;
            case 13:
                Bitmap bitmap14 = Custom_VidAct2_Editor.previewBitmap;
                return;
            case 14:
                Bitmap bitmap15 = Custom_VidAct2_Editor.previewBitmap;
                return;
            case 15:
                int i = LoginEmailActivity.DEFAULT_FLAGS;
                return;
            case 16:
                int i2 = SaveAndShareActivity.defaultFlag;
                return;
            case 17:
                int i3 = SaveAndShareActivityLogo.defaultFlag;
                return;
            case 18:
                int i4 = SaveAndShareActivityNew.DEFAULT_INDEX;
                return;
            case 19:
                // Dismisses the dialog in UpdateBusinessActivity's static field. A null there
                // throws instead of being ignored.
                Dialog dialog = UpdateBusinessActivity.dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 20:
                // Same as type 19, but for PoliticalBusinessFragment's static dialog.
                Dialog dialog2 = PoliticalBusinessFragment.dialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            default:
                BottomSheetDialog bottomSheetDialog = HomeFragment.politicalBottomSheet;
                // The home activity must already have set the bottom navigation; if it is null,
                // this throws before anything changes.
                Intrinsics.checkNotNull(HomeActivity.bottomNavigation);
                // The video item is checked first, so the menu already shows the video tab when
                // the fragment is swapped in.
                HomeActivity.bottomNavigation.getMenu().findItem(R.id.nav_video).setChecked(true);
                FragmentSwitcher fragmentSwitcher = FragmentSwitcher.instance;
                // The switcher is a shared instance that must exist before this click. If it is
                // null, the check throws and leaves the menu item already checked.
                Intrinsics.checkNotNull(fragmentSwitcher);
                ViewPager viewPager = BusinessPoliticalTabsFragment.viewPager;
                // create(true) builds a new tabs fragment on every click, shown under the
                // nav_video id.
                fragmentSwitcher.show(BusinessPoliticalTabsFragment.TabsFragmentFactory.create(true), R.id.nav_video);
                // This flag is set last, so it is only reached after the fragment was shown
                // without error.
                HomeActivity.isVideoSelected = true;
                return;
        }
    }
}
