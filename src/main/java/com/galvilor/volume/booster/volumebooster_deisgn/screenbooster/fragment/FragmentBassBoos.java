/*
 * Presents bass, 3D (virtualizer) and reverb controls and keeps them in step with shared
 * preferences and with whatever listener Equalizer_activity currently exposes in its static
 * onChangeEqualizer field. onCreateView inflates and binds the layout. It then calls initViews to
 * restore saved values before initControl attaches the listeners. Each later user change is sent
 * to that listener when one is present, and is written to preferences with a synchronous commit.
 * Bass and virtualizer are stored as a strength scaled from dial progress. Reverb is stored as the
 * spinner position, not as a preset constant.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.fragment;

import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.volume.booster.volumebooster_customman.CustomTextAnalogView;
import com.galvilor.volume.booster.volumebooster_deisgn.Application;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volumebooster.R;

public class FragmentBassBoos extends Fragment {
    /**
     * Creates the fragment with an empty argument bundle; all of its state comes from preferences
     * in initViews.
     */
    public static FragmentBassBoos newInstance() {

        Bundle args = new Bundle();

        FragmentBassBoos fragment = new FragmentBassBoos();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.analog_bass)
    CustomTextAnalogView bassController;
    @BindView(R.id.analog_3d)
    CustomTextAnalogView mCustomTextAnalogView3D;

    @BindView(R.id.spinner_reverb)
    Spinner spinnerReverb;

    @BindView(R.id.tv_reverb_value)
    TextView tvReverbValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bass_booster_app, container, false);
        // Binding must come before initViews and initControl, because both dereference the fields
        // that ButterKnife fills from this view.
        ButterKnife.bind(this, view);
        // Restoring runs before any listener is attached, so a callback that setProgress might
        // raise synchronously finds no listener and does not save the value again.
        initViews();
        initControl();
        return view;
    }


    private void initControl() {
        // Converts dial progress to strength as (progress + 1) * (1000 / max) with integer
        // division. With a max of 20 the step is 50, so progress 0 gives 50 and progress 19 gives
        // 1000. With a max of 30 the step is 33 and the top value is 990. The +1 keeps every
        // stored value above zero, which initViews relies on to tell a saved value from none.
        bassController.setOnProgressChangedListener(new CustomTextAnalogView.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                Log.e("Bass", progress + "");
                // If changeBass throws, the save on the next line is skipped; both are caught here
                // and only the stack trace is printed.
                try {
                    // The static listener is null when no equalizer screen is listening; the value
                    // is still saved below.
                    if (Equalizer_activity.onChangeEqualizer != null) {
                        Equalizer_activity.onChangeEqualizer.changeBass((progress + 1) * (1000 / bassController.getMaxProgress()));
                    }
                    Application.getEditor().putInt("bass_boost", (progress + 1) * (1000 / bassController.getMaxProgress())).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same progress-to-strength mapping and save as the bass dial, but under the key
        // virtualizer and through changeVirtualizer.
        mCustomTextAnalogView3D.setOnProgressChangedListener(new CustomTextAnalogView.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                Log.e("Virsualizer", progress + "");
                try {
                    if (Equalizer_activity.onChangeEqualizer != null) {
                        Equalizer_activity.onChangeEqualizer.changeVirtualizer((progress + 1) * (1000 / mCustomTextAnalogView3D.getMaxProgress()));
                    }
                    Application.getEditor().putInt("virtualizer", (progress + 1) * (1000 / mCustomTextAnalogView3D.getMaxProgress())).commit();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        spinnerReverb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The label shown beside the reverb row mirrors the item just chosen.
                tvReverbValue.setText(spinnerReverb.getItemAtPosition(position).toString());
                // Matching is done on the label text, so R.array.reverb must use exactly these
                // spellings. A label with no matching case sends nothing to the listener, but its
                // position is still saved.
                switch (spinnerReverb.getItemAtPosition(position).toString()) {
                    case "None":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_NONE);
                        }
                        break;
                    case "Large Hall":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_LARGEHALL);
                        }
                        break;
                    case "Large Room":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_LARGEROOM);
                        }
                        break;
                    case "Medium Hall":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_MEDIUMHALL);
                        }
                        break;
                    case "Medium Room":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_MEDIUMROOM);
                        }
                        break;
                    case "Small Room":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_SMALLROOM);
                        }
                        break;
                    case "Plate":
                        if (Equalizer_activity.onChangeEqualizer != null) {
                            Equalizer_activity.onChangeEqualizer.changeReverb(PresetReverb.PRESET_PLATE);
                        }
                        break;
                }
                // Saves the position, which initViews later passes back to setSelection, so
                // reordering the string array changes what a saved value means.
                Application.getEditor().putInt("reverb", position).commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initViews() {
            // Each spinner row is inflated from item_text_spinner_app, with its text placed in
            // tv_text_items.
            spinnerReverb.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_text_spinner_app, R.id.tv_text_items, getResources().getStringArray(R.array.reverb)));

            spinnerReverb.setSelection(0);
            // A Spinner reports its selection once it is laid out, so this restored position
            // reaches the listener set in initControl and is reapplied at that point.
            spinnerReverb.setSelection(Application.getSharedPreferences().getInt("reverb", 0));

            // A value of 0 means nothing was saved, because a saved strength is at least one step;
            // in that case the dial keeps its layout default.
            int bassBoost = Application.getSharedPreferences().getInt("bass_boost",0);
            if (bassBoost != 0 ) {
                // Inverts the save mapping: with a step of 50, a stored 1000 gives 1000 / 50 - 1 =
                // 19.
                bassController.setProgress(bassBoost / (1000 / bassController.getMaxProgress()) - 1);
            }

            int virtualizer = Application.getSharedPreferences().getInt("virtualizer",0);
            if (virtualizer != 0 ) {
                mCustomTextAnalogView3D.setProgress(virtualizer / (1000 / mCustomTextAnalogView3D.getMaxProgress()) - 1);
            }


    }

    @OnClick(R.id.ll_reverb)
    public void onSelectReverb() {
            // Opens the spinner's dropdown when the surrounding row is tapped; the click is wired
            // up by FragmentBassBoos_ViewBinding.
            spinnerReverb.performClick();
    }
}
