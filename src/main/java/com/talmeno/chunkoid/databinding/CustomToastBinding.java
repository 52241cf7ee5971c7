/*
 * Binds a LinearLayout root, a TextView and an ImageView. customToastContainer is the root itself
 * rather than a looked-up child, so only the text and icon IDs are searched. bind throws
 * NullPointerException naming the first of those two that is missing.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class CustomToastBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView customToastText;

  @NonNull
  public final ImageView toastIcon;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView customToastText,
      @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.customToastText = customToastText;
    this.toastIcon = toastIcon;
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
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The container is the root cast to LinearLayout and needs no lookup or null check. As a
      // result, customToastContainer and rootView always refer to the same object.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      // Checked before toastIcon, so if both are missing the message names R.id.customToastText.
      id = R.id.customToastText;
      TextView customToastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customToastText == null) {
        break missingId;
      }

      id = R.id.toastIcon;
      ImageView toastIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as customToastContainer.
      return new CustomToastBinding((LinearLayout) rootView, customToastContainer,
          customToastText, toastIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
