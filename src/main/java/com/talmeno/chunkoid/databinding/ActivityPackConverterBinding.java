/*
 * Wraps the pack converter screen's layout in one object that holds a typed reference to each of
 * its 22 child views plus the root CoordinatorLayout, so callers don't repeat view lookups. The
 * inflate overloads build the view tree from R.layout.activity_pack_converter and pass it to bind,
 * which is also the entry point when a view tree already exists. bind looks up each child by
 * resource id in a fixed order and builds the object only if all 22 are found; otherwise it
 * throws. Once built, the object's references are final and never change.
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
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Only bind can create an instance, because the constructor is private, so every instance has
 * passed bind's non-null checks for all 22 child views.
 */
public final class ActivityPackConverterBinding {

    /**
     * The two direction controls are declared as LinearLayout rather than buttons, so click
     * handling is set on the container; bind's cast will fail if the layout declares a different
     * type for this id.
     */
    @NonNull
    public final LinearLayout btnDirBedrockToJava;
    @NonNull
    public final LinearLayout btnDirJavaToBedrock;
    @NonNull
    public final MaterialButton btnExportCompressed;
    @NonNull
    public final MaterialButton btnStartConvert;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final MaterialCardView cardSelectPack;
    @NonNull
    public final FrameLayout flPackFolder;
    @NonNull
    public final ImageView ivCustomWallpaper;
    @NonNull
    public final ImageView ivPackFolder;
    @NonNull
    public final ImageView ivToggleLogs;
    @NonNull
    public final LinearLayout layoutDirectionSwitcher;
    @NonNull
    public final LinearLayout layoutLogContent;
    @NonNull
    public final LinearLayout layoutToggleLogs;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerLogs;
    /**
     * Kept private and exposed through getRoot, unlike the child views, which are public fields.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvDirBedrockToJava;
    @NonNull
    public final TextView tvDirJavaToBedrock;
    @NonNull
    public final TextView tvProgressText;
    @NonNull
    public final TextView tvSelectPack;
    @NonNull
    public final TextView tvStatus;
    /**
     * Typed as plain View, so bind needs no cast here and any view class in the layout under this
     * id is accepted.
     */
    @NonNull
    public final android.view.View vCustomScrim;

