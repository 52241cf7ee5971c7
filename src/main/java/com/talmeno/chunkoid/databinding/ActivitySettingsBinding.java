/*
 * Holds typed references to every view that the activity_settings layout must contain, so callers
 * can use fields instead of repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.activity_settings and pass its root to bind. bind looks up each required ID in
 * alphabetical order of the ID names and either builds an instance or throws, naming the first ID
 * it could not find. The constructor is private and called only from bind after every lookup has
 * succeeded, so each public field of a returned binding is final and non-null. The binding keeps
 * no state beyond these references and neither listens to nor changes the views.
 */
package com.talmeno.chunkoid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.talmeno.chunkoid.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/**
 * Each instance is tied to one view tree. bind only looks views up and creates none, so binding
 * the same root twice gives two bindings whose fields point at the same view objects. Nothing here
 * is synchronized; like the views themselves, a binding is built and used on the thread that owns
 * the view hierarchy.
 */
public final class ActivitySettingsBinding {
    /**
     * Kept private and typed as CoordinatorLayout. bind casts the root to this type only after all
     * child lookups succeed, so a root of another class fails with ClassCastException, not with
     * the missing-view message. The two getters are the only way to reach it.
     */
    private final CoordinatorLayout rootView;
    /**
     * btnClearOutput and btnClearWallpaper are MaterialButton, but btnPickWallpaper is typed
     * MaterialCardView. The cast in bind fixes each declared type, so changing a widget's class in
     * the layout means changing the field type and the cast here together. Otherwise binding fails
     * with ClassCastException at runtime, since the compiler cannot see the mismatch.
     */
    public final MaterialButton btnClearOutput;
    public final MaterialButton btnClearWallpaper;
    public final MaterialCardView btnPickWallpaper;
    /**
     * Each item* field is a LinearLayout found under the snake_case ID built from the same words,
     * for example itemDimensionPruning from R.id.item_dimension_pruning. Fields ending in Header
     * match an item of the same prefix only by name. bind treats every one as an independent
     * lookup and checks no parent-child relation between them.
     */
    public final LinearLayout itemCustomWallpaper;
    public final LinearLayout itemCustomWallpaperHeader;
    public final LinearLayout itemDeveloper;
    public final LinearLayout itemDeveloperHeader;
    public final LinearLayout itemDimensionPruning;
    public final LinearLayout itemEnableLogOutput;
    public final LinearLayout itemOutput;
    public final LinearLayout itemOutputHeader;
    public final LinearLayout itemShowTerminal;
    public final LinearLayout itemShowUndeveloped;
    public final LinearLayout itemTheme;
    public final LinearLayout itemThemeHeader;
    /**
     * These are plain ImageView fields, including the four *Arrow views, so any ImageView subclass
     * in the layout satisfies the cast. bind checks only that each ID exists somewhere under the
     * root, not where it sits. If an ID appears more than once, the lookup takes whichever match
     * the view search reaches first.
     */
    public final ImageView ivCustomWallpaper;
    public final ImageView ivCustomWallpaperArrow;
    public final ImageView ivDeveloperArrow;
    public final ImageView ivOutputArrow;
    public final ImageView ivThemeArrow;
    /**
     * Declared as ShapeableImageView, not ImageView, so the view under iv_wallpaper_preview must
     * be that class or a subclass of it. A plain ImageView with this ID makes the cast in bind
     * throw ClassCastException, even though every other image field would accept it.
     */
    public final ShapeableImageView ivWallpaperPreview;
    /**
     * The four layout*Content LinearLayouts are required like every other field. A layout variant,
     * such as an alternative resource for another configuration, that drops one of them makes bind
     * throw, whether or not any caller ever uses that field.
     */
    public final LinearLayout layoutCustomWallpaperContent;
    public final LinearLayout layoutDeveloperContent;
    public final LinearLayout layoutOutputContent;
    public final LinearLayout layoutThemeContent;
    /**
     * Both Material Slider references are stored as found. The binding sets and reads no value,
     * range or step on them, so all of those come from the layout attributes or from whichever
     * code uses the fields.
     */
    public final Slider sliderBgDim;
    public final Slider sliderMaxMemory;
    /**
     * There are nine MaterialSwitch references. bind checks them in this ID order:
     * switch_custom_wallpaper, switch_dynamic_color, switch_enable_log_output,
     * switch_extract_bg_color, switch_keep_nbt, switch_low_memory, switch_show_terminal,
     * switch_show_undeveloped, switch_wake_lock. The binding reads and sets no checked state.
     */
    public final MaterialSwitch switchCustomWallpaper;
    public final MaterialSwitch switchDynamicColor;
    public final MaterialSwitch switchEnableLogOutput;
    public final MaterialSwitch switchExtractBgColor;
    public final MaterialSwitch switchKeepNbt;
    public final MaterialSwitch switchLowMemory;
    public final MaterialSwitch switchShowTerminal;
    public final MaterialSwitch switchShowUndeveloped;
    public final MaterialSwitch switchWakeLock;
    /**
     * These are ImageViews under theme_check_dark, theme_check_light and theme_check_system.
     * Nothing in this class links a check to the theme_option_* layout of the same suffix, and
     * nothing keeps only one of them visible or selected. Any such rule must be kept by the code
     * that uses the fields.
     */
    public final ImageView themeCheckDark;
    public final ImageView themeCheckLight;
    public final ImageView themeCheckSystem;
    /**
     * These are three LinearLayouts. Because "check" sorts before "option", all three
     * theme_check_* IDs are looked up before any theme_option_* ID. With both theme_check_system
     * and theme_option_dark absent, the error therefore names theme_check_system.
     */
    public final LinearLayout themeOptionDark;
    public final LinearLayout themeOptionLight;
    public final LinearLayout themeOptionSystem;
    /**
     * This is found under the plain ID toolbar. The class stores the MaterialToolbar reference
     * only; it sets no title or menu and does not install it as an action bar.
     */
    public final MaterialToolbar toolbar;
    /**
     * These are TextView fields, so the cast in bind accepts TextView or any subclass of it under
     * tv_dim_value, tv_memory_value, the three tv_settings_header_* IDs and tv_wallpaper_filename.
     */
    public final TextView tvDimValue;
    public final TextView tvMemoryValue;
    public final TextView tvSettingsHeaderConversion;
    public final TextView tvSettingsHeaderGeneral;
    public final TextView tvSettingsHeaderPerformance;
    public final TextView tvWallpaperFilename;
    /**
     * This field is typed as plain View, and bind looks it up with no cast, so the view under
     * v_custom_scrim may be of any class. Only its absence can make binding fail.
     */
    public final View vCustomScrim;

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
     * LayoutParams from the root's layout_* attributes, so a container that later receives the
     * root gives it that container's own defaults.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // This is equivalent to calling the three-argument overload with (inflater, null, false).
        // Because attachToParent is false, that path never reads parent, so the null is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater turn the root's layout_* attributes into LayoutParams for
     * that parent's type. attachToRoot stays false, so this method, not the inflater, decides
     * whether to attach. parent may be null only when attachToParent is false; if attachToParent
     * is true and parent is null, parent.addView throws NullPointerException before bind runs.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The whole layout is inflated before any check, so a missing view is found only
        // afterwards in bind. When it is, the inflated tree has already been built and the
        // exception is what the caller gets.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // With attachToParent false, the parent serves only to build LayoutParams and the root
        // stays detached. The caller must add it to a hierarchy itself, for example through
        // setContentView(getRoot()).
        if (attachToParent) {
            // The root is added before bind runs. If bind then throws because a view is missing,
            // the root stays attached to parent, and a caller that catches the exception must
            // remove it.
            parent.addView(root);
        }
        // Returns the binding whose getRoot() is the root just inflated, whether or not it was
        // attached. The root was inflated from R.layout.activity_settings, so it carries every ID
        // bind needs.
        return bind(root);
    }

    /**
     * Works on a view tree from any source, not only one inflated here, as long as all 50 required
     * IDs exist under rootView and rootView is a CoordinatorLayout. Each lookup sits inside the
     * null check of the one before it, so the constructor at the innermost level runs only when
     * all of them succeed. Control leaves the nest at the first null and reaches the throw below.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        // id starts at the first ID checked and is reassigned just before each later lookup. The
        // throw at the end depends on id naming the lookup that has just failed, so any new lookup
        // must keep this order: reassign id first, then find the view.
        int id = R.id.btn_clear_output;
        // findChildViewById returns null when nothing under rootView has the ID. In Java a null
        // casts without error, so a missing view passes the cast and is caught by the null check
        // below. A view that is present but of the wrong class throws ClassCastException right at
        // this cast instead.
        MaterialButton btnClearOutput = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_clear_output);
        // Lookups run in alphabetical order of the ID names, from btn_clear_output to
        // v_custom_scrim. This order decides which ID the error names when several are absent:
        // with both tv_dim_value and v_custom_scrim missing, tv_dim_value is reported and the
        // scrim is never searched for.
        if (btnClearOutput != null) {
            id = R.id.btn_clear_wallpaper;
            MaterialButton btnClearWallpaper = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_clear_wallpaper);
            if (btnClearWallpaper != null) {
                id = R.id.btn_pick_wallpaper;
                // The cast matches the field type MaterialCardView, so the view under
                // btn_pick_wallpaper must be a card view or a subclass of one; a MaterialButton
                // here would throw ClassCastException.
                MaterialCardView btnPickWallpaper = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.btn_pick_wallpaper);
                if (btnPickWallpaper != null) {
                    id = R.id.item_custom_wallpaper;
                    LinearLayout itemCustomWallpaper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_custom_wallpaper);
                    if (itemCustomWallpaper != null) {
                        // A name that is a prefix of another sorts first, so item_custom_wallpaper
                        // is checked before item_custom_wallpaper_header. If only the header is
                        // missing, the error names the header and not the item.
                        id = R.id.item_custom_wallpaper_header;
                        LinearLayout itemCustomWallpaperHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_custom_wallpaper_header);
                        if (itemCustomWallpaperHeader != null) {
                            id = R.id.item_developer;
                            LinearLayout itemDeveloper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_developer);
                            if (itemDeveloper != null) {
                                id = R.id.item_developer_header;
                                LinearLayout itemDeveloperHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_developer_header);
                                if (itemDeveloperHeader != null) {
                                    id = R.id.item_dimension_pruning;
                                    LinearLayout itemDimensionPruning = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_dimension_pruning);
                                    if (itemDimensionPruning != null) {
                                        id = R.id.item_enable_log_output;
                                        LinearLayout itemEnableLogOutput = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_enable_log_output);
                                        if (itemEnableLogOutput != null) {
                                            id = R.id.item_output;
                                            LinearLayout itemOutput = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_output);
                                            if (itemOutput != null) {
                                                id = R.id.item_output_header;
                                                LinearLayout itemOutputHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_output_header);
                                                if (itemOutputHeader != null) {
                                                    id = R.id.item_show_terminal;
                                                    LinearLayout itemShowTerminal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_show_terminal);
                                                    if (itemShowTerminal != null) {
                                                        id = R.id.item_show_undeveloped;
                                                        LinearLayout itemShowUndeveloped = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_show_undeveloped);
                                                        if (itemShowUndeveloped != null) {
                                                            id = R.id.item_theme;
                                                            LinearLayout itemTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_theme);
                                                            if (itemTheme != null) {
                                                                id = R.id.item_theme_header;
                                                                LinearLayout itemThemeHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_theme_header);
                                                                if (itemThemeHeader != null) {
                                                                    id = R.id.iv_custom_wallpaper;
                                                                    // iv_custom_wallpaper precedes
                                                                    // iv_custom_wallpaper_arrow for the same prefix
                                                                    // reason. All iv_* lookups come after every item_*
                                                                    // lookup, because "item" sorts before "iv".
                                                                    ImageView ivCustomWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_custom_wallpaper);
                                                                    if (ivCustomWallpaper != null) {
                                                                        id = R.id.iv_custom_wallpaper_arrow;
                                                                        ImageView ivCustomWallpaperArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_custom_wallpaper_arrow);
                                                                        if (ivCustomWallpaperArrow != null) {
                                                                            id = R.id.iv_developer_arrow;
                                                                            ImageView ivDeveloperArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_developer_arrow);
                                                                            if (ivDeveloperArrow != null) {
                                                                                id = R.id.iv_output_arrow;
                                                                                ImageView ivOutputArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_output_arrow);
                                                                                if (ivOutputArrow != null) {
                                                                                    id = R.id.iv_theme_arrow;
                                                                                    ImageView ivThemeArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_theme_arrow);
                                                                                    if (ivThemeArrow != null) {
                                                                                        id = R.id.iv_wallpaper_preview;
                                                                                        // This is the one image lookup cast to
                                                                                        // ShapeableImageView, so it is the only image check
                                                                                        // here that rejects a plain ImageView.
                                                                                        ShapeableImageView ivWallpaperPreview = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_wallpaper_preview);
                                                                                        if (ivWallpaperPreview != null) {
                                                                                            id = R.id.layout_custom_wallpaper_content;
                                                                                            // The four layout_*_content lookups follow the iv_*
                                                                                            // group and run in the order custom_wallpaper,
                                                                                            // developer, output, theme.
                                                                                            LinearLayout layoutCustomWallpaperContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_custom_wallpaper_content);
                                                                                            if (layoutCustomWallpaperContent != null) {
                                                                                                id = R.id.layout_developer_content;
                                                                                                LinearLayout layoutDeveloperContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_developer_content);
                                                                                                if (layoutDeveloperContent != null) {
                                                                                                    id = R.id.layout_output_content;
                                                                                                    LinearLayout layoutOutputContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_output_content);
                                                                                                    if (layoutOutputContent != null) {
                                                                                                        id = R.id.layout_theme_content;
                                                                                                        LinearLayout layoutThemeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_theme_content);
                                                                                                        if (layoutThemeContent != null) {
                                                                                                            id = R.id.slider_bg_dim;
                                                                                                            // Each lookup walks the tree from rootView on its
                                                                                                            // own, so bind makes 50 separate searches. Callers
                                                                                                            // that keep the returned binding avoid paying for
                                                                                                            // them again.
                                                                                                            Slider sliderBgDim = (Slider) ViewBindings.findChildViewById(rootView, R.id.slider_bg_dim);
                                                                                                            if (sliderBgDim != null) {
                                                                                                                id = R.id.slider_max_memory;
                                                                                                                // With slider_bg_dim present but slider_max_memory
                                                                                                                // absent, id already holds R.id.slider_max_memory
                                                                                                                // when this lookup returns null, so the error names
                                                                                                                // slider_max_memory.
                                                                                                                Slider sliderMaxMemory = (Slider) ViewBindings.findChildViewById(rootView, R.id.slider_max_memory);
                                                                                                                if (sliderMaxMemory != null) {
                                                                                                                    id = R.id.switch_custom_wallpaper;
                                                                                                                    // The switch_* group is checked next. From here on,
                                                                                                                    // a missing view costs every lookup that came before
                                                                                                                    // it plus this one, since nothing is searched in
                                                                                                                    // advance.
                                                                                                                    MaterialSwitch switchCustomWallpaper = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_custom_wallpaper);
                                                                                                                    if (switchCustomWallpaper != null) {
                                                                                                                        id = R.id.switch_dynamic_color;
                                                                                                                        MaterialSwitch switchDynamicColor = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_dynamic_color);
                                                                                                                        if (switchDynamicColor != null) {
                                                                                                                            id = R.id.switch_enable_log_output;
                                                                                                                            MaterialSwitch switchEnableLogOutput = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_enable_log_output);
                                                                                                                            if (switchEnableLogOutput != null) {
                                                                                                                                id = R.id.switch_extract_bg_color;
                                                                                                                                MaterialSwitch switchExtractBgColor = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_extract_bg_color);
                                                                                                                                if (switchExtractBgColor != null) {
                                                                                                                                    id = R.id.switch_keep_nbt;
                                                                                                                                    MaterialSwitch switchKeepNbt = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_keep_nbt);
                                                                                                                                    if (switchKeepNbt != null) {
                                                                                                                                        id = R.id.switch_low_memory;
                                                                                                                                        MaterialSwitch switchLowMemory = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_low_memory);
                                                                                                                                        if (switchLowMemory != null) {
                                                                                                                                            id = R.id.switch_show_terminal;
                                                                                                                                            MaterialSwitch switchShowTerminal = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_show_terminal);
                                                                                                                                            if (switchShowTerminal != null) {
                                                                                                                                                id = R.id.switch_show_undeveloped;
                                                                                                                                                MaterialSwitch switchShowUndeveloped = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_show_undeveloped);
                                                                                                                                                if (switchShowUndeveloped != null) {
                                                                                                                                                    id = R.id.switch_wake_lock;
                                                                                                                                                    MaterialSwitch switchWakeLock = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_wake_lock);
                                                                                                                                                    if (switchWakeLock != null) {
                                                                                                                                                        id = R.id.theme_check_dark;
                                                                                                                                                        // The theme_check_* lookups come after every
                                                                                                                                                        // switch_* lookup, because "switch" sorts before
                                                                                                                                                        // "theme".
                                                                                                                                                        ImageView themeCheckDark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.theme_check_dark);
                                                                                                                                                        if (themeCheckDark != null) {
                                                                                                                                                            id = R.id.theme_check_light;
                                                                                                                                                            ImageView themeCheckLight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.theme_check_light);
                                                                                                                                                            if (themeCheckLight != null) {
                                                                                                                                                                id = R.id.theme_check_system;
                                                                                                                                                                ImageView themeCheckSystem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.theme_check_system);
                                                                                                                                                                if (themeCheckSystem != null) {
                                                                                                                                                                    id = R.id.theme_option_dark;
                                                                                                                                                                    LinearLayout themeOptionDark = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.theme_option_dark);
                                                                                                                                                                    if (themeOptionDark != null) {
                                                                                                                                                                        id = R.id.theme_option_light;
                                                                                                                                                                        LinearLayout themeOptionLight = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.theme_option_light);
                                                                                                                                                                        if (themeOptionLight != null) {
                                                                                                                                                                            id = R.id.theme_option_system;
                                                                                                                                                                            LinearLayout themeOptionSystem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.theme_option_system);
                                                                                                                                                                            if (themeOptionSystem != null) {
                                                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                                                // toolbar sorts after theme_option_system and before
                                                                                                                                                                                // every tv_ ID, so it is among the last views
                                                                                                                                                                                // checked, whatever its position in the layout.
                                                                                                                                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                    id = R.id.tv_dim_value;
                                                                                                                                                                                    TextView tvDimValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dim_value);
                                                                                                                                                                                    if (tvDimValue != null) {
                                                                                                                                                                                        id = R.id.tv_memory_value;
                                                                                                                                                                                        TextView tvMemoryValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_memory_value);
                                                                                                                                                                                        if (tvMemoryValue != null) {
                                                                                                                                                                                            id = R.id.tv_settings_header_conversion;
                                                                                                                                                                                            // The three header TextViews run in the order
                                                                                                                                                                                            // conversion, general, performance, which is
                                                                                                                                                                                            // alphabetical and not necessarily the order they
                                                                                                                                                                                            // appear on screen.
                                                                                                                                                                                            TextView tvSettingsHeaderConversion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settings_header_conversion);
                                                                                                                                                                                            if (tvSettingsHeaderConversion != null) {
                                                                                                                                                                                                id = R.id.tv_settings_header_general;
                                                                                                                                                                                                TextView tvSettingsHeaderGeneral = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settings_header_general);
                                                                                                                                                                                                if (tvSettingsHeaderGeneral != null) {
                                                                                                                                                                                                    id = R.id.tv_settings_header_performance;
                                                                                                                                                                                                    TextView tvSettingsHeaderPerformance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settings_header_performance);
                                                                                                                                                                                                    if (tvSettingsHeaderPerformance != null) {
                                                                                                                                                                                                        id = R.id.tv_wallpaper_filename;
                                                                                                                                                                                                        TextView tvWallpaperFilename = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wallpaper_filename);
                                                                                                                                                                                                        if (tvWallpaperFilename != null) {
                                                                                                                                                                                                            id = R.id.v_custom_scrim;
                                                                                                                                                                                                            // This is the only lookup with no cast, and the last
                                                                                                                                                                                                            // one before construction. Any non-null view under
                                                                                                                                                                                                            // v_custom_scrim passes.
                                                                                                                                                                                                            View vCustomScrim = ViewBindings.findChildViewById(rootView, R.id.v_custom_scrim);
                                                                                                                                                                                                            if (vCustomScrim != null) {
                                                                                                                                                                                                                // The root is cast to CoordinatorLayout here, after
                                                                                                                                                                                                                // all 50 lookups. The arguments must follow the
                                                                                                                                                                                                                // constructor's parameter order exactly: many
                                                                                                                                                                                                                // parameters share a type, so swapping two of the
                                                                                                                                                                                                                // same type would still compile but bind the wrong
                                                                                                                                                                                                                // views to the fields.
                                                                                                                                                                                                                return new ActivitySettingsBinding((CoordinatorLayout) rootView, btnClearOutput, btnClearWallpaper, btnPickWallpaper, itemCustomWallpaper, itemCustomWallpaperHeader, itemDeveloper, itemDeveloperHeader, itemDimensionPruning, itemEnableLogOutput, itemOutput, itemOutputHeader, itemShowTerminal, itemShowUndeveloped, itemTheme, itemThemeHeader, ivCustomWallpaper, ivCustomWallpaperArrow, ivDeveloperArrow, ivOutputArrow, ivThemeArrow, ivWallpaperPreview, layoutCustomWallpaperContent, layoutDeveloperContent, layoutOutputContent, layoutThemeContent, sliderBgDim, sliderMaxMemory, switchCustomWallpaper, switchDynamicColor, switchEnableLogOutput, switchExtractBgColor, switchKeepNbt, switchLowMemory, switchShowTerminal, switchShowUndeveloped, switchWakeLock, themeCheckDark, themeCheckLight, themeCheckSystem, themeOptionDark, themeOptionLight, themeOptionSystem, toolbar, tvDimValue, tvMemoryValue, tvSettingsHeaderConversion, tvSettingsHeaderGeneral, tvSettingsHeaderPerformance, tvWallpaperFilename, vCustomScrim);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above returned null, with id still holding that view's ID.
        // getResourceName gives the full package:type/entry form, so the message reads, for
        // example, "Missing required view with ID: com.talmeno.chunkoid:id/toolbar". Only the first
        // missing view in check order is named, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it.
        // It passes through both inflate methods unchanged to whoever called them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRootView, widened to View, for code that needs only a plain
     * view, such as setContentView.
     */
    public View getRoot() {
        return getRootView();
    }

    /**
     * This has nothing to do with View.getRootView: the binding is not a View, and this returns
     * the stored root field, not the top of a window's hierarchy. It is typed so callers get
     * CoordinatorLayout methods without a cast.
     */
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so the only instances are those bind builds after checking every view for null. The
     * constructor itself checks nothing and stores each argument as given, which is why every
     * lookup must stay in bind.
     */
    private ActivitySettingsBinding(CoordinatorLayout rootView, MaterialButton btnClearOutput,
            MaterialButton btnClearWallpaper, MaterialCardView btnPickWallpaper,
            LinearLayout itemCustomWallpaper, LinearLayout itemCustomWallpaperHeader,
            LinearLayout itemDeveloper, LinearLayout itemDeveloperHeader,
            LinearLayout itemDimensionPruning, LinearLayout itemEnableLogOutput,
            LinearLayout itemOutput, LinearLayout itemOutputHeader, LinearLayout itemShowTerminal,
            LinearLayout itemShowUndeveloped, LinearLayout itemTheme, LinearLayout itemThemeHeader,
            ImageView ivCustomWallpaper, ImageView ivCustomWallpaperArrow,
            ImageView ivDeveloperArrow, ImageView ivOutputArrow,
            ImageView ivThemeArrow, ShapeableImageView ivWallpaperPreview,
            LinearLayout layoutCustomWallpaperContent, LinearLayout layoutDeveloperContent,
            LinearLayout layoutOutputContent, LinearLayout layoutThemeContent,
            Slider sliderBgDim, Slider sliderMaxMemory,
            MaterialSwitch switchCustomWallpaper, MaterialSwitch switchDynamicColor,
            MaterialSwitch switchEnableLogOutput, MaterialSwitch switchExtractBgColor,
            MaterialSwitch switchKeepNbt, MaterialSwitch switchLowMemory,
            MaterialSwitch switchShowTerminal, MaterialSwitch switchShowUndeveloped,
            MaterialSwitch switchWakeLock, ImageView themeCheckDark,
            ImageView themeCheckLight, ImageView themeCheckSystem,
            LinearLayout themeOptionDark, LinearLayout themeOptionLight,
            LinearLayout themeOptionSystem, MaterialToolbar toolbar,
            TextView tvDimValue, TextView tvMemoryValue,
            TextView tvSettingsHeaderConversion, TextView tvSettingsHeaderGeneral,
            TextView tvSettingsHeaderPerformance, TextView tvWallpaperFilename,
            View vCustomScrim) {
        // Assignments mirror the parameter list one for one, and each final field must be assigned
        // exactly once here. Adding a view therefore means adding a field, a parameter, an
        // assignment, a lookup in bind and an argument in the constructor call together.
        this.rootView = rootView;
        this.btnClearOutput = btnClearOutput;
        this.btnClearWallpaper = btnClearWallpaper;
        this.btnPickWallpaper = btnPickWallpaper;
        this.itemCustomWallpaper = itemCustomWallpaper;
        this.itemCustomWallpaperHeader = itemCustomWallpaperHeader;
        this.itemDeveloper = itemDeveloper;
        this.itemDeveloperHeader = itemDeveloperHeader;
        this.itemDimensionPruning = itemDimensionPruning;
        this.itemEnableLogOutput = itemEnableLogOutput;
        this.itemOutput = itemOutput;
        this.itemOutputHeader = itemOutputHeader;
        this.itemShowTerminal = itemShowTerminal;
        this.itemShowUndeveloped = itemShowUndeveloped;
        this.itemTheme = itemTheme;
        this.itemThemeHeader = itemThemeHeader;
        this.ivCustomWallpaper = ivCustomWallpaper;
        this.ivCustomWallpaperArrow = ivCustomWallpaperArrow;
        this.ivDeveloperArrow = ivDeveloperArrow;
        this.ivOutputArrow = ivOutputArrow;
        this.ivThemeArrow = ivThemeArrow;
        this.ivWallpaperPreview = ivWallpaperPreview;
        this.layoutCustomWallpaperContent = layoutCustomWallpaperContent;
        this.layoutDeveloperContent = layoutDeveloperContent;
        this.layoutOutputContent = layoutOutputContent;
        this.layoutThemeContent = layoutThemeContent;
        this.sliderBgDim = sliderBgDim;
        this.sliderMaxMemory = sliderMaxMemory;
        this.switchCustomWallpaper = switchCustomWallpaper;
        this.switchDynamicColor = switchDynamicColor;
        this.switchEnableLogOutput = switchEnableLogOutput;
        this.switchExtractBgColor = switchExtractBgColor;
        this.switchKeepNbt = switchKeepNbt;
        this.switchLowMemory = switchLowMemory;
        this.switchShowTerminal = switchShowTerminal;
        this.switchShowUndeveloped = switchShowUndeveloped;
        this.switchWakeLock = switchWakeLock;
        this.themeCheckDark = themeCheckDark;
        this.themeCheckLight = themeCheckLight;
        this.themeCheckSystem = themeCheckSystem;
        this.themeOptionDark = themeOptionDark;
        this.themeOptionLight = themeOptionLight;
        this.themeOptionSystem = themeOptionSystem;
        this.toolbar = toolbar;
        this.tvDimValue = tvDimValue;
        this.tvMemoryValue = tvMemoryValue;
        this.tvSettingsHeaderConversion = tvSettingsHeaderConversion;
        this.tvSettingsHeaderGeneral = tvSettingsHeaderGeneral;
        this.tvSettingsHeaderPerformance = tvSettingsHeaderPerformance;
        this.tvWallpaperFilename = tvWallpaperFilename;
        // This is the last assignment. The constructor only stores references, so creating a
        // binding neither changes nor reads any view's state.
        this.vCustomScrim = vCustomScrim;
    }
}
