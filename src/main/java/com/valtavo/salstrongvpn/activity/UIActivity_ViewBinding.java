/*
 * Connects UIActivity to its inflated layout. The constructor looks up each view by id in the
 * given root, casts it to the field's type and stores it straight into the activity's fields. For
 * four of the views it also attaches click listeners that forward to the activity's handler
 * methods. It must run after a layout holding every listed id is in place, because each lookup is
 * required. Since unbind does nothing, the fields and listeners stay set.
 */
package com.valtavo.salstrongvpn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavo.salstrongvpn.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class UIActivity_ViewBinding implements Unbinder {
  /**
   * Source is the root searched for ids, and the target's fields are assigned directly, so they
   * must be visible from this package.
   */
  public UIActivity_ViewBinding(UIActivity target, View source) {
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the requested class, so a layout change fails at bind time
    // rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.la_animation = Utils.findRequiredViewAsType(source, R.id.la_animation, "field 'la_animation'", LottieAnimationView.class);
    target.la_animation1 = Utils.findRequiredViewAsType(source, R.id.la_animation1, "field 'la_animation1'", LottieAnimationView.class);
    target.fabSpeedDialEditStatusActivity = Utils.findRequiredViewAsType(source, R.id.fabSpeedDialEditStatusActivity, "field 'fabSpeedDialEditStatusActivity'", FabSpeedDial.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlFrame, "field 'relativeLayout'", RelativeLayout.class);
    target.rl_front_frag = Utils.findRequiredViewAsType(source, R.id.rl_front_frag, "field 'rl_front_frag'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlMain2 = Utils.findRequiredViewAsType(source, R.id.rlMain2, "field 'rlMain2'", RelativeLayout.class);
    // For each clickable view, one lookup serves both the field assignment and the listener, so
    // this variable is reused for each of them in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtnTextView' and method 'onLoginBtnClick'");
    target.loginBtnTextView = Utils.castView(view, R.id.login_btn, "field 'loginBtnTextView'", TextView.class);
    // The debouncing listener drops further clicks until its posted reset runs, so a fast double
    // tap calls onLoginBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick(v);
      }
    });
    target.loginStateTextView = Utils.findRequiredViewAsType(source, R.id.login_state, "field 'loginStateTextView'", TextView.class);
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtnTextView' and method 'onConnectBtnClick'");
    target.connectBtnTextView = Utils.castView(view, R.id.connect_btn, "field 'connectBtnTextView'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectBtnClick(v);
      }
    });
    target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
    target.connectionProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
    target.trafficStats = Utils.findRequiredViewAsType(source, R.id.traffic_stats, "field 'trafficStats'", TextView.class);
    target.trafficLimitTextView = Utils.findRequiredViewAsType(source, R.id.traffic_limit, "field 'trafficLimitTextView'", TextView.class);
    // The text view with the optimal server id becomes currentServerBtn, and its taps go to
    // onServerChooserClick, while the servers image below routes to onServerClick.
    view = Utils.findRequiredView(source, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
    target.currentServerBtn = Utils.castView(view, R.id.optimal_server_btn, "field 'currentServerBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServerChooserClick(v);
      }
    });
    target.selectedServerTextView = Utils.findRequiredViewAsType(source, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_servers, "field 'serverIv' and method 'onServerClick'");
    target.serverIv = Utils.castView(view, R.id.iv_servers, "field 'serverIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServerClick(v);
      }
    });
    // The back arrow and the three cards are only stored; this binder attaches no click handling
    // to them.
    target.iv_backward = Utils.findRequiredViewAsType(source, R.id.iv_backward, "field 'iv_backward'", ImageView.class);
    target.fastCard = Utils.findRequiredViewAsType(source, R.id.fast_card, "field 'fastCard'", LinearLayout.class);
    target.aboutCard = Utils.findRequiredViewAsType(source, R.id.about_card, "field 'aboutCard'", LinearLayout.class);
    target.rateCard = Utils.findRequiredViewAsType(source, R.id.rate_card, "field 'rateCard'", LinearLayout.class);
  }

  /**
   * This binder keeps no references of its own, and the views it set on the target are left as
   * they are.
   */
  @Override
  public void unbind() {
  }
}
