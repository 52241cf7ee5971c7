/*
 * Gives typed access to the layout_nav_item layout: a linear root holding an icon, a frame used as
 * an indicator container, and a text label. inflate creates the view tree and passes it to bind,
 * which looks up the three children in order and throws on the first one missing. The returned
 * instance keeps final references to those views.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

public final class LayoutNavItemBinding {
  /**
   * The root here is a LinearLayout, not a card, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final FrameLayout navIndicatorContainer;

  @NonNull
  public final TextView navText;

  private LayoutNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIcon,
      @NonNull FrameLayout navIndicatorContainer, @NonNull TextView navText) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navIndicatorContainer = navIndicatorContainer;
    this.navText = navText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the root view itself and bind can work on it
    // directly.
    View root = inflater.inflate(R.layout.layout_nav_item, parent, false);
    // Attaching is a separate step; it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only three lookups guard the constructor. If nav_text is missing, nav_icon and
    // nav_indicator_container still resolve, and then the break sends control to the error with id
    // equal to nav_text.
    missingId: {
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_indicator_container;
      FrameLayout navIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.nav_text;
      TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; another view type causes a ClassCastException
      // at this cast.
      return new LayoutNavItemBinding((LinearLayout) rootView, navIcon, navIndicatorContainer,
          navText);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
