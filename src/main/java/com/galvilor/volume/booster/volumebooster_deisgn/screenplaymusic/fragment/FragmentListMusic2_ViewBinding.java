/*
 * Connects `FragmentListMusic2` to its inflated layout. The constructor looks up the four views by
 * id, assigns them to the fragment's fields and routes clicks on the sort row to `sort()`.
 * `unbind()` reverses this by clearing the fields and removing the click listener.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.volumebooster.R;

public class FragmentListMusic2_ViewBinding implements Unbinder {
  private FragmentListMusic2 target;

  /**
   * Kept here so `unbind` can remove the listener after the fragment's own `loSort` field has been
   * nulled.
   */
  private View loSortView;

  public FragmentListMusic2_ViewBinding(final FragmentListMusic2 fragmentListMusic2, View source) {
    this.target = fragmentListMusic2;

    // `findRequiredView` throws if the id is absent. The description text names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.loSort, "field 'loSort' and method 'sort'");
    fragmentListMusic2.loSort = view;
    loSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragmentListMusic2.sort();
      }
    });
    // Each typed lookup throws if the view is missing or is not of the requested class.
    fragmentListMusic2.lvSong = Utils.findRequiredViewAsType(source, R.id.cRecyclerView, "field 'lvSong'", RecyclerView.class);
    fragmentListMusic2.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    fragmentListMusic2.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentListMusic2 target = this.target;
    // A second `unbind` call finds `target` null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loSort = null;
    target.lvSong = null;
    target.tvPosition = null;
    target.tvSort = null;

    loSortView.setOnClickListener(null);
    loSortView = null;
  }
}
