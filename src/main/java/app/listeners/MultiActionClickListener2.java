/*
 * Routes a click to one of seventeen branches chosen by an action code fixed at construction, so
 * one class serves several screens and list adapters. Codes 0, 1 and the default open
 * AddBusinessPagerActivity at the captured page and dismiss a dialog. Code 2 toggles single
 * selection in an audio list, code 14 reports a deletion and removes the row, and the remaining
 * codes forward the captured item to an adapter's callback. The meaning of owner and target
 * changes with the code, so the caller must pass the types each case casts to, or a
 * ClassCastException follows.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.adapter.AudioListAdapter;
import app.adapter.BankAccountAdapter;
import app.adapter.CatalogueAdapter;
import app.adapter.ClientAdapter;
import app.adapter.CountryListAdapter;
import app.adapter.EProfileCardAdapter;
import app.adapter.GalleryAdapter;
import app.adapter.ProductAdapter;
import app.adapter.ProductsAdapter;
import app.adapter.ScheduleAdapter2;
import app.adapter.ServicesAdapter;
import app.adapter.ServicesAdapter2;
import app.adapter.SongListAdapter;
import app.adapter.UpiDetailsAdapter;
import app.business.HomeFragment;
import app.model.AudioLanguageData;
import app.model.CardItem;
import app.model.CountryListData;
import app.model.ImageScheduleItem;
import app.model.LanguagesItem;
import app.model.MusicItem;
import app.model.ThemeItem;

import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

// Click handler shared by several screens and adapters; action selects the behaviour.
public final class MultiActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 15 are named cases, and any other value falls to the
     * HomeFragment branch.
     */
    public final int action;
    /**
     * The activity, fragment or adapter for most codes, but the audio item for code 2.
     */
    public final Object owner;
    /**
     * The dialog for codes 0, 1 and the default, the adapter for code 2, and the clicked item for
     * the rest.
     */
    public final Object target;
    /**
     * Row or page index captured when the listener was created; code 15 never reads it.
     */
    public final int position;

    /**
     * Arguments come in the order position, action, owner, target, which differs from field order;
     * swapping the two ints picks another branch without any error.
     */
    public MultiActionClickListener2(int position, int action, Object owner, Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                BusinessCategoryViewAllActivity activity = (BusinessCategoryViewAllActivity) this.owner;
                AlertDialog dialog = (AlertDialog) this.target;
                int position = this.position;
                ArrayList<LanguagesItem> languageItems = BusinessCategoryViewAllActivity.languageItems;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$b");
                // The pager opens on the page given by position.
                Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
                intent.putExtra("currentItem", position);
                // The current screen is finished first, then the pager is started, and the dialog
                // is dismissed last.
                activity.finish();
                Unit unit = Unit.INSTANCE;
                // Request code -1 asks for no result, so this screen gets no callback when the
                // pager closes.
                activity.startActivityForResult(intent, -1, null);
                dialog.dismiss();

                return;
            }
            case 1: {
                CustomFrameActivityNew activity = (CustomFrameActivityNew) this.owner;
                AlertDialog dialog = (AlertDialog) this.target;
                int position = this.position;
                int defaultFlag = CustomFrameActivityNew.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$b");
                Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
                intent.putExtra("currentItem", position);
                activity.finish();
                Unit unit = Unit.INSTANCE;
                activity.startActivityForResult(intent, -1, null);
                dialog.dismiss();

                return;
            }
            case 2: {
                AudioLanguageData postContentItem = (AudioLanguageData) this.owner;
                AudioListAdapter adapter = (AudioListAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // An item whose audio is exactly the empty string only shows a toast; a null audio
                // is not equal to "" and goes on to selection.
                if (Intrinsics.areEqual(postContentItem.getAudio(), "")) {

                    Toast.makeText(adapter.context, "Audio is not Generated. Please Generate Audio First.", Toast.LENGTH_SHORT).show();

                } else {
                    // toggle the clicked item and deselect all others
                    int size = adapter.audioList.size();
                    // Walks the whole list: the clicked row flips its flag and every other row is
                    // cleared. For example, with three rows flagged false, true, false, clicking
                    // row 1 gives false, false, false, and clicking row 1 again gives false, true,
                    // false. A null is_selected on the clicked row throws at checkNotNull.
                    int i = 0;
                    // An empty list skips the loop but still notifies the adapter and calls the
                    // listener.
                    if (size > 0) {


                        while (true) {


                            Object entry = adapter.audioList.get(i);
                            Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
                            AudioLanguageData postContentItem2 = (AudioLanguageData) entry;


                            boolean selected = true;
                            if (position == i) {
                                Boolean wasSelected = postContentItem2.is_selected();
                                Intrinsics.checkNotNull(wasSelected);
                                selected = !wasSelected;
                            } else if (i != position) {
                                selected = false;
                            }


                            // Each item is written back at its own index after its flag is set.
                            postContentItem2.set_selected(selected);
                            adapter.audioList.set(i, postContentItem2);
                            ++i;
                            if (i >= size) {

                                break;
                            }
                        }
                    }


                    // notifyItemChanged is followed by a full refresh, so rows that lost their
                    // selection redraw too.
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                    // The listener receives the captured item from owner, even when the click has
                    // just deselected it.
                    adapter.listener.onItemSelected(postContentItem);
                }

                return;
            }
            // Codes 3 to 13 only check their arguments and pass position and item to a callback
            // held by the adapter.
            case 3: {
                CountryListAdapter adapter = (CountryListAdapter) this.owner;
                CountryListData postContentItem = (CountryListData) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.listener.onCountryClick(position, postContentItem);
                return;
            }
            // Same pattern throughout; only the callback field differs, such as deleteCallback for
            // codes 6 and 10 and editCallback for code 13.
            case 4: {
                BankAccountAdapter adapter = (BankAccountAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.callback.onItemClick(position, postContentItem);
                return;
            }
            case 5: {
                EProfileCardAdapter adapter = (EProfileCardAdapter) this.owner;
                CardItem postContentItem = (CardItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.callback.onItemClick(position, postContentItem);
                return;
            }
            case 6: {
                CatalogueAdapter adapter = (CatalogueAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.deleteCallback.onItemClick(position, postContentItem);
                return;
            }
            case 7: {
                ClientAdapter adapter = (ClientAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.listener.onItemClick(position, postContentItem);
                return;
            }
            case 8: {
                GalleryAdapter adapter = (GalleryAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.listener.onItemClick(position, postContentItem);
                return;
            }
            case 9: {
                ServicesAdapter adapter = (ServicesAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.listener.onItemClick(position, postContentItem);
                return;
            }
            case 10: {
                ProductsAdapter adapter = (ProductsAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.deleteCallback.onItemClick(position, postContentItem);
                return;
            }
            case 11: {
                ServicesAdapter2 adapter = (ServicesAdapter2) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.listener.onItemClick(position, postContentItem);
                return;
            }
            case 12: {
                ProductAdapter adapter = (ProductAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.actionListener.onItemClick(position, postContentItem);
                return;
            }
            case 13: {
                UpiDetailsAdapter adapter = (UpiDetailsAdapter) this.owner;
                ThemeItem postContentItem = (ThemeItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.editCallback.onItemClick(position, postContentItem);
                return;
            }
            case 14: {
                ScheduleAdapter2 adapter = (ScheduleAdapter2) this.owner;
                ImageScheduleItem imageScheduleItem = (ImageScheduleItem) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(imageScheduleItem, "$imageScheduleItem");
                // The callback is told first, while items still holds the row at position; then
                // the row is removed and the list refreshed.
                adapter.callback.onDeleteClick(position, imageScheduleItem);
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
                return;
            }
            // Code 15 passes only the song to the callback and does not use position.
            case 15: {
                SongListAdapter adapter = (SongListAdapter) this.owner;
                MusicItem postContentItem = (MusicItem) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(postContentItem, "$postContentItem");
                adapter.callback.onSongSelected(postContentItem);
                return;
            }
            // Any action outside 0 to 15 lands here and treats owner as a HomeFragment.
            default:
                HomeFragment fragment = (HomeFragment) this.owner;
                AlertDialog dialog = (AlertDialog) this.target;
                int position = this.position;
                BottomSheetDialog businessBottomSheet = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$b");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                ComponentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, AddBusinessPagerActivity.class);
                intent.putExtra("currentItem", position);
                Unit unit = Unit.INSTANCE;
                // Unlike codes 0 and 1, nothing is finished here, so the hosting activity stays
                // beneath the pager.
                requireActivity.startActivityForResult(intent, -1, null);
                dialog.dismiss();

        }


    }

}
