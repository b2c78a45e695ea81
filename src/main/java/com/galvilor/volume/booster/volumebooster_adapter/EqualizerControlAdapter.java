/*
 * Shows one row per EqualizerUtils entry, with its icon and its name. onCreateViewHolder inflates
 * item_equalizer_app with the stored context. ViewHolder looks up the two views once.
 * onBindViewHolder then fills them from the entry at the row's position. The adapter keeps the
 * list it was given rather than a copy, so changes to it appear once the adapter is notified.
 */
package com.galvilor.volume.booster.volumebooster_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.volume.booster.volumebooster_util.EqualizerUtils;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;

/**
 * The preset rows of DialogTipEqualizer.
 */
public class EqualizerControlAdapter extends RecyclerView.Adapter<EqualizerControlAdapter.ViewHolder> {

    private Context context;
    private ArrayList<EqualizerUtils> arrEqualizer;

    public EqualizerControlAdapter(Context context, ArrayList<EqualizerUtils> arrEqualizer) {
        this.context = context;
        this.arrEqualizer = arrEqualizer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the layout params from the parent without attaching the
        // row, which RecyclerView attaches itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equalizer_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getIcon must return a drawable resource id, because setImageResource takes one.
        holder.ivIcon.setImageResource(arrEqualizer.get(position).getIcon());
        holder.tvName.setText(arrEqualizer.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return arrEqualizer.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are found once per holder and reused on every later bind, so binding does
            // no view lookups.
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
