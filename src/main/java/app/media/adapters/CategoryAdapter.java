/*
 * Lists subcategories, one item_story_group row per SubCategoryResponse. Each row shows a title,
 * two controls that open CatDataActivity for that subcategory, and a nested horizontal list of its
 * videos shown through TemplateAdapter. Row views are not kept in the holder: initView looks them
 * up into adapter-wide fields on every bind. onBindViewHolder must therefore call it before
 * touching those fields, which always point at the row bound last.
 */
package app.media.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;
import com.obbelio.app.videopost.activities.CatDataActivity;

import app.category.response.SubCategoryResponse;
import app.category.response.TemplateResponse;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public List<SubCategoryResponse> catModels;
    public List<TemplateResponse> mdata;
    public Activity context;
    /**
     * Shared by all rows and valid only for the row being bound, after initView has run.
     */
    private TextView itemTitle;
    private RecyclerView recyclerViewList;
    public TemplateAdapter adapter;
    private LinearLayout btnMore;
    private TextView tvviewall;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View view) {
            super(view);
            initView(view);
        }
    }


    private void initView(View itemView) {

        itemTitle = itemView.findViewById(R.id.itemTitle);
        btnMore = itemView.findViewById(R.id.moreClick);
        tvviewall = itemView.findViewById(R.id.tvviewall);
        recyclerViewList = itemView.findViewById(R.id.recycler_view_list);
    }


    public CategoryAdapter(Activity ctx, List<SubCategoryResponse> catModels) {
        this.context = ctx;
        this.catModels = catModels;
        mdata = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return catModels.size();
    }

    /**
     * Giving each position its own view type means a holder is recycled only for the same
     * position, so a row hidden at one index never shows up at another.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_story_group, viewGroup, false);

        return new CategoryViewHolder(v);
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        SubCategoryResponse item = catModels.get(position);
        // Re-resolves the shared fields from this holder's view; without it they would still refer
        // to the previously bound row.
        initView(holder.itemView);
        // set parent category title into view

        if (!item.getVideos().isEmpty()) {
            itemTitle.setText( "" + item.getName());
        } else {
            // Only the title and btnMore are hidden for a subcategory with no videos; tvviewall
            // keeps its visibility and its click listener.
            itemTitle.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
        // set on click listener for view all event,[user can see all video under the parent category]
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CatDataActivity.class);
                // CatDataActivity receives the subcategory id as tag_search, its name as cat_name
                // and its page count as total_page; both listeners send the same three extras.
                intent.putExtra("tag_search", item.getId());
                intent.putExtra("cat_name", item.getName());
                intent.putExtra("total_page", item.getTotal_page());
                context.startActivity(intent);
            }
        });
        tvviewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CatDataActivity.class);
                intent.putExtra("tag_search", item.getId());
                intent.putExtra("cat_name", item.getName());
                intent.putExtra("total_page", item.getTotal_page());
                context.startActivity(intent);
            }
        });

        // create layout horizontally , for showing video list
        if (!item.getVideos().isEmpty()) {
            // mdata and adapter are overwritten on each bind, so they hold the last bound row's
            // data. The cast requires getVideos to return an ArrayList, otherwise a
            // ClassCastException is thrown.
            mdata = item.getVideos();
            adapter = new TemplateAdapter(context, (ArrayList<TemplateResponse>) mdata);
            recyclerViewList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewList.setAdapter(adapter);
            recyclerViewList.setNestedScrollingEnabled(false);
        }
    }
}
