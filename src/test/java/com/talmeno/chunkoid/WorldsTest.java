/*
 * Robolectric tests of the worlds tab: each test makes world folders on disk under
 * Documents/"chunkoid output", opens MainActivity on that tab and works the per-row popup menu or
 * the start-game button like a user would. Results are checked through the intents the activity
 * starts, the results fed back to it, the files written and the text of the last MessagePopup. The
 * fields output, activity and tab are shared by the helpers: setUp sets output, and openTab must
 * run before list(), choose() or popup() have anything to read. Worlds written before openTab show
 * at launch; worlds written afterwards appear only once tab.loadWorlds() rescans the folder.
 */
package com.talmeno.chunkoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpaper.MessagePopup;
import app.worlds.GameListFragment;
import com.talmeno.chunkoid.ui.activity.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class WorldsTest {
  /**
   * The folder the tab lists; every world a test makes is created inside it.
   */
  private File output;
  private MainActivity activity;
  private GameListFragment tab;

  @Before
  public void setUp() {
    // Made before any test body runs, so it exists even in the test that opens the tab with no
    // world in it.
    output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output");
    output.mkdirs();
    // as on a device, the shared storage root is the one that holds Documents (FileProvider's external-path)
    ShadowEnvironment.setExternalStorageDirectory(output.getParentFile().getParentFile().toPath());
    // currentPopup is static and popup() reads it, so it is cleared to make each assertion see
    // only a popup shown during the current test.
    MessagePopup.currentPopup = null;
  }

  private void openTab() {
    // setup() takes the activity through create, start, resume and visible, so its views and
    // bottom navigation exist before the tab is chosen.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_worlds);
    // Fragment transactions run on the main looper, so the looper is drained before the container
    // is asked for the fragment; without this the tab's fragment may not be attached yet.
    shadowOf(Looper.getMainLooper()).idle();
    tab = (GameListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /**
   * Makes the parent folders first, so callers can pass paths like "region/r.0.0.mca" inside a new
   * world; the file is returned so a caller can keep using it.
   */
  private static File write(File file, String text) throws IOException {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  private File javaWorld(String name) throws IOException {
    File world = new File(output, name);
    world.mkdirs();
    // gzipped NBT: compound "Version" { string "Name" = "1.21.4" }
    try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(new File(world, "level.dat")))) {
      out.write("\n\0\7Version\b\0\4Name\0\0061.21.4\0".getBytes(StandardCharsets.ISO_8859_1));
    }
    // The region file's text "chunks" is what the folder export test expects to arrive in the
    // stream it registers for this file.
    write(new File(world, "region/r.0.0.mca"), "chunks");
    return world;
  }

  private RecyclerView list() {
    RecyclerView list = tab.getView().findViewById(R.id.rvWorlds);
    // Robolectric does no layout pass of its own, and a RecyclerView has no child rows until it is
    // laid out, so getChildAt would return null without this fixed 1000x2000 measure and layout.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    return list;
  }

  /** Opens the world menu of the row and chooses the item (0: none); returns the menu. */
  private Menu choose(int row, int item) {
    // Each click builds and shows a fresh popup, so the menu reflects the world folder's current
    // files, such as the log file added in the log test.
    list().getChildAt(row).findViewById(R.id.btn_export).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    if (item != 0) {
      // The item is chosen by calling the popup's listener directly with the menu item, then the
      // looper is drained so work the app posts from the click has run before the caller asserts.
      shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
      shadowOf(Looper.getMainLooper()).idle();
    }
    return popup.getMenu();
  }

  @Test
  public void listsWorldsAndShowsEmptyStateWithNone() throws IOException {
    openTab();
    assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tvEmpty).getVisibility());
    assertEquals(View.GONE, tab.getView().findViewById(R.id.rvWorlds).getVisibility());

    javaWorld("Alpha");
    File bedrock = new File(output, "folder");
    // The file ends in a newline, yet the row is expected to read just "Beta", so the shown name
    // has the newline stripped.
    write(new File(bedrock, "levelname.txt"), "Beta\n");
    new File(bedrock, "db").mkdirs();
    // 8-byte header, then little-endian NBT: list "lastOpenedWithVersion" of int [1, 21, 50, 7, 0]
    ByteBuffer dat = ByteBuffer.allocate(60).order(ByteOrder.LITTLE_ENDIAN);
    // The 60 bytes hold 8 + 1 + 2 + 21 (the name) + 1 + 4 + 5 × 4 = 57 bytes of content; the last
    // 3 stay zero.
    dat.put(new byte[8]).put((byte) 9).putShort((short) 21).put("lastOpenedWithVersion".getBytes(StandardCharsets.ISO_8859_1));
    dat.put((byte) 3).putInt(5).putInt(1).putInt(21).putInt(50).putInt(7).putInt(0);
    Files.write(new File(bedrock, "level.dat").toPath(), dat.array());
    // Both worlds were written after the tab opened, so the list is reloaded before it is checked.
    tab.loadWorlds();
    RecyclerView list = list();
    assertEquals(View.GONE, tab.getView().findViewById(R.id.tvEmpty).getVisibility());
    assertEquals(2, list.getChildCount());
    TextView first = list.getChildAt(0).findViewById(R.id.tv_world_name);
    TextView second = list.getChildAt(1).findViewById(R.id.tv_world_name);
    assertEquals("Alpha", first.getText().toString());
    assertEquals("Beta", second.getText().toString());
    TextView firstVersion = list.getChildAt(0).findViewById(R.id.tv_platform_version);
    TextView secondVersion = list.getChildAt(1).findViewById(R.id.tv_platform_version);
    // Only the end of each version label is checked, so whatever prefix the row puts before the
    // number is free; for the Bedrock world only the first three ints, 1, 21 and 50, are expected
    // in the label.
    assertTrue(firstVersion.getText().toString().endsWith(" 1.21.4"));
    assertTrue(secondVersion.getText().toString().endsWith(" 1.21.50"));
  }

  /** The text of the popup last shown. */
  private static String popup() {
    // Throws NullPointerException when no popup has been shown since currentPopup was last
    // cleared.
    return ((TextView) MessagePopup.currentPopup.getContentView().findViewById(R.id.customToastText)).getText().toString();
  }

  @Test
  public void exportsMcworldAndZipWithEntriesRelativeToTheWorld() throws IOException {
    javaWorld("Alpha");
    openTab();
    for (String type : new String[] {"mcworld", "zip"}) {
      // Cleared on each pass, so the second format's assertion cannot pass on the first format's
      // popup.
      MessagePopup.currentPopup = null;
      choose(0, type.equals("zip") ? R.id.action_export_zip : R.id.action_export_mcworld);
      // The export asks for a document to create, with the world name and chosen extension as the
      // suggested title, e.g. "Alpha.zip".
      IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals("Alpha." + type, request.intent.getStringExtra(Intent.EXTRA_TITLE));
      File zip = new File(activity.getCacheDir(), "out." + type);
      // -1 is Activity.RESULT_OK; the returned data is a file URI in the cache dir, so the archive
      // lands where the test can open it.
      shadowOf(activity).receiveResult(request.intent, -1, new Intent().setData(Uri.fromFile(zip)));
      assertEquals("导出成功", popup());
      List<String> names = new ArrayList<>();
      try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          names.add(e.getName());
        }
      }
      Collections.sort(names);
      // Entry names carry no "Alpha/" prefix: paths are relative to the world folder, and folders
      // get no entries of their own. They are sorted first because entry order is not part of what
      // is checked.
      assertEquals(List.of("level.dat", "region/r.0.0.mca"), names);
    }
  }

  @Test
  public void exportsToAFolderCopyingTheTree() throws IOException {
    File target = Files.createTempDirectory("tree").toFile();
    ProviderInfo info = new ProviderInfo();
    info.authority = "test.docs";
    info.exported = true;
    info.grantUriPermissions = true;
    // The provider is built from this ProviderInfo with authority test.docs, which matches the
    // tree URI below, so DocumentsContract calls on that tree reach Docs.
    info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
    Robolectric.buildContentProvider(Docs.class).create(info);
    javaWorld("Alpha");
    // the provider makes the folders and files; the content written to the region file is caught here
    Uri tree = DocumentsContract.buildTreeDocumentUri("test.docs", target.getPath());
    ByteArrayOutputStream chunks = new ByteArrayOutputStream();
    ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
    // ShadowContentResolver hands this stream to openOutputStream for exactly this URI, so the
    // document URI must equal the one the app gets back from creating the file.
    resolver.registerOutputStream(document(tree, new File(target, "Alpha/region/r.0.0.mca")), chunks);
    // The level.dat bytes go to a throwaway stream; for that file only its creation on disk is
    // checked.
    resolver.registerOutputStream(document(tree, new File(target, "Alpha/level.dat")), new ByteArrayOutputStream());
    openTab();
    choose(0, R.id.action_export_folder);
    IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(request.intent, -1, new Intent().setData(tree));
    // Files appear under target/Alpha, so the export makes a folder named after the world inside
    // the chosen tree and copies the tree below it.
    assertTrue(new File(target, "Alpha/level.dat").isFile());
    assertEquals("chunks", chunks.toString("UTF-8"));
    assertEquals("导出成功", popup());
  }

  @Test
  public void logItemOnlyWithLogOpensItAndDeleteRemovesTheWorld() throws Exception {
    ComponentName viewer = new ComponentName("text.viewer", "text.viewer.Main");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType("text/plain");
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.addActivityIfNotPresent(viewer);
    // The viewer activity, with a VIEW filter for text/plain, lets the log's view intent resolve
    // to an activity.
    pm.addIntentFilterForActivity(viewer, filter);
    File world = javaWorld("Alpha");
    openTab();
    // Item 0 only opens the menu; with no converse_log.txt in the world the log item stays hidden.
    assertFalse(choose(0, 0).findItem(R.id.action_view_log).isVisible());
    write(new File(world, "converse_log.txt"), "log");
    assertTrue(choose(0, R.id.action_view_log).findItem(R.id.action_view_log).isVisible());
    Intent view = shadowOf(activity).getNextStartedActivity();
    // The log is handed out as a content URI of the app's file provider, not as a file URI; its
    // path ends with the world folder and file name below "output".
    assertEquals("content://com.talmeno.chunkoid.fileprovider/output/Alpha/converse_log.txt", view.getData().toString());

    choose(0, R.id.action_delete);
    // Deleting removes the whole world folder from disk, and the list then shows no rows and the
    // empty state.
    assertFalse(world.exists());
    assertEquals(0, list().getChildCount());
    assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tvEmpty).getVisibility());
  }

  @Test
  public void launcherSheetMarksAndLaunchesAnInstalledGame() {
    ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.Main");
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.addActivityIfNotPresent(game);
    // Registering a launcher activity for this package makes it count as installed; the other
    // packages on the sheet stay uninstalled.
    pm.addIntentFilterForActivity(game, filter);
    openTab();
    tab.getView().findViewById(R.id.fabStartGame).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    LinearLayout rows = sheet.findViewById(R.id.llLauncherItems);
    // The sheet always lists five games; the registered package is in row 1 and row 0 is a package
    // that is not installed.
    assertEquals(5, rows.getChildCount());
    TextView installed = rows.getChildAt(1).findViewById(R.id.tv_status);
    TextView missing = rows.getChildAt(0).findViewById(R.id.tv_status);
    assertEquals("已安装", installed.getText().toString());
    assertEquals("未安装", missing.getText().toString());

    rows.getChildAt(1).performClick();
    // Clicking an installed row closes the sheet and starts that package's launcher component.
    assertFalse(sheet.isShowing());
    assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
  }

  private static Uri document(Uri tree, File file) {
    // The document id is the file's absolute path, the same string Docs.createDocument returns for
    // that file, e.g. new File(target, "Alpha/level.dat").getPath().
    return DocumentsContract.buildDocumentUriUsingTree(tree, file.getPath());
  }

  /** A document tree over the local file system: document ids are absolute paths; streams are registered. */
  public static class Docs extends DocumentsProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor queryRoots(String[] projection) { return null; }
    @Override public Cursor queryDocument(String id, String[] projection) { return null; }
    @Override public Cursor queryChildDocuments(String id, String[] projection, String order) { return null; }
    /**
     * A plain prefix test on path ids, e.g. parent "/tmp/tree1" accepts
     * "/tmp/tree1/Alpha/level.dat".
     */
    @Override public boolean isChildDocument(String parent, String child) { return child.startsWith(parent); }

    @Override
    public String createDocument(String parent, String mime, String name) {
      File file = new File(parent, name);
      try {
        // The MIME type picks the call: the directory type makes a folder, any other type an empty
        // file.
        boolean made = DocumentsContract.Document.MIME_TYPE_DIR.equals(mime) ? file.mkdir() : file.createNewFile();
      } catch (IOException e) {
        // An IOException from createNewFile reaches the caller as an unchecked
        // IllegalStateException.
        throw new IllegalStateException(e);
      }
      // The new document's id is its path, so later children of this document are created under it
      // on disk.
      return file.getPath();
    }

    /**
     * No descriptor is given here; the tests get their write streams from
     * ShadowContentResolver.registerOutputStream instead.
     */
    @Override public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) { return null; }
  }
}
