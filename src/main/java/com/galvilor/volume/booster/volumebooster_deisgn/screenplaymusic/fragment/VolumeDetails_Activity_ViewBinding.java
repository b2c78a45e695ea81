/*
 * Connects `VolumeDetails_Activity` to its layout. The constructor looks up the five seek bars by
 * id and assigns them to the activity's fields. `unbind()` nulls those fields and refuses a second
 * call.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class VolumeDetails_Activity_ViewBinding implements Unbinder {
  private VolumeDetails_Activity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   * `onCreate` does this before binding.
   */
  public VolumeDetails_Activity_ViewBinding(VolumeDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolumeDetails_Activity_ViewBinding(VolumeDetails_Activity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not a SeekBar, so a layout without one of
    // these ids fails at bind time.
    target.seekbarAlarm = Utils.findRequiredViewAsType(source, R.id.seekbar_alarm, "field 'seekbarAlarm'", SeekBar.class);
    target.seekbarMedia = Utils.findRequiredViewAsType(source, R.id.seekbar_media, "field 'seekbarMedia'", SeekBar.class);
    target.seekbarNotify = Utils.findRequiredViewAsType(source, R.id.seekbar_notify, "field 'seekbarNotify'", SeekBar.class);
    target.seekbarRing = Utils.findRequiredViewAsType(source, R.id.seekbar_ring, "field 'seekbarRing'", SeekBar.class);
    target.seekbarSystem = Utils.findRequiredViewAsType(source, R.id.seekbar_system, "field 'seekbarSystem'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VolumeDetails_Activity target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, using any bar field from the activity throws NullPointerException.
    target.seekbarAlarm = null;
    target.seekbarMedia = null;
    target.seekbarNotify = null;
    target.seekbarRing = null;
    target.seekbarSystem = null;
  }
}
