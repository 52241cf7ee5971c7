/*
 * Gives typed access to the five child views of the item_world_card layout: an export button, a
 * platform card, a world icon and two text views, all under a card root. The inflate overloads
 * create the tree and pass it to bind, which can also wrap a tree that already exists. bind
 * searches for the children in a fixed order and throws on the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWorldCardBinding {
  /**
   * Root card, returned by getRoot so callers can add it to a list or container.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExport;

  /**
   * This is a nested card, distinct from the root card, and is found by its own id like the other
   * children.
   */
  @NonNull
  public final MaterialCardView cardPlatform;

  @NonNull
  public final ShapeableImageView ivWorldIcon;

  @NonNull
  public final TextView tvPlatformVersion;

  @NonNull
  public final TextView tvWorldName;

  private ItemWorldCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnExport,
      @NonNull MaterialCardView cardPlatform, @NonNull ShapeableImageView ivWorldIcon,
      @NonNull TextView tvPlatformVersion, @NonNull TextView tvWorldName) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.cardPlatform = cardPlatform;
    this.ivWorldIcon = ivWorldIcon;
    this.tvPlatformVersion = tvPlatformVersion;
    this.tvWorldName = tvWorldName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate here, so the method always receives the
    // inflated card rather than the parent.
    View root = inflater.inflate(R.layout.item_world_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported. If
    // both iv_world_icon and tv_world_name are absent, the message names iv_world_icon.
    missingId: {
      id = R.id.btn_export;
      ImageButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.card_platform;
      MaterialCardView cardPlatform = ViewBindings.findChildViewById(rootView, id);
      if (cardPlatform == null) {
        break missingId;
      }

      id = R.id.iv_world_icon;
      ShapeableImageView ivWorldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorldIcon == null) {
        break missingId;
      }

      id = R.id.tv_platform_version;
      TextView tvPlatformVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformVersion == null) {
        break missingId;
      }

      id = R.id.tv_world_name;
      TextView tvWorldName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldName == null) {
        break missingId;
      }

      // The root is cast to the card type without a check; a root of another type throws
      // ClassCastException after all five lookups have passed.
      return new ItemWorldCardBinding((MaterialCardView) rootView, btnExport, cardPlatform,
          ivWorldIcon, tvPlatformVersion, tvWorldName);
    }
    // id still holds the value set just before the failed lookup, and it is resolved to a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
