/*
 * Handles the Uri returned by a document picker and exports the world held in the owner fragment's
 * selectedWorld. Mode 0 writes every file of the world folder into one zip at the returned
 * document. Any other mode creates a subfolder named after the world inside a picked tree and
 * copies the folder into it through the fragment. selectedWorld must be set before the picker
 * launches, and it is cleared after each result, including a cancelled one. Outcomes are reported
 * with MessagePopup, and caught exceptions are shown rather than thrown.
 */
package app.worlds;

import androidx.activity.result.ActivityResultCallback;

import C1.f_2;
import app.wallpaper.MessagePopup;

import android.content.Context;
import android.net.Uri;

import com.talmeno.chunkoid.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import androidx.documentfile.provider.DocumentFile;

import java.util.Iterator;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import world.WorldEntry;

public final class FolderExportHandler implements ActivityResultCallback {
    public final int mode;
    public final GameListFragment owner;

    public FolderExportHandler(GameListFragment aOwner, int aMode) {
        this.mode = aMode;
        this.owner = aOwner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object aResult) {
        int i = this.mode;
        GameListFragment fragment = this.owner;
        Uri uri = (Uri) aResult;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null uri means the picker was cancelled, so nothing is written.
                if (uri != null) {
                    WorldEntry worldEntry = fragment.selectedWorld;
                    if (worldEntry != null) {
                        File file = new File(worldEntry.path);
                        try {
                            OutputStream openOutputStream = fragment.requireContext().getContentResolver().openOutputStream(uri);
                            if (openOutputStream != null) {
                                try {
                                    ZipOutputStream zipOutputStream = new ZipOutputStream(openOutputStream);
                                    try {
                                        // The walk visits the root and every descendant, parents
                                        // first; directories add no entries, so empty folders are
                                        // not stored in the zip.
                                        Iterator it = FilesKt.walkTopDown(file).iterator();
                                        while (it.hasNext()) {
                                            File file2 = (File) it.next();
                                            File relativeTo = f_2.relativeTo(file2, file);
                                            if (!file2.isDirectory()) {
                                                zipOutputStream.putNextEntry(new ZipEntry(relativeTo.toString()));
                                                FileInputStream fileInputStream = new FileInputStream(file2);
                                                try {
                                                    // Streams each file through an 8192-byte buffer, so
                                                    // large files are never held in memory whole.
                                                    ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 8192);
                                                } catch (Throwable t) {
                                                    // closeFinally mirrors Kotlin's use: the stream is
                                                    // closed on both paths, and if closing fails while t
                                                    // is in flight, that failure is attached to t rather
                                                    // than replacing it.
                                                    CloseableKt.closeFinally(fileInputStream, t);
                                                    throw t;
                                                }
                                                CloseableKt.closeFinally(fileInputStream, null);
                                                zipOutputStream.closeEntry();
                                            }
                                        }
                                    } catch (Throwable t) {
                                        CloseableKt.closeFinally(zipOutputStream, t);
                                        throw t;
                                    }
                                    // The zip stream is finished before the underlying output
                                    // stream is closed, so the zip's trailing directory is written
                                    // into the document.
                                    CloseableKt.closeFinally(zipOutputStream, null);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(openOutputStream, t);
                                    throw t;
                                }
                                CloseableKt.closeFinally(openOutputStream, null);
                            }
                            Context context = fragment.requireContext();
                            String message = fragment.getString(R.string.export_success);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            MessagePopup.show(context, message, false);
                        } catch (Exception e) {
                            Context context = fragment.requireContext();
                            String prefix = fragment.getString(R.string.export_failed);
                            MessagePopup.show(context, prefix + ": " + e.getMessage(), true);
                        }
                    }
                }
                fragment.selectedWorld = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (uri != null) {
                    WorldEntry worldEntry2 = fragment.selectedWorld;
                    if (worldEntry2 != null) {
                        try {
                            File file3 = new File(worldEntry2.path);
                            // A missing source folder, or a path that is a plain file, stops here
                            // with an error popup.
                            if (!file3.exists() || !file3.isDirectory()) {
                                MessagePopup.show(fragment.requireContext(), "源文件夹不存在", true);
                            } else {
                                // Persisting the grant keeps the picked tree accessible to the app
                                // across restarts.
                                fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, 3);
                                DocumentFile aDir = DocumentFile.fromTreeUri(fragment.requireContext(), uri);
                                DocumentFile a2 = aDir.createDirectory(worldEntry2.name);
                                // createDirectory returns null when the subfolder cannot be
                                // created; the copy is then skipped and an error popup is shown.
                                if (a2 == null) {
                                    MessagePopup.show(fragment.requireContext(), "无法创建目标文件夹", true);
                                } else {
                                    // Any exception thrown during the copy falls into the catch
                                    // below in place of the success popup.
                                    fragment.copyToDocument(a2, file3);
                                    Context context2 = fragment.requireContext();
                                    String message2 = fragment.getString(R.string.export_success);
                                    Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                                    MessagePopup.show(context2, message2, false);
                                }
                            }
                        } catch (Exception e2) {
                            Context context3 = fragment.requireContext();
                            String prefix = fragment.getString(R.string.export_failed);
                            MessagePopup.show(context3, prefix + ": " + e2.getMessage(), true);
                        }
                    }
                }
                fragment.selectedWorld = null;
                break;
        }
    }
}