    /**
     * Stores each argument unchanged; the non-null guarantee comes from bind, which calls this
     * only after every lookup succeeded.
     */
    private ActivityPackConverterBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout btnDirBedrockToJava, @NonNull LinearLayout btnDirJavaToBedrock, @NonNull MaterialButton btnExportCompressed, @NonNull MaterialButton btnStartConvert, @NonNull LinearLayout buttonContainer, @NonNull MaterialCardView cardSelectPack, @NonNull FrameLayout flPackFolder, @NonNull ImageView ivCustomWallpaper, @NonNull ImageView ivPackFolder, @NonNull ImageView ivToggleLogs, @NonNull LinearLayout layoutDirectionSwitcher, @NonNull LinearLayout layoutLogContent, @NonNull LinearLayout layoutToggleLogs, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerLogs, @NonNull MaterialToolbar toolbar, @NonNull TextView tvDirBedrockToJava, @NonNull TextView tvDirJavaToBedrock, @NonNull TextView tvProgressText, @NonNull TextView tvSelectPack, @NonNull TextView tvStatus, @NonNull android.view.View vCustomScrim) {
        this.rootView = rootView;
        this.btnDirBedrockToJava = btnDirBedrockToJava;
        this.btnDirJavaToBedrock = btnDirJavaToBedrock;
        this.btnExportCompressed = btnExportCompressed;
        this.btnStartConvert = btnStartConvert;
        this.buttonContainer = buttonContainer;
        this.cardSelectPack = cardSelectPack;
        this.flPackFolder = flPackFolder;
        this.ivCustomWallpaper = ivCustomWallpaper;
        this.ivPackFolder = ivPackFolder;
        this.ivToggleLogs = ivToggleLogs;
        this.layoutDirectionSwitcher = layoutDirectionSwitcher;
        this.layoutLogContent = layoutLogContent;
        this.layoutToggleLogs = layoutToggleLogs;
        this.progressBar = progressBar;
        this.recyclerLogs = recyclerLogs;
        this.toolbar = toolbar;
        this.tvDirBedrockToJava = tvDirBedrockToJava;
        this.tvDirJavaToBedrock = tvDirJavaToBedrock;
        this.tvProgressText = tvProgressText;
        this.tvSelectPack = tvSelectPack;
        this.tvStatus = tvStatus;
        this.vCustomScrim = vCustomScrim;
    }

    /**
     * Returns the CoordinatorLayout that bind was given; an activity would pass this to
     * setContentView to show the bound tree.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Covers the common activity case with no parent, so the layout's root takes no layout params
     * from a container and nothing is attached.
     */
    @NonNull
    public static ActivityPackConverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView.
     */
    @NonNull
    public static ActivityPackConverterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the third argument lets LayoutInflater use parent only to build layout
        // params for the root, leaving the attaching step to the check below so it happens at most
        // once.
        View root = inflater.inflate(R.layout.activity_pack_converter, parent, false);
        // Attaching happens before bind, so if bind throws for a missing view, the inflated root
        // stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches the tree just inflated, so the ids it expects must exist in
        // activity_pack_converter, or this call throws.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one made by inflate, but the root must be a
     * CoordinatorLayout, because the final step casts rootView to that type.
     */
    @NonNull
    public static ActivityPackConverterBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up, so when the nesting falls through, the
        // throw at the end reports exactly the lookup that failed.
        int id;
        id = R.id.btn_dir_bedrock_to_java;
        // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and
        // returns null when no child has the id; the cast raises ClassCastException if the found
        // view is of another class.
        LinearLayout btnDirBedrockToJava = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only when the one before it succeeded, so at most one null is ever
        // found and later ids are not tried.
        if (btnDirBedrockToJava != null) {
            id = R.id.btn_dir_java_to_bedrock;
            LinearLayout btnDirJavaToBedrock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnDirJavaToBedrock != null) {
                id = R.id.btn_export_compressed;
                MaterialButton btnExportCompressed = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnExportCompressed != null) {
                    id = R.id.btn_start_convert;
                    MaterialButton btnStartConvert = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnStartConvert != null) {
                        id = R.id.button_container;
                        LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (buttonContainer != null) {
                            id = R.id.card_select_pack;
                            MaterialCardView cardSelectPack = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardSelectPack != null) {
                                id = R.id.fl_pack_folder;
                                FrameLayout flPackFolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                // Halfway through the chain: seven views have been found at this
                                // point, and all 22 must be found before the constructor runs.
                                if (flPackFolder != null) {
                                    id = R.id.iv_custom_wallpaper;
                                    ImageView ivCustomWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivCustomWallpaper != null) {
                                        id = R.id.iv_pack_folder;
                                        ImageView ivPackFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivPackFolder != null) {
                                            id = R.id.iv_toggle_logs;
                                            ImageView ivToggleLogs = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivToggleLogs != null) {
                                                id = R.id.layout_direction_switcher;
                                                LinearLayout layoutDirectionSwitcher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutDirectionSwitcher != null) {
                                                    id = R.id.layout_log_content;
                                                    LinearLayout layoutLogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutLogContent != null) {
                                                        id = R.id.layout_toggle_logs;
                                                        LinearLayout layoutToggleLogs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutToggleLogs != null) {
                                                            id = R.id.progress_bar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                            // If this lookup returns null, the 13 views found
                                                            // before it are discarded and no object is built,
                                                            // because there's no partial result.
                                                            if (progressBar != null) {
                                                                id = R.id.recycler_logs;
                                                                RecyclerView recyclerLogs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerLogs != null) {
                                                                    id = R.id.toolbar;
                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbar != null) {
                                                                        id = R.id.tv_dir_bedrock_to_java;
                                                                        TextView tvDirBedrockToJava = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDirBedrockToJava != null) {
                                                                            id = R.id.tv_dir_java_to_bedrock;
                                                                            TextView tvDirJavaToBedrock = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDirJavaToBedrock != null) {
                                                                                id = R.id.tv_progress_text;
                                                                                TextView tvProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvProgressText != null) {
                                                                                    id = R.id.tv_select_pack;
                                                                                    TextView tvSelectPack = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSelectPack != null) {
                                                                                        id = R.id.tv_status;
                                                                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvStatus != null) {
                                                                                            id = R.id.v_custom_scrim;
                                                                                            // The last of the 22 lookups; nothing is cast, which
                                                                                            // matches the field's plain View type.
                                                                                            android.view.View vCustomScrim = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vCustomScrim != null) {
                                                                                                // Reached only when all 22 lookups returned
                                                                                                // non-null; the argument order must match the
                                                                                                // constructor's parameter order, since several
                                                                                                // neighbouring parameters share a type and a swap
                                                                                                // would still compile.
                                                                                                return new ActivityPackConverterBinding((CoordinatorLayout) rootView, btnDirBedrockToJava, btnDirJavaToBedrock, btnExportCompressed, btnStartConvert, buttonContainer, cardSelectPack, flPackFolder, ivCustomWallpaper, ivPackFolder, ivToggleLogs, layoutDirectionSwitcher, layoutLogContent, layoutToggleLogs, progressBar, recyclerLogs, toolbar, tvDirBedrockToJava, tvDirJavaToBedrock, tvProgressText, tvSelectPack, tvStatus, vCustomScrim);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks progress_bar, lookups one to 13 succeed, id is set to
        // R.id.progress_bar, the 14th returns null, and every nested if falls through to here.
        // getResourceName turns the id into its package:id/progress_bar name, so the message names
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
