package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The shrinker's helper (project code in a library package): the bottom navigation's fragment
 * setup that HomeActivity hands to FragmentSwitcher. a holds one fragment stack per tab id, b the
 * fragment manager and c the container the fragments are added to.
 */
public final class e0_2 {
    public final Map<Integer, Stack<Fragment>> a = new HashMap<>();
    public FragmentManager b;
    public ViewGroup c;

    public e0_2(int[] tabIds) {
        for (int id : tabIds) {
            a.put(id, new Stack<>());
        }
    }
}
