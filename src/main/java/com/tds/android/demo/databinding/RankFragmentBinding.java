/*
 * Binds the rank_fragment layout: inflate builds the tree from the layout resource and hands its
 * root to bind, which resolves twenty-two required descendants by id and passes them, with the
 * root, to the private constructor. Callers then reach each widget, such as the RadioButton tabs,
 * the RadioGroup redioGroup, the RecyclerView and the SwipeRefreshLayout, through a public final
 * field without further lookups. Construction happens only after every lookup succeeds, so none of
 * the child fields of a returned instance is null; a missing view ends in an exception instead.
 */
package com.tds.android.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tds.android.demo.R;

/**
 * The views are exposed as fields rather than getters; the references are set once in the
 * constructor and cannot be reassigned, though the views themselves stay mutable.
 */
public final class RankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioButton dayTab;

  @NonNull
  public final ConstraintLayout dialogBox;

  @NonNull
  public final TextView icon;

  /**
   * Declared as plain View, so bind accepts any widget class that carries line_view, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RadioButton moonTab;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final TextView myNickname;

  @NonNull
  public final ConstraintLayout myRank;

  @NonNull
  public final TextView myRankNum;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView placeView;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final ConstraintLayout recycleTab;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup redioGroup;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RadioButton totalTab;

  @NonNull
  public final RadioButton weekTab;

  /**
   * Argument order must match the single call in bind; since many parameters share a type, such as
   * the eight TextView ones, swapping two would still compile and bind the wrong widgets.
   */
  private RankFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RadioButton dayTab, @NonNull ConstraintLayout dialogBox, @NonNull TextView icon,
      @NonNull View lineView, @NonNull RadioButton moonTab, @NonNull ImageView myIcon,
      @NonNull TextView myNickname, @NonNull ConstraintLayout myRank, @NonNull TextView myRankNum,
      @NonNull TextView myScore, @NonNull TextView nickname, @NonNull ImageView placeView,
      @NonNull TextView rankNum, @NonNull ConstraintLayout recycleTab,
      @NonNull RecyclerView recycleView, @NonNull RadioGroup redioGroup, @NonNull TextView score,
      @NonNull TextView settingTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RadioButton totalTab, @NonNull RadioButton weekTab) {
    this.rootView = rootView;
    this.close = close;
    this.dayTab = dayTab;
    this.dialogBox = dialogBox;
    this.icon = icon;
    this.lineView = lineView;
    this.moonTab = moonTab;
    this.myIcon = myIcon;
    this.myNickname = myNickname;
    this.myRank = myRank;
    this.myRankNum = myRankNum;
    this.myScore = myScore;
    this.nickname = nickname;
    this.placeView = placeView;
    this.rankNum = rankNum;
    this.recycleTab = recycleTab;
    this.recycleView = recycleView;
    this.redioGroup = redioGroup;
    this.score = score;
    this.settingTitle = settingTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalTab = totalTab;
    this.weekTab = weekTab;
  }

  /**
   * Returns the same root view passed to bind, typed as ConstraintLayout instead of the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout params and is not attached; the caller
   * adds it to a hierarchy.
   */
  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs, and not the parent; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.rank_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one produced by inflate; the
   * root itself must still be a ConstraintLayout.
   */
  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Each null lookup breaks out to the shared error path after this block, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so a view found under close but of another class fails with
      // ClassCastException at this assignment instead of yielding null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id names, not layout order: with both week_tab and
      // close absent, the error names close.
      id = R.id.day_tab;
      RadioButton dayTab = ViewBindings.findChildViewById(rootView, id);
      if (dayTab == null) {
        break missingId;
      }

      id = R.id.dialog_box;
      ConstraintLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBox == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.moon_tab;
      RadioButton moonTab = ViewBindings.findChildViewById(rootView, id);
      if (moonTab == null) {
        break missingId;
      }

      id = R.id.my_icon;
      ImageView myIcon = ViewBindings.findChildViewById(rootView, id);
      if (myIcon == null) {
        break missingId;
      }

      id = R.id.my_nickname;
      TextView myNickname = ViewBindings.findChildViewById(rootView, id);
      if (myNickname == null) {
        break missingId;
      }

      id = R.id.my_rank;
      ConstraintLayout myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.my_rank_num;
      TextView myRankNum = ViewBindings.findChildViewById(rootView, id);
      if (myRankNum == null) {
        break missingId;
      }

      id = R.id.my_score;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.place_view;
      ImageView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.recycle_tab;
      ConstraintLayout recycleTab = ViewBindings.findChildViewById(rootView, id);
      if (recycleTab == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.redio_group;
      RadioGroup redioGroup = ViewBindings.findChildViewById(rootView, id);
      if (redioGroup == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_tab;
      RadioButton totalTab = ViewBindings.findChildViewById(rootView, id);
      if (totalTab == null) {
        break missingId;
      }

      // week_tab is the last check, so reaching the constructor call means all twenty-two ids
      // resolved to views of the declared classes.
      id = R.id.week_tab;
      RadioButton weekTab = ViewBindings.findChildViewById(rootView, id);
      if (weekTab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after every
      // child was found.
      return new RankFragmentBinding((ConstraintLayout) rootView, close, dayTab, dialogBox, icon,
          lineView, moonTab, myIcon, myNickname, myRank, myRankNum, myScore, nickname, placeView,
          rankNum, recycleTab, recycleView, redioGroup, score, settingTitle, swipeRefreshLayout,
          totalTab, weekTab);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name ending in id/ and the entry, such as id/my_score when my_score is the first id that
    // failed, and the failure is then raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
