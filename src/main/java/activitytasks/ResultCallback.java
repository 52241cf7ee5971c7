/*
 * Receives the Uri from the pack converter's pickers. With mode 0 it stores the chosen folder as
 * the pack to convert and shows its name. With any other mode it zips everything under
 * files/output, where PackConvertCoroutine writes its result, into the document the user created.
 * It then reports the outcome as a popup and a log line.
 */
package activitytasks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.wallpaper.MessagePopup;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import status.StatusLevel;

/**
 * Picker results of the pack converter. Mode 0: the picked pack folder becomes the selected
 * document. Mode 1: files/output is written as a zip to the created document.
 */
public final class ResultCallback implements ActivityResultCallback<Uri> {
    public final PackConverterActivity activity;
    public final int mode;

    public ResultCallback(PackConverterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // A cancelled picker gives null and changes nothing.
        if (uri == null) {
            return;
        }
        if (mode == 0) {
            activity.selectedDocument = DocumentFile.fromTreeUri(activity, uri);
            activity.selectedPackPath = activity.selectedDocument.getName();
            activity.binding.tvSelectPack.setText(activity.selectedPackPath);
            return;
        }
        File output = new File(activity.getFilesDir(), "output");
        // Closing the zip stream also closes the provider's output stream, which ends the archive
        // even when an entry fails.
        try (ZipOutputStream zip = new ZipOutputStream(activity.getContentResolver().openOutputStream(uri))) {
            for (Iterator<File> it = FilesKt.walkTopDown(output).iterator(); it.hasNext(); ) {
                File file = it.next();
                if (file.isFile()) {
                    // Entry names are relative to files/output, so the pack's files sit at the
                    // archive root, e.g. manifest.json rather than output/manifest.json.
                    zip.putNextEntry(new ZipEntry(FilesKt.toRelativeString(file, output)));
                    try (InputStream in = new FileInputStream(file)) {
                        ByteStreamsKt.copyTo(in, zip, 8192);
                    }
                    zip.closeEntry();
                }
            }
        } catch (Exception e) {
            // Any exception is shown with its message, and the method returns before the success
            // popup.
            String message = activity.getString(R.string.export_failed) + ": " + e.getMessage();
            MessagePopup.show(activity, message, true);
            PackConverterActivity.appendLog(activity, message, StatusLevel.ERROR);
            return;
        }
        String message = activity.getString(R.string.export_success);
        MessagePopup.show(activity, message, false);
        PackConverterActivity.appendLog(activity, message, StatusLevel.SUCCESS);
    }
}
