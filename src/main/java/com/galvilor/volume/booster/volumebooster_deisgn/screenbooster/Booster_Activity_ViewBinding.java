/*
 * Connects Booster_Activity's layout to its fields and click handlers, and later undoes that link.
 * The constructors look up each view by id, fail if a view is absent or of the wrong type, assign
 * it to the activity's field, and attach debounced click listeners that call the matching handler.
 * The five clickable views are also kept here so unbind can remove their listeners. unbind is
 * meant for one call only: it clears the activity's fields and listeners and throws if called
 * again.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class Booster_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private Booster_Activity target;

  private View viewBtnBoostNow;
  private View viewRlMedia;
  private View viewRlNotify;
  private View viewRlPhone;
  private View viewRlAlarm;

  public Booster_Activity_ViewBinding(Booster_Activity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Booster_Activity_ViewBinding(final Booster_Activity target, View source) {
    this.target = target;

    View view;
    // The boost button is both a field and a click target. Its view is fetched once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_boost_now, "field 'btnBooster' and method 'boosterVolume'");
    target.btnBooster = Utils.castView(view, R.id.btn_boost_now, "field 'btnBooster'", Button.class);
    viewBtnBoostNow = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap calls boosterVolume once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boosterVolume();
      }
    });
    target.ivCheckAlarm = Utils.findRequiredViewAsType(source, R.id.iv_check_alarm, "field 'ivCheckAlarm'", ImageView.class);
    target.ivCheckMedia = Utils.findRequiredViewAsType(source, R.id.iv_check_media, "field 'ivCheckMedia'", ImageView.class);
    target.ivCheckNotify = Utils.findRequiredViewAsType(source, R.id.iv_check_notify, "field 'ivCheckNotify'", ImageView.class);
    target.ivCheckPhone = Utils.findRequiredViewAsType(source, R.id.iv_check_phone, "field 'ivCheckPhone'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", RelativeLayout.class);
    target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", ImageView.class);
    // The four row containers are only click targets, not fields of the activity.
    view = Utils.findRequiredView(source, R.id.rl_media, "method 'checkMedia'");
    viewRlMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify, "method 'checkNotify'");
    viewRlNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'checkPhone'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alarm, "method 'checkAlarm'");
    viewRlAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAlarm();
      }
    });
  }

  @Override
  public void unbind() {
    Booster_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the exception above.
    this.target = null;

    target.btnBooster = null;
    target.ivCheckAlarm = null;
    target.ivCheckMedia = null;
    target.ivCheckNotify = null;
    target.ivCheckPhone = null;
    target.ivPlay = null;
    target.ivRound = null;

    viewBtnBoostNow.setOnClickListener(null);
    viewBtnBoostNow = null;
    viewRlMedia.setOnClickListener(null);
    viewRlMedia = null;
    viewRlNotify.setOnClickListener(null);
    viewRlNotify = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlAlarm.setOnClickListener(null);
    viewRlAlarm = null;
  }
}
