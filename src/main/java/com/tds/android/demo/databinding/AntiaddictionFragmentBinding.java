/*
 * Connects the antiaddiction_fragment layout to typed references for its anti button and close
 * image. inflate builds the tree, adds it to the parent only when asked, and passes the root to
 * bind. bind finds both views by id and builds the holder, or throws NullPointerException naming
 * the first id it cannot find.
 */
package com.tds.android.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tds.android.demo.R;

public final class AntiaddictionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button anti;

  @NonNull
  public final ImageView close;

  private AntiaddictionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button anti,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.anti = anti;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiaddictionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiaddictionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.antiaddiction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiaddictionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. anti is checked
    // before close, so a layout missing both reports anti.
    missingId: {
      id = R.id.anti;
      Button anti = ViewBindings.findChildViewById(rootView, id);
      if (anti == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new AntiaddictionFragmentBinding((ConstraintLayout) rootView, anti, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
