/*
 * Fills the view fields of FragmentBassBoos from an inflated layout and routes taps on the reverb
 * row to onSelectReverb. The constructor performs every lookup; unbind clears the fields once and
 * refuses a second call.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volume.booster.volumebooster_customman.CustomTextAnalogView;
import com.galvilor.volumebooster.R;

public class FragmentBassBoos_ViewBinding implements Unbinder{
  private FragmentBassBoos target;

  /**
   * Kept so that unbind can detach the click listener installed on this view.
   */
  private View llReverbView;

  public FragmentBassBoos_ViewBinding(final FragmentBassBoos fragmentBassBoos, View source) {
    this.target = fragmentBassBoos;

    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type, and names the field in the message.
    fragmentBassBoos.bassController = Utils.findRequiredViewAsType(source, R.id.analog_bass, "field 'bassController'", CustomTextAnalogView.class);
    fragmentBassBoos.mCustomTextAnalogView3D = Utils.findRequiredViewAsType(source, R.id.analog_3d, "field 'mCustomTextAnalogView3D'", CustomTextAnalogView.class);
    fragmentBassBoos.spinnerReverb = Utils.findRequiredViewAsType(source, R.id.spinner_reverb, "field 'spinnerReverb'", Spinner.class);
    fragmentBassBoos.tvReverbValue = Utils.findRequiredViewAsType(source, R.id.tv_reverb_value, "field 'tvReverbValue'", TextView.class);
    llReverbView = Utils.findRequiredView(source, R.id.ll_reverb, "method 'onSelectReverb'");
    // DebouncingOnClickListener drops taps that arrive before a previous tap has finished being
    // handled.
    llReverbView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragmentBassBoos.onSelectReverb();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBassBoos target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bassController = null;
    target.mCustomTextAnalogView3D = null;
    target.spinnerReverb = null;
    target.tvReverbValue = null;

    llReverbView.setOnClickListener(null);
    llReverbView = null;
  }

}
