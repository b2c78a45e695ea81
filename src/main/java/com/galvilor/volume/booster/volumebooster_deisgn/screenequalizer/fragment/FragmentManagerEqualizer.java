/*
 * A five-band equalizer screen. It opens an Android Equalizer and fills a spinner with "Custom"
 * followed by the device's presets. Seek bar positions become band levels in millibels, and those
 * levels are saved as JSON in the "Pref" preferences, passed to the host activity and to a static
 * listener, and drawn as a curve on a chart. onCreateView runs initViews, which builds the
 * equalizer, works out the slider limits and restores saved state, and then initControl, which
 * attaches the listeners. equalizerBand holds the current levels, and points mirrors them for the
 * chart.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bullhead.equalizer.Settings;
import com.google.gson.Gson;
import com.galvilor.volume.booster.volumebooster_customman.CustomSeekBarView;
import com.galvilor.volume.booster.volumebooster_database.chart.model.LineSets;
import com.galvilor.volume.booster.volumebooster_database.chart.renderer.AxisRenderer;
import com.galvilor.volume.booster.volumebooster_database.chart.view.ChartViews;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.LevelModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog.DialogTipEqualizer;
import com.galvilor.volume.booster.volumebooster_util.EqualizerUtils;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;

/**
 * The host activity must be a MusicActivity, because onChangeEqualizer casts to it, and the
 * first-enable dialog casts the host to Equalizer_activity.
 */
public class FragmentManagerEqualizer extends Fragment {

    @BindView(R.id.tv_options)
    TextView tvOptions;

