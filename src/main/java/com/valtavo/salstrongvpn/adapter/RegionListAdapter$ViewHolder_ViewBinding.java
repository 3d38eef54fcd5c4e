/*
 * Fills the three view fields of a region row holder from the row's inflated view when
 * constructed.
 */
package com.valtavo.salstrongvpn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.salstrongvpn.R;

public class RegionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RegionListAdapter$ViewHolder_ViewBinding(RegionListAdapter.ViewHolder viewHolder, View view) {
        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        viewHolder.regionTitle = Utils.findRequiredViewAsType(view, R.id.tv_country, "field 'regionTitle'", TextView.class);
        viewHolder.flag = Utils.findRequiredViewAsType(view, R.id.iv_flag, "field 'flag'", ImageView.class);
        viewHolder.card = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'card'", LinearLayout.class);
    }

    /**
     * Nothing is released, so the holder keeps its views.
     */
    @Override
    public void unbind() {
    }
}
