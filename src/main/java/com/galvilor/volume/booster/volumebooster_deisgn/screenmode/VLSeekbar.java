/*
 * Builds a labelled seek bar as a LinearLayout by inflating the vl_sb layout and adding it as the
 * only child. The label, the maximum and the progress are set through plain setters. The value
 * reaches the registered listener only when the user releases the thumb, so programmatic
 * setProgress calls are not reported.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenmode;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvilor.volumebooster.R;

public class VLSeekbar extends LinearLayout {


    private TextView txvLabel;
    private SeekBar skbAdjust;
    public CommucationVLSeekbar mListener;

    public VLSeekbar(Context context) {
        super(context);
        // Because the layout is inflated with no parent, the layout params on its root are ignored
        // and addView applies default ones.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vl_sb, null);
        initView(view);
        addView(view);
    }

    public VLSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vl_sb, null);
        initView(view);
        addView(view);
    }

    /**
     * The setters dereference the fields assigned here, so this must run before any of them; both
     * constructors call it.
     */
    public void initView(View view){
        txvLabel = view.findViewById(R.id.txv_lbl);
        skbAdjust = view.findViewById(R.id.sb_media);
        skbAdjust.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, including one from setProgress, is only logged here and
                // never forwarded.
                Log.e("Volume", "onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("Volume", "onStopTrackingTouch");

                // A drag from 10 to 60 produces a single changeVolume(60) call on release;
                // setListener must have been called before then.
                mListener.changeVolume(seekBar.getProgress());
            }
        });
    }

    public void setLabel(String str){
        txvLabel.setText(str);
    }

    public void setMax(int max){
        skbAdjust.setMax(max);
    }

    public void setProgress(int progress){
        skbAdjust.setProgress(progress);
    }

    /**
     * This replaces any earlier listener, so only one receiver is notified.
     */
    public void setListener(CommucationVLSeekbar listener){
        mListener = listener;
    }

    public interface CommucationVLSeekbar{
        void changeVolume(int value);
    }
}
