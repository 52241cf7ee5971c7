/*
 * Binds a LinearLayout root to two TextViews found by R.id.tvLogLevel and R.id.tvLogMessage.
 * inflate inflates the layout and delegates to bind, which checks the level view first. bind
 * throws NullPointerException naming the first missing ID.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class ItemLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogLevel;

  @NonNull
  public final TextView tvLogMessage;

  private ItemLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogLevel,
      @NonNull TextView tvLogMessage) {
    this.rootView = rootView;
    this.tvLogLevel = tvLogLevel;
    this.tvLogMessage = tvLogMessage;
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
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492928, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvLogLevel;
      TextView tvLogLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogLevel == null) {
        break missingId;
      }

      id = R.id.tvLogMessage;
      TextView tvLogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogMessage == null) {
        break missingId;
      }

      // Both TextViews are non-null here, and the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemLogBinding((LinearLayout) rootView, tvLogLevel, tvLogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
