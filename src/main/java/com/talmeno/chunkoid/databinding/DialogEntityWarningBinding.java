/*
 * Binds a LinearLayout root and the CheckBox found beneath it under R.id.cbDontShowAgain. inflate
 * inflates the layout and calls bind, which throws NullPointerException naming the ID when the
 * CheckBox is absent.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class DialogEntityWarningBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontShowAgain;

  private DialogEntityWarningBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDontShowAgain) {
    this.rootView = rootView;
    this.cbDontShowAgain = cbDontShowAgain;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DialogEntityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only lends layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntityWarningBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cbDontShowAgain;
      CheckBox cbDontShowAgain = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      // Reached only with a non-null CheckBox, and the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogEntityWarningBinding((LinearLayout) rootView, cbDontShowAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
