/*
 * Fills RegionChooserFragment's three view fields from its inflated layout, looking each up by id
 * and checking its type; ButterKnife.bind in onViewCreated runs it. unbind does nothing, so the
 * fields keep their views afterwards.
 */
package com.valtavo.salstrongvpn.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.salstrongvpn.R;

public class RegionChooserFragment_ViewBinding implements Unbinder {
  public RegionChooserFragment_ViewBinding(RegionChooserFragment target, View view) {
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.regionsRecyclerView = Utils.findRequiredViewAsType(view, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
    target.iv_home = Utils.findRequiredViewAsType(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.regionsProgressBar = Utils.findRequiredViewAsType(view, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
