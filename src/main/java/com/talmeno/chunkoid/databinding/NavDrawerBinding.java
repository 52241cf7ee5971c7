/*
 * Gives typed access to the nav_drawer layout: a linear root holding a logo frame, a logo image
 * and seven LinearLayout entries for the drawer's menu items. The inflate overloads create the
 * tree and pass it to bind, which can also wrap an existing tree. bind looks up all nine children
 * in a fixed order and returns a binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers then reach each menu entry through its
 * public final field, for example to attach click listeners.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class NavDrawerBinding {
  /**
   * The drawer's root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNavLogo;

  @NonNull
  public final ImageView ivNavLogo;

  /**
   * Each of the seven navItem fields is a whole LinearLayout row. Its icon and label are not given
   * fields here.
   */
  @NonNull
  public final LinearLayout navItemAbout;

  @NonNull
  public final LinearLayout navItemDecrypt;

  @NonNull
  public final LinearLayout navItemHelp;

  @NonNull
  public final LinearLayout navItemMapDownloader;

  @NonNull
  public final LinearLayout navItemResourceConverter;

  @NonNull
  public final LinearLayout navItemSettings;

  @NonNull
  public final LinearLayout navItemTerminal;

  private NavDrawerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNavLogo,
      @NonNull ImageView ivNavLogo, @NonNull LinearLayout navItemAbout,
      @NonNull LinearLayout navItemDecrypt, @NonNull LinearLayout navItemHelp,
      @NonNull LinearLayout navItemMapDownloader, @NonNull LinearLayout navItemResourceConverter,
      @NonNull LinearLayout navItemSettings, @NonNull LinearLayout navItemTerminal) {
    this.rootView = rootView;
    this.flNavLogo = flNavLogo;
    this.ivNavLogo = ivNavLogo;
    this.navItemAbout = navItemAbout;
    this.navItemDecrypt = navItemDecrypt;
    this.navItemHelp = navItemHelp;
    this.navItemMapDownloader = navItemMapDownloader;
    this.navItemResourceConverter = navItemResourceConverter;
    this.navItemSettings = navItemSettings;
    this.navItemTerminal = navItemTerminal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a drawer root that is not yet attached, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and keeps
    // inflate's return value as the drawer root rather than parent.
    View root = inflater.inflate(R.layout.nav_drawer, parent, false);
    // A true flag with a null parent fails at addView, so parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null breaks out with id still set to that
    // lookup. If only nav_item_terminal is absent, eight lookups succeed and the message names
    // nav_item_terminal. If nav_item_help is also absent, only nav_item_help is reported, because
    // it is checked first.
    missingId: {
      id = R.id.fl_nav_logo;
      FrameLayout flNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (flNavLogo == null) {
        break missingId;
      }

      id = R.id.iv_nav_logo;
      ImageView ivNavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLogo == null) {
        break missingId;
      }

      id = R.id.nav_item_about;
      LinearLayout navItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (navItemAbout == null) {
        break missingId;
      }

      id = R.id.nav_item_decrypt;
      LinearLayout navItemDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (navItemDecrypt == null) {
        break missingId;
      }

      id = R.id.nav_item_help;
      LinearLayout navItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (navItemHelp == null) {
        break missingId;
      }

      id = R.id.nav_item_map_downloader;
      LinearLayout navItemMapDownloader = ViewBindings.findChildViewById(rootView, id);
      if (navItemMapDownloader == null) {
        break missingId;
      }

      id = R.id.nav_item_resource_converter;
      LinearLayout navItemResourceConverter = ViewBindings.findChildViewById(rootView, id);
      if (navItemResourceConverter == null) {
        break missingId;
      }

      id = R.id.nav_item_settings;
      LinearLayout navItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (navItemSettings == null) {
        break missingId;
      }

      id = R.id.nav_item_terminal;
      LinearLayout navItemTerminal = ViewBindings.findChildViewById(rootView, id);
      if (navItemTerminal == null) {
        break missingId;
      }

      // The unchecked cast means bind only accepts the drawer's LinearLayout root; any other root
      // type throws ClassCastException after all nine lookups pass.
      return new NavDrawerBinding((LinearLayout) rootView, flNavLogo, ivNavLogo, navItemAbout,
          navItemDecrypt, navItemHelp, navItemMapDownloader, navItemResourceConverter,
          navItemSettings, navItemTerminal);
    }
    // The failed id is resolved to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
