/*
 * Wires the guide dialog's button, found by id under the dialog window's decor view, to the
 * dialog's ads method through a debouncing click listener. unbind detaches that listener and drops
 * the target, and a second call throws IllegalStateException.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class DialogGuide_ViewBinding implements Unbinder {
  private DialogGuide target;

  private View adsView;

  @UiThread
  public DialogGuide_ViewBinding(DialogGuide target) {
    // The decor view holds the button only once the dialog's content is set, so binding must
    // follow setContentView, as DialogGuide.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogGuide_ViewBinding(final DialogGuide target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted description rather than later at click time.
    view = Utils.findRequiredView(source, R.id.btn_ads, "method 'ads'");
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ads();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    adsView.setOnClickListener(null);
    adsView = null;
  }
}
