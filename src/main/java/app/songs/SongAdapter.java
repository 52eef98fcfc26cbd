/*
 * Feeds a list of song items into a RecyclerView. Each row is inflated from row_layout and wrapped
 * in a holder that keeps its title view. On bind, the item's title is copied in and a background
 * is picked by row parity.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrafen.R;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter
{
    public ArrayList<SongItem> songs;

    public SongAdapter(ArrayList<SongItem> songs)
    {
        this.songs = songs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder creates only SongViewHolder instances. Row 0
        // gets PowderBlue and row 1 MintCream; the colour is reset on every bind because rows are
        // reused.
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        SongItem songItem = this.songs.get(position);
        songViewHolder.title.setText(songItem.title);
        // alternate row colours
        songViewHolder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.PowderBlue : R.color.MintCream);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return this.songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;


        public SongViewHolder(View view){
            super(view);
            // Finds the title view once per holder, so later binds do not search the layout again.
            this.title = ((TextView)view.findViewById(R.id.text));
        }
    }
}
