/*
 * Binds the setting_title layout's screen, setting_fragment, to a typed holder: inflate builds the
 * tree and passes its root to bind, which finds eight required descendants by id and gives them,
 * with the root, to the private constructor as final public fields. A returned instance always has
 * every child set, since any missing id makes bind throw before construction.
 */
package com.tds.android.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tds.android.demo.R;

public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreement;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dialogBox;

  @NonNull
  public final Button feedback;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button privacy;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final Button updateVersion;

  /**
   * Private, so bind is the only way to build an instance; six of the eight child parameters share
   * the Button type, so their order must match the call in bind exactly.
   */
  private SettingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreement,
      @NonNull ImageView close, @NonNull ConstraintLayout dialogBox, @NonNull Button feedback,
      @NonNull Button logout, @NonNull Button privacy, @NonNull TextView settingTitle,
      @NonNull Button updateVersion) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.dialogBox = dialogBox;
    this.feedback = feedback;
    this.logout = logout;
    this.privacy = privacy;
    this.settingTitle = settingTitle;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and without container layout params.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the layout's own root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Full success returns from inside this labeled block; any null lookup breaks to the error
    // path below it.
    missingId: {
      // Checks go in alphabetical order of id names, so when both privacy and agreement are absent
      // the error names agreement; a view found under an id but of another class throws
      // ClassCastException at its assignment.
      id = R.id.agreement;
      Button agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_box;
      ConstraintLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBox == null) {
        break missingId;
      }

      id = R.id.feedback;
      Button feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacy;
      Button privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.update_version;
      Button updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SettingFragmentBinding((ConstraintLayout) rootView, agreement, close, dialogBox,
          feedback, logout, privacy, settingTitle, updateVersion);
    }
    // id holds the failed lookup's id, converted to a readable name ending in id/ and the entry,
    // for example id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
