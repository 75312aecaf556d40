/*
 * Wraps the privacy_fragment layout in a typed holder: inflate builds the view tree and passes its
 * root to bind, which finds ten required descendants by id and hands them to the private
 * constructor as final public fields. An instance exists only when every lookup succeeded, because
 * any miss makes bind throw before construction. The root must be a ConstraintLayout, since bind
 * casts it to that type and getRoot returns it as one.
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

public final class PrivacyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView and;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout dialogBox;

  @NonNull
  public final Button noAgree;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView txtInt;

  /**
   * Private, so bind is the sole way to get an instance, which is what keeps every child field
   * non-null as annotated.
   */
  private PrivacyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull TextView agreement, @NonNull TextView and, @NonNull ImageView close,
      @NonNull TextView content, @NonNull ConstraintLayout dialogBox, @NonNull Button noAgree,
      @NonNull TextView privacy, @NonNull TextView settingTitle, @NonNull TextView txtInt) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.and = and;
    this.close = close;
    this.content = content;
    this.dialogBox = dialogBox;
    this.noAgree = noAgree;
    this.privacy = privacy;
    this.settingTitle = settingTitle;
    this.txtInt = txtInt;
  }

  /**
   * Returns the exact view given to bind, narrowed from the View that ViewBinding declares, so
   * callers can use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is left detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout's root; parent only supplies layout params, and attaching is
    // done by hand below so bind sees the right root.
    View root = inflater.inflate(R.layout.privacy_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // broke out with a null result.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // Checks follow the alphabetical order of id names, not layout order: if both close and
      // privacy are absent, the error names close because its check comes first.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_box;
      ConstraintLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBox == null) {
        break missingId;
      }

      id = R.id.no_agree;
      Button noAgree = ViewBindings.findChildViewById(rootView, id);
      if (noAgree == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.txt_int;
      TextView txtInt = ViewBindings.findChildViewById(rootView, id);
      if (txtInt == null) {
        break missingId;
      }

      // Even with all ten children found, a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new PrivacyFragmentBinding((ConstraintLayout) rootView, agree, agreement, and, close,
          content, dialogBox, noAgree, privacy, settingTitle, txtInt);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable resource name ending in id/ and the entry, for example id/close when agree,
    // agreement and and were found but close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
