/*
 * Shows each path in files as a 160 by 160 centre-cropped thumbnail that Glide loads, one item per
 * entry. A tap stores the tapped position in a static field and asks the system for any image,
 * which comes back to the activity under request 1005.
 */
package app.media.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obbelio.app.videopost.activities.VideoEditorActivity;

import java.util.ArrayList;

/**
 * The user's photos of a template video, in a row; a tap on one picks another photo from the
 * gallery for its place (VideoEditorActivity.position, request 1005; the editor crops it and puts it
 * in the animation).
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<String> files;
    public final ArrayList<String> widths;
    public final ArrayList<String> heights;
    public final LottieAnimationView animationView;

    public ImageAdapter(Activity activity, ArrayList<String> files, ArrayList<String> widths, ArrayList<String> heights,
                        LottieAnimationView animationView) {
        this.activity = activity;
        this.files = files;
        this.widths = widths;
        this.heights = heights;
        this.animationView = animationView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(parent.getContext());
        // RecyclerView.LayoutParams takes pixels, so the thumbnail's real size changes with screen
        // density.
        thumb.setLayoutParams(new RecyclerView.LayoutParams(160, 160));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the thumbnail.
        return new RecyclerView.ViewHolder(thumb) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(activity).load(files.get(position)).into((ImageView) holder.itemView);
        // Holders are recycled, so each bind sets a new listener in place of the old one.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it stays right if items shift after binding,
            // but it is -1 if the item is already gone.
            VideoEditorActivity.position = holder.getAdapterPosition();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            activity.startActivityForResult(pick, 1005);
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
