/*
 * Function object that receives a world and a chosen WorldAction, and dispatches on the action's
 * ordinal to the owning fragment. Ordinals 0 and 1 run convertWorld with true and false. Ordinal 2
 * records the world and opens the folder picker. Ordinal 3 opens the world's converse_log.txt in
 * an external text viewer, and ordinal 4 deletes the world folder and updates the list. Errors in
 * viewing and deleting are shown as popups, and the result is always Unit.
 */
package app.worlds;

import action.WorldAction;

import adapter.ItemAdapter;

import C1.f_2;
import app.wallpaper.MessagePopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.talmeno.chunkoid.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import world.WorldEntry;

public final class WorldActionHandler extends Lambda implements Function2 {
    public final GameListFragment owner;

    public WorldActionHandler(GameListFragment aOwner) {
        // 2 is the arity reported by Kotlin's Lambda base, matching the two parameters of invoke.
        super(2);
        this.owner = aOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object aWorld, Object aAction) {
        WorldEntry worldEntry = (WorldEntry) aWorld;
        WorldAction action = (WorldAction) aAction;
        Intrinsics.checkNotNullParameter(worldEntry, "world");
        Intrinsics.checkNotNullParameter(action, "action");
        GameListFragment gameListFragment = this.owner;
        Objects.requireNonNull(gameListFragment);
        // Dispatch depends on the declaration order in WorldAction, so reordering its constants
        // changes which branch runs; ordinals above 4 do nothing.
        switch (action.ordinal()) {
            case 0:
                gameListFragment.convertWorld(worldEntry, true);
                break;
            case 1:
                gameListFragment.convertWorld(worldEntry, false);
                break;
            case 2:
                // selectedWorld is set before launching so that it is in place when the picker's
                // result comes back; FolderExportHandler reads it from the fragment at that point.
                gameListFragment.selectedWorld = worldEntry;
                gameListFragment.folderPickerLauncher.launch(null);
                break;
            case 3:
                try {
                    File file = new File(worldEntry.path, "converse_log.txt");
                    if (file.exists() && file.isFile()) {
                        // The authority is the package name plus .fileprovider and must match a
                        // FileProvider declared for the app; a mismatch throws, and the catch
                        // below reports it.
                        Uri uriForFile = FileProvider.getUriForFile(gameListFragment.requireContext(), gameListFragment.requireContext().getPackageName() + ".fileprovider", file);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uriForFile, "text/plain");
                        intent.setFlags(268435456);
                        // setFlags replaces all existing flags, so the added flag must come after
                        // it for both to be kept.
                        intent.addFlags(1);
                        // Checking resolveActivity first avoids ActivityNotFoundException when no
                        // app can view text/plain content.
                        if (intent.resolveActivity(gameListFragment.requireContext().getPackageManager()) != null) {
                            gameListFragment.startActivity(intent);
                            break;
                        } else {
                            MessagePopup.show(gameListFragment.requireContext(), "未找到可打开文本文件的应用", true);
                            break;
                        }
                    } else {
                        MessagePopup.show(gameListFragment.requireContext(), "转换日志不存在", true);
                        break;
                    }
                } catch (Exception e) {
                    Context context = gameListFragment.requireContext();
                    MessagePopup.show(context, "打开日志失败: " + e.getMessage(), true);
                    break;
                }
            case 4:
                try {
                    File file2 = new File(worldEntry.path);
                    // If the folder is gone or is not a directory, the action ends silently with
                    // no popup.
                    if (file2.exists() && file2.isDirectory()) {
                        f_2.deleteRecursively(file2);
                        // The list and adapter change only after the deletion call returns without
                        // throwing, so a failed delete leaves the world listed; the entry is
                        // removed by equality.
                        ArrayList arrayList = gameListFragment.worlds;
                        arrayList.remove(worldEntry);
                        ItemAdapter adapter = gameListFragment.worldAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("worldAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        // Removing the last world switches the screen to its empty state.
                        if (arrayList.isEmpty()) {
                            gameListFragment.showEmptyState();
                        }
                        Context context2 = gameListFragment.requireContext();
                        String prefix = gameListFragment.getString(R.string.delete_success);
                        MessagePopup.show(context2, prefix + ": " + worldEntry.name, false);
                        break;
                    }
                } catch (Exception e2) {
                    Context context3 = gameListFragment.requireContext();
                    MessagePopup.show(context3, "Delete failed: " + e2.getMessage(), true);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
