/*
 * Binds a CoordinatorLayout root to six descendants: a MaterialButton, an
 * ExtendedFloatingActionButton, two FrameLayouts, an ImageView and a RecyclerView. inflate
 * inflates the layout and passes the root to bind, which looks each one up by R.id in field order.
 * The first missing view ends the process with a NullPointerException naming its ID. Only a
 * complete set reaches the private constructor, whose references never change afterwards.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentOutputManagerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnGoToConverter;

  @NonNull
  public final ExtendedFloatingActionButton fabStartGame;

  @NonNull
  public final FrameLayout flEmptyFolder;

  @NonNull
  public final ImageView ivEmptyFolder;

  @NonNull
  public final RecyclerView rvWorlds;

  /**
   * Declared as a FrameLayout, so the view under R.id.tvEmpty must be a FrameLayout, whatever its
   * ID suggests.
   */
  @NonNull
  public final FrameLayout tvEmpty;

  private FragmentOutputManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnGoToConverter, @NonNull ExtendedFloatingActionButton fabStartGame,
      @NonNull FrameLayout flEmptyFolder, @NonNull ImageView ivEmptyFolder,
      @NonNull RecyclerView rvWorlds, @NonNull FrameLayout tvEmpty) {
    this.rootView = rootView;
    this.btnGoToConverter = btnGoToConverter;
    this.fabStartGame = fabStartGame;
    this.flEmptyFolder = flEmptyFolder;
    this.ivEmptyFolder = ivEmptyFolder;
    this.rvWorlds = rvWorlds;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the view is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(2131492924, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnGoToConverter;
      MaterialButton btnGoToConverter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoToConverter == null) {
        break missingId;
      }

      id = R.id.fabStartGame;
      // The view under this ID must be an ExtendedFloatingActionButton or a subclass, or the cast
      // throws ClassCastException.
      ExtendedFloatingActionButton fabStartGame =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabStartGame == null) {
        break missingId;
      }

      id = R.id.flEmptyFolder;
      FrameLayout flEmptyFolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEmptyFolder == null) {
        break missingId;
      }

      id = R.id.ivEmptyFolder;
      ImageView ivEmptyFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFolder == null) {
        break missingId;
      }

      id = R.id.rvWorlds;
      RecyclerView rvWorlds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWorlds == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      // Cast to FrameLayout to match the field type, so a TextView under R.id.tvEmpty would throw
      // ClassCastException here.
      FrameLayout tvEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root. Any other root type throws ClassCastException even
      // though all six children were found.
      return new FragmentOutputManagerBinding((CoordinatorLayout) rootView, btnGoToConverter,
          fabStartGame, flEmptyFolder, ivEmptyFolder, rvWorlds, tvEmpty);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName converts it to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
