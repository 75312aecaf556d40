/*
 * Connects the activity_main layout to typed view references. inflate builds the tree from
 * R.layout.activity_main, adds it to a parent only on request, and passes the root to bind. bind
 * looks up eleven child views by id and hands them, with the root, to the private constructor.
 * Every field is final and set once there, so a holder exists only when all eleven views were
 * found. A layout lacking any of them makes bind throw instead of returning a partial holder.
 */
package com.tds.android.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tds.android.demo.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout achievementLayout;

  @NonNull
  public final LinearLayout billboardLayout;

  @NonNull
  public final TextView billboardTip;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout momentLayout;

  @NonNull
  public final TextView momentTip;

  @NonNull
  public final Button play;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final Button setting;

  @NonNull
  public final LinearLayout toolLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout achievementLayout, @NonNull LinearLayout billboardLayout,
      @NonNull TextView billboardTip, @NonNull Button loginBtn, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout momentLayout, @NonNull TextView momentTip, @NonNull Button play,
      @NonNull LinearLayout rankLayout, @NonNull Button setting, @NonNull LinearLayout toolLayout) {
    this.rootView = rootView;
    this.achievementLayout = achievementLayout;
    this.billboardLayout = billboardLayout;
    this.billboardTip = billboardTip;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.momentLayout = momentLayout;
    this.momentTip = momentTip;
    this.play = play;
    this.rankLayout = rankLayout;
    this.setting = setting;
    this.toolLayout = toolLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to resolve against and
    // nothing is attached. The caller places the root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the explicit addView below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.achievement_layout;
      LinearLayout achievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementLayout == null) {
        break missingId;
      }

      id = R.id.billboard_layout;
      LinearLayout billboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (billboardLayout == null) {
        break missingId;
      }

      id = R.id.billboard_tip;
      TextView billboardTip = ViewBindings.findChildViewById(rootView, id);
      if (billboardTip == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.moment_layout;
      LinearLayout momentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentLayout == null) {
        break missingId;
      }

      id = R.id.moment_tip;
      TextView momentTip = ViewBindings.findChildViewById(rootView, id);
      if (momentTip == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, achievementLayout,
          billboardLayout, billboardTip, loginBtn, loginLayout, momentLayout, momentTip, play,
          rankLayout, setting, toolLayout);
    }
    // Example: if only login_btn is absent, id still holds R.id.login_btn and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
