/*
 * Binds a LinearLayout root to seven descendants: a MaterialButton, two MaterialCardViews, two
 * ImageViews and two LinearLayouts. inflate inflates the layout and passes the root to bind. bind
 * looks the views up in the order of the fields and stops at the first missing one with a
 * NullPointerException naming its ID. The private constructor, which just stores the references,
 * runs only after all seven lookups succeed.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogVersionPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cardBedrock;

  @NonNull
  public final MaterialCardView cardJava;

  @NonNull
  public final ImageView ivBedrockArrow;

  @NonNull
  public final ImageView ivJavaArrow;

  @NonNull
  public final LinearLayout llBedrockVersions;

  @NonNull
  public final LinearLayout llJavaVersions;

  private DialogVersionPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cardBedrock,
      @NonNull MaterialCardView cardJava, @NonNull ImageView ivBedrockArrow,
      @NonNull ImageView ivJavaArrow, @NonNull LinearLayout llBedrockVersions,
      @NonNull LinearLayout llJavaVersions) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardBedrock = cardBedrock;
    this.cardJava = cardJava;
    this.ivBedrockArrow = ivBedrockArrow;
    this.ivJavaArrow = ivJavaArrow;
    this.llBedrockVersions = llBedrockVersions;
    this.llJavaVersions = llJavaVersions;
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
  public static DialogVersionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters. The root is then added to
    // parent when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131492921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionPickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // For example, if every view up to llBedrockVersions is found but llJavaVersions is not, id
    // holds R.id.llJavaVersions when the block exits, and the message names that entry.
    missingId: {
      id = R.id.btnConfirm;
      // Each cast expects the declared widget type. A view of another type under the same ID
      // throws ClassCastException instead of reaching the missing-view path.
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardBedrock;
      MaterialCardView cardBedrock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBedrock == null) {
        break missingId;
      }

      id = R.id.cardJava;
      MaterialCardView cardJava = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardJava == null) {
        break missingId;
      }

      id = R.id.ivBedrockArrow;
      ImageView ivBedrockArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBedrockArrow == null) {
        break missingId;
      }

      id = R.id.ivJavaArrow;
      ImageView ivJavaArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJavaArrow == null) {
        break missingId;
      }

      id = R.id.llBedrockVersions;
      LinearLayout llBedrockVersions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBedrockVersions == null) {
        break missingId;
      }

      id = R.id.llJavaVersions;
      LinearLayout llJavaVersions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJavaVersions == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogVersionPickerBinding((LinearLayout) rootView, btnConfirm, cardBedrock,
          cardJava, ivBedrockArrow, ivJavaArrow, llBedrockVersions, llJavaVersions);
    }
    // getResourceName gives the package:type/name form of the missing ID, and it throws
    // Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
