/*
 * Connects SplashScreenActivity's six view fields to views found by ID under a source view, and
 * routes clicks on next_tv and retry_tv to the activity's next() and retry(). Every lookup is
 * required, so a missing or wrongly typed view throws while binding. unbind reverses the setup by
 * clearing the target, its fields and both click listeners.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  /**
   * Keeps the clicked views so unbind can remove their listeners.
   */
  private View view2131231003;

  private View view2131231082;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // The decor view holds the whole window, so this constructor can find the views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_btn, "field 'numberPicker'", NumberPicker.class);
    target.permissionLL = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLL'", LinearLayout.class);
    target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
    target.pickLangTV = Utils.findRequiredViewAsType(source, R.id.pick_lang_tv, "field 'pickLangTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTV' and method 'next'");
    target.nextTV = Utils.castView(view, R.id.next_tv, "field 'nextTV'", TextView.class);
    view2131231003 = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap on next_tv starts the
    // dashboard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'retryTV' and method 'retry'");
    target.retryTV = Utils.castView(view, R.id.retry_tv, "field 'retryTV'", TextView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;
    target.permissionLL = null;
    target.changeBackground = null;
    target.pickLangTV = null;
    target.nextTV = null;
    target.retryTV = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
  }
}
