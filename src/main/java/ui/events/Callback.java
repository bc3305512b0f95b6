/*
 * Declares two callbacks: one receives a result object from an e0_2 source, the other a list of
 * items with a position and two containers.
 */
package ui.events;

import androidx.fragment.app.e0_2;

import java.util.ArrayList;

public interface Callback
{
    void onResult(final e0_2 source, final Object result);
    
    void onItemsChanged(final ItemContainer from, final int position, final ArrayList items, final ItemContainer to);
}
