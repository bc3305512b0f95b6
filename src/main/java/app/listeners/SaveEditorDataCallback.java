/*
 * Handles the background list response for the save editor. On a true status it hides the loader,
 * stores the returned list in both helperItemsList and backgroundItemsList, and marks the first
 * entry of each as selected. It then opens the background dialog. On a false status it only hides
 * the loader, and a null status throws at the not-null check.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import java.util.ArrayList;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class SaveEditorDataCallback extends Lambda implements Function1 {
        public final CustomSaveEditorActivity activity;

        public SaveEditorDataCallback(CustomSaveEditorActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object value) {
            BackgroundResponse it = (BackgroundResponse)value;
            Intrinsics.checkNotNullParameter(it, "it");
            Boolean status = it.getStatus();
            Intrinsics.checkNotNull(status);
            // The loader is hidden before the lists are handled, so it is already off even if a
            // later step throws.
            if (status) {
                this.activity.setCustomDialogVisible(false);

                try {
                    CustomSaveEditorActivity editor = this.activity;
                    ArrayList<BackgroundListItem> items = it.getData();
                    Intrinsics.checkNotNull(items);
                    // A null list from getData() throws here. The exception is caught below, and
                    // then nothing is stored and no dialog opens.
                    editor.helperItemsList = items;
                    CustomSaveEditorActivity backgroundEditor = this.activity;
                    items = it.getData();
                    // getData() is read again for the second field and checked through the
                    // setter's not-null check.
                    Intrinsics.checkNotNullParameter(items, "<set-?>");
                    backgroundEditor.backgroundItemsList = items;
                    // An empty list has no first item to mark; the dialog is still opened.
                    if (!this.activity.helperItemsList.isEmpty() && !this.activity.backgroundItemsList.isEmpty()) {
                        Object firstItem = this.activity.helperItemsList.get(0);
                        Intrinsics.checkNotNull(firstItem);
                        ((BackgroundListItem)firstItem).set_selected(Boolean.TRUE);
                        firstItem = this.activity.backgroundItemsList.get(0);
                        Intrinsics.checkNotNull(firstItem);
                        ((BackgroundListItem)firstItem).set_selected(Boolean.TRUE);
                    }
                    // Runs only after both lists are stored, so the dialog sees the new items and
                    // the marked first entries.
                    CustomSaveEditorActivity.showBackgroundDialog(this.activity);
                } catch (Exception e) {
                }
            } else {
                // With a false status the lists are left as they were.
                this.activity.setCustomDialogVisible(false);
            }

            return Unit.INSTANCE;
        }
    }
