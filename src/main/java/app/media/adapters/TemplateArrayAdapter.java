/*
 * Lists template entries in a RecyclerView, leaves null slots blank, and opens TemplateActivity
 * for a tapped entry after downloading its JSON definition. Each non-null row gets its thumbnail
 * through Glide, a "free" label toggle and a gesture detector on the whole row. A confirmed single
 * tap calls fetchJson, which uses one Volley queue created on first use. The success callback
 * copies the entry's fields and the downloaded JSON into Intent extras, starts the activity and
 * stores the template type in AppPreferences. setData swaps in a new list and rebinds every row.
 */
package app.media.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryViewAllModel;
import utils.AppPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obbelio.app.R;
import com.obbelio.app.videopost.activities.TemplateActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TemplateArrayAdapter extends RecyclerView.Adapter<TemplateArrayAdapter.TemplateArrayViewHolder> {

    /**
     * Replaced wholesale by setData. Entries may be null; each null entry takes a row that is left
     * blank.
     */
    public ArrayList<CategoryViewAllModel> templateList;
    public Activity context;
    /**
     * Never set to true in the shown code, so the "favourite" extra is always false.
     */
    private boolean favorite = false;
    /**
     * Created lazily on the first tap and reused by all later taps.
     */
    private RequestQueue requestQueue;

    @Override
    public int getItemCount() {
        // Null entries are counted too, so each one still occupies a row.
        return templateList.size();
    }

    // Null entries get view type 0 and are left unbound
    @Override
    public int getItemViewType(int position) {
        // For example, entries [A, null, B] get types 1, 0, 1. RecyclerView keeps a separate
        // recycle pool for each type, so a blank holder is never reused for a real entry.
        return (templateList.get(position) != null) ? 1 : 0;
    }

    @NonNull
    @Override
    public TemplateArrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both view types inflate the same layout; they differ only in binding.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_adapter, parent, false);
        return new TemplateArrayViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final TemplateArrayViewHolder holder, final int position) {
        // Type 0 means the list slot is null, so only type 1 may read the entry's fields.
        switch (holder.getItemViewType()) {
            case 0:

                // A type-0 holder keeps the layout's default content, with no image or touch
                // listener attached.
                break;

            case 1:

                final CategoryViewAllModel templateModel = templateList.get(position);
                // Only "free" shows the label. Other values hide it, so a recycled row does not
                // keep a stale label.
                if (templateModel.getType().equals("free")) {
                    holder.txtFreeTemplate.setVisibility(View.VISIBLE);
                } else {
                    holder.txtFreeTemplate.setVisibility(View.GONE);
                }


                // Both callbacks return false, so Glide still sets the image or the error
                // placeholder. The spinner is hidden only once a resource is ready.
                Glide.with(context).load(templateList.get(position).getThumb()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).placeholder(R.drawable.black_transparent_placeholder)
                        .error(R.drawable.black_transparent_placeholder)
                        .into(holder.thumbView);

                // The listener sits on the whole row, not just the thumbnail. Returning true from
                // onTouch keeps the rest of each gesture flowing to the detector.
                holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    private final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                        // Fires after the double-tap timeout passes with no second tap, so the
                        // press animation has already started by then.
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            fetchJson(position, templateModel.getTemplate_type());
                            return true;
                        }

                        // Plays anim_test on the row at a fixed 300 ms as soon as the finger
                        // lifts.
                        public boolean onSingleTapUp(MotionEvent e) {
                            super.onSingleTapUp(e);
                            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_test);
                            animation.setDuration(300);
                            holder.itemView.startAnimation(animation);
                            return true;
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
                break;


        }
    }


    /**
     * Keeps the list by reference and initialises AppPreferences with the activity before any tap
     * can write to it.
     */
    public TemplateArrayAdapter(Activity context, ArrayList<CategoryViewAllModel> templateList) {
        this.templateList = templateList;
        this.context = context;
        AppPreferences.init(context);
    }

    /**
     * Shows a progress dialog and sends a GET for the entry's template_json URL; the null body
     * makes Volley use GET. Both callbacks dismiss the dialog, and a failure only adds a toast.
     * The callback reads the entry by position again, so after a setData call during a pending
     * request the extras come from whatever entry now sits at that position.
     */
    private void fetchJson(Integer position, String templateType) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        String url = templateList.get(position).getTemplate_json();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject SecondResponse) {
                        Log.e("JSONObject---", SecondResponse + "");

                        Intent intent = new Intent(context, TemplateActivity.class);

                        String SecondResponseString = String.valueOf(SecondResponse);

                        progressDialog.dismiss();

                        // Each "" + value becomes a String, so a null field turns into "null". The
                        // title is sent twice, as "code" and as "videoTitle".
                        intent.putExtra("code", "" + templateList.get(position).getTitle());
                        intent.putExtra("id", "" + templateList.get(position).getId());
                        intent.putExtra("videoTitle", "" + templateList.get(position).getTitle());
                        intent.putExtra("numbers_of_images", "" + templateList.get(position).getNo_of_image());
                        intent.putExtra("video_link", "" + templateList.get(position).getVideo());
                        intent.putExtra("template", "" + SecondResponseString);
                        intent.putExtra("zip_link", "" + templateList.get(position).getZip());
                        intent.putExtra("thumbLink", "" + templateList.get(position).getThumb());
                        intent.putExtra("favourite", favorite);
                        intent.putExtra("type", templateList.get(position).getType());
                        context.startActivity(intent);
                        // Reached only on success, after the activity has been started.
                        AppPreferences.setInteger("shared_template_type",templateType);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Unable to load template. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Looks up the row's child views once per holder.
     */
    public final class TemplateArrayViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadCount, viewCount,templateTotal, txtFreeTemplate, tags;
        public RoundedImageView thumbView;
        public ImageView favourite;
        private final FrameLayout fbPlaceHolder;
        public ProgressBar progressBar;

        public TemplateArrayViewHolder(View view) {
            super(view);

            thumbView = view.findViewById(R.id.thumb_view);
            downloadCount = view.findViewById(R.id.downloadTextCount);
            templateTotal = view.findViewById(R.id.template_total);
            viewCount = view.findViewById(R.id.viewTextCount);
            tags = view.findViewById(R.id.tags);
            favourite = view.findViewById(R.id.favourite);
            fbPlaceHolder = view.findViewById(R.id.fl_adplaceholder);
            progressBar = view.findViewById(R.id.process);
            txtFreeTemplate = view.findViewById(R.id.txt_free_template);

        }


    }


    /**
     * Keeps the given list by reference rather than copying it, then asks for a full rebind, which
     * also recomputes every view type.
     */
    public void setData(ArrayList<CategoryViewAllModel> category) {
        this.templateList = category;
        notifyDataSetChanged();
    }
}
