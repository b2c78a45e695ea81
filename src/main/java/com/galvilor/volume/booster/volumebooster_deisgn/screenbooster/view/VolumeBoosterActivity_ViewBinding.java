/*
 * Wires the volume booster screen's views into fields of a VolumeBoosterActivity, routes clicks on
 * five views to its methods, and undoes all of this in unbind. The constructor looks up each ID
 * under a root view, casts it to the declared widget type and assigns it to the activity. The five
 * clickable views also get a debouncing listener and are kept in this object's own fields. unbind
 * may run once after construction: it clears every activity field and detaches every listener, so
 * the activity must not touch these views afterwards.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class VolumeBoosterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null and uses that null to tell that
   * bindings are already cleared.
   */
  private VolumeBoosterActivity target;

  /**
   * These references exist only so unbind can detach click listeners. imBack, equalizer and
   * visualizer also sit in activity fields; the two shortcut views do not.
   */
  private View imBackView;

  private View equalizerView;

  private View visualizerView;

  private View createShortcutView;

  private View createShortcut2View;

  /**
   * Searches from the window's decor view, so the lookup covers the activity's whole window, not
   * only the content layout.
   */
  public VolumeBoosterActivity_ViewBinding(VolumeBoosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolumeBoosterActivity_ViewBinding(final VolumeBoosterActivity volumeBoosterActivity,
                                           View source) {
    this.target = volumeBoosterActivity;

    View view;
    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. So the layout must contain
    // every ID bound here.
    volumeBoosterActivity.Background1 = Utils.findRequiredViewAsType(source, R.id.Background1, "field 'Background1'", RelativeLayout.class);
    volumeBoosterActivity.Background2 = Utils.findRequiredViewAsType(source, R.id.Background2, "field 'Background2'", RelativeLayout.class);
    // Views with click handlers are fetched once as a plain View and then cast for the field, so
    // one object receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.imBack, "field 'imBack' and method 'back'");
    volumeBoosterActivity.imBack = Utils.castView(view, R.id.imBack, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        volumeBoosterActivity.back();
      }
    });
    volumeBoosterActivity.imBooted = Utils.findRequiredViewAsType(source, R.id.im_booted, "field 'imBooted'", ImageView.class);
    volumeBoosterActivity.imBooted2 = Utils.findRequiredViewAsType(source, R.id.im_booted_2, "field 'imBooted2'", ImageView.class);
    volumeBoosterActivity.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
    volumeBoosterActivity.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", ImageView.class);
    volumeBoosterActivity.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    volumeBoosterActivity.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    volumeBoosterActivity.layoutAnimContainer = Utils.findRequiredViewAsType(source, R.id.layout_anim_container, "field 'layoutAnimContainer'", RelativeLayout.class);
    volumeBoosterActivity.layoutBoostingContainer = Utils.findRequiredViewAsType(source, R.id.layout_boosting_container, "field 'layoutBoostingContainer'", LinearLayout.class);
    volumeBoosterActivity.loBoosted = Utils.findRequiredViewAsType(source, R.id.lo_boosted, "field 'loBoosted'", ScrollView.class);
    volumeBoosterActivity.loBoosted1 = Utils.findRequiredViewAsType(source, R.id.lo_boosted1, "field 'loBoosted1'", LinearLayout.class);
    volumeBoosterActivity.loEffect = Utils.findRequiredViewAsType(source, R.id.lo_effect, "field 'loEffect'", ConstraintLayout.class);
    volumeBoosterActivity.loFunction = Utils.findRequiredViewAsType(source, R.id.lo_funtion, "field 'loFunction'", LinearLayout.class);
    // Bound without a cast, so these two fields accept whatever View type the layout declares for
    // those IDs.
    volumeBoosterActivity.loShort1 = Utils.findRequiredView(source, R.id.lo_shortcut_1, "field 'loShort1'");
    volumeBoosterActivity.loShort2 = Utils.findRequiredView(source, R.id.lo_shortcut_2, "field 'loShort2'");
    volumeBoosterActivity.tvDescriptionBoost = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescriptionBoost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activated_equalizer, "field 'tvEqualizer' and method 'goToEqualizer'");
    volumeBoosterActivity.tvEqualizer = Utils.castView(view, R.id.activated_equalizer, "field 'tvEqualizer'", TextView.class);
    equalizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        volumeBoosterActivity.goToEqualizer();
      }
    });
    volumeBoosterActivity.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_funtion, "field 'tvFunction'", TextView.class);
    volumeBoosterActivity.tvHasBoosted = Utils.findRequiredViewAsType(source, R.id.atv_boost_tv_midle, "field 'tvHasBoosted'", TextView.class);
    volumeBoosterActivity.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    volumeBoosterActivity.tvPercentFinished = Utils.findRequiredViewAsType(source, R.id.atv_boost_percent, "field 'tvPercentFinished'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activated_visualizer, "field 'tvVisualizer' and method 'goToVisualizer'");
    volumeBoosterActivity.tvVisualizer = Utils.castView(view, R.id.activated_visualizer, "field 'tvVisualizer'", TextView.class);
    visualizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        volumeBoosterActivity.goToVisualizer();
      }
    });
    // The two shortcut buttons have no activity field. Both call the same addShortcut method, so
    // either button gives identical behaviour.
    view = Utils.findRequiredView(source, R.id.create_shortcut, "method 'addShortcut'");
    createShortcutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        volumeBoosterActivity.addShortcut();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_shortcut_2, "method 'addShortcut'");
    createShortcut2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        volumeBoosterActivity.addShortcut();
      }
    });
  }

  @Override
  public void unbind() {
    VolumeBoosterActivity target = this.target;
    // A second call finds target already null and throws, because this.target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets a NullPointerException rather
    // than a stale view.
    target.Background1 = null;
    target.Background2 = null;
    target.imBack = null;
    target.imBooted = null;
    target.imBooted2 = null;
    target.ivAlarm = null;
    target.ivMedia = null;
    target.ivNotify = null;
    target.ivPhone = null;
    target.layoutAnimContainer = null;
    target.layoutBoostingContainer = null;
    target.loBoosted = null;
    target.loBoosted1 = null;
    target.loEffect = null;
    target.loFunction = null;
    target.loShort1 = null;
    target.loShort2 = null;
    target.tvDescriptionBoost = null;
    target.tvEqualizer = null;
    target.tvFunction = null;
    target.tvHasBoosted = null;
    target.tvPercent = null;
    target.tvPercentFinished = null;
    target.tvVisualizer = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity, so leaving them set would keep it reachable through the views.
    imBackView.setOnClickListener(null);
    imBackView = null;
    equalizerView.setOnClickListener(null);
    equalizerView = null;
    visualizerView.setOnClickListener(null);
    visualizerView = null;
    createShortcutView.setOnClickListener(null);
    createShortcutView = null;
    createShortcut2View.setOnClickListener(null);
    createShortcut2View = null;
  }
}
