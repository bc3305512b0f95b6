/*
 * Feeds a RecyclerView from a list of AudioItem, inflating one audio_list row per item and writing
 * only the item's title into it. Each holder forwards taps on its row to the single listener
 * stored in the adapter, passing the row's current adapter position. updateList swaps in a new
 * list and redraws every row.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.R;

import app.category.response.AudioItem;

import java.util.ArrayList;

public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on every call, so
     * it must not be null.
     */
    public ArrayList<AudioItem> audioArrayList;
    public Context context;
    public OnItemClickListener onItemClickListener;


    public AudioAdapter(Context ctx,ArrayList<AudioItem> audioArrayList) {
        this.audioArrayList = audioArrayList;
        this.context=ctx;
    }

    @Override
    public int getItemCount() {
        return audioArrayList.size();
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int pos) {
        AudioItem audioItem = audioArrayList.get(pos);

        holder.title.setText(audioItem.getaudioTitle());


    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.audio_list, parent, false);
        return new AudioViewHolder(v);
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView albumArt;

        public AudioViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            albumArt = (ImageView) view.findViewById(R.id.albumArt);
            view.setOnClickListener(v -> dispatchClick(v));
        }

        /**
         * The listener is read at tap time, so setOnItemClickListener must run before the first
         * tap, as no null check is made here. getAdapterPosition can return
         * RecyclerView.NO_POSITION (-1) if the row was removed before its layout updated.
         */
        public void dispatchClick(View view) {
            onItemClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * @param itemList : New Data set
     *                 update RecyclerView with new Data set
     */
    public void updateList(ArrayList<AudioItem> itemList) {
        this.audioArrayList = itemList;
        notifyDataSetChanged();
    }
}
