package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The shrinker's helper (project code in a library package): the bottom navigation's fragment
 * setup that HomeActivity hands to FragmentSwitcher: one fragment stack per tab id, the fragment
 * manager and the container the fragments are added to.
 */
public final class TabFragmentConfig {
    public final Map<Integer, Stack<Fragment>> stacks = new HashMap<>();
    public FragmentManager fragmentManager;
    public ViewGroup container;

    public TabFragmentConfig(int[] tabIds) {
        for (int id : tabIds) {
            stacks.put(id, new Stack<>());
        }
    }
}
