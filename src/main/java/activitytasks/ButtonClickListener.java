/*
 * One click listener serves several buttons of the pack converter screen, and the action code
 * fixed at construction decides what a click does: toggle the log panel, open the pack picker, set
 * the conversion direction, start a conversion, or open the save dialog. Every action works on
 * fields of the activity passed in, such as its view binding, selected document, direction, export
 * direction, log adapter and launchers. Starting a conversion copies the current direction into
 * exportDirection. The save action later reads that field to choose the file extension.
 */
package activitytasks;

import android.view.View;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivityPackConverterBinding;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;

import java.io.File;

import adapters.LogAdapter;
import app.wallpaper.MessagePopup;
import conversion.PackConversionState;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 toggles logs, 1 and 2 both open the picker, 3 and 4 set the direction, 5
     * starts a conversion, and any other value opens the save dialog.
     */
    public final int action;
    public final PackConverterActivity activity;

    /**
     * The parameter named dir is stored as the action code, not as a direction.
     */
    public ButtonClickListener(PackConverterActivity pack_converter_activity, int dir) {
        this.action = dir;
        this.activity = pack_converter_activity;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        PackConverterActivity pack_converter_activity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                ActivityPackConverterBinding logBinding = pack_converter_activity.binding;
                if (logBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The visibility is read before it is changed, because it decides both the new
                // visibility and the arrow rotation. 0 is View.VISIBLE and 8 is View.GONE, so a
                // visible panel becomes hidden with rotation 0, and a hidden one is shown with the
                // arrow turned 180 degrees.
                boolean z = logBinding.layoutLogContent.getVisibility() == 0;
                ActivityPackConverterBinding logBinding2 = pack_converter_activity.binding;
                if (logBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                logBinding2.layoutLogContent.setVisibility(z ? 8 : 0);
                ActivityPackConverterBinding logBinding3 = pack_converter_activity.binding;
                if (logBinding3 != null) {
                    logBinding3.ivToggleLogs.setRotation(z ? 0.0f : 180.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                // The picker is launched with a null input; cases 1 and 2 behave identically.
                pack_converter_activity.pickLauncher.launch(null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                pack_converter_activity.pickLauncher.launch(null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                pack_converter_activity.updateDirection(PackConversionState.JAVA_TO_BEDROCK);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                pack_converter_activity.updateDirection(PackConversionState.BEDROCK_TO_JAVA);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                // The direction is read before the null check, but exportDirection is only
                // overwritten once a document is present. A rejected click therefore keeps the
                // previous export direction.
                PackConversionState state = pack_converter_activity.direction;
                DocumentFile document = pack_converter_activity.selectedDocument;
                if (document == null) {
                    String string = pack_converter_activity.getString(R.string.pack_error_no_selected);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    MessagePopup.show(pack_converter_activity, string, true);
                    return;
                }
                
                // This freezes the direction of this run, so a later save uses the matching
                // extension even if the user switches direction afterwards.
                pack_converter_activity.exportDirection = state;
                
                ActivityPackConverterBinding statusBinding = pack_converter_activity.binding;
                if (statusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                statusBinding.tvStatus.setText(pack_converter_activity.getString(R.string.pack_status_reading));
                
                ActivityPackConverterBinding progressBinding = pack_converter_activity.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress display is reset for the new run: a determinate bar at 0, text
                // "0%", and the compressed export button hidden (8 is View.GONE).
                progressBinding.progressBar.setIndeterminate(false);
                
                ActivityPackConverterBinding progressBinding2 = pack_converter_activity.binding;
                if (progressBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBinding2.progressBar.setProgress(0);
                
                ActivityPackConverterBinding progressTextBinding = pack_converter_activity.binding;
                if (progressTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressTextBinding.tvProgressText.setText("0%");
                
                ActivityPackConverterBinding exportBinding = pack_converter_activity.binding;
                if (exportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                exportBinding.btnExportCompressed.setVisibility(8);
                
                LogAdapter log_adapter = pack_converter_activity.logAdapter;
                if (log_adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logAdapter");
                    throw null;
                }
                
                // The previous run's log entries are removed, and the adapter is told the whole
                // data set changed so the list redraws empty.
                log_adapter.items.clear();
                log_adapter.notifyDataSetChanged();
                
                // The conversion runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed; the coroutine receives the activity, the document
                // and the direction captured above.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pack_converter_activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackConvertCoroutine(pack_converter_activity, document, state, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(pack_converter_activity, "this$0");
                // The suggested file name is the last path segment of selectedPackPath, or "pack"
                // when no path is set. For example, "/packs/Faithful" becomes "Faithful".
                String str2 = pack_converter_activity.selectedPackPath;
                if (str2 != null) {
                    str = new File(str2).getName();
                }
                if (str == null) {
                    str = "pack";
                }
                // JAVA_TO_BEDROCK appends ".mcpack" and any other direction appends ".zip", so
                // "Faithful" becomes "Faithful.mcpack" or "Faithful.zip".
                pack_converter_activity.saveLauncher.launch(str.concat(pack_converter_activity.exportDirection == PackConversionState.JAVA_TO_BEDROCK ? ".mcpack" : ".zip"));
                return;
        }
    }
}
