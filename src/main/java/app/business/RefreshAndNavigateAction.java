package app.business;

import androidx.fragment.app.FragmentActivity;

import app.utils.fragment_utils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAndNavigateAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        this.fragment.fetchData();
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        fragment_utils.api_error(activity, NoOpResultAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RefreshAndNavigateAction(BackgroundSuccessCallback fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final BackgroundSuccessCallback fragment;
}
