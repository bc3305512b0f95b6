/*
 * Reads the page's arguments into the three fields below, then builds a grid whose cells each
 * paint one GRADIENTS pair in that orientation. A tap sends the pair and the fields to the
 * activity. The fields are read when the tap happens, so the activity receives the values set from
 * the arguments in onCreateView.
 */
package app.db;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obbelio.app.R;

/**
 * The background picker's gradient page: a grid of two-colour gradients. A tap hands the chosen
 * one to the hosting screen (a GradientListener) as a "Gradient" background, with the type,
 * orientation and radius the page was opened with.
 */
public final class GradientFragment extends Fragment {
    /**
     * Each row holds one gradient's start and end colour as opaque ARGB. The number of rows sets
     * the number of cells.
     */
    public static final int[][] GRADIENTS = {
            {0xFF3F51B5, 0xFFE91E63}, {0xFF009688, 0xFFCDDC39}, {0xFFFF5722, 0xFFFFC107},
            {0xFF673AB7, 0xFF03A9F4}, {0xFF212121, 0xFF9E9E9E}, {0xFF4CAF50, 0xFF2196F3}};
    /**
     * These defaults hold whenever the arguments lack a value. The argument keys below are spelled
     * exactly as the arguments are written.
     */
    public String gradientType = "LINEAR";
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public int radius = 50;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, an empty Bundle stands in, so every default holds.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (args.getString("typeGradient") != null && !args.getString("typeGradient").isEmpty()) {
            gradientType = args.getString("typeGradient");
        }
        if (args.getSerializable("orintation") != null) {
            orientation = (GradientDrawable.Orientation) args.getSerializable("orintation");
        }
        // getInt gives 0 for a missing key, so only a positive radius replaces 50. A value of 0 or
        // below keeps 50.
        if (args.getInt("prog_radious") > 0) {
            radius = args.getInt("prog_radious");
        }
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_gradient, container, false);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return GRADIENTS.length;
            }

            @Override
            public Object getItem(int position) {
                return GRADIENTS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell has its size and background set again, so it never shows the
                // gradient of the row it held before.
                View cell = convertView != null ? convertView : new View(parent.getContext());
                // The cell height is a third of the grid's width when the cell is bound: a 900 px
                // grid gives 300 px cells.
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                cell.setBackground(new GradientDrawable(orientation, GRADIENTS[position]));
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // If the host is not a GradientListener, the tap is ignored. The second argument is
            // always passed as an empty string.
            if (getActivity() instanceof GradientListener) {
                ((GradientListener) getActivity()).setGradientBackground("Gradient", "", orientation, GRADIENTS[position], gradientType, radius);
            }
        });
        return grid;
    }
}
