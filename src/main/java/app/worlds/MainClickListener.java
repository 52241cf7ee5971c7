/*
 * The listener holds its owning fragment and a mode fixed at construction. The converter switch
 * reaches into the host MainActivity's view binding. The launcher sheet is rebuilt on every click
 * from a fixed list of five launchers. Each row shows whether its package can be launched on this
 * device and carries its own click listener tied to the dialog and its entry.
 */
package app.worlds;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.ui.activity.MainActivity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import activitytasks.ActionClickListener2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the world list screen. Mode 0 switches the main screen to the converter tab. Any
 * other mode opens a sheet of launcher entries.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final GameListFragment owner;

    public MainClickListener(GameListFragment aOwner, int aMode) {
        this.mode = aMode;
        this.owner = aOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        GameListFragment fragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity host = fragment.getActivity();
                FragmentActivity versionPicker = host;
                // The host is null when the fragment is detached, and it may be some other
                // activity; in either case the click is ignored.
                MainActivity aActivity = versionPicker instanceof MainActivity ? (MainActivity) versionPicker : null;
                if (aActivity != null) {
                    ActivityMainBinding binding = aActivity.binding;
                    if (binding != null) {
                        binding.bottomNavigation.setSelectedItemId(R.id.navigation_workbench);
                        break;
                    } else {
                        // A null binding means MainActivity has not assigned it yet; Kotlin's
                        // lateinit check throws UninitializedPropertyAccessException instead of
                        // returning quietly.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Rows appear in the order of this list, and each package name is what the install
                // check below looks up.
                List launcherList = CollectionsKt.listOf(new GameInfo[]{new GameInfo(R.drawable.ic_mc_orange, "com.netease.x19", "基岩版：网易", "网易 Minecraft 客户端"), new GameInfo(R.drawable.ic_mc_diamond, "com.mojang.minecraftpe", "基岩版：国际版", "Mojang Minecraft PE"), new GameInfo(R.drawable.ic_mc_java_pojav, "net.kdt.pojavlaunch", "Java版：Pojav", "PojavLauncher 启动器"), new GameInfo(R.drawable.ic_mc_java_fcl, "com.tungsten.fcl", "Java版：Fcl", "Fold Craft Launcher 启动器"), new GameInfo(R.drawable.ic_mc_java_zl2, "com.movtery.zalithlauncher.v2", "Java版：ZL2", "Zalith Launcher 启动器")});
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
                // Inflated without a parent because the view is attached only later, when
                // setContentView hands it to the dialog.
                View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.bottom_sheet_game_launcher, null);
                LinearLayout launcherContainer = (LinearLayout) inflate.findViewById(R.id.llLauncherItems);
                PackageManager packageManager = fragment.requireContext().getPackageManager();
                for (GameInfo record : (List<GameInfo>) launcherList) {
                    GameInfo launcher = record;
                    // attachToRoot is false so the parent still supplies layout params, while the
                    // row is added explicitly once it is filled in.
                    View itemView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.launcher_menu_item, launcherContainer, false);
                    ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                    TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                    TextView subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
                    TextView badge = (TextView) itemView.findViewById(R.id.tv_status);
                    icon.setImageResource(launcher.iconRes);
                    title.setText(launcher.displayName);
                    subtitle.setText(launcher.subtitle);
                    // getLaunchIntentForPackage returns null both for missing packages and for
                    // installed ones with no launcher activity, so either case shows the
                    // not-installed badge in the danger color.
                    if (packageManager.getLaunchIntentForPackage(launcher.packageName) != null) {
                        badge.setText("已安装");
                        badge.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chunk_success));
                    } else {
                        badge.setText("未安装");
                        badge.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.chunk_danger));
                    }
                    // Each row gets its own listener instance, so a click is tied to that row's
                    // entry and to this dialog.
                    itemView.setOnClickListener(new ActionClickListener2(bottomSheetDialog, fragment, launcher, 2));
                    launcherContainer.addView(itemView);
                }
                // The content is set only after all rows are added, and a new dialog and layout
                // are created per click, so rows never pile up across clicks.
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                break;
        }
    }
}