    @BindView(R.id.sw_equalizer)
    Switch swEqualizer;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_band_1)
    TextView tvBand1;
    @BindView(R.id.seekBarBand1)
    CustomSeekBarView seekBarBand1;
    @BindView(R.id.tv_frequency_1)
    TextView tvFrequency1;
    @BindView(R.id.tv_band_2)
    TextView tvBand2;
    @BindView(R.id.seekBarBand2)
    CustomSeekBarView seekBarBand2;
    @BindView(R.id.tv_frequency_2)
    TextView tvFrequency2;
    @BindView(R.id.tv_band_3)
    TextView tvBand3;
    @BindView(R.id.seekBarBand3)
    CustomSeekBarView seekBarBand3;
    @BindView(R.id.tv_frequency_3)
    TextView tvFrequency3;
    @BindView(R.id.tv_band_4)
    TextView tvBand4;
    @BindView(R.id.seekBarBand4)
    CustomSeekBarView seekBarBand4;
    @BindView(R.id.tv_frequency_4)
    TextView tvFrequency4;

    @BindView(R.id.tv_band_5)
    TextView tvBand5;
    @BindView(R.id.seekBarBand5)
    CustomSeekBarView seekBarBand5;
    @BindView(R.id.tv_frequency_5)
    TextView tvFrequency5;
    @BindView(R.id.cartView)
    ChartViews chartView;

    /**
     * Created in initViews and released in onDestroyView, so it is only valid between those two
     * calls.
     */
    public Equalizer equalizer;
    private SeekBar.OnSeekBarChangeListener onSeekBarChange;
    /**
     * One value per equalizer band, in millibels, fed to lineSet for the chart; it is rewritten
     * from equalizerBand on every change.
     */
    private float points[];
    private LineSets lineSet;
    private Paint paint;

    /**
     * The band level limits reported by the equalizer, in millibels; slider ranges and level
     * conversions are derived from them.
     */
    private short minEQLevel;
    private short maxEQLevel;
    /**
     * Holds the current five band levels in millibels, stored under the "equalizer" preference key
     * as JSON and replaced by the saved copy at start-up when one exists.
     */
    private LevelModel equalizerBand;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    private Gson gson;

    /**
     * Holds one entry per device preset and no "Custom" entry, so dialog positions sit one below
     * spinner positions.
     */
    private ArrayList<EqualizerUtils> arrEqualizer = new ArrayList<>();
    public DialogTipEqualizer dialogTipEqualizer;

    /**
     * An overlay shown while the equalizer switch is off; tapping it opens the enable prompt.
     */
    @BindView(R.id.ll_coasting)
    LinearLayout llCoasting;

    public static FragmentManagerEqualizer newInstance() {
        Bundle args = new Bundle();

        FragmentManagerEqualizer fragment = new FragmentManagerEqualizer();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The preferences and ButterKnife binding must be ready before initViews, which reads
        // saved keys and uses the bound views.
        View view = inflater.inflate(R.layout.fragment_equalizer_app, container, false);
        sharedPreferences = getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new Gson();
        ButterKnife.bind(this, view);
        Log.e("Frm", "Equalizer");
        // initViews runs before initControl, so the seek bar listener is not attached yet when
        // initViews sets progress; that is why initViews calls onChangeEqualizer itself.
        initViews();
        initControl();
        return view;
    }

    /**
     * The equalizer is made with the view, so it is released with it.
     */
    @Override
    public void onDestroyView() {
        equalizer.release();
        super.onDestroyView();
    }

    private void initControl() {
        // Keeps the icon, the overlay and the "equalizer_turn" flag in step with the switch.
        swEqualizer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (swEqualizer.isChecked()) {
                    ivSwitch.setImageResource(R.drawable.on);
                    llCoasting.setVisibility(View.GONE);
                    editor.putBoolean("equalizer_turn", true).commit();
                    // "install_first" is empty until the first time the switch is turned on, so
                    // the music dialog appears only on that first enable.
                    if (sharedPreferences.getString("install_first", "").isEmpty()) {
                        showDialogMusic();
                    }
                    editor.putString("install_first", "installed").commit();
                } else {
                    ivSwitch.setImageResource(R.drawable.off);
                    llCoasting.setVisibility(View.VISIBLE);
                    editor.putBoolean("equalizer_turn", false).commit();
                }
            }
        });

        // Spinner position 0 is "Custom", and position i selects device preset i - 1.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing focus on every bar means the progress changes made by setUpEqualizer
                // below do not push the spinner back to "Custom" through the seek bar listener.
                seekBarBand1.setFocus(false);
                seekBarBand2.setFocus(false);
                seekBarBand3.setFocus(false);
                seekBarBand4.setFocus(false);
                seekBarBand5.setFocus(false);
                tvOptions.setText(adapterView.getSelectedItem().toString());
                // For "Custom" no preset is applied, and setUpEqualizer takes the levels from
                // equalizerBand instead.
                if (i != 0) {
                    equalizer.usePreset((short) (i - 1));
                }
                setUpEqualizer();
                editor.putInt("preset", i).commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // One listener serves all five bars. A change on a focused bar switches the spinner to
        // "Custom", and every change, whether from the user or from code, refreshes the labels,
        // the stored levels and the chart through onChangeEqualizer.
        onSeekBarChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (seekBar instanceof CustomSeekBarView) {
                    Log.e("OnTouchSeekbar", seekBarBand1.isFocus() + "//" + seekBarBand2.isFocus() + "//" + seekBarBand3.isFocus() + "//" + seekBarBand4.isFocus() + "//" + seekBarBand5.isFocus());
                    if (seekBarBand1.isFocus() || seekBarBand2.isFocus() || seekBarBand3.isFocus() ||
                            seekBarBand4.isFocus() || seekBarBand5.isFocus()) {
                        spinner.setSelection(0);
                    }
                }
                onChangeEqualizer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        seekBarBand1.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarBand2.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarBand3.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarBand4.setOnSeekBarChangeListener(onSeekBarChange);
        seekBarBand5.setOnSeekBarChangeListener(onSeekBarChange);
    }

    /**
     * Builds the equalizer and derives the slider range, restores the preset, levels and switch
     * state, then sets up the chart and the preset dialog; the steps depend on the equalizer
     * existing first.
     */
    private void initViews() {
        lineSet = new LineSets();
        paint = new Paint();
        paint.setColor(Color.parseColor("#555555"));
        paint.setStrokeWidth((float) (Settings.ratio * 1.1));
        // Arguments are priority 0 and audio session 4.
        equalizer = new Equalizer(0, 4);
        // Sized from the device's band count, while the rest of the file reads and writes indices
        // 0 to 4.
        points = new float[equalizer.getNumberOfBands()];
        equalizerBand = new LevelModel();
        minEQLevel = equalizer.getBandLevelRange()[0];
        maxEQLevel = equalizer.getBandLevelRange()[1];
        // Each step is 100 mB, which is 1 dB. With a range of -1500 to 1500 mB, max is 30 and 15
        // is the middle, which matches what getIntensity treats as 0 dB.
        seekBarBand1.setMax((maxEQLevel - minEQLevel) / 100);
        seekBarBand2.setMax((maxEQLevel - minEQLevel) / 100);
        seekBarBand3.setMax((maxEQLevel - minEQLevel) / 100);
        seekBarBand4.setMax((maxEQLevel - minEQLevel) / 100);
        seekBarBand5.setMax((maxEQLevel - minEQLevel) / 100);
        equalizer.getPresetName(equalizer.getNumberOfPresets());
        // "Custom" is added first, which gives the shift of one between spinner positions and
        // preset numbers.
        ArrayList<String> equalizerNames = new ArrayList<>();
        equalizerNames.add("Custom");
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            equalizerNames.add(equalizer.getPresetName(i));
            arrEqualizer.add(new EqualizerUtils(R.drawable.ic_volume, equalizer.getPresetName(i)));
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_text_spinner_app, R.id.tv_text_items, equalizerNames);
        spinner.setAdapter(adapter);
        // Restores the last spinner position, which is 0 ("Custom") when nothing has been saved.
        spinner.setSelection(sharedPreferences.getInt("preset", 0));
        // A saved JSON level set replaces the empty LevelModel, so "Custom" slider positions
        // survive restarts.
        if (!sharedPreferences.getString("equalizer", "").isEmpty()) {
            equalizerBand = gson.fromJson(sharedPreferences.getString("equalizer", ""), LevelModel.class);
        }

        if (sharedPreferences.getBoolean("equalizer_turn", false)) {
            swEqualizer.setChecked(true);
            ivSwitch.setImageResource(R.drawable.on);
            llCoasting.setVisibility(View.GONE);
        } else {
            swEqualizer.setChecked(false);
            llCoasting.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.drawable.off);
        }
        // setUpEqualizer positions the bars, and onChangeEqualizer then fills the dB labels, saves
        // the levels and fills points before the chart is built from them.
        setUpEqualizer();
        onChangeEqualizer();

        for (float y : points) {
            lineSet.addPoint("Points", y);
        }
        lineSet.setColor(getResources().getColor(R.color.colorBlue));
        lineSet.setSmooth(true);
        lineSet.setThickness(5f);
        chartView.setBackgroundResource(R.drawable.bg_graph);
        chartView.setPadding(10, 0, 10, 0);
        chartView.setXAxis(false);
        chartView.setYAxis(false);
        chartView.setXLabels(AxisRenderer.LabelPosition.NONE);
        chartView.setYLabels(AxisRenderer.LabelPosition.NONE);
        // Fixes the vertical scale to plus or minus 3000, in the same millibel units as points.
        chartView.setAxisBorderValues(-3000, 3000);
        chartView.addData(lineSet);
        chartView.show();

        // Choosing row n in the tips dialog selects spinner position n + 1, skipping "Custom", and
        // the spinner listener then applies the preset.
        dialogTipEqualizer = new DialogTipEqualizer(getContext(), R.style.TransparentTheme).setData(arrEqualizer).setOnItemSelect(new DialogTipEqualizer.OnSelectItems() {
            @Override
            public void onSelectItems(int position) {
                spinner.setSelection(position + 1);
                dialogTipEqualizer.dismiss();
            }
        });
    }


    /**
     * Moves each bar to the level of its band. With a preset selected, it reads the equalizer's
     * current band level and also writes the band's centre frequency label; with "Custom" it uses
     * equalizerBand and leaves the frequency labels unchanged. points is always filled from
     * equalizerBand.
     */
    public void setUpEqualizer() {
        short numberFrequencyBands = equalizer.getNumberOfBands();
        for (short i = 0; i < numberFrequencyBands; i++) {
            if (i == 0) {
                points[0] = equalizerBand.getBand1();
                if (spinner.getSelectedItemPosition() != 0) {
                    // getBandLevel is in millibels, so dividing by 100 gives dB, and 15 is added
                    // to reach the slider midpoint; for example, 500 mB becomes 5 + 15 = 20.
                    seekBarBand1.setProgressAndThumb((equalizer.getBandLevel(i) / 100) + 15);
                    // getCenterFreq is in milliHertz. For example, 3600000 gives 3600 Hz, which is
                    // above 1000, so the label is 3600000 / 1000000 = "3kHz" by integer division;
                    // 60000 gives "60Hz".
                    tvFrequency1.setText((equalizer.getCenterFreq(i) / 1000) > 1000 ?
                            (equalizer.getCenterFreq(i) / 1000000) + "kHz" : (equalizer.getCenterFreq(i) / 1000) + "Hz");
                } else {
                    seekBarBand1.setProgressAndThumb(equalizerBand.getBand1() / 100 + 15);
                }
            } else if (i == 1) {
                points[1] = equalizerBand.getBand2();
                if (spinner.getSelectedItemPosition() != 0) {
                    seekBarBand2.setProgressAndThumb((equalizer.getBandLevel(i) / 100) + 15);
                    tvFrequency2.setText((equalizer.getCenterFreq(i) / 1000) > 1000 ?
                            (equalizer.getCenterFreq(i) / 1000000) + "kHz" : (equalizer.getCenterFreq(i) / 1000) + "Hz");
                } else {
                    seekBarBand2.setProgressAndThumb(equalizerBand.getBand2() / 100 + 15);
                }

            } else if (i == 2) {
                points[2] = equalizerBand.getBand3();
                if (spinner.getSelectedItemPosition() != 0) {
                    seekBarBand3.setProgressAndThumb((equalizer.getBandLevel(i) / 100) + 15);
                    tvFrequency3.setText((equalizer.getCenterFreq(i) / 1000) > 1000 ?
                            (equalizer.getCenterFreq(i) / 1000000) + "kHz" : (equalizer.getCenterFreq(i) / 1000) + "Hz");
                } else {
                    seekBarBand3.setProgressAndThumb(equalizerBand.getBand3() / 100 + 15);
                }
            } else if (i == 3) {
                points[3] = equalizerBand.getBand4();
                if (spinner.getSelectedItemPosition() != 0) {
                    seekBarBand4.setProgressAndThumb((equalizer.getBandLevel(i) / 100) + 15);
                    tvFrequency4.setText((equalizer.getCenterFreq(i) / 1000) > 1000 ?
                            (equalizer.getCenterFreq(i) / 1000000) + "kHz" : (equalizer.getCenterFreq(i) / 1000) + "Hz");
                } else {
                    seekBarBand4.setProgressAndThumb(equalizerBand.getBand4() / 100 + 15);
                }
            } else if (i == 4) {
                points[4] = equalizerBand.getBand5();
                if (spinner.getSelectedItemPosition() != 0) {
                    seekBarBand5.setProgressAndThumb((equalizer.getBandLevel(i) / 100) + 15);
                    tvFrequency5.setText((equalizer.getCenterFreq(i) / 1000) > 1000 ?
                            (equalizer.getCenterFreq(i) / 1000000) + "kHz" : (equalizer.getCenterFreq(i) / 1000) + "Hz");
                } else {
                    seekBarBand5.setProgressAndThumb(equalizerBand.getBand5() / 100 + 15);
                }
            }
        }
    }

    /**
     * Reads all five bars and turns each progress p into (p + minEQLevel / 100) * 100 mB. With min
     * -1500, p = 20 gives (20 - 15) * 100 = 500. It then saves, passes the levels on and redraws
     * the chart.
     */
    public void onChangeEqualizer() {
        // Labels show progress as dB relative to the midpoint.
        tvBand1.setText(getIntensity(seekBarBand1.getProgress()));
        tvBand2.setText(getIntensity(seekBarBand2.getProgress()));
        tvBand3.setText(getIntensity(seekBarBand3.getProgress()));
        tvBand4.setText(getIntensity(seekBarBand4.getProgress()));
        tvBand5.setText(getIntensity(seekBarBand5.getProgress()));
        equalizerBand.setBand1((short) (((seekBarBand1.getProgress() + (minEQLevel / 100)) * 100)));
        equalizerBand.setBand2((short) (((seekBarBand2.getProgress() + (minEQLevel / 100)) * 100)));
        equalizerBand.setBand3((short) (((seekBarBand3.getProgress() + (minEQLevel / 100)) * 100)));
        equalizerBand.setBand4((short) (((seekBarBand4.getProgress() + (minEQLevel / 100)) * 100)));
        equalizerBand.setBand5((short) (((seekBarBand5.getProgress() + (minEQLevel / 100)) * 100)));
        // Each call commits to preferences synchronously and then passes the same model to the
        // host MusicActivity.
        editor.putString("equalizer", gson.toJson(equalizerBand)).commit();
        ((MusicActivity) getActivity()).setLevelModel(equalizerBand);

        // A static listener on Equalizer_activity receives the five levels only when one has been
        // set.
        if (Equalizer_activity.onChangeEqualizer != null) {
            Equalizer_activity.onChangeEqualizer.changeEqualizer((short) ((seekBarBand1.getProgress() + (minEQLevel / 100)) * 100),
                    (short) ((seekBarBand2.getProgress() + (minEQLevel / 100)) * 100),
                    (short) ((seekBarBand3.getProgress() + (minEQLevel / 100)) * 100),
                    (short) ((seekBarBand4.getProgress() + (minEQLevel / 100)) * 100),
                    (short) ((seekBarBand5.getProgress() + (minEQLevel / 100)) * 100));
        }
        // Any exception while updating the chart is caught and ignored, so the levels above are
        // still saved and sent.
        try {
            points[0] = equalizerBand.getBand1();
            points[1] = equalizerBand.getBand2();
            points[2] = equalizerBand.getBand3();
            points[3] = equalizerBand.getBand4();
            points[4] = equalizerBand.getBand5();
            lineSet.updateValues(points);
            chartView.notifyDataUpdate();
        } catch (Exception e) {

        }
    }

    /**
     * Updates only the band belonging to the given bar, using the same progress-to-millibel
     * conversion, and saves the whole model.
     */
    private void changeEqualizerCustom(CustomSeekBarView seekBarView) {
        if (seekBarBand1.equals(seekBarView)) {
            equalizerBand.setBand1((short) ((seekBarBand1.getProgress() + (minEQLevel / 100)) * 100));
        } else if (seekBarBand2.equals(seekBarView)) {
            equalizerBand.setBand2((short) ((seekBarBand2.getProgress() + (minEQLevel / 100)) * 100));
        } else if (seekBarBand3.equals(seekBarView)) {
            equalizerBand.setBand3((short) ((seekBarBand3.getProgress() + (minEQLevel / 100)) * 100));
        } else if (seekBarBand4.equals(seekBarView)) {
            equalizerBand.setBand4((short) ((seekBarBand4.getProgress() + (minEQLevel / 100)) * 100));
        } else if (seekBarBand5.equals(seekBarView)) {
            equalizerBand.setBand5((short) ((seekBarBand5.getProgress() + (minEQLevel / 100)) * 100));
        }

        editor.putString("equalizer", gson.toJson(equalizerBand)).commit();
    }

    // A progress of 15 is the 0 dB midpoint of the seek bars
    private String getIntensity(int value) {
        // For example, 18 gives "+3dB" and 12 gives "-3dB".
        if (value == 15) {
            return "0dB";
        } else if (value > 15) {
            return "+" + (value - 15) + "dB";
        } else {
            return "-" + (15 - value) + "dB";
        }
    }

    /**
     * Builds and shows the dialog in one step; choosing the positive button toggles the switch,
     * which runs its change listener.
     */
    public MaterialDialog showDialogEnableEqualizer(String content) {
        MaterialDialog dialogEnable = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.boost_volume_noti))
                .content(content)
                .contentColor(getResources().getColor(R.color.colorWhite))
                .positiveText(getResources().getString(R.string.rs_enable_recommend).toUpperCase())
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .titleColor(getResources().getColor(R.color.colorBlue))
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.colorBackground)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        swEqualizer.performClick();
                    }
                })
                .negativeText(getResources().getString(R.string.close).toUpperCase())
                .negativeColor(getResources().getColor(R.color.colorBlue))
                .show();
        return dialogEnable;

    }

    /**
     * Shown on the first enable; choosing the positive button asks the host Equalizer_activity for
     * permission.
     */
    public MaterialDialog showDialogMusic() {
        MaterialDialog dialogEnable = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.boost_volume_noti))
                .content(getResources().getString(R.string.equalizer_notice))
                .contentColor(getResources().getColor(R.color.colorWhite))
                .positiveText(getResources().getString(R.string.equalizer_notice_open).toUpperCase())
                .positiveColor(getResources().getColor(R.color.colorBlue))
                .titleColor(getResources().getColor(R.color.colorBlue))
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.colorBackground)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ((Equalizer_activity) getActivity()).askForPermission();
                    }
                })
                .negativeText(getResources().getString(R.string.close).toUpperCase())
                .negativeColor(getResources().getColor(R.color.colorBlue))
                .show();
        return dialogEnable;

    }

    /**
     * Opens the preset list built in initViews.
     */
    @OnClick(R.id.tv_options)
    public void onOptions() {
        dialogTipEqualizer.show();
    }


    /**
     * The overlay is visible only while the switch is off, so this prompts the user to enable the
     * equalizer.
     */
    @OnClick(R.id.ll_coasting)
    public void onClickCoasting() {
        showDialogEnableEqualizer(getResources().getString(R.string.notify_content));
    }

    /**
     * The image acts as the visible switch: performClick toggles swEqualizer and fires its
     * listener.
     */
    @OnClick(R.id.iv_switch)
    public void onSwitch() {
        swEqualizer.performClick();
    }
}
