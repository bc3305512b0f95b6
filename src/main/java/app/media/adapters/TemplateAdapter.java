/*
 * Shows up to five template thumbnails in a RecyclerView and opens TemplateActivity for one after
 * a confirmed single tap, once that template's JSON description has been downloaded.
 * onBindViewHolder loads the thumbnail through Glide, toggles a "free" label and attaches a
 * gesture detector to the thumbnail. A tap goes through fetchJson, which sends every request
 * through one Volley queue that it creates on first use. The success callback copies the tapped
 * entry's fields and the downloaded JSON into Intent extras, starts the activity and then records
 * the template type in AppPreferences. The constructor calls AppPreferences.init with the activity
 * before any tap can happen.
 */
package app.media.adapters;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.category.response.TemplateResponse;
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
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONObject;

public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    /**
     * Held by reference and read by position twice: when a row is bound and again when a download
     * finishes.
     */
    public List<TemplateResponse> templateList;
    public Activity context;
    /**
     * Never changed in the shown code, so every launched activity receives false under the
     * "favourite" extra.
     */
    private boolean favorite = false;
    /**
     * Created on the first tap and kept for the adapter's lifetime, so later taps reuse the same
     * Volley queue.
     */
    private RequestQueue requestQueue;

    // Shows at most five templates
    @Override
    public int getItemCount() {
        // For example, a list of eight entries reports 5, so only positions 0 to 4 are ever bound;
        // a list of three reports 3 and an empty list reports 0.
        if (templateList.size() >= 5) {
            return 5;
        } else {
            return templateList.size();
        }

    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_adapter_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, final int position) {

        final TemplateResponse templateModel = templateList.get(position);
        // Only the exact string "free" shows the label. Every other type hides it, which also
        // clears the label on a recycled holder that showed it before.
        if (templateModel.getType().equals("free")) {
            holder.txtFreeTemplate.setVisibility(View.VISIBLE);
        } else {
            holder.txtFreeTemplate.setVisibility(View.GONE);
        }
        // Both callbacks return false, so Glide still displays the image or the error drawable
        // itself. The listener only hides the loading spinner, and only when an image arrives.
        Glide.with(context).load(templateList.get(position).getThumb()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                holder.process.setVisibility(View.GONE);
                return false;
            }
        }).placeholder(R.drawable.black_transparent_today_fest)
                .error(R.drawable.black_transparent_today_fest)
                .into(holder.thumbView);

        // The gesture detector is created once per bind and kept in this listener. onTouch feeds
        // it every event and returns true so the view keeps receiving the rest of the gesture.
        holder.thumbView.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Called only after the double-tap timeout passes without a second tap, so the
                // download starts slightly after the press animation below.
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    fetchJson(position, templateModel.getTemplate_type());
                    return true;
                }

                // Runs as soon as the finger lifts, giving immediate feedback by playing anim_test
                // at a fixed 300 ms, whatever duration the resource sets.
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
    }


    /**
     * Stores the activity that inflation, Glide, the progress dialog and the next screen's launch
     * all use, and initialises AppPreferences with it.
     */
    public TemplateAdapter(Activity context, List<TemplateResponse> templateList) {
        this.context = context;
        this.templateList = templateList;
        AppPreferences.init(context);
    }

    /**
     * Shows a progress dialog, then issues a GET for the entry's template_json URL; Volley chooses
     * GET because the request body is null. Both the success and the error callback dismiss the
     * dialog. The callback looks the entry up by position again when the response arrives, so the
     * list must not change while a request is pending.
     */
    private void fetchJson(Integer position, String templateType) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        if (requestQueue == null) {
            // Building the queue on the application context keeps it from holding on to the
            // activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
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

                        // The "" + prefix turns each value into a String, so a null field arrives
                        // as the text "null". The "code" and "videoTitle" extras both carry the
                        // title.
                        intent.putExtra("code", "" + templateList.get(position).getTitle());
                        intent.putExtra("id", "" + templateList.get(position).getId());
                        intent.putExtra("videoTitle", "" + templateList.get(position).getTitle());
                        intent.putExtra("numbers_of_images", "" + templateList.get(position).getNo_of_image());
                        intent.putExtra("video_link", "" + templateList.get(position).getVideo());
                        // The whole downloaded JSON object is sent as its string form.
                        intent.putExtra("template", "" + SecondResponseString);
                        intent.putExtra("zip_link", "" + templateList.get(position).getZip());
                        intent.putExtra("thumbLink", "" + templateList.get(position).getThumb());
                        intent.putExtra("favourite",favorite);
                        intent.putExtra("type",templateList.get(position).getType());
                        context.startActivity(intent);
                        // Runs only on success, after startActivity has returned.
                        AppPreferences.setInteger("shared_template_type",templateType);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Log.e("JSONObject---", "Template download failed", error);
                        Toast.makeText(context, "Could not load template. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Looks up each child view of item_template_adapter_1 once, so binding does not search the
     * layout again.
     */
    public final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadCount, viewCount,templateTotal, txtFreeTemplate, tags;

        public ConstraintLayout fl_main;
        public LinearLayout fl_contain2;
        public RoundedImageView thumbView;
        public ImageView favourite;
        public ProgressBar process;
        public MaterialCardView cardTemplate;


        public TemplateViewHolder(View view) {
            super(view);

            thumbView = view.findViewById(R.id.thumb_view);
            fl_main = view.findViewById(R.id.fl_main);
            fl_contain2 = view.findViewById(R.id.fl_contain2);
            downloadCount = view.findViewById(R.id.downloadTextCount);
            viewCount = view.findViewById(R.id.viewTextCount);
            tags = view.findViewById(R.id.tags);
            favourite = view.findViewById(R.id.favourite);
            templateTotal = view.findViewById(R.id.template_total);
            process = view.findViewById(R.id.process);
            txtFreeTemplate = view.findViewById(R.id.txt_free_template);
            cardTemplate = view.findViewById(R.id.cardTemplate);
        }
    }


}
