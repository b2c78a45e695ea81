/*
 * Dialog that lists equalizer entries in a recycler view and reports the tapped row's position to
 * a listener supplied by the caller. Callers configure it with chained setData and setOnItemSelect
 * calls before showing it, because onCreate builds the adapter from whatever list is held at that
 * moment. Tapping the outer layout dismisses the dialog.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.volume.booster.volumebooster_adapter.EqualizerControlAdapter;
import com.galvilor.volume.booster.volumebooster_customman.CustomRecyclerView;
import com.galvilor.volume.booster.volumebooster_util.EqualizerUtils;
import com.galvilor.volume.booster.volumebooster_util.RcvItemClickListener;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;

public class DialogTipEqualizer extends Dialog {
    /**
     * Starts empty, so the adapter gets a list even when setData was never called.
     */
    private ArrayList<EqualizerUtils> arrEqualizer = new ArrayList<>();
    @BindView(R.id.rcv_equalizer)
    CustomRecyclerView rcvEqualizer;
    private EqualizerControlAdapter adapter;
    public OnSelectItems onSelectItems;

    public DialogTipEqualizer(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public DialogTipEqualizer setData(ArrayList<EqualizerUtils> arrEqualizer) {
        this.arrEqualizer = arrEqualizer;
        return this;
    }

    /**
     * Returns this so the call can be chained with setData.
     */
    public DialogTipEqualizer setOnItemSelect(OnSelectItems onItemSelect) {
        this.onSelectItems = onItemSelect;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equalizer_spiner);
        ButterKnife.bind(this);
        initViews();
        initControl();
    }

    /**
     * Each row tap is forwarded by position to onSelectItems, which must be set before the first
     * tap.
     */
    private void initControl() {
        rcvEqualizer.addOnItemTouchListener(new RcvItemClickListener(getContext(), new RcvItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectItems.onSelectItems(position);
            }
        }));
    }

    /**
     * Runs once from onCreate, so a setData call after the dialog is first shown does not reach
     * this adapter.
     */
    private void initViews() {
        adapter = new EqualizerControlAdapter(getContext(), arrEqualizer);
        rcvEqualizer.setAdapter(adapter);
    }


    /**
     * Tapping the layout view closes the dialog without selecting anything.
     */
    @OnClick(R.id.layout)
    public void onLayout() {
        dismiss();
    }

    public interface OnSelectItems {
        void onSelectItems(int position);
    }
}
