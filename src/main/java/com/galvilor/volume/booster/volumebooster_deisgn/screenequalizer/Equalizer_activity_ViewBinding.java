/*
 * Connects Equalizer_activity's annotated fields and click handlers to views in a layout. The
 * constructor looks up the two labels and the pager by id, then gives the two header rows
 * debouncing click listeners that call onEqualizer and onBassBooster. unbind reverses this once by
 * clearing the fields and listeners and dropping the target, and a second call throws.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class Equalizer_activity_ViewBinding implements Unbinder {
  private Equalizer_activity target;

  private View viewEqualizer;

  private View viewBassBooster;

  @UiThread
  public Equalizer_activity_ViewBinding(Equalizer_activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Equalizer_activity_ViewBinding(final Equalizer_activity target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted description when the id is missing or the view has a different
    // type.
    target.tvBassBooster = Utils.findRequiredViewAsType(source, R.id.tv_bass_booster, "field 'tvBassBooster'", TextView.class);
    target.tvEqualizer = Utils.findRequiredViewAsType(source, R.id.tv_equalizer, "field 'tvEqualizer'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_equalizer, "method 'onEqualizer'");
    viewEqualizer = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEqualizer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bass_booster, "method 'onBassBooster'");
    viewBassBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBassBooster();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Equalizer_activity target = this.target;
    // The target is cleared first, so a second unbind fails instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBassBooster = null;
    target.tvEqualizer = null;
    target.viewPager = null;

    viewEqualizer.setOnClickListener(null);
    viewEqualizer = null;
    viewBassBooster.setOnClickListener(null);
    viewBassBooster = null;
  }
}
