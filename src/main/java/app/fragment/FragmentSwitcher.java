package app.fragment;

import android.support.v4.media.b_2;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.TabFragmentConfig;

import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

// This class is responsible for fragment manipulation.
public final class FragmentSwitcher {
    public final Map<Integer, Stack<Fragment>> stacks;
    public static FragmentSwitcher instance;
    public final FragmentManager fragmentManager;
    public final ViewGroup container;

    /**
     * Keeps the builder's fragment manager, container and per-tab stacks.
     */
    public FragmentSwitcher(TabFragmentConfig builder) {
        this.fragmentManager = builder.fragmentManager;
        this.container = builder.container;
        this.stacks = builder.stacks;
    }

    // Hides the currently visible fragment and shows the given one; a fragment that isn't added yet
    // is pushed on its stack and added to the container.
    public final void show(Fragment fragment, int stackId) {
        // Looks for what fragment to hide in case there's any.
        Fragment hide = null;
        List<Fragment> fragments = this.fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

        // Only the first visible fragment in list order is hidden; if none is visible, nothing is
        // hidden.
        if (!fragments.isEmpty()) {
            for (Object item : fragments) {
                Fragment candidate = (Fragment) item;
                if (candidate.isVisible()) {
                    hide = candidate;
                    break;
                }
            }
        }

        // The lookup uses the simple class name, the same string later passed as tag when adding;
        // keep both in step.
        Fragment retrievedFragment = this.fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        FragmentManager manager = this.fragmentManager;
        manager.getClass();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (retrievedFragment != null) {
            // If the fragment already exists, hide the current visible fragment and show the existing one.
            if (hide != null) {
                transaction.hide(hide);
            }

            FragmentManager owner = retrievedFragment.isAdded() ? retrievedFragment.getParentFragmentManager() : null;
            // A found fragment owned by another FragmentManager is rejected before it is queued;
            // one with no manager passes.
            if (owner != null && owner != manager) {
                throw new IllegalStateException(b_2.stringBuilderOf("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                        .append(retrievedFragment.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            transaction.show(retrievedFragment);
        } else {
            // If is a new fragment, hide the current visible fragment, add to stack and add the new fragment.
            if (hide != null) {
                transaction.hide(hide);
            }

            // stackId must already map to a stack, or the null check fails. Only a newly added
            // fragment is pushed.
            Stack<Fragment> stack = this.stacks.get(stackId);
            Intrinsics.checkNotNull(stack);
            stack.push(fragment);

            View containerView = this.container;
            Intrinsics.checkNotNull(containerView);

            transaction.add(containerView.getId(), fragment, fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * With an empty stack, pushes the given fragment and shows it; otherwise the argument is
     * ignored and the stack's top is shown.
     */
    public final void push2(Fragment fragment, int stackId) {
        Fragment resultFragment = null;
        Stack<Fragment> stack = this.stacks.get(stackId);
        Intrinsics.checkNotNull(stack);
        if (stack.isEmpty()) {
            Stack<Fragment> target = this.stacks.get(stackId);
            Intrinsics.checkNotNull(target);
            target.push(fragment);
            resultFragment = fragment;
        } else {
            Stack<Fragment> current = this.stacks.get(stackId);
            Intrinsics.checkNotNull(current);
            Object top = current.peek();
            Intrinsics.checkNotNullExpressionValue(top, "peek(...)");
            resultFragment = (Fragment) top;
        }
        this.show(resultFragment, stackId);
    }
}
