/*
 * Binds a reorderable list of editor layers, each a Long id paired with a live editor view, into
 * rows with a thumbnail, an optional text overlay and a lock toggle. onBindViewHolder draws the
 * layer's inner child into a bitmap and picks how to preview it by the view's type, then sets the
 * lock icon from the layer's unlocked and lockFlag state. Tapping the lock changes that state on
 * the layer view itself and then asks the host activity's ComponentList to refresh, so this list
 * and the editor act on the same view objects.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import androidx.core.util.Pair;

import com.woxthebox.draglistview.DragItemAdapter;

import app.anim.BitmapUtils;
import app.db.ComponentList;
import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;

import java.util.ArrayList;

public final class DraggableItemAdapter extends DragItemAdapter<Pair<Long, View>, DraggableItemAdapter.ItemViewHolder> {
    public int layoutId = R.layout.list_item;
    public int touchViewId = R.id.touch_rel;
    public Activity activity;
    /**
     * Read only when a holder is built and passed to the drag library, so changing it later
     * affects only holders created afterwards.
     */
    public boolean canDrag;

    public DraggableItemAdapter(FragmentActivity activity, ArrayList<Pair<Long, View>> items) {
        this.activity = activity;
        this.canDrag = false;
        this.mItemList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final long getUniqueItemId(int position) {
        // The row id comes from the pair's Long rather than the position, so it stays with the
        // layer when rows are moved.
        return mItemList.get(position).first;
    }

    public final void onBindViewHolder(DraggableItemAdapter.ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View finalView = mItemList.get(position).second;
        // Any failure while capturing, such as a zero width or height child making createBitmap
        // throw, or an out-of-memory error, is caught and logged so the lock icon below is still
        // set.
        try {

            if(finalView instanceof ComponentView){

                // Child 1 is taken as the layer's image and cast to ImageView below; a child of
                // another type throws and lands in the catch.
                View latestElementView = ((ComponentView) finalView).getChildAt(1);

                Bitmap captureView = Bitmap.createBitmap(latestElementView.getWidth(), latestElementView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas captureCanvas = new Canvas(captureView);
                latestElementView.draw(captureCanvas);

                float[] values = new float[9];
                ((ImageView) latestElementView).getImageMatrix().getValues(values);
                float width = ((ImageView) latestElementView).getDrawable().getIntrinsicWidth();
                float height = ((ImageView) latestElementView).getDrawable().getIntrinsicHeight();

                // Shown size of the drawable is its intrinsic size times the matrix scale, capped
                // at the captured view size. For example, 800x600 at scale 0.5 gives 400x300.
                int actW = Math.min(Math.round(width * values[Matrix.MSCALE_X]), captureView.getWidth());
                int actH = Math.min(Math.round(height * values[Matrix.MSCALE_Y]), captureView.getHeight());

                // The crop is a box of the shown size centred in the capture: for a 1000x800
                // capture and a 400x300 shown size it starts at (300, 250).
                Bitmap crop = Bitmap.createBitmap(captureView, (captureView.getWidth() - actW) / 2, (captureView.getHeight() - actH) / 2, actW, actH);

                holder.photoView.setImageBitmap(crop);
                // Copies the layer's Y rotation, so a layer flipped about its vertical axis looks
                // flipped in the thumbnail too.
                holder.photoView.setRotationY(latestElementView.getRotationY());
                holder.photoView.setTag(mItemList.get(position));
                // Holders are reused across layer types, so the alpha and the overlay left by a
                // text row are reset here.
                holder.photoView.setAlpha(1);
                holder.overlayView.setImageBitmap(null);
            }

            if(finalView instanceof ResizableStickerViewNew){

                View latestElementView = ((ResizableStickerViewNew) finalView).getChildAt(1);

                Bitmap captureView = Bitmap.createBitmap(latestElementView.getWidth(), latestElementView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas captureCanvas = new Canvas(captureView);
                latestElementView.draw(captureCanvas);

                float[] values = new float[9];
                ((ImageView) latestElementView).getImageMatrix().getValues(values);
                float xscale = values[0];
                float yscale = values[4];

                float width = ((ImageView) latestElementView).getDrawable().getIntrinsicWidth();
                float height = ((ImageView) latestElementView).getDrawable().getIntrinsicHeight();

                int awidth = Math.round(width * xscale);
                int aheight = Math.round(height * yscale);

                Bitmap resizedBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);

                // Same reset as for components, so a reused text row's alpha and overlay do not
                // carry over.
                holder.photoView.setImageBitmap(resizedBitmap);
                holder.photoView.setRotationY(latestElementView.getRotationY());
                holder.photoView.setTag(mItemList.get(position));
                holder.photoView.setAlpha(1);
                holder.overlayView.setImageBitmap(null);
            }
            if(finalView instanceof TextStickerView){

                // A text layer's preview shows its background: a solid colour when bgColor is set,
                // a transparent image when bgDrawable is "0", otherwise a tile of the named
                // drawable.
                if(((TextStickerView) finalView).getTextInfo().bgColor!=0){
                    Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(((TextStickerView) finalView).getTextInfo().bgColor);
                    holder.photoView.setImageBitmap(bitmap);
                    // bgAlpha is divided by 255 to get the view alpha, so 255 gives 1 and 128
                    // about 0.5.
                    holder.photoView.setAlpha(((TextStickerView) finalView).getTextInfo().bgAlpha/255f);
                }
                else if(((TextStickerView) finalView).getTextInfo().bgDrawable.equals("0")){
                    holder.photoView.setAlpha(1f);
                    holder.photoView.setImageResource(R.drawable.trans);
                }
                else {
                    holder.photoView.setImageBitmap(BitmapUtils.createTileFromResource(activity,activity.getResources().getIdentifier(((TextStickerView) finalView).getTextInfo().bgDrawable,"drawable",activity.getPackageName())));
                    holder.photoView.setAlpha(((TextStickerView) finalView).getTextInfo().bgAlpha/255f);
                }



                // For text elements, the rendered text is child 1 (after the border).
                View latestElementView = ((TextStickerView) finalView).getChildAt(1);

                Bitmap captureView = Bitmap.createBitmap(latestElementView.getWidth(), latestElementView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas captureCanvas = new Canvas(captureView);
                // The text is drawn over white into its own bitmap, which goes into the overlay
                // view while the background preview stays in the photo view.
                captureCanvas.drawColor(Color.WHITE);
                latestElementView.draw(captureCanvas);




                holder.overlayView.setImageBitmap(captureView);
            }
        }
        catch (Error | Exception e) {
            e.printStackTrace();
        }


        // Runs outside the try, so the lock icon is set even when the preview fails. Components
        // and stickers show unlocked only when unlocked is true and lockFlag is "0"; any other
        // flag shows locked.
        if(finalView instanceof ComponentView) {
            ComponentView adjustImageView = (ComponentView) finalView;
            if(adjustImageView.unlocked && adjustImageView.lockFlag.equals("0")) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }
            else{
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }
        if(finalView instanceof ResizableStickerViewNew) {
            ResizableStickerViewNew adjustImageView = (ResizableStickerViewNew) finalView;
            if(adjustImageView.unlocked && adjustImageView.lockFlag.equals("0")) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }
            else{
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }
        // Text layers have no lockFlag check, so only unlocked decides their icon.
        if(finalView instanceof TextStickerView) {
            TextStickerView adjustImageView = (TextStickerView) finalView;
            if(adjustImageView.unlocked) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            }
            else{
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }

        // A new listener is attached on each bind, capturing this row's view and holder, so a
        // recycled holder's old listener is replaced.
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalView instanceof ComponentView) {
                    if(((ComponentView) finalView).unlocked && ((ComponentView) finalView).lockFlag.equals("0")) {
                        ((ComponentView) finalView).unlocked = ((ComponentView) finalView).setUnlocked(false);
                        holder.lockIcon.setImageResource(R.drawable.ic_lock);
                    }
                    else {
                        // A layer whose lockFlag is not "0" stays locked: the click changes
                        // nothing and the icon stays as bound.
                        if (((ComponentView) finalView).lockFlag.equals("0")) {
                            ((ComponentView) finalView).unlocked = ((ComponentView) finalView).setUnlocked(true);
                            holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                        }
                    }
                }

                if(finalView instanceof ResizableStickerViewNew) {
                    if(((ResizableStickerViewNew) finalView).unlocked && ((ResizableStickerViewNew) finalView).lockFlag.equals("0")) {
                        ((ResizableStickerViewNew) finalView).unlocked = ((ResizableStickerViewNew) finalView).setUnlocked(false);
                        holder.lockIcon.setImageResource(R.drawable.ic_lock);
                    }
                    else {
                        if (((ResizableStickerViewNew) finalView).lockFlag.equals("0")) {
                            ((ResizableStickerViewNew) finalView).unlocked = ((ResizableStickerViewNew) finalView).setUnlocked(true);
                            holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                        }
                    }
                }

                if(finalView instanceof TextStickerView) {
                    if(((TextStickerView) finalView).unlocked) {
                        ((TextStickerView) finalView).unlocked = ((TextStickerView) finalView).setUnlocked(false);
                        holder.lockIcon.setImageResource(R.drawable.ic_lock);
                    }
                    else{
                        ((TextStickerView) finalView).unlocked = ((TextStickerView) finalView).setUnlocked(true);
                        holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                    }
                }

                // Each known host activity exposes its ComponentList under its own field, and
                // refresh(false) updates it after the lock change; any other activity gets no
                // refresh.
                ComponentList frameAdapter = null;
                if(activity instanceof CustomChooseFramePhotoActivity){
                    frameAdapter = ((CustomChooseFramePhotoActivity)activity).frameAdapter3;
                    frameAdapter.refresh(false);
                }
                else if(activity instanceof ChooseEditorFrameActivityNew){
                    frameAdapter = ((ChooseEditorFrameActivityNew)activity).elementManager;
                    frameAdapter.refresh(false);
                }
                else if(activity instanceof Custom_VidAct2_Editor){
                    frameAdapter = ((Custom_VidAct2_Editor) activity).animationController;
                    frameAdapter.refresh(false);
                }
                else if(activity instanceof CustomChooseVideoFrameActivity){
                    frameAdapter = ((CustomChooseVideoFrameActivity)activity).frameAdapterHolder;
                    frameAdapter.refresh(false);
                }
                else if(activity instanceof CustomPhotoFrameEditorActivity){
                    frameAdapter = ((CustomPhotoFrameEditorActivity)activity).filterManager;
                    frameAdapter.refresh(false);
                }

            }
        });
    }

    @Override
    public final DraggableItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int shapeType) {
        View viewFrmt = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new DraggableItemAdapter.ItemViewHolder(viewFrmt);
    }

    // Holder for a draggable layer item
    public final class ItemViewHolder extends DragItemAdapter.ViewHolder {
        public ImageView photoView;
        public ImageView overlayView;
        public ImageView lockIcon;


        public ItemViewHolder(View v) {
            // touchViewId names the drag handle view inside the row and is passed with canDrag to
            // the library holder at construction.
            super(v, touchViewId, canDrag);
            TextView textView = (TextView)v.findViewById(R.id.text);
            this.photoView = (ImageView) v.findViewById(R.id.image1);
            // This view, found under id auto_fit_edit_text, holds the captured text for text
            // layers and is cleared for other layers.
            this.overlayView = (ImageView) v.findViewById(R.id.auto_fit_edit_text);
            this.lockIcon = (ImageView) v.findViewById(R.id.img_lock);
        }

        @Override
        public final void onItemClicked(View view) {

        }
    }

}
