package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.b_2;
import androidx.fragment.app.Fragment;

import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomFrameActivity;
import com.obbelio.app.activity.HomeTrandingsActivity;
import com.obbelio.app.activity.HomeTrandingsActivityType;
import com.obbelio.app.adapter.PostAdapter;
import com.obbelio.app.adapter.PostCategoryAdapter;
import com.obbelio.app.adapter.PostContentAdapter;
import com.obbelio.app.adapter.PostContentAdapter2;
import com.obbelio.app.adapter.PostContentAdapter3;
import com.obbelio.app.adapter.PostContentAdapter4;
import com.obbelio.app.adapter.PostContentAdapter5;
import com.obbelio.app.adapter.PostContentAdapter6;
import com.obbelio.app.adapter.PostContentAdapter7;
import com.obbelio.app.adapter.PostContentAdapter8;
import com.obbelio.app.adapter.PostContentAdapter9;
import com.obbelio.app.adapter.PostDataAdapter;
import com.obbelio.app.adapter.PostEntryAdapter;
import com.obbelio.app.adapter.PostTypeAdapter;
import app.adapter.ScheduleAdapter;
import com.obbelio.app.adapter.VideoScheduleAdapter;
import app.business.AccountFragment;
import app.model.AllScheduleItem;
import com.obbelio.app.model.PostCategoryItem;
import com.obbelio.app.model.PostContentItem;
import com.obbelio.app.model.PostDataItem;
import com.obbelio.app.model.PostEntry;
import com.obbelio.app.model.PostItem;
import com.obbelio.app.model.PostTypeItem;
import app.model.VideosallScheduleItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by several screens and adapters; {@code type} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick. Each branch casts owner and item to its own types, so a type
   * that does not match them throws ClassCastException only when the view is clicked.
   */
  public final int type;

  public final Object owner;

  public final Object item;

  public final int index;

  /**
   * index comes first, unlike the field order. It is fixed at construction, so it is the position
   * as of the moment the listener was made.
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
    // AccountFragment owner and a b_2 item.
    switch (type) {
      // Cases 0 to 3 differ only in the owner type. The owner is finished before the new screen
      // starts, and request code -1 is negative, so no result is delivered back to it.
      case 0: {
        ChoosePhotoActivity activity = (ChoosePhotoActivity) owner;
        b_2 dialog = (b_2) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        // AddBusinessPagerActivity reads this index under "currentItem".
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 1: {
        CustomFrameActivity activity = (CustomFrameActivity) owner;
        b_2 dialog = (b_2) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 2: {
        HomeTrandingsActivity activity = (HomeTrandingsActivity) owner;
        b_2 dialog = (b_2) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 3: {
        HomeTrandingsActivityType activity = (HomeTrandingsActivityType) owner;
        b_2 dialog = (b_2) item;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.finish();
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
      case 4: {
        // The listener runs before removal, so it still sees the clicked item at index.
        // remove(int) removes by position and throws if index is outside the list.
        ScheduleAdapter adapter = (ScheduleAdapter) owner;
        AllScheduleItem scheduleItem = (AllScheduleItem) item;
        adapter.listener.onItemClick(index, scheduleItem);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        // Other rows hold listeners with positions fixed at bind time. After a removal those
        // positions are off by one, so a full rebind is needed on top of notifyItemRemoved.
        adapter.notifyDataSetChanged();
        break;
      }
      case 5: {
        PostAdapter adapter = (PostAdapter) owner;
        PostItem postItem = (PostItem) item;
        adapter.listener.onPostClick(index, postItem);
        break;
      }
      case 6: {
        PostCategoryAdapter adapter = (PostCategoryAdapter) owner;
        PostCategoryItem categoryItem = (PostCategoryItem) item;
        Context context = adapter.context;
        Intent intent = new Intent(context, ChoosePhotoActivity.class);
        // Throws NullPointerException when the adapter bound a null item.
        Intrinsics.checkNotNull(categoryItem);
        intent.putExtra("category_id", String.valueOf(categoryItem.getPost_category_id()));
        intent.putExtra("category_name", adapter.categoryName);
        // The key spelling "category_postion" must match whatever ChoosePhotoActivity reads.
        intent.putExtra("category_postion", index);
        context.startActivity(intent, null);
        break;
      }
      case 7: {
        PostContentAdapter adapter = (PostContentAdapter) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 8: {
        PostDataAdapter adapter = (PostDataAdapter) owner;
        adapter.listener.onItemSelected((PostDataItem) item);
        break;
      }
      case 9: {
        PostContentAdapter2 adapter = (PostContentAdapter2) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 10: {
        PostContentAdapter3 adapter = (PostContentAdapter3) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 11: {
        PostContentAdapter4 adapter = (PostContentAdapter4) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 12: {
        PostContentAdapter5 adapter = (PostContentAdapter5) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 13: {
        PostContentAdapter6 adapter = (PostContentAdapter6) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 14: {
        PostContentAdapter7 adapter = (PostContentAdapter7) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 15: {
        PostContentAdapter8 adapter = (PostContentAdapter8) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 16: {
        PostContentAdapter9 adapter = (PostContentAdapter9) owner;
        adapter.listener.onItemSelected((PostContentItem) item);
        break;
      }
      case 17: {
        PostEntryAdapter adapter = (PostEntryAdapter) owner;
        PostEntry entry = (PostEntry) item;
        adapter.listener.onItemClick(index, entry);
        break;
      }
      case 18: {
        PostTypeAdapter adapter = (PostTypeAdapter) owner;
        PostTypeItem typeItem = (PostTypeItem) item;
        // Throws NullPointerException if the adapter has no selected position yet. The value is
        // unboxed to an int before the listener call.
        Integer selectedPosition = adapter.selectedPosition;
        Intrinsics.checkNotNull(selectedPosition);
        int position = selectedPosition;
        String itemType = typeItem.getType();
        // A type item with a null type fails here, before the listener is called.
        Intrinsics.checkNotNull(itemType);
        adapter.listener.onTypeSelected(typeItem, position, index, itemType);
        break;
      }
      case 19: {
        // Same rule as case 4: notify the listener, then remove the row and rebind the others.
        VideoScheduleAdapter adapter = (VideoScheduleAdapter) owner;
        VideosallScheduleItem scheduleItem = (VideosallScheduleItem) item;
        adapter.listener.onItemClick(index, scheduleItem);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyDataSetChanged();
        break;
      }
      default: {
        // Unlike cases 0 to 3, the host activity is not finished. requireActivity throws
        // IllegalStateException when the fragment is detached.
        Fragment fragment = (AccountFragment) owner;
        b_2 dialog = (b_2) item;
        ComponentActivity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intent.putExtra("currentItem", index);
        activity.startActivityForResult(intent, -1, null);
        dialog.dismiss();
        break;
      }
    }
  }
}
