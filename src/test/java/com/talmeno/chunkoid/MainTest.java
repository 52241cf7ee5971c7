/*
 * Robolectric tests of the main flow: importing a world from a zip archive or from a folder tree,
 * choosing a target version in the picker, running a full conversion, and the navigation drawer.
 * javaWorldArchive writes a gzipped level.dat into a zip and registers its stream under a content
 * Uri. FolderDocs serves a local folder as documents, so the folder picker's result can be read.
 * Imports and conversions run on background threads, so waitUntil polls a condition while idling
 * the main looper to let posted results run. Popups are tracked in a static field, which is
 * cleared before each test and sometimes mid-test, to see whether a new popup appears.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.wallpaper.MessagePopup;
import com.talmeno.chunkoid.ui.activity.AboutActivity;
import com.talmeno.chunkoid.ui.activity.DecryptActivity;
import com.talmeno.chunkoid.ui.activity.MainActivity;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;
import com.talmeno.chunkoid.ui.activity.SettingsActivity;
import com.talmeno.chunkoid.ui.activity.SplashActivity;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.io.FilesKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Import a world, choose the target, convert it; the drawer and popups. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

  /** A popup left over from an earlier test belongs to a window that no longer exists. */
  @Before
  public void forgetPopups() {
    // Cleared so that later assertNotNull checks see only popups raised by the test itself.
    MessagePopup.currentPopup = null;
  }

  private static void waitUntil(BooleanSupplier done) throws InterruptedException {
    // At most 6000 rounds of 10 ms, about a minute, with the main looper idled after each sleep so
    // results posted from worker threads run.
    for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checked once more, so a timeout fails with a message.
    assertTrue("timed out", done.getAsBoolean());
  }

  /** A Java world archive: world/level.dat (gzip NBT, Data/LevelName, Data/Version/Name) and world/region/. */
  private static Uri javaWorldArchive(Activity activity) throws Exception {
    ByteArrayOutputStream nbt = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(nbt)) {
      // Writes the level data by hand as type bytes and UTF names; the values My World and 1.20.1
      // are what the import test later reads back from the card.
      out.writeByte(10); out.writeUTF("");
      out.writeByte(10); out.writeUTF("Data");
      out.writeByte(8); out.writeUTF("LevelName"); out.writeUTF("My World");
      out.writeByte(10); out.writeUTF("Version");
      out.writeByte(8); out.writeUTF("Name"); out.writeUTF("1.20.1");
      out.writeByte(0); out.writeByte(0); out.writeByte(0);
    }
    ByteArrayOutputStream gzip = new ByteArrayOutputStream();
    try (GZIPOutputStream out = new GZIPOutputStream(gzip)) {
      out.write(nbt.toByteArray());
    }
    File zip = new File(activity.getCacheDir(), "world.zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry("world/level.dat"));
      out.write(gzip.toByteArray());
      // The trailing slash makes a directory entry, so the archive holds an empty region folder
      // next to level.dat.
      out.putNextEntry(new ZipEntry("world/region/"));
    }
    Uri uri = Uri.parse("content://test.documents/world.zip");
    // Registered under a made-up content Uri, so the activity reads the zip through its content
    // resolver as it would a picked document.
    shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(zip));
    return uri;
  }

  /** Imports through the card, the import sheet and the archive picker. */
  private static MainActivity importWorld() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.binding.cardHeroImport.performClick();
    // Choosing the archive option in the import sheet starts the document picker for a result.
    ShadowDialog.getLatestDialog().findViewById(R.id.btnImportArchiveOption).performClick();
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
    shadowOf(main).getNextStartedActivity(); // the same picker, off the list of started activities
    // Delivers the picked Uri as if the user had chosen the archive; the import then runs off the
    // main thread, hence the wait for the info card.
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(javaWorldArchive(main)));
    waitUntil(() -> main.binding.cardWorldInfo.getVisibility() == View.VISIBLE);
    return main;
  }

  private static Dialog openPicker(MainActivity main) {
    main.binding.btnSelectTarget.performClick();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void importedArchiveFillsTheCardAndClearResets() throws Exception {
    MainActivity main = importWorld();
    assertEquals("My World", main.worldName);
    assertEquals("My World", main.binding.tvWorldName.getText().toString());
    assertEquals("Java", main.binding.tvPlatform.getText().toString());
    assertEquals("1.20.1", main.binding.tvVersion.getText().toString());
    // level.dat sits at the top of worldDir, so the world/ prefix of the archive entries is not
    // kept.
    assertTrue(new File(main.worldDir, "level.dat").isFile());

    main.binding.btnClearWorld.performClick();
    assertEquals(View.VISIBLE, main.binding.cardInitialState.getVisibility());
    // Clearing resets the name to the empty string, not to null.
    assertEquals("", main.worldName);
  }

  /** Documents over local files, ids = paths (DocumentsProvider refuses the query Robolectric makes). */
  public static class FolderDocs extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
      // Document ids are absolute file paths, so an id maps straight back to a File.
      File doc = new File(DocumentsContract.getDocumentId(uri));
      MatrixCursor cursor = new MatrixCursor(projection);
      // A child-listing Uri has five path segments (tree, id, document, id, children) and lists
      // the folder; a document Uri has four and describes that single file.
      for (File file : uri.getPathSegments().size() > 4 ? doc.listFiles() : new File[] {doc}) {
        // Only the id, name and MIME type are filled; directories get the directory MIME type so
        // they are told apart from files.
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, file.getPath()).add(Document.COLUMN_DISPLAY_NAME, file.getName())
            .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
      }
      return cursor;
    }
  }

  @Test
  public void importedFolderFillsTheCard() throws Exception {
    // Registered under the same authority the tree Uri below uses.
    Robolectric.buildContentProvider(FolderDocs.class).create("test.docs");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    File world = new File(main.getCacheDir(), "picked");
    // A db folder plus levelname.txt is expected to show as a Bedrock world named by that text
    // file.
    new File(world, "db").mkdirs();
    File name = new File(world, "levelname.txt");
    FilesKt.writeText(name, "Folder World", kotlin.text.Charsets.UTF_8);
    Uri tree = DocumentsContract.buildTreeDocumentUri("test.docs", world.getPath());
    // The file's content is served through its document Uri inside the tree, the Uri the importer
    // resolves it by.
    shadowOf(main.getContentResolver()).registerInputStream(
        DocumentsContract.buildDocumentUriUsingTree(tree, name.getPath()), new FileInputStream(name));
    main.binding.cardHeroImport.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnImportFolderOption).performClick();
    Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
    waitUntil(() -> main.binding.cardWorldInfo.getVisibility() == View.VISIBLE);
    assertEquals("Folder World", main.binding.tvWorldName.getText().toString());
    assertEquals("Bedrock", main.binding.tvPlatform.getText().toString());
  }

  @Test
  public void pickerSetsTheTargetAndRefusesAnEmptyChoice() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Dialog dialog = openPicker(main);
    // Cleared right after opening, so the check below sees only a popup raised by confirming with
    // nothing chosen.
    MessagePopup.currentPopup = null;
    dialog.findViewById(R.id.btnConfirm).performClick();
    assertNotNull(MessagePopup.currentPopup);
    assertTrue(dialog.isShowing());
    assertEquals("", main.targetVersion);

    dialog.findViewById(R.id.cardJava).performClick();
    ViewGroup java = dialog.findViewById(R.id.llJavaVersions);
    assertEquals(View.VISIBLE, java.getVisibility());
    View group = null;
    for (int i = 0; i < java.getChildCount(); i++) {
      // Groups are found by their title text; the loop keeps the last match, and group stays null
      // if no title matches.
      if (((TextView) java.getChildAt(i).findViewById(R.id.tv_group_title)).getText().toString().equals("Java 1.20")) {
        group = java.getChildAt(i);
      }
    }
    // Clicking the header opens the group before a version is picked from its buttons.
    group.findViewById(R.id.ll_group_header).performClick();
    ViewGroup buttons = group.findViewById(R.id.flexbox_versions);
    for (int i = 0; i < buttons.getChildCount(); i++) {
      if (((TextView) buttons.getChildAt(i)).getText().toString().equals("1.20.1")) {
        buttons.getChildAt(i).performClick();
      }
    }
    dialog.findViewById(R.id.btnConfirm).performClick();
    // 1.20.1 under Java becomes JAVA_1_20_1, the platform prefix followed by the version with dots
    // turned into underscores.
    assertEquals("JAVA_1_20_1", main.targetVersion);
    assertEquals("Java 1.20.1", main.selectedVersionName);
    assertTrue(main.binding.tvTargetVersion.getText().toString().endsWith(" 1.20.1"));
    assertTrue(!dialog.isShowing());

    // A Bedrock text the table does not hold falls back to BEDROCK_R21_130.
    dialog = openPicker(main);
    // Building the listener directly lets the test hand it a version text that no button shows.
    kotlin.jvm.internal.Ref.ObjectRef<String> unknown = new kotlin.jvm.internal.Ref.ObjectRef<>();
    unknown.element = "Bedrock 9.9";
    new activitytasks.ActionClickListener2(unknown, main, dialog, 0).onClick(null);
    assertEquals("BEDROCK_R21_130", main.targetVersion);
    assertEquals("Bedrock", main.targetFormat);
  }

  private static void allFilesAccess(Activity activity, int mode) {
    // Sets the app op Android checks for all-files access, which lets the test switch the grant
    // between denied and allowed.
    shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        activity.getApplicationInfo().uid, activity.getPackageName(), mode);
  }

  @Test
  public void convertsWithTheSettingsThroughCliJar() throws Exception {
    // Starting the splash and waiting for its next activity lets its start-up work finish before
    // the conversion runs.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
    MainActivity main = importWorld();
    // commit writes the settings synchronously before the conversion reads them; the include flags
    // in pruning.json below follow from these settings.
    u1.CustomLook.getPrefs(main).edit().putBoolean("enable_conversion_log", true).putBoolean("keep_nether", false).commit();
    main.targetVersion = "BEDROCK_R21_130";
    // Setting the field directly skips the picker; onTargetVersionChanged makes the screen take up
    // the new target.
    main.onTargetVersionChanged();

    // The entity warning ("don't show again" ticked), then the all-files-access prompt, then with access granted
    // the second start goes straight to the conversion.
    ShadowEnvironment.addExternalDir("sdcard");
    // Access starts out denied, so the first start shows the access prompt after the warning.
    allFilesAccess(main, AppOpsManager.MODE_ERRORED);
    main.binding.btnDockAction.performClick();
    AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
    ((CheckBox) warning.findViewById(R.id.cbDontShowAgain)).setChecked(true);
    warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog access = (AlertDialog) ShadowDialog.getLatestDialog();
    access.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The prompt's positive button opens the system settings page for all-files access, as the
    // action of the started intent shows.
    assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", shadowOf(main).getNextStartedActivity().getAction());
    allFilesAccess(main, AppOpsManager.MODE_ALLOWED);
    main.binding.btnDockAction.performClick();
    // Progress still reads 0 right after the click, because the conversion runs in the background.
    assertEquals(0, main.binding.progressExtract.getProgress());
    // Output goes to Documents/chunkoid output/ plus the world name, here My World from the
    // archive.
    File world = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output/My World");
    File log = new File(world, "converse_log.txt");
    // Waits for both the log file and the action button to be enabled again, which together mark
    // the end of the run.
    waitUntil(() -> log.isFile() && main.binding.btnDockAction.isEnabled());
    String text = FilesKt.readText(log, kotlin.text.Charsets.UTF_8);
    assertTrue(text, text.contains("Converting from Java to BEDROCK_R21_130") && text.contains("Conversion complete!"));
    assertTrue(new File(world, "db").isDirectory());
    String pruning = FilesKt.readText(new File(main.getFilesDir(), "pruning.json"), kotlin.text.Charsets.UTF_8);
    // One include flag per config, each with an empty region list; the exact string is compared,
    // so spacing and order matter.
    assertEquals("{\"configs\": [{\"include\": false, \"regions\": []}, {\"include\": true, \"regions\": []}, "
        + "{\"include\": false, \"regions\": []}]}", pruning);
  }

  @Test
  public void drawerItemsOpenTheirScreens() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    // The terminal and map downloader items stay hidden until show_terminal and show_undeveloped
    // are set.
    assertEquals(View.GONE, main.binding.navDrawer.navItemTerminal.getVisibility());
    assertEquals(View.GONE, main.binding.navDrawer.navItemMapDownloader.getVisibility());
    u1.CustomLook.getPrefs(main).edit().putBoolean("show_terminal", true).putBoolean("show_undeveloped", true).apply();
    // Pause and resume make the screen read the new preferences.
    controller.pause().resume();
    assertEquals(View.VISIBLE, main.binding.navDrawer.navItemTerminal.getVisibility());
    assertEquals(View.VISIBLE, main.binding.navDrawer.navItemMapDownloader.getVisibility());
    View[] items = {main.binding.navDrawer.navItemSettings, main.binding.navDrawer.navItemTerminal,
        main.binding.navDrawer.navItemResourceConverter, main.binding.navDrawer.navItemDecrypt,
        main.binding.navDrawer.navItemAbout};
    Class<?>[] screens = {SettingsActivity.class, TerminalActivity.class, PackConverterActivity.class,
        DecryptActivity.class, AboutActivity.class};
    // Each click has to start exactly its paired screen, checked by class name in the order of the
    // two arrays.
    for (int i = 0; i < items.length; i++) {
      items[i].performClick();
      assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
    main.binding.navDrawer.navItemHelp.performClick();
    // Help opens an ACTION_VIEW intent rather than one of the app's screens.
    assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    MessagePopup.currentPopup = null;
    main.binding.navDrawer.navItemMapDownloader.performClick();
    // The map downloader starts nothing and only shows a popup.
    assertEquals(null, shadowOf(main).getNextStartedActivity());
    assertNotNull(MessagePopup.currentPopup);

    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    // The version label and the decrypt screen's title are compared as the default resources show
    // them.
    assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    DecryptActivity decrypt = Robolectric.buildActivity(DecryptActivity.class).setup().get();
    assertEquals("世界解密", decrypt.getSupportActionBar().getTitle().toString());
  }
}
