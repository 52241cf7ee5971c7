/*
 * Drives the pack converter screen end to end under Robolectric. Each test builds a real
 * PackConverterActivity and writes a small pack folder into its cache directory. It then calls
 * convert(), which sets the selected document, clicks a direction button and the start button, and
 * pumps the main looper until the log ends in an entry that is not INFO. The result is read from
 * filesDir/output with files(), whose sorted relative paths let whole trees be compared as sets.
 * The export test reuses that output and answers the document-create request by registering a
 * content stream backed by a file.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.documentfile.provider.DocumentFile;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;
import conversion.PackConversionState;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import status.StatusLevel;
import status.StatusMessage;

@RunWith(RobolectricTestRunner.class)
public class PackTest {
  private PackConverterActivity activity;
  private File output;

  @Before
  public void start() {
    // setup() runs the activity through create, start and resume, so the binding and log adapter
    // exist before any test touches them; output is only a path here and nothing is created on
    // disk.
    activity = Robolectric.buildActivity(PackConverterActivity.class).setup().get();
    output = new File(activity.getFilesDir(), "output");
  }

  private static File write(File dir, String path, String text) {
    File file = new File(dir, path);
    // Parent folders are made first, so a nested path such as
    // assets/minecraft/textures/block/stone.png can be written in one call.
    file.getParentFile().mkdirs();
    FilesKt.writeText(file, text, Charsets.UTF_8);
    return file;
  }

  /** Picks the folder as the pack (what the tree picker's result sets), clicks the direction and start. */
  private StatusMessage convert(File pack, View directionButton) throws Exception {
    // Both fields are set directly because no picker runs under test; the folder's name becomes
    // the pack name, which is why "MyPack" later appears in the manifest and in the export title.
    activity.selectedDocument = DocumentFile.fromFile(pack);
    activity.selectedPackPath = pack.getName();
    directionButton.performClick();
    activity.binding.btnStartConvert.performClick();
    List<StatusMessage> log = activity.logAdapter.items;
    // Up to 1000 rounds of a 10 ms sleep plus an idle, roughly 10 s. The sleep lets the
    // conversion's background work advance, and the idle delivers what it posts to the main
    // thread. The loop stops as soon as the last entry's level is not INFO; on timeout the last
    // entry is returned as it is, possibly still INFO.
    for (int i = 0; i < 1000; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      if (!log.isEmpty() && log.get(log.size() - 1).level != StatusLevel.INFO) {
        break;
      }
    }
    return log.get(log.size() - 1);
  }

  private static TreeSet<String> files(File dir) {
    TreeSet<String> names = new TreeSet<>();
    // Directories are skipped, so the set holds only file paths relative to dir, such as
    // "textures/blocks/stone.png"; the TreeSet makes equality checks independent of walk order.
    for (Iterator<File> it = FilesKt.walkTopDown(dir).iterator(); it.hasNext(); ) {
      File file = it.next();
      if (file.isFile()) {
        names.add(FilesKt.toRelativeString(file, dir));
      }
    }
    return names;
  }

  private File javaPack() {
    File pack = new File(activity.getCacheDir(), "MyPack");
    // The description "Stone look" is the value later expected in the Bedrock manifest header and,
    // after the round trip, back in pack.mcmeta.
    write(pack, "pack.mcmeta", "{\"pack\":{\"pack_format\":34,\"description\":\"Stone look\"}}");
    write(pack, "pack.png", "png");
    write(pack, "assets/minecraft/textures/block/stone.png", "stone");
    write(pack, "assets/minecraft/textures/item/apple.png", "apple");
    write(pack, "assets/minecraft/sounds.json", "{}");
    return pack;
  }

  @Test
  public void javaPackConvertsToBedrockAndBack() throws Exception {
    assertEquals(StatusLevel.SUCCESS, convert(javaPack(), activity.binding.btnDirJavaToBedrock).level);
    // The expected set shows the mapping: pack.mcmeta becomes manifest.json, pack.png becomes
    // pack_icon.png, and textures/block and textures/item become textures/blocks and
    // textures/items, while sounds.json keeps its Java path.
    assertEquals(new TreeSet<>(List.of("manifest.json", "pack_icon.png", "textures/blocks/stone.png",
        "textures/items/apple.png", "assets/minecraft/sounds.json")), files(output));
    JSONObject manifest = new JSONObject(FilesKt.readText(new File(output, "manifest.json"), Charsets.UTF_8));
    assertEquals("Stone look", manifest.getJSONObject("header").getString("description"));
    assertEquals("MyPack", manifest.getJSONObject("header").getString("name"));
    assertEquals("resources", manifest.getJSONArray("modules").getJSONObject(0).getString("type"));
    assertEquals("stone", FilesKt.readText(new File(output, "textures/blocks/stone.png"), Charsets.UTF_8));
    assertEquals(View.VISIBLE, activity.binding.btnExportCompressed.getVisibility());

    // The Bedrock result is copied out of output because the next conversion writes into the same
    // folder; the later set check shows that folder then holds only the Java files. The copy
    // overwrites, and any copy error is rethrown so it fails the test.
    File bedrock = new File(activity.getCacheDir(), "bedrock");
    FilesKt.copyRecursively(output, bedrock, true, (f, e) -> { throw new RuntimeException(e); });
    assertEquals(StatusLevel.SUCCESS, convert(bedrock, activity.binding.btnDirBedrockToJava).level);
    assertEquals(new TreeSet<>(List.of("pack.mcmeta", "pack.png", "assets/minecraft/textures/block/stone.png",
        "assets/minecraft/textures/item/apple.png", "assets/minecraft/sounds.json")), files(output));
    JSONObject meta = new JSONObject(FilesKt.readText(new File(output, "pack.mcmeta"), Charsets.UTF_8));
    assertEquals("Stone look", meta.getJSONObject("pack").getString("description"));
  }

  @Test
  public void folderThatIsNoPackIsReported() throws Exception {
    File folder = new File(activity.getCacheDir(), "notes");
    write(folder, "readme.txt", "hello");
    StatusMessage last = convert(folder, activity.binding.btnDirJavaToBedrock);
    assertEquals(StatusLevel.ERROR, last.level);
    // The message is passed as the assertion text, so a failure prints what was actually reported.
    assertTrue(last.message, last.message.contains("pack.mcmeta"));
    assertEquals(View.GONE, activity.binding.btnExportCompressed.getVisibility());
    assertFalse(new File(output, "manifest.json").exists());
  }

  @Test
  public void exportWritesTheOutputAsMcpack() throws Exception {
    convert(javaPack(), activity.binding.btnDirJavaToBedrock);
    activity.binding.btnExportCompressed.performClick();
    // The export click starts a document-create request whose suggested title is the pack name
    // plus ".mcpack".
    Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("MyPack.mcpack", create.getStringExtra(Intent.EXTRA_TITLE));

    File zip = new File(activity.getCacheDir(), "out.mcpack");
    Uri document = Uri.parse("content://documents/out.mcpack");
    // Registering a stream for this Uri makes the shadow content resolver write the export into a
    // real file, which the test then unzips.
    shadowOf(activity.getContentResolver()).registerOutputStream(document, new FileOutputStream(zip));
    shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
    TreeSet<String> entries = new TreeSet<>();
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
      for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
        entries.add(entry.getName());
      }
    }
    // Equality with the file set also means the archive holds no directory entries and no extra
    // files.
    assertEquals(files(output), entries);
    List<StatusMessage> log = activity.logAdapter.items;
    assertEquals(StatusLevel.SUCCESS, log.get(log.size() - 1).level);
  }

  @Test
  public void directionButtonsSwitchTheHighlight() {
    activity.binding.btnDirBedrockToJava.performClick();
    assertEquals(PackConversionState.BEDROCK_TO_JAVA, activity.direction);
    // The chosen direction is marked by a GradientDrawable background, and only one of the two
    // buttons carries it at a time.
    assertTrue(activity.binding.btnDirBedrockToJava.getBackground() instanceof GradientDrawable);
    assertFalse(activity.binding.btnDirJavaToBedrock.getBackground() instanceof GradientDrawable);
    activity.binding.btnDirJavaToBedrock.performClick();
    assertTrue(activity.binding.btnDirJavaToBedrock.getBackground() instanceof GradientDrawable);
    assertFalse(activity.binding.btnDirBedrockToJava.getBackground() instanceof GradientDrawable);
  }
}
