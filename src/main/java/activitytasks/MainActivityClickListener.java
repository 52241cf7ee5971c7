/*
 * Routes clicks on MainActivity's controls by kind: opening the navigation drawer, picking a
 * source, clearing the selection, choosing a target, or running the convert action. The convert
 * path checks, in order, that a source Uri, a target format and a world name are present. It
 * prompts for the first one that is missing and otherwise moves on toward conversion. Unless the
 * stored hide_entity_warning preference is true, a warning dialog comes first, and its confirm
 * button is wired to HideWarningClickListener.
 */
package activitytasks;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.wallpaper.MessagePopup;
import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import u1.CustomLook;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Kind 0 opens the drawer, 1 picks a source, 2 resets, 3 shows the target picker, and any
     * other value runs the convert path.
     */
    public final int kind;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // drawerLayout and binding are lateinit-style fields; a click before either is
                // assigned throws UninitializedPropertyAccessException.
                drawerLayout.openDrawer(binding.navDrawer.getRoot());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Picking happens only while the initial-state card is VISIBLE (0), so the click
                // does nothing when that card is hidden or gone.
                if (binding2.cardInitialState.getVisibility() == 0) {
                    activity.pickSource();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The selection is cleared before the refresh, so the workbench is redrawn from
                // the empty state.
                activity.resetSelection();
                activity.refreshWorkbench();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showTargetPicker();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean mapSelected = activity.selectedUri != null;
                // With no source yet, the convert button opens the picker instead of reporting an
                // error.
                if (!mapSelected) {
                    activity.pickSource();
                } else {
                    // An empty targetFormat counts as no target chosen; the user sees a popup and
                    // then the target picker.
                    boolean targetSelected = activity.targetFormat.length() != 0;
                    if (!targetSelected) {
                        MessagePopup.show(activity, "请选择目标格式与版本", true);
                        activity.showTargetPicker();
                    } else {
                        boolean proceed = true;
                        if (activity.selectedUri == null) {
                            String noFileSelected = activity.getString(R.string.no_file_selected);
                            Intrinsics.checkNotNullExpressionValue(noFileSelected, "getString(...)");
                            MessagePopup.show(activity, noFileSelected, true);
                            proceed = false;
                        }
                        // A missing world name stops conversion with a popup even when both source
                        // and target are set.
                        boolean hasWorldName = activity.worldName.length() != 0;
                        if (!hasWorldName) {
                            MessagePopup.show(activity, "无法获取世界名称", true);
                        } else if (proceed) {
                            SharedPreferences prefs = CustomLook.getPrefs(activity);
                            // The key defaults to false, so the warning keeps appearing until it
                            // is stored as true.
                            boolean longEntity = prefs.getBoolean("hide_entity_warning", false);

                            if (!longEntity) {
                            // 未勾选不再提示时，先显示提示弹窗
                                LayoutInflater inflater = activity.getLayoutInflater();
                                View dialogView = inflater.inflate(R.layout.dialog_entity_warning, null);
                                CheckBox checkboxDontShow = (CheckBox) dialogView.findViewById(R.id.cbDontShowAgain);

                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                                // The dialog is cancelable, so back or an outside tap closes it
                                // without converting.
                                dialogBuilder.setCancelable(true);
                                dialogBuilder.setView(dialogView);
                                MaterialAlertDialogBuilder builderParams = dialogBuilder;
                                CharSequence positiveText = "继续转换";

                                // The checkbox, preferences and activity go to the confirm
                                // listener, so the don't-show-again choice can be acted on when
                                // the user continues.
                                HideWarningClickListener clickListener = new HideWarningClickListener(checkboxDontShow, prefs, activity);
                                builderParams.setPositiveButton(positiveText, clickListener);
                                CharSequence negativeText = "取消";
                                // A null negative listener means Cancel only dismisses the dialog;
                                // nothing is converted.
                                builderParams.setNegativeButton(negativeText, null);
                                dialogBuilder.create().show();
                            } else {
                            // 已勾选不再提示，直接开始转换
                                activity.startConversion();
                            }
                        }
                    }
                }
                break;
        }
    }
}
