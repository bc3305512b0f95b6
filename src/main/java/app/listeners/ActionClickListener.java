/*
 * Turns one click into one of twenty-one actions chosen by type, so one listener class serves four
 * activities, a fragment and sixteen adapters. The owner and item are untyped, and each branch
 * casts them to the pair it expects, so a wrong pairing fails with ClassCastException only when
 * the view is clicked. The dialog branches (0 to 3 and default) open AddBusinessPagerActivity at
 * page index and dismiss the dialog. The adapter branches pass the item, and often the index, to a
 * listener the adapter holds; branch 6 instead starts ChoosePhotoActivity, and branches 4 and 19
 * also drop the clicked row.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomFrameActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;
import com.obbelio.app.activity.HomeTrandingsActivityType;
import app.adapter.AudioListAdapter;
import app.adapter.BusinessCategoryAdapter5;
import app.adapter.BankAccountAdapter;
import app.adapter.CatalogueAdapter;
import app.adapter.ClientAdapter;
import app.adapter.GalleryAdapter;
import app.adapter.ServicesAdapter;
import app.adapter.ProductsAdapter;
import app.adapter.ServicesAdapter2;
import app.adapter.ProductAdapter;
import app.adapter.UpiDetailsAdapter;
import app.adapter.EProfileCardAdapter;
import app.adapter.LogoCategoryImageAdapter;
import app.adapter.SocialAccountAdapter2;
import app.adapter.ScheduleAdapter;
import app.adapter.ScheduleAdapter3;
import app.business.AccountFragment;
import app.model.AllScheduleItem;
import app.model.NewCategoryResponseItem;
import app.model.ThemeItem;
import app.model.CardItem;
import app.model.LogoCategoryItem;
import app.model.AudioLanguageData;
import app.model.SocialLinkedItem;
import app.model.VideosallScheduleItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

/**
 * Click handler shared by several screens and adapters; {@code type} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Branch selector for onClick; it also decides what owner and item must be.
   */
  public final int type;

  /**
   * The screen, fragment or adapter whose members the chosen branch uses; each branch casts it to
   * its own class.
   */
  public final Object owner;

  /**
   * Either the AlertDialog to dismiss or the model object of the clicked row, depending on type.
   */
  public final Object item;

  /**
   * Page number put in the currentItem extra for the dialog branches, or the row position handed
   * to adapter listeners and used to remove rows.
   */
  public final int index;

  /**
   * The argument order differs from the field order: index comes first, before type.
   */
  public ActionClickListener(int index, int type, Object owner, Object item) {
    this.type = type;
    this.owner = owner;
    this.item = item;
    this.index = index;
  }

  @Override
  public final void onClick(View view) {
    // Cases 0 to 19 are explicit. Any other value goes to default, which expects an
    // AccountFragment owner and a AlertDialog item.
    switch (type) {
      // Branches 0 to 3 differ only in the activity class the owner is cast to.
      case 0: {
        ChoosePhotoActivity activity = (ChoosePhotoActivity) owner;
        AlertDialog dialog = (AlertDialog) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        // finish() only marks the owner as finishing, so the launch below still happens and the
        // owner is not returned to afterwards.
        activity.finish();
        // A negative request code makes this act like startActivity, so no onActivityResult comes
        // back; the null bundle means no launch options.
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 1: {
        CustomFrameActivity activity = (CustomFrameActivity) owner;
        AlertDialog dialog = (AlertDialog) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 2: {
        HomeTrandingsActivity activity = (HomeTrandingsActivity) owner;
        AlertDialog dialog = (AlertDialog) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 3: {
        HomeTrandingsActivityType activity = (HomeTrandingsActivityType) owner;
        AlertDialog dialog = (AlertDialog) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 4: {
        ScheduleAdapter adapter = (ScheduleAdapter) owner;
        AllScheduleItem scheduleItem = (AllScheduleItem) item;
        // The host is told first, while the row is still in items; index must be a current
        // position or remove throws IndexOutOfBoundsException.
        adapter.host.onItemClick(index, scheduleItem);
        adapter.items.remove(index);
        // The single-row notice is followed by a full notifyDataSetChanged, which rebinds all
        // rows.
        adapter.notifyItemRemoved(index);
        adapter.notifyDataSetChanged();
        break;
      }
      case 5: {
        AudioListAdapter adapter = (AudioListAdapter) owner;
        AudioLanguageData postItem = (AudioLanguageData) item;
        adapter.listener.onItemClick(index, postItem);
        break;
      }
      case 6: {
        BusinessCategoryAdapter5 adapter = (BusinessCategoryAdapter5) owner;
        NewCategoryResponseItem categoryItem = (NewCategoryResponseItem) item;
        Context context = adapter.context;
        Intent intent = new Intent(context, ChoosePhotoActivity.class);
        // Throws NullPointerException when the row has no model, before any extra is set.
        Intrinsics.checkNotNull(categoryItem);
        // The id is sent as a string, for example 12 becomes "12"; the category name comes from
        // the adapter, not the item, and index travels as the row position.
        intent.putExtra("category_id", String.valueOf(categoryItem.getPost_category_id()));
        intent.putExtra("category_name", adapter.getTitle());
        intent.putExtra("category_postion", index);
        // Uses the adapter's stored context, so that context must be able to start activities.
        context.startActivity(intent, null);
        break;
      }
      // Cases 7 to 16 pass only the item, never index, to the adapter's listener; case 8 casts it
      // to CardItem and the rest to ThemeItem.
      case 7: {
        BankAccountAdapter adapter = (BankAccountAdapter) owner;
        adapter.activity.onItemSelected((ThemeItem) item);
        break;
      }
      case 8: {
        EProfileCardAdapter adapter = (EProfileCardAdapter) owner;
        adapter.listener.onItemSelected((CardItem) item);
        break;
      }
      case 9: {
        CatalogueAdapter adapter = (CatalogueAdapter) owner;
        adapter.updateCallback.onItemSelected((ThemeItem) item);
        break;
      }
      case 10: {
        ClientAdapter adapter = (ClientAdapter) owner;
        adapter.host.onItemSelected((ThemeItem) item);
        break;
      }
      case 11: {
        GalleryAdapter adapter = (GalleryAdapter) owner;
        adapter.host.onItemSelected((ThemeItem) item);
        break;
      }
      case 12: {
        ServicesAdapter adapter = (ServicesAdapter) owner;
        adapter.host.onItemSelected((ThemeItem) item);
        break;
      }
      case 13: {
        ProductsAdapter adapter = (ProductsAdapter) owner;
        adapter.itemListener.onItemSelected((ThemeItem) item);
        break;
      }
      case 14: {
        ServicesAdapter2 adapter = (ServicesAdapter2) owner;
        adapter.activity.onItemSelected((ThemeItem) item);
        break;
      }
      case 15: {
        ProductAdapter adapter = (ProductAdapter) owner;
        adapter.itemListener.onItemSelected((ThemeItem) item);
        break;
      }
      case 16: {
        UpiDetailsAdapter adapter = (UpiDetailsAdapter) owner;
        adapter.callback.onItemSelected((ThemeItem) item);
        break;
      }
      case 17: {
        LogoCategoryImageAdapter adapter = (LogoCategoryImageAdapter) owner;
        LogoCategoryItem entry = (LogoCategoryItem) item;
        // Like case 5, forwards position and item without changing the adapter's list.
        adapter.listener.onItemClick(index, entry);
        break;
      }
      case 18: {
        SocialAccountAdapter2 adapter = (SocialAccountAdapter2) owner;
        SocialLinkedItem typeItem = (SocialLinkedItem) item;
        // Throws NullPointerException if the adapter has no display mode (profiles or pages). The
        // value is unboxed to an int before the listener call.
        Integer selectedPosition = adapter.getDisplayMode();
        Intrinsics.checkNotNull(selectedPosition);
        int position = selectedPosition;
        // The row's type string must be non-null too; the listener gets the item, the display
        // mode, the row position and that type, in this order.
        String itemType = typeItem.getType();
        Intrinsics.checkNotNull(itemType);
        adapter.listener.onSocialAccountClick(typeItem, position, index, itemType);
        break;
      }
      case 19: {
        ScheduleAdapter3 adapter = (ScheduleAdapter3) owner;
        VideosallScheduleItem scheduleItem = (VideosallScheduleItem) item;
        // Same notify-then-remove sequence as case 4, for video schedule rows.
        adapter.listener.onItemClick(index, scheduleItem);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyDataSetChanged();
        break;
      }
      default: {
        Fragment fragment = (AccountFragment) owner;
        AlertDialog dialog = (AlertDialog) item;
        // requireActivity throws IllegalStateException if the fragment is not attached at click
        // time.
        ComponentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        // Unlike cases 0 to 3, the host activity is not finished, so it stays beneath the pager
        // screen.
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
    }
  }
}
