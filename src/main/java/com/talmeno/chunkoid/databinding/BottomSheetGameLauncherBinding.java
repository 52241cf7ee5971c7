/*
 * Wraps a LinearLayout root and the one LinearLayout found beneath it under R.id.llLauncherItems.
 * inflate inflates the layout and delegates to bind, which throws NullPointerException naming the
 * ID if that view is absent and otherwise builds the instance.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class BottomSheetGameLauncherBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLauncherItems;

  private BottomSheetGameLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLauncherItems) {
    this.rootView = rootView;
    this.llLauncherItems = llLauncherItems;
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
  public static BottomSheetGameLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGameLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(2131492901, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGameLauncherBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.llLauncherItems;
      LinearLayout llLauncherItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLauncherItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetGameLauncherBinding((LinearLayout) rootView, llLauncherItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
