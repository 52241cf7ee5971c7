/*
 * Holds typed references to the views of the decrypter screen layout, so callers reach them as
 * fields instead of looking each one up by id. Callers either inflate the layout through one of
 * the two inflate methods or wrap an already inflated tree with bind. Both paths end in bind,
 * which finds all sixteen child views and passes them with the root to the private constructor.
 * The object is built only when every view is found, so each public field is set and never
 * changes. A missing view stops the method with an exception that names its id.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDecrypterBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it stays private and is exposed only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialCardView cardSelectWorld;

  @NonNull
  public final FrameLayout flDecryptKey;

  @NonNull
  public final ImageView ivCustomWallpaper;

  @NonNull
  public final ImageView ivDecryptKey;

  @NonNull
  public final ImageView ivToggleLogs;

  @NonNull
  public final LinearLayout layoutLogContent;

  @NonNull
  public final LinearLayout layoutToggleLogs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerLogs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvSelectWorld;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vCustomScrim;

  private ActivityDecrypterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnExport, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialCardView cardSelectWorld, @NonNull FrameLayout flDecryptKey,
      @NonNull ImageView ivCustomWallpaper, @NonNull ImageView ivDecryptKey,
      @NonNull ImageView ivToggleLogs, @NonNull LinearLayout layoutLogContent,
      @NonNull LinearLayout layoutToggleLogs, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerLogs, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvProgressText, @NonNull TextView tvSelectWorld, @NonNull TextView tvStatus,
      @NonNull View vCustomScrim) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.buttonContainer = buttonContainer;
    this.cardSelectWorld = cardSelectWorld;
    this.flDecryptKey = flDecryptKey;
    this.ivCustomWallpaper = ivCustomWallpaper;
    this.ivDecryptKey = ivDecryptKey;
    this.ivToggleLogs = ivToggleLogs;
    this.layoutLogContent = layoutLogContent;
    this.layoutToggleLogs = layoutToggleLogs;
    this.progressBar = progressBar;
    this.recyclerLogs = recyclerLogs;
    this.toolbar = toolbar;
    this.tvProgressText = tvProgressText;
    this.tvSelectWorld = tvSelectWorld;
    this.tvStatus = tvStatus;
    this.vCustomScrim = vCustomScrim;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed as that subclass rather than as
   * View so callers can use its own methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDecrypterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecrypterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that parent's type, and attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_decrypter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that resolves ids, so freshly inflated trees and trees inflated
    // elsewhere are checked the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityDecrypterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order and the first missing view ends the block. If several views
    // are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btn_export;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but a different class fails with a ClassCastException rather than a break.
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_select_world;
      MaterialCardView cardSelectWorld = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectWorld == null) {
        break missingId;
      }

      id = R.id.fl_decrypt_key;
      FrameLayout flDecryptKey = ViewBindings.findChildViewById(rootView, id);
      if (flDecryptKey == null) {
        break missingId;
      }

      id = R.id.iv_custom_wallpaper;
      ImageView ivCustomWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_decrypt_key;
      ImageView ivDecryptKey = ViewBindings.findChildViewById(rootView, id);
      if (ivDecryptKey == null) {
        break missingId;
      }

      id = R.id.iv_toggle_logs;
      ImageView ivToggleLogs = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleLogs == null) {
        break missingId;
      }

      id = R.id.layout_log_content;
      LinearLayout layoutLogContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogContent == null) {
        break missingId;
      }

      id = R.id.layout_toggle_logs;
      LinearLayout layoutToggleLogs = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleLogs == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_logs;
      RecyclerView recyclerLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLogs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_select_world;
      TextView tvSelectWorld = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWorld == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_custom_scrim;
      View vCustomScrim = ViewBindings.findChildViewById(rootView, id);
      if (vCustomScrim == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. Any other root type
      // fails here with a ClassCastException, and only after all sixteen lookups have succeeded.
      return new ActivityDecrypterBinding((CoordinatorLayout) rootView, btnExport, buttonContainer,
          cardSelectWorld, flDecryptKey, ivCustomWallpaper, ivDecryptKey, ivToggleLogs,
          layoutLogContent, layoutToggleLogs, progressBar, recyclerLogs, toolbar, tvProgressText,
          tvSelectWorld, tvStatus, vCustomScrim);
    }
    // This is reached only through a break. The message carries the full resource name, for
    // example "com.talmeno.chunkoid:id/btn_export". The error is a NullPointerException even though
    // its cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
