/*
 * Binds DialogTipEqualizer's recycler field and its onLayout click handler to views found under
 * the dialog window's decor view. The constructor requires both ids to exist and wraps the click
 * in a debouncing listener. unbind nulls the field, removes the listener and clears the target, so
 * a second call throws.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volume.booster.volumebooster_customman.CustomRecyclerView;
import com.galvilor.volumebooster.R;

public class DialogTipEqualizer_ViewBinding implements Unbinder {
  private DialogTipEqualizer target;

  private View layoutView;

  @UiThread
  public DialogTipEqualizer_ViewBinding(DialogTipEqualizer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogTipEqualizer_ViewBinding(final DialogTipEqualizer target, View source) {
    this.target = target;

    View view;
    // This lookup must succeed before the dialog's initViews runs, since initViews sets the
    // adapter on this field.
    target.rcvEqualizer = Utils.findRequiredViewAsType(source, R.id.rcv_equalizer, "field 'rcvEqualizer'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onLayout'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTipEqualizer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the already-cleared check trips on any later
    // call.
    this.target = null;

    target.rcvEqualizer = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
