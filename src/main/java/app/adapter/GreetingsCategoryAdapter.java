/*
 * RecyclerView adapter that shows custom video categories as thumbnail-and-title cards. Each bind
 * loads the category image with Glide, sets the name and attaches click listeners. The thumbnail
 * and the title both open CatDataActivity through CategoryItemClickListener, and the play icon
 * goes to ClickDispatcher. Those listeners read this adapter's context field to start activities.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.model.CustomVideoCategoryResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obbelio.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingsCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Shared with CategoryItemClickListener, which uses it to start CatDataActivity.
     */
    public Context context;
    /**
     * Holds the caller's list by reference, so the caller's later changes show up once the adapter
     * is notified.
     */
    public ArrayList<CustomVideoCategoryResponse> items;

    /**
     * The list is checked for null; the context is not.
     */
    public GreetingsCategoryAdapter(FragmentActivity context, ArrayList originaldata) {
        Intrinsics.checkNotNullParameter(originaldata, "originaldata");
        this.context = context;
        this.items = originaldata;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView can add the row itself later.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_template_greetings_categories, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        CustomVideoCategoryResponse customVideoCategoryResponse = items.get(position);

        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNull(customVideoCategoryResponse);
        // A half-resolution thumbnail shows first. The same drawable serves as the placeholder
        // while loading and as the fallback on error.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestManager.load(customVideoCategoryResponse.getImage())
                .thumbnail(0.5f).error(R.drawable.black_transparent_today_fest))
                .placeholder(R.drawable.black_transparent_today_fest);
        requestBuilder.into(itemViewHolder.thumbView);

        TextView txtTitle = itemViewHolder.titleView;
        Intrinsics.checkNotNull(txtTitle);
        txtTitle.setText(customVideoCategoryResponse.getName());

        View view = itemViewHolder.thumbView;
        Intrinsics.checkNotNull(view);
        // Mode 0 marks the thumbnail click; the title uses mode 1, and both open the same category
        // screen.
        view.setOnClickListener(new CategoryItemClickListener(this, customVideoCategoryResponse, 0));

        // The play icon hands the category to ClickDispatcher with code 12.
        itemViewHolder.playIcon.setOnClickListener(new ClickDispatcher(12, this, customVideoCategoryResponse));

        itemViewHolder.titleView.setOnClickListener(new CategoryItemClickListener(this, customVideoCategoryResponse, 1));

    }

    /**
     * Holds the views of one card, looked up once per inflated row so that binds avoid repeated
     * findViewById calls.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbView;
        public TextView titleView;
        public ImageView playIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.thumbView = itemView.findViewById(R.id.thumb_view);
            this.titleView = itemView.findViewById(R.id.txtTitle);
            FrameLayout fl_contain2 = itemView.findViewById(R.id.fl_contain2);
            LinearLayout linearMain = itemView.findViewById(R.id.linearMain);
            playIcon = itemView.findViewById(R.id.ic_play);
        }
    }

}
