/*
 * Gives typed access to the five child views of the dimension settings layout: two switches, a
 * toolbar, a wallpaper image and a scrim view, plus the CoordinatorLayout root. Both inflate
 * methods end in bind. bind looks up each view by id and builds the object only if all are found,
 * so every public field is non-null. Otherwise it throws with the missing view's resource name.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityDimensionSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCustomWallpaper;

  @NonNull
  public final MaterialSwitch switchKeepEnd;

  @NonNull
  public final MaterialSwitch switchKeepNether;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View vCustomScrim;

  /**
   * Private, so instances come only from bind after every view has been found. The two
   * MaterialSwitch parameters sit side by side, so swapping them in the call would compile but
   * bind each switch to the other's field.
   */
  private ActivityDimensionSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivCustomWallpaper, @NonNull MaterialSwitch switchKeepEnd,
      @NonNull MaterialSwitch switchKeepNether, @NonNull MaterialToolbar toolbar,
      @NonNull View vCustomScrim) {
    this.rootView = rootView;
    this.ivCustomWallpaper = ivCustomWallpaper;
    this.switchKeepEnd = switchKeepEnd;
    this.switchKeepNether = switchKeepNether;
    this.toolbar = toolbar;
    this.vCustomScrim = vCustomScrim;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDimensionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimensionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the root still takes layout params from parent when one is
    // given. Attaching, if asked for, happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dimension_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDimensionSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first view that is absent. Later views are
    // then not checked, so only that first one is named.
    missingId: {
      id = R.id.iv_custom_wallpaper;
      ImageView ivCustomWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWallpaper == null) {
        break missingId;
      }

      id = R.id.switch_keep_end;
      MaterialSwitch switchKeepEnd = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepEnd == null) {
        break missingId;
      }

      id = R.id.switch_keep_nether;
      MaterialSwitch switchKeepNether = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepNether == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_custom_scrim;
      View vCustomScrim = ViewBindings.findChildViewById(rootView, id);
      if (vCustomScrim == null) {
        break missingId;
      }

      // Construction happens only after all five checks pass. The cast throws a ClassCastException
      // if the root view is not a CoordinatorLayout.
      return new ActivityDimensionSettingsBinding((CoordinatorLayout) rootView, ivCustomWallpaper,
          switchKeepEnd, switchKeepNether, toolbar, vCustomScrim);
    }
    // This is reached only via break. The message reads, for example, "Missing required view with
    // ID: com.talmeno.chunkoid:id/switch_keep_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
