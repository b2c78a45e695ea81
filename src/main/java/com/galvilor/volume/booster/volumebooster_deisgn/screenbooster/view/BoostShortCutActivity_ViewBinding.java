/*
 * Fills the bound view fields of BoostShortCutActivity from its window. The one-argument
 * constructor uses the window's decor view as the search root and delegates to the two-argument
 * constructor, which performs every lookup. unbind nulls the fields once and throws if called
 * again. No click listeners are installed here; the OK button is wired up by the activity itself.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class BoostShortCutActivity_ViewBinding implements Unbinder{
  /**
   * Non-null between construction and unbind; unbind uses null to mark that the fields have
   * already been cleared.
   */
  private BoostShortCutActivity target;

  public BoostShortCutActivity_ViewBinding(BoostShortCutActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content view can be
    // found, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups stop at the first id that is missing or has the wrong type, throwing with the field's
   * name; fields assigned before that point stay set.
   */
  public BoostShortCutActivity_ViewBinding(BoostShortCutActivity target, View source) {
    this.target = target;

    // Fields are assigned alphabetically by field name; the order only decides which fields are
    // already set when a lookup fails.
    target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    target.layoutAnimContainer = Utils.findRequiredViewAsType(source, R.id.layout_anim_container, "field 'layoutAnimContainer'", RelativeLayout.class);
    target.loBoosted = Utils.findRequiredViewAsType(source, R.id.lo_boosted, "field 'loBoosted'", ScrollView.class);
    target.loEffect = Utils.findRequiredViewAsType(source, R.id.lo_effect, "field 'loEffect'", LinearLayout.class);
    target.loFunction = Utils.findRequiredViewAsType(source, R.id.lo_funtion, "field 'loFunction'", LinearLayout.class);
    target.loVolumeEffect = Utils.findRequiredViewAsType(source, R.id.lo_volume_effect, "field 'loVolumeEffect'", RelativeLayout.class);
    target.tvEqualizer = Utils.findRequiredViewAsType(source, R.id.activated_equalizer, "field 'tvEqualizer'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_funtion, "field 'tvFunction'", TextView.class);
    target.tvOke = Utils.findRequiredViewAsType(source, R.id.boost_shortcut__tv_ok, "field 'tvOke'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvVisualizer = Utils.findRequiredViewAsType(source, R.id.activated_visualizer, "field 'tvVisualizer'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind throw.
    BoostShortCutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field of the activity is null, so no code that touches them
    // may run after unbind.
    target.ivAlarm = null;
    target.ivMedia = null;
    target.ivNotify = null;
    target.ivPhone = null;
    target.ivRotate = null;
    target.layoutAnimContainer = null;
    target.loBoosted = null;
    target.loEffect = null;
    target.loFunction = null;
    target.loVolumeEffect = null;
    target.tvEqualizer = null;
    target.tvFunction = null;
    target.tvOke = null;
    target.tvPercent = null;
    target.tvVisualizer = null;
  }
}
