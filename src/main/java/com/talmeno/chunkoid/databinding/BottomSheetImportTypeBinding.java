/*
 * Binds a LinearLayout root to two MaterialCardView descendants looked up by
 * R.id.btnImportArchiveOption and R.id.btnImportFolderOption. inflate inflates the layout and
 * passes the root to bind, and bind checks the archive card first, then the folder card. The first
 * one missing ends the lookups with a NullPointerException naming its ID.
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
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetImportTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnImportArchiveOption;

  @NonNull
  public final MaterialCardView btnImportFolderOption;

  private BottomSheetImportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnImportArchiveOption,
      @NonNull MaterialCardView btnImportFolderOption) {
    this.rootView = rootView;
    this.btnImportArchiveOption = btnImportArchiveOption;
    this.btnImportFolderOption = btnImportFolderOption;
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
  public static BottomSheetImportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the view is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImportTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnImportArchiveOption;
      // The cast requires the found view to be a MaterialCardView. A view of another type under
      // this ID throws ClassCastException rather than the missing-view exception.
      MaterialCardView btnImportArchiveOption = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnImportArchiveOption == null) {
        break missingId;
      }

      id = R.id.btnImportFolderOption;
      MaterialCardView btnImportFolderOption = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnImportFolderOption == null) {
        break missingId;
      }

      // Both cards were found non-null, and the root is cast to LinearLayout, which throws if it
      // is another type.
      return new BottomSheetImportTypeBinding((LinearLayout) rootView, btnImportArchiveOption,
          btnImportFolderOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
