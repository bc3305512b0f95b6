package app.db;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.model.CustomViewClass;
import app.picker.DraggableItemAdapter;

/**
 * The layer list of an editor's canvas: one row per element (sticker, shape or text), top layer
 * first, each with its lock toggle (DraggableItemAdapter).
 */
public final class ComponentList extends Fragment {
    /** The canvas's elements, top layer first. */
    public final ArrayList<CustomViewClass> items = new ArrayList<>();
    public ViewGroup canvas;
    public View dragIcon;
    public View frame;
    private RecyclerView list;
    private boolean active = true;

    /** The list reads the elements of this canvas. */
    public void attach(ViewGroup canvas, View dragIcon, View frame) {
        this.canvas = canvas;
        this.dragIcon = dragIcon;
        this.frame = frame;
        refresh(false);
    }

    /** The same list, under the names the editors read it by. */
    public ArrayList<CustomViewClass> getComponents() {
        return items;
    }

    public ArrayList<CustomViewClass> getLayers() {
        return items;
    }

    /** Reads the canvas's elements again; with show, the list is shown as well. */
    public void refresh(boolean show) {
        items.clear();
        if (canvas == null) {
            return;
        }
        ArrayList<Pair<Long, View>> rows = new ArrayList<>();
        for (int i = canvas.getChildCount() - 1; i >= 0; i--) {
            View child = canvas.getChildAt(i);
            if (child instanceof ComponentView || child instanceof TextStickerView || child instanceof ResizableStickerViewNew) {
                items.add(new CustomViewClass(child, i));
                rows.add(new Pair<>((long) i, child));
            }
        }
        if (list != null && getActivity() != null) {
            list.setAdapter(new DraggableItemAdapter(getActivity(), rows));
            if (show) {
                setActive(true);
            }
        }
    }

    /** Shows (the list read again from the canvas, as it is now) or hides the list. */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            refresh(false);
        }
        if (getView() != null) {
            getView().setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setVisibility(active ? View.VISIBLE : View.GONE);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refresh(false);
    }
}
