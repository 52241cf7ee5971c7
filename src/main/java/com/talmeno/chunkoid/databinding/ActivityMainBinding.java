/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields for its views,
 * including a nested binding for the navigation drawer. Both inflate methods delegate to bind.
 * bind walks a fixed list of ids, stops at the first view it cannot find, and otherwise passes the
 * found views to the private constructor. Two fields differ from plain lookups: drawerLayout is
 * the root view itself cast to DrawerLayout, and navDrawer is a NavDrawerBinding built from the
 * view with the nav_drawer id. Since construction happens only after every check passes, all
 * fields are non-null for the object's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A FrameLayout despite the btn prefix, so callers can use only View-level APIs such as click
   * listeners on it, not button methods.
   */
  @NonNull
  public final FrameLayout btnClearWorld;

  @NonNull
  public final MaterialButton btnDockAction;

  @NonNull
  public final FrameLayout btnHeroCircle;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final MaterialCardView btnSelectTarget;

  @NonNull
  public final MaterialCardView cardHeroImport;

  @NonNull
  public final LinearLayout cardInitialState;

  @NonNull
  public final LinearLayout cardPlatform;

  @NonNull
  public final LinearLayout cardWorldInfo;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMainEarth;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivCustomWallpaper;

  @NonNull
  public final ImageView ivHeroPlus;

  @NonNull
  public final ImageView ivMainEarth;

  @NonNull
  public final ShapeableImageView ivWorldIcon;

  @NonNull
  public final LinearLayout layoutExtractProgress;

  /**
   * A nested binding object wrapping the view found under the nav_drawer id, not that view itself.
   */
  @NonNull
  public final NavDrawerBinding navDrawer;

  @NonNull
  public final ProgressBar progressExtract;

  @NonNull
  public final NestedScrollView scrollWorkbench;

  @NonNull
  public final TextView tvExtractProgress;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTargetVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWorldName;

  @NonNull
  public final View vCustomScrim;

  /**
   * Private, so that instances come only from bind, which checks each view before passing it in.
   * The argument order must match the call in bind exactly, because many parameters share a type
   * (LinearLayout, FrameLayout, TextView) and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout btnClearWorld,
      @NonNull MaterialButton btnDockAction, @NonNull FrameLayout btnHeroCircle,
      @NonNull ImageView btnMenu, @NonNull MaterialCardView btnSelectTarget,
      @NonNull MaterialCardView cardHeroImport, @NonNull LinearLayout cardInitialState,
      @NonNull LinearLayout cardPlatform, @NonNull LinearLayout cardWorldInfo,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flMainEarth,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCustomWallpaper,
      @NonNull ImageView ivHeroPlus, @NonNull ImageView ivMainEarth,
      @NonNull ShapeableImageView ivWorldIcon, @NonNull LinearLayout layoutExtractProgress,
      @NonNull NavDrawerBinding navDrawer, @NonNull ProgressBar progressExtract,
      @NonNull NestedScrollView scrollWorkbench, @NonNull TextView tvExtractProgress,
      @NonNull TextView tvPlatform, @NonNull TextView tvTargetVersion, @NonNull TextView tvVersion,
      @NonNull TextView tvWorldName, @NonNull View vCustomScrim) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnClearWorld = btnClearWorld;
    this.btnDockAction = btnDockAction;
    this.btnHeroCircle = btnHeroCircle;
    this.btnMenu = btnMenu;
    this.btnSelectTarget = btnSelectTarget;
    this.cardHeroImport = cardHeroImport;
    this.cardInitialState = cardInitialState;
    this.cardPlatform = cardPlatform;
    this.cardWorldInfo = cardWorldInfo;
    this.drawerLayout = drawerLayout;
    this.flMainEarth = flMainEarth;
    this.fragmentContainer = fragmentContainer;
    this.ivCustomWallpaper = ivCustomWallpaper;
    this.ivHeroPlus = ivHeroPlus;
    this.ivMainEarth = ivMainEarth;
    this.ivWorldIcon = ivWorldIcon;
    this.layoutExtractProgress = layoutExtractProgress;
    this.navDrawer = navDrawer;
    this.progressExtract = progressExtract;
    this.scrollWorkbench = scrollWorkbench;
    this.tvExtractProgress = tvExtractProgress;
    this.tvPlatform = tvPlatform;
    this.tvTargetVersion = tvTargetVersion;
    this.tvVersion = tvVersion;
    this.tvWorldName = tvWorldName;
    this.vCustomScrim = vCustomScrim;
  }

  /**
   * Returns the DrawerLayout root, the same reference held in drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root can still receive layout params derived from
    // parent. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order and the first missing view ends the block. id keeps that
    // view's id so the message below names it, even if later views are missing too.
    missingId: {
      // The first check: if the bottom navigation is absent, the method fails at once without
      // looking up any other id.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_clear_world;
      FrameLayout btnClearWorld = ViewBindings.findChildViewById(rootView, id);
      if (btnClearWorld == null) {
        break missingId;
      }

      id = R.id.btn_dock_action;
      MaterialButton btnDockAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDockAction == null) {
        break missingId;
      }

      id = R.id.btn_hero_circle;
      FrameLayout btnHeroCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnHeroCircle == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_select_target;
      MaterialCardView btnSelectTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTarget == null) {
        break missingId;
      }

      id = R.id.card_hero_import;
      MaterialCardView cardHeroImport = ViewBindings.findChildViewById(rootView, id);
      if (cardHeroImport == null) {
        break missingId;
      }

      id = R.id.card_initial_state;
      LinearLayout cardInitialState = ViewBindings.findChildViewById(rootView, id);
      if (cardInitialState == null) {
        break missingId;
      }

      id = R.id.card_platform;
      LinearLayout cardPlatform = ViewBindings.findChildViewById(rootView, id);
      if (cardPlatform == null) {
        break missingId;
      }

      id = R.id.card_world_info;
      LinearLayout cardWorldInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardWorldInfo == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. Because this cast sits in the middle
      // of the lookups, a root that is not a DrawerLayout fails with a ClassCastException once the
      // first ten views have been found, before any later id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_main_earth;
      FrameLayout flMainEarth = ViewBindings.findChildViewById(rootView, id);
      if (flMainEarth == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_custom_wallpaper;
      ImageView ivCustomWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_hero_plus;
      ImageView ivHeroPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroPlus == null) {
        break missingId;
      }

      id = R.id.iv_main_earth;
      ImageView ivMainEarth = ViewBindings.findChildViewById(rootView, id);
      if (ivMainEarth == null) {
        break missingId;
      }

      id = R.id.iv_world_icon;
      ShapeableImageView ivWorldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorldIcon == null) {
        break missingId;
      }

      id = R.id.layout_extract_progress;
      LinearLayout layoutExtractProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtractProgress == null) {
        break missingId;
      }

      id = R.id.nav_drawer;
      // Looked up as a plain View because the field stores a binding built from it rather than the
      // view.
      View navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }
      // This runs only once the drawer view is known to exist. Any exception thrown inside
      // NavDrawerBinding.bind leaves this method directly and does not reach the message below.
      NavDrawerBinding binding_navDrawer = NavDrawerBinding.bind(navDrawer);

      id = R.id.progress_extract;
      ProgressBar progressExtract = ViewBindings.findChildViewById(rootView, id);
      if (progressExtract == null) {
        break missingId;
      }

      id = R.id.scroll_workbench;
      NestedScrollView scrollWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (scrollWorkbench == null) {
        break missingId;
      }

      id = R.id.tv_extract_progress;
      TextView tvExtractProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractProgress == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_target_version;
      TextView tvTargetVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_world_name;
      TextView tvWorldName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldName == null) {
        break missingId;
      }

      id = R.id.v_custom_scrim;
      View vCustomScrim = ViewBindings.findChildViewById(rootView, id);
      if (vCustomScrim == null) {
        break missingId;
      }

      // The root is cast again for the first constructor argument. drawerLayout, taken from the
      // same root above, fills the twelfth, so both fields refer to one object.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, btnClearWorld,
          btnDockAction, btnHeroCircle, btnMenu, btnSelectTarget, cardHeroImport, cardInitialState,
          cardPlatform, cardWorldInfo, drawerLayout, flMainEarth, fragmentContainer,
          ivCustomWallpaper, ivHeroPlus, ivMainEarth, ivWorldIcon, layoutExtractProgress,
          binding_navDrawer, progressExtract, scrollWorkbench, tvExtractProgress, tvPlatform,
          tvTargetVersion, tvVersion, tvWorldName, vCustomScrim);
    }
    // This is reached only through a break. For example, a missing fragment container is reported
    // as "Missing required view with ID: com.talmeno.chunkoid:id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
