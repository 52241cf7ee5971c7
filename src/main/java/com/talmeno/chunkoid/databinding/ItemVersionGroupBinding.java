/*
 * Gives typed access to the views of the item_version_group layout: a card root, a header row with
 * title, subtitle and arrow, and two linear containers. Both inflate overloads build the view tree
 * and then hand it to bind, and callers can also call bind on a tree that already exists. bind
 * looks up each required child and fails at once if any is absent, so every binding it returns has
 * all six fields non-null. The fields are final, so an instance stays tied to the views found when
 * it was built.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemVersionGroupBinding {
  /**
   * Root card of the layout, kept private and returned only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout flexboxVersions;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final LinearLayout llGroupHeader;

  @NonNull
  public final LinearLayout llVersions;

  @NonNull
  public final TextView tvGroupSubtitle;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemVersionGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout flexboxVersions, @NonNull ImageView ivGroupArrow,
      @NonNull LinearLayout llGroupHeader, @NonNull LinearLayout llVersions,
      @NonNull TextView tvGroupSubtitle, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.flexboxVersions = flexboxVersions;
    this.ivGroupArrow = ivGroupArrow;
    this.llGroupHeader = llGroupHeader;
    this.llVersions = llVersions;
    this.tvGroupSubtitle = tvGroupSubtitle;
    this.tvGroupTitle = tvGroupTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params while inflate
    // still returns the card itself. Attaching inside inflate would make it return parent instead.
    View root = inflater.inflate(R.layout.item_version_group, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // lookup that failed. For example, if ll_versions is absent, the first three lookups succeed
    // and the error names ll_versions.
    missingId: {
      id = R.id.flexbox_versions;
      LinearLayout flexboxVersions = ViewBindings.findChildViewById(rootView, id);
      if (flexboxVersions == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.ll_group_header;
      LinearLayout llGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGroupHeader == null) {
        break missingId;
      }

      id = R.id.ll_versions;
      LinearLayout llVersions = ViewBindings.findChildViewById(rootView, id);
      if (llVersions == null) {
        break missingId;
      }

      id = R.id.tv_group_subtitle;
      TextView tvGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's card root; any other view type throws
      // ClassCastException here.
      return new ItemVersionGroupBinding((MaterialCardView) rootView, flexboxVersions, ivGroupArrow,
          llGroupHeader, llVersions, tvGroupSubtitle, tvGroupTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
