/*
 * Runs one resource pack conversion as a coroutine body. invokeSuspend hands convert to the IO
 * dispatcher. convert copies the picked document tree into files/input and checks it for the
 * source edition's metadata file. It then writes the other edition's metadata into files/output
 * and copies every other file there, with its path rewritten by map. Each step goes to report,
 * which posts the log line, status text and progress to the UI thread. Exceptions are caught
 * inside convert and shown as a failed step, so the coroutine itself completes normally.
 */
package activitytasks;

import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivityPackConverterBinding;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import conversion.PackConversionState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import status.StatusLevel;

/**
 * Converts the selected resource pack: copies it into files/input, writes it in the other edition's
 * layout into files/output and reports each step in the log, status and progress views. The file
 * work runs on the IO dispatcher; the views are updated on the UI thread.
 */
public final class PackConvertCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Paths that differ between the editions: {Java, Bedrock}. Other files keep their path.
    private static final String[][] PATHS = {
            {"pack.png", "pack_icon.png"},
            {"assets/minecraft/textures/block", "textures/blocks"},
            {"assets/minecraft/textures/item", "textures/items"}
    };

    public final PackConverterActivity activity;
    public final DocumentFile document;
    public final PackConversionState state;
    /**
     * Resume point of the state machine: 0 before the first run, 1 once the IO work has been
     * handed to withContext.
     */
    public int label;

    public PackConvertCoroutine(PackConverterActivity activity, DocumentFile document, PackConversionState state, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, continuation);
        this.activity = activity;
        this.document = document;
        this.state = state;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invocation builds a fresh instance, so its label starts at 0 and no state is shared
        // between launches.
        return new PackConvertCoroutine(activity, document, state, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PackConvertCoroutine(activity, document, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When withContext resumes this object, label is already 1 and the body just completes
        // with Unit.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        // Set before withContext is called, because withContext may suspend and later resume this
        // same object through invokeSuspend.
        label = 1;
        Function2<CoroutineScope, Continuation<? super Unit>, Object> work = (scope, continuation) -> convert();
        // Returns COROUTINE_SUSPENDED while the IO work is still running, or its Unit result if it
        // finished without suspending.
        return BuildersKt.withContext(Dispatchers.getIO(), work, this);
    }

    private Object convert() {
        // Any state other than JAVA_TO_BEDROCK is treated as Bedrock to Java.
        boolean toBedrock = state == PackConversionState.JAVA_TO_BEDROCK;
        File input = new File(activity.getFilesDir(), "input");
        File output = new File(activity.getFilesDir(), "output");
        try {
            activity.clearTempFiles();
            report(activity.getString(R.string.pack_status_copying), StatusLevel.INFO, 10);
            copy(document, input);
            // The source edition is judged by its metadata file at the root: a Java pack needs
            // pack.mcmeta, a Bedrock pack manifest.json.
            File meta = new File(input, toBedrock ? "pack.mcmeta" : "manifest.json");
            if (!meta.isFile()) {
                // A missing metadata file ends the job with an error at progress 0, and
                // files/output is not written.
                report(activity.getString(toBedrock ? R.string.pack_error_not_java : R.string.pack_error_not_bedrock), StatusLevel.ERROR, 0);
                return Unit.INSTANCE;
            }
            report(activity.getString(R.string.pack_status_converting), StatusLevel.INFO, 50);
            // Throws on malformed JSON, and below on a missing pack or header object. The catch
            // reports either as a failed step.
            JSONObject json = new JSONObject(FilesKt.readText(meta, Charsets.UTF_8));
            JSONObject converted;
            if (toBedrock) {
                // The same array is used as both the header and the module version, so both read
                // 1.0.0.
                JSONArray version = new JSONArray().put(1).put(0).put(0);
                // Every conversion draws new random UUIDs, so converting the same pack twice gives
                // two packs with different identities.
                JSONObject header = new JSONObject()
                        .put("name", document.getName())
                        .put("description", json.getJSONObject("pack").optString("description"))
                        .put("uuid", UUID.randomUUID().toString())
                        .put("version", version)
                        .put("min_engine_version", new JSONArray().put(1).put(16).put(0));
                JSONObject module = new JSONObject()
                        .put("type", "resources")
                        .put("uuid", UUID.randomUUID().toString())
                        .put("version", version);
                converted = new JSONObject()
                        .put("format_version", 2)
                        .put("header", header)
                        .put("modules", new JSONArray().put(module));
            } else {
                // Only the description carries over, and pack_format is always 34.
                converted = new JSONObject().put("pack", new JSONObject()
                        .put("pack_format", 34)
                        .put("description", json.getJSONObject("header").optString("description")));
            }
            output.mkdirs();
            // toString(2) indents the JSON by two spaces.
            FilesKt.writeText(new File(output, toBedrock ? "manifest.json" : "pack.mcmeta"), converted.toString(2), Charsets.UTF_8);
            for (Iterator<File> it = FilesKt.walkTopDown(input).iterator(); it.hasNext(); ) {
                File file = it.next();
                // The source metadata is skipped because its converted form was written above.
                // Directories are skipped because copyTo creates the parent folders of each file.
                if (file.isFile() && !file.equals(meta)) {
                    // For example, going to Bedrock, assets/minecraft/textures/block/stone.png
                    // lands at textures/blocks/stone.png. A file already there is overwritten.
                    FilesKt.copyTo(file, new File(output, map(FilesKt.toRelativeString(file, input), toBedrock)), true, 8192);
                }
            }
            report(activity.getString(R.string.pack_status_done), StatusLevel.SUCCESS, 100);
            // The export button is shown only after a complete success.
            activity.runOnUiThread(() -> activity.binding.btnExportCompressed.setVisibility(View.VISIBLE));
        } catch (Exception e) {
            // The exception's toString puts its class and message in the status line.
            report(activity.getString(R.string.pack_status_failed) + ": " + e, StatusLevel.ERROR, 0);
        }
        return Unit.INSTANCE;
    }

    // Copies a document tree into a folder of the app's files.
    private void copy(DocumentFile dir, File target) throws IOException {
        // Created before listing, so even an empty source folder exists in the copy.
        target.mkdirs();
        for (DocumentFile child : dir.listFiles()) {
            File file = new File(target, child.getName());
            if (child.isDirectory()) {
                copy(child, file);
            } else {
                // Both streams are closed even when the copy throws. An IOException propagates to
                // convert's catch.
                try (InputStream in = activity.getContentResolver().openInputStream(child.getUri());
                     OutputStream out = new FileOutputStream(file)) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                }
            }
        }
    }

    // The path a file of the source pack takes in the converted pack.
    private static String map(String path, boolean toBedrock) {
        // The first matching pair wins. A match needs the whole path or a whole leading segment,
        // so assets/minecraft/textures/blockx is not taken for a child of
        // assets/minecraft/textures/block.
        for (String[] pair : PATHS) {
            String from = pair[toBedrock ? 0 : 1];
            if (path.equals(from) || path.startsWith(from + "/")) {
                // Keeps the rest of the path after the prefix: with toBedrock false,
                // textures/items/apple.png becomes assets/minecraft/textures/item/apple.png.
                return pair[toBedrock ? 1 : 0] + path.substring(from.length());
            }
        }
        // Paths that match no pair are copied unchanged.
        return path;
    }

    // Shows one step in the log, the status line and the progress views.
    private void report(String message, StatusLevel level, int progress) {
        // report is called from the IO thread, so all view work is posted to the UI thread in the
        // order the steps happen.
        activity.runOnUiThread(() -> {
            PackConverterActivity.appendLog(activity, message, level);
            ActivityPackConverterBinding binding = activity.binding;
            binding.tvStatus.setText(message);
            binding.progressBar.setProgress(progress);
            binding.tvProgressText.setText(progress + "%");
        });
    }
}
