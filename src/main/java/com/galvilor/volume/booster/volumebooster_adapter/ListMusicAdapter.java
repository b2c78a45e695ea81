/*
 * Shows one row per MyMusic in the given list, with its title and artist. onCreateViewHolder
 * inflates item_music_app. ViewHolder caches the two text views. onBindViewHolder fills them from
 * the track at that position. getItembyPostion and getList hand callers the same list, so they can
 * map a row back to its track. Tracklist_Activity passes its static listMyMusic, so the rows
 * follow that list whenever it is refilled and the adapter is notified.
 */
package com.galvilor.volume.booster.volumebooster_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;

/**
 * Track rows with title and artist.
 */
public class ListMusicAdapter extends RecyclerView.Adapter<ListMusicAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MyMusic> list;

    public ListMusicAdapter(Context context, ArrayList<MyMusic> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the track at a row index; an index outside 0 to size - 1 throws
     * IndexOutOfBoundsException, as ArrayList.get does.
     */
    public MyMusic getItembyPostion(int position) {
        return list.get(position);
    }

    /**
     * Returns the held list itself, so a change the caller makes to it changes the rows after the
     * next notify.
     */
    public ArrayList<MyMusic> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // getArctis holds the artist, which is why it fills the artist view.
        holder.tvArtist.setText(list.get(position).getArctis());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvArtist;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvArtist = itemView.findViewById(R.id.tv_artist);
        }
    }
}
