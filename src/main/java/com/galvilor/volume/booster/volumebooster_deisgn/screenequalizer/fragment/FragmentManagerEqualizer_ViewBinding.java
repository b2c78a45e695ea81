/*
 * Connects a fragment to the views of its inflated layout and routes three of those views' clicks
 * back into the fragment. The constructor finds each view by resource id in the source view, casts
 * it and assigns it to a field on the fragment. For the switch icon, the coasting row and the
 * options button, it also installs a click listener that calls a fragment method. unbind()
 * reverses all of this: it nulls every field and detaches each listener. It must be called at most
 * once per binding, since a second call throws.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volume.booster.volumebooster_customman.CustomSeekBarView;
import com.galvilor.volume.booster.volumebooster_database.chart.view.ChartViews;
import com.galvilor.volumebooster.R;

public class FragmentManagerEqualizer_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the fragment's fields; it is set to null there, which marks the
   * binding as already cleared.
   */
  private FragmentManagerEqualizer target;

  /**
   * Views that received click listeners, kept so unbind() can detach them; for the options button
   * this is the only reference, since the fragment gets no field for it.
   */
  private View ivSwitchView;
  private View llCoastingView;
  private View btnOptionsView;

  public FragmentManagerEqualizer_ViewBinding(final FragmentManagerEqualizer target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is absent from the source view, and the quoted
    // description names the field in that error message.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", ChartViews.class);
    // The view is found once as a plain View, so the same object can be cast into the fragment's
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onSwitch'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches onSwitch() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coasting, "field 'llCoasting' and method 'onClickCoasting'");
    target.llCoasting = Utils.castView(view, R.id.ll_coasting, "field 'llCoasting'", LinearLayout.class);
    llCoastingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoasting();
      }
    });
    // Band fields 1 to 5 map in order to the 50 Hz, 130 Hz, 320 Hz, 800 Hz and 2 kHz ids; the
    // label fields below follow the same order.
    target.seekBarBand1 = Utils.findRequiredViewAsType(source, R.id.seekbar_50hz, "field 'seekBarBand1'", CustomSeekBarView.class);
    target.seekBarBand2 = Utils.findRequiredViewAsType(source, R.id.seekbar_130hz, "field 'seekBarBand2'", CustomSeekBarView.class);
    target.seekBarBand3 = Utils.findRequiredViewAsType(source, R.id.seekbar_320hz, "field 'seekBarBand3'", CustomSeekBarView.class);
    target.seekBarBand4 = Utils.findRequiredViewAsType(source, R.id.seekbar_800hz, "field 'seekBarBand4'", CustomSeekBarView.class);
    target.seekBarBand5 = Utils.findRequiredViewAsType(source, R.id.seekbar_2khz, "field 'seekBarBand5'", CustomSeekBarView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.swEqualizer = Utils.findRequiredViewAsType(source, R.id.sw_equalizer, "field 'swEqualizer'", Switch.class);
    target.tvBand1 = Utils.findRequiredViewAsType(source, R.id.tv_50hz, "field 'tvBand1'", TextView.class);
    target.tvBand2 = Utils.findRequiredViewAsType(source, R.id.tv_130hz, "field 'tvBand2'", TextView.class);
    target.tvBand3 = Utils.findRequiredViewAsType(source, R.id.tv_320hz, "field 'tvBand3'", TextView.class);
    target.tvBand4 = Utils.findRequiredViewAsType(source, R.id.tv_800hz, "field 'tvBand4'", TextView.class);
    target.tvBand5 = Utils.findRequiredViewAsType(source, R.id.tv_2khz, "field 'tvBand5'", TextView.class);
    target.tvFrequency1 = Utils.findRequiredViewAsType(source, R.id.tv_fre_band_1, "field 'tvFrequency1'", TextView.class);
    target.tvFrequency2 = Utils.findRequiredViewAsType(source, R.id.tv_fre_band_2, "field 'tvFrequency2'", TextView.class);
    target.tvFrequency3 = Utils.findRequiredViewAsType(source, R.id.tv_fre_band_3, "field 'tvFrequency3'", TextView.class);
    target.tvFrequency4 = Utils.findRequiredViewAsType(source, R.id.tv_fre_band_4, "field 'tvFrequency4'", TextView.class);
    target.tvFrequency5 = Utils.findRequiredViewAsType(source, R.id.tv_fre_band_5, "field 'tvFrequency5'", TextView.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'tvOptions'", TextView.class);
    // The options button is bound only for its click handler, not to a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_options, "method 'onOptions'");
    btnOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptions();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while its fields are nulled after this.target has
    // already been cleared.
    FragmentManagerEqualizer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
    target.ivSwitch = null;
    target.llCoasting = null;
    target.seekBarBand1 = null;
    target.seekBarBand2 = null;
    target.seekBarBand3 = null;
    target.seekBarBand4 = null;
    target.seekBarBand5 = null;
    target.spinner = null;
    target.swEqualizer = null;
    target.tvBand1 = null;
    target.tvBand2 = null;
    target.tvBand3 = null;
    target.tvBand4 = null;
    target.tvBand5 = null;
    target.tvFrequency1 = null;
    target.tvFrequency2 = null;
    target.tvFrequency3 = null;
    target.tvFrequency4 = null;
    target.tvFrequency5 = null;
    target.tvOptions = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable after unbinding.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    llCoastingView.setOnClickListener(null);
    llCoastingView = null;
    btnOptionsView.setOnClickListener(null);
    btnOptionsView = null;
  }
}
