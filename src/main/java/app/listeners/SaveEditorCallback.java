/*
 * Callback for a business-item request in CustomSaveEditorActivity. The one-argument invoke
 * handles a response. It records latest_frames in the PreferenceStore, then either loads business
 * or political frames or, when a frame list is already stored, calls a prompt method instead. The
 * no-argument invoke only clears the loading state. A frameMode equal to normal selects the
 * business path, and any other value selects the political one.
 */
package app.listeners;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.model.BusinessItemResponse;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorCallback extends Lambda implements Function1, Function0 {
    public final CustomSaveEditorActivity editor;

    public SaveEditorCallback(CustomSaveEditorActivity editor) {
        super(1);
        this.editor = editor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        editor.setLoading(false);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BusinessItemResponse it = (BusinessItemResponse) obj;

        Intrinsics.checkNotNullParameter(it, "it");
        PreferenceStore preferenceStore = editor.framePrefs;
        Intrinsics.checkNotNull(preferenceStore);
        // latest_frames is set before the status is read, so it is stored on both success and
        // failure.
        preferenceStore.putBoolean("latest_frames", true);

        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        // A null status or frameMode throws here, before loading is cleared. On success frames are
        // always reloaded, without looking at stored lists.
        if (status) {
            String frameMode = editor.frameMode;
            Intrinsics.checkNotNull(frameMode);
            if (!Intrinsics.areEqual(frameMode, "normal")) {
                CustomSaveEditorActivity.loadPoliticalFrames(editor);
            } else {
                CustomSaveEditorActivity.loadBusinessFrames(editor);
            }

        } else {
            String frameMode = editor.frameMode;
            Intrinsics.checkNotNull(frameMode);
            if (!Intrinsics.areEqual(frameMode, "normal")) {
                PreferenceStore preferenceStore1 = editor.framePrefs;
                Intrinsics.checkNotNull(preferenceStore1);

                // A missing value is not equal to the empty string, so it passes this test and
                // reaches the null check below. Only a stored non-empty list leads to
                // selectThemeButton. For example, a stored value of null loads political frames,
                // while a stored non-empty list calls selectThemeButton.
                if (!Intrinsics.areEqual(preferenceStore1.preferences.getString("dynamic_political_frame_list_light", null), "")) {
                    PreferenceStore preferenceStore2 = editor.framePrefs;
                    Intrinsics.checkNotNull(preferenceStore2);

                    if (preferenceStore2.preferences.getString("dynamic_political_frame_list_light", null) != null) {
                        editor.selectThemeButton();
                    } else {
                        CustomSaveEditorActivity.loadPoliticalFrames(editor);
                    }
                } else {
                    CustomSaveEditorActivity.loadPoliticalFrames(editor);
                }
            } else {
                PreferenceStore preferenceStore1 = editor.framePrefs;
                Intrinsics.checkNotNull(preferenceStore1);
                if (!Intrinsics.areEqual(preferenceStore1.preferences.getString("dynamic_frame_list_light", null), "")) {
                    PreferenceStore preferenceStore2 = editor.framePrefs;
                    Intrinsics.checkNotNull(preferenceStore2);

                    if (preferenceStore2.preferences.getString("dynamic_frame_list_light", null) != null) {
                        editor.showBusinessPrompt();

                    } else {
                        CustomSaveEditorActivity.loadBusinessFrames(editor);
                    }
                } else {
                    CustomSaveEditorActivity.loadBusinessFrames(editor);
                }
            }
        }
        // Reached on every branch that does not throw.
        editor.setLoading(false);
        return Unit.INSTANCE;
    }
}
