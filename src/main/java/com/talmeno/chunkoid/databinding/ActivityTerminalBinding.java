/*
 * Holds final references to the root CoordinatorLayout and fifteen descendant views of one
 * inflated layout, so callers reach them without repeating lookups. Callers either use inflate,
 * which inflates the layout resource and hands the root to bind, or call bind directly on a tree
 * they already have. bind finds each required view by its R.id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The private constructor runs only
 * after all fifteen are found, and no reference changes afterwards.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * all of bind's null checks.
 */
public final class ActivityTerminalBinding {
  /**
   * The top of the bound tree, reachable through getRoot and getRoot_2.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnSendCommand;

  @NonNull
  public final EditText etCommandInput;

  @NonNull
  public final FrameLayout flTerminalIcon;

  @NonNull
  public final ImageView imgTerminalStatus;

  @NonNull
  public final ImageView ivCustomWallpaper;

  @NonNull
  public final ImageView ivTerminalIcon;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDebugChunker;

  @NonNull
  public final TextView tvDebugJdk;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSymbolDash;

  @NonNull
  public final TextView tvSymbolSlash;

  @NonNull
  public final TextView tvTerminalOutput;

  @NonNull
  public final TextView tvTerminalPrompt;

  @NonNull
  public final View vCustomScrim;

  private ActivityTerminalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnSendCommand, @NonNull EditText etCommandInput,
      @NonNull FrameLayout flTerminalIcon, @NonNull ImageView imgTerminalStatus,
      @NonNull ImageView ivCustomWallpaper, @NonNull ImageView ivTerminalIcon,
      @NonNull TextView tvClear, @NonNull TextView tvDebugChunker, @NonNull TextView tvDebugJdk,
      @NonNull TextView tvExit, @NonNull TextView tvSymbolDash, @NonNull TextView tvSymbolSlash,
      @NonNull TextView tvTerminalOutput, @NonNull TextView tvTerminalPrompt,
      @NonNull View vCustomScrim) {
    this.rootView = rootView;
    this.btnSendCommand = btnSendCommand;
    this.etCommandInput = etCommandInput;
    this.flTerminalIcon = flTerminalIcon;
    this.imgTerminalStatus = imgTerminalStatus;
    this.ivCustomWallpaper = ivCustomWallpaper;
    this.ivTerminalIcon = ivTerminalIcon;
    this.tvClear = tvClear;
    this.tvDebugChunker = tvDebugChunker;
    this.tvDebugJdk = tvDebugJdk;
    this.tvExit = tvExit;
    this.tvSymbolDash = tvSymbolDash;
    this.tvSymbolSlash = tvSymbolSlash;
    this.tvTerminalOutput = tvTerminalOutput;
    this.tvTerminalPrompt = tvTerminalPrompt;
    this.vCustomScrim = vCustomScrim;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRoot_2, typed as a plain View.
    return getRoot_2();
  }

  @NonNull
  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(2131492900, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the ID that was not
    // found. A full pass returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnSendCommand;
      ImageButton btnSendCommand = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendCommand == null) {
        break missingId;
      }

      id = R.id.etCommandInput;
      EditText etCommandInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCommandInput == null) {
        break missingId;
      }

      id = R.id.flTerminalIcon;
      FrameLayout flTerminalIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTerminalIcon == null) {
        break missingId;
      }

      id = R.id.imgTerminalStatus;
      ImageView imgTerminalStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTerminalStatus == null) {
        break missingId;
      }

      id = R.id.ivCustomWallpaper;
      ImageView ivCustomWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWallpaper == null) {
        break missingId;
      }

      id = R.id.ivTerminalIcon;
      ImageView ivTerminalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTerminalIcon == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDebugChunker;
      TextView tvDebugChunker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebugChunker == null) {
        break missingId;
      }

      id = R.id.tvDebugJdk;
      TextView tvDebugJdk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebugJdk == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvSymbolDash;
      TextView tvSymbolDash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolDash == null) {
        break missingId;
      }

      id = R.id.tvSymbolSlash;
      TextView tvSymbolSlash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolSlash == null) {
        break missingId;
      }

      id = R.id.tvTerminalOutput;
      TextView tvTerminalOutput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalOutput == null) {
        break missingId;
      }

      id = R.id.tvTerminalPrompt;
      TextView tvTerminalPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalPrompt == null) {
        break missingId;
      }

      id = R.id.vCustomScrim;
      // There is no cast because the field is a plain View, so any view type carrying this ID is
      // accepted.
      View vCustomScrim = ViewBindings.findChildViewById(rootView, id);
      if (vCustomScrim == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout. Any other root fails here with
      // ClassCastException, even after every child was found.
      return new ActivityTerminalBinding((CoordinatorLayout) rootView, btnSendCommand,
          etCommandInput, flTerminalIcon, imgTerminalStatus, ivCustomWallpaper, ivTerminalIcon,
          tvClear, tvDebugChunker, tvDebugJdk, tvExit, tvSymbolDash, tvSymbolSlash,
          tvTerminalOutput, tvTerminalPrompt, vCustomScrim);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. An ID
    // with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
