/*
 * Drives the workbench from import to conversion. A pick from the bottom sheet goes through the
 * document launchers to onSourceSelected, which on a worker thread copies or unpacks the source
 * into filesDir/import, finds the world root and fills worldDir, platform, name, version and icon;
 * refreshWorkbench then switches the cards. The target picker builds version groups from string
 * resources and shares the choice through VersionSelector. startConversion turns worldDir,
 * targetVersion and the settings into one cli.jar command run by TermuxExecutor. Worker threads
 * report through MessagePoster and runOnUiThread, and the fields are shared between them and the
 * main thread.
 */
package com.talmeno.chunkoid.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.ActivityMainBinding;
import com.talmeno.chunkoid.databinding.BottomSheetImportTypeBinding;
import com.talmeno.chunkoid.databinding.DialogVersionPickerBinding;
import com.talmeno.chunkoid.databinding.ItemVersionGroupBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import activitytasks.ActionClickListener2;
import activitytasks.ExpandToggleListener;
import activitytasks.MainActivityCallback;
import activitytasks.MainActivityClickListener;
import activitytasks.MessagePoster;
import activitytasks.NavDrawerClickListener;
import activitytasks.PickerClickListener;
import activitytasks.SplashDialogListener;
import activitytasks.VersionGroup;
import activitytasks.VersionSelectClickListener;
import activitytasks.VersionSelector;
import app.worlds.GameListFragment;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import termux.TermuxExecutor;
import world.WorldEntry;

/**
 * The workbench: import a world, choose the target version, convert it with cli.jar; the drawer
 * and the worlds tab.
 */
public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public DrawerLayout drawerLayout;
    /**
     * The last picked document URI; each MessagePoster is also given it.
     */
    public Uri selectedUri;
    /**
     * Read in onSourceSelected: true makes it unpack the pick as an archive, false makes it copy
     * the pick as a folder tree.
     */
    public boolean primarySource;
    public boolean pickingFile;
    /**
     * Both launchers are registered as field initialisers, before the activity starts, as
     * registerForActivityResult requires. MainActivityCallback gets index 0 for the file result
     * and 1 for the folder result.
     */
    public final ActivityResultLauncher<String[]> openFileLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new MainActivityCallback(this, 0));
    public final ActivityResultLauncher<Uri> openFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new MainActivityCallback(this, 1));
    /**
     * Set by onTargetVersionChanged from targetVersion: Java when targetVersion starts with JAVA,
     * Bedrock otherwise.
     */
    public String targetFormat = "";
    public String worldName = "";
    /**
     * Appended after -f in the cli.jar command exactly as stored.
     */
    public String targetVersion = "";
    public String selectedVersionName = "";

    /** The imported world's root folder in app storage, and what was read from it. */
    public File worldDir;
    public String platform = "";
    public String version = "";
    public Bitmap worldIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        drawerLayout = binding.drawerLayout;
        // Window insets go to MainActivityCallback with index 2, the same class that receives both
        // picker results.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new MainActivityCallback(this, 2));

        LinearLayout navDrawer = binding.navDrawer.getRoot();
        // All drawer items share one listener class, told apart by the indices 0 to 6 in drawer
        // order.
        binding.navDrawer.navItemSettings.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 0));
        binding.navDrawer.navItemTerminal.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 1));
        binding.navDrawer.navItemMapDownloader.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 2));
        binding.navDrawer.navItemResourceConverter.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 3));
        binding.navDrawer.navItemDecrypt.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 4));
        binding.navDrawer.navItemHelp.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 5));
        binding.navDrawer.navItemAbout.setOnClickListener(new NavDrawerClickListener(this, navDrawer, 6));

        // Index 1 serves both the hero card and its circle button, so either one starts the same
        // action.
        binding.btnMenu.setOnClickListener(new MainActivityClickListener(this, 0));
        binding.cardHeroImport.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.btnHeroCircle.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.btnClearWorld.setOnClickListener(new MainActivityClickListener(this, 2));
        binding.btnSelectTarget.setOnClickListener(new MainActivityClickListener(this, 3));
        binding.btnDockAction.setOnClickListener(new MainActivityClickListener(this, 4));
        // Any item other than the worlds tab shows the workbench. Returning true keeps the tapped
        // item shown as selected.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId() == R.id.navigation_worlds);
            return true;
        });
        // Draws the empty state at once, since worldDir stays null until an import finishes.
        refreshWorkbench();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume so look settings changed in another screen show up here.
        u1.CustomLook.applyLook(this);
        // The developer switches in the settings show the terminal and the undeveloped items in the drawer.
        SharedPreferences prefs = u1.CustomLook.getPrefs(this);
        binding.navDrawer.navItemTerminal.setVisibility(prefs.getBoolean("show_terminal", false) ? View.VISIBLE : View.GONE);
        binding.navDrawer.navItemMapDownloader.setVisibility(prefs.getBoolean("show_undeveloped", false) ? View.VISIBLE : View.GONE);
    }

    /** Shows the worlds tab (a fresh GameListFragment, so it lists the current output) or the workbench. */
    public void showTab(boolean worlds) {
        binding.scrollWorkbench.setVisibility(worlds ? View.GONE : View.VISIBLE);
        binding.fragmentContainer.setVisibility(worlds ? View.VISIBLE : View.GONE);
        if (worlds) {
            // Going back to the workbench only hides the container; the fragment stays in it until
            // the next replace.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new GameListFragment()).commit();
        }
    }

    public void pickSource() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        BottomSheetImportTypeBinding sheetBinding = BottomSheetImportTypeBinding.inflate(getLayoutInflater());
        // The archive option gets index 0 and the folder option index 1, and the sheet is passed
        // to both listeners.
        sheetBinding.btnImportArchiveOption.setOnClickListener(new PickerClickListener(this, sheet, 0));
        sheetBinding.btnImportFolderOption.setOnClickListener(new PickerClickListener(this, sheet, 1));
        sheet.setContentView(sheetBinding.getRoot());
        sheet.show();
    }

    /**
     * Copies the picked folder, or unpacks the picked archive, into filesDir/import on a worker
     * thread, then reads the world found in it into the card.
     */
    public void onSourceSelected(Uri uri) {
        // The old world is cleared and the empty card is shown before the new import starts, so a
        // failed import leaves no stale world card.
        resetSelection();
        refreshWorkbench();
        selectedUri = uri;
        // The flag is copied now, so a later change to it cannot affect the worker thread while it
        // is importing.
        boolean archive = primarySource;
        MessagePoster poster = new MessagePoster(this, uri);
        // Throughout this class, -1 marks a progress line, 0 a success and 1 a failure.
        poster.showMessage("0%", -1);
        new Thread(() -> {
            File importDir = new File(getFilesDir(), "import");
            // Each import starts from an empty folder, so findWorldRoot cannot find files left by
            // an earlier world.
            FilesKt.deleteRecursively(importDir);
            importDir.mkdirs();
            try {
                if (archive) {
                    unpack(uri, importDir, poster);
                } else {
                    DocumentFile tree = DocumentFile.fromTreeUri(this, uri);
                    // The folder keeps its own name under import. Its files are counted first so
                    // copyTree can report percentages.
                    copyTree(tree, new File(importDir, tree.getName()), new int[]{0, countFiles(tree)}, poster);
                }
                // The whole import is walked, so an archive that wraps the world in extra folders
                // still works.
                File root = findWorldRoot(importDir);
                if (root == null) {
                    poster.showMessage("未找到世界存档（level.dat / levelname.txt / db）", 1);
                    return;
                }
                readWorld(root);
                // Views may only be changed on the main thread, while the fields were filled on
                // this worker thread.
                runOnUiThread(this::refreshWorkbench);
                poster.showMessage("已导入：" + worldName, 0);
            } catch (IOException | RuntimeException e) {
                poster.showMessage("导入失败：" + e.getMessage(), 1);
            }
        }).start();
    }

    private void unpack(Uri uri, File importDir, MessagePoster poster) throws IOException {
        // ZipFile needs a real file, so the content stream is first copied to import.zip in 64 KiB
        // chunks.
        File archive = new File(getFilesDir(), "import.zip");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(archive)) {
            ByteStreamsKt.copyTo(in, out, 64 * 1024);
        }
        try (ZipFile zip = new ZipFile(archive)) {
            int done = 0;
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File file = new File(importDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // An entry may arrive without an entry for its parent folder, so the parent
                    // folders are created first.
                    file.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                        ByteStreamsKt.copyTo(in, out, 64 * 1024);
                    }
                }
                // Progress counts entries, folders included: entry 3 of 12 shows 3 * 100 / 12 =
                // 25%. An empty archive never reaches this line.
                poster.showMessage(++done * 100 / zip.size() + "%", -1);
            }
        } finally {
            // The temporary copy is removed even when reading the archive fails.
            archive.delete();
        }
    }

    private int countFiles(DocumentFile dir) {
        // Only files add to the count, and folders are recursed into, so the total matches what
        // copyTree reports one by one.
        int count = 0;
        for (DocumentFile file : dir.listFiles()) {
            count += file.isDirectory() ? countFiles(file) : 1;
        }
        return count;
    }

    /** progress[0] files copied so far of progress[1]. */
    private void copyTree(DocumentFile dir, File dest, int[] progress, MessagePoster poster) throws IOException {
        // Folders are created even when empty. Subfolders share the same progress array, so the
        // count runs across the whole tree.
        dest.mkdirs();
        for (DocumentFile file : dir.listFiles()) {
            File target = new File(dest, file.getName());
            if (file.isDirectory()) {
                copyTree(file, target, progress, poster);
                continue;
            }
            try (InputStream in = getContentResolver().openInputStream(file.getUri()); OutputStream out = new FileOutputStream(target)) {
                ByteStreamsKt.copyTo(in, out, 64 * 1024);
            }
            // Example: the 7th of 20 files shows 7 * 100 / 20 = 35%. Only files reach this line,
            // so a total of 0 is never divided by.
            poster.showMessage(++progress[0] * 100 / progress[1] + "%", -1);
        }
    }

    /** The first folder, top-down, that holds level.dat, levelname.txt or db/. */
    private static File findWorldRoot(File dir) {
        // walkTopDown visits a folder before its contents, starting with dir itself, so the
        // shallowest match on the path down wins.
        for (Iterator<File> it = FilesKt.walkTopDown(dir).iterator(); it.hasNext(); ) {
            File file = it.next();
            if (file.isDirectory() && (new File(file, "level.dat").isFile() || new File(file, "levelname.txt").isFile() || new File(file, "db").isDirectory())) {
                return file;
            }
        }
        return null;
    }

    /** Platform, name, version and icon of a world folder. */
    private void readWorld(File root) {
        // The platform from the result picks the icon file: world_icon.jpeg for Bedrock, icon.png
        // for anything else.
        WorldEntry world = GameListFragment.readWorld(root, "Bedrock", "Java");
        File iconFile = new File(root, world.platform.equals("Bedrock") ? "world_icon.jpeg" : "icon.png");
        worldDir = root;
        platform = world.platform;
        worldName = world.name;
        version = world.version;
        // A missing icon leaves null, and refreshWorkbench then shows the default drawable.
        worldIcon = iconFile.isFile() ? BitmapFactory.decodeFile(iconFile.getPath()) : null;
    }

    /**
     * Clears the picked URI and everything readWorld filled. targetVersion and targetFormat are
     * left as they were.
     */
    public void resetSelection() {
        selectedUri = null;
        worldDir = null;
        worldName = "";
        platform = "";
        version = "";
        worldIcon = null;
    }

    /** Shows the world card when a world is imported, the import card otherwise. */
    public void refreshWorkbench() {
        // Only worldDir decides which card shows; the text views are filled either way, with empty
        // strings after a reset.
        boolean imported = worldDir != null;
        binding.cardInitialState.setVisibility(imported ? View.GONE : View.VISIBLE);
        binding.cardWorldInfo.setVisibility(imported ? View.VISIBLE : View.GONE);
        binding.tvWorldName.setText(worldName);
        binding.tvPlatform.setText(platform);
        binding.tvVersion.setText(version);
        if (worldIcon != null) {
            binding.ivWorldIcon.setImageBitmap(worldIcon);
        } else {
            binding.ivWorldIcon.setImageResource(R.drawable.ic_world_default);
        }
    }

    public void showTargetPicker() {
        DialogVersionPickerBinding picker = DialogVersionPickerBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(picker.getRoot()).create();
        // These holders let both edition lists and the confirm listener share one selected version
        // and one last-pressed button.
        Ref.ObjectRef<String> selectedVersion = new Ref.ObjectRef<>();
        Ref.ObjectRef<AppCompatButton> lastButton = new Ref.ObjectRef<>();
        // Each header gets its own BooleanRef, so the sections open and close independently.
        picker.cardBedrock.setOnClickListener(new ExpandToggleListener(new Ref.BooleanRef(), picker.llBedrockVersions, picker.ivBedrockArrow, 0));
        picker.cardJava.setOnClickListener(new ExpandToggleListener(new Ref.BooleanRef(), picker.llJavaVersions, picker.ivJavaArrow, 1));
        // Bedrock and Java get separate VersionSelectors, with indices 0 and 1, over the same
        // state and confirm button.
        addVersionGroups(picker.llBedrockVersions, "Bedrock", R.string.bedrock_r12, R.string.bedrock_r26_30, lastButton, new VersionSelector(selectedVersion, picker.btnConfirm, this, 0));
        addVersionGroups(picker.llJavaVersions, "Java", R.string.java_1_10, R.string.java_26_2, lastButton, new VersionSelector(selectedVersion, picker.btnConfirm, this, 1));
        picker.btnConfirm.setOnClickListener(new ActionClickListener2(selectedVersion, this, dialog, 0));
        dialog.show();
    }

    /**
     * One collapsible group per minor version (1.21, 26 …), newest first, from the edition's
     * block of version strings (first..last are consecutive ids).
     */
    private void addVersionGroups(LinearLayout parent, String edition, int first, int last, Ref.ObjectRef<AppCompatButton> lastButton, VersionSelector selector) {
        List<String> versions = new ArrayList<>();
        for (int id = first; id <= last; id++) {
            versions.add(getString(id));
        }
        // Swapping the arguments sorts newest first. Parts compare as numbers, so 1.21.50 comes
        // before 1.21.2.
        versions.sort((a, b) -> compareVersions(b, a));
        // LinkedHashMap keeps the groups in the sorted order, so the newest group is added first.
        Map<String, List<String>> byMinor = new LinkedHashMap<>();
        for (String v : versions) {
            String[] parts = v.split("\\.");
            // Versions starting with 1 group by their first two parts, others by the first:
            // 1.21.50 goes to 1.21 and 26.1 to 26. A bare 1 groups under 1.
            String key = parts[0].equals("1") && parts.length > 1 ? parts[0] + "." + parts[1] : parts[0];
            byMinor.computeIfAbsent(key, k -> new ArrayList<>()).add(v);
        }
        for (Map.Entry<String, List<String>> entry : byMinor.entrySet()) {
            VersionGroup group = new VersionGroup(edition + " " + entry.getKey(), entry.getValue().size() + " 个版本", entry.getValue());
            // Inflated with the parent for its layout params but not attached; addView attaches it
            // once it is filled.
            ItemVersionGroupBinding item = ItemVersionGroupBinding.inflate(getLayoutInflater(), parent, false);
            item.tvGroupTitle.setText(group.name);
            item.tvGroupSubtitle.setText(group.subtitle);
            item.llGroupHeader.setOnClickListener(new ExpandToggleListener(new Ref.BooleanRef(), item.llVersions, item.ivGroupArrow, 2));
            for (Object v : group.versions) {
                AppCompatButton button = new AppCompatButton(this);
                button.setText((String) v);
                button.setAllCaps(false);
                button.setBackgroundResource(R.drawable.version_button_normal);
                button.setOnClickListener(new VersionSelectClickListener(lastButton, button, selector, (String) v));
                item.flexboxVersions.addView(button);
            }
            parent.addView(item.getRoot());
        }
    }

    /**
     * Compares dot-separated numbers part by part, and a missing part counts as 0: 1.21 equals
     * 1.21.0, and 1.21.2 is below 1.21.10. A part that is not a number throws
     * NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** The picker's label shows the chosen version (view is the confirm button). */
    public static void showSelectedVersion(View view, Ref.ObjectRef state, MainActivity activity) {
        ((TextView) view).setText("确认：" + state.element);
    }

    public void onTargetVersionChanged() {
        // Any targetVersion that does not start with JAVA, including an empty one, counts as
        // Bedrock.
        targetFormat = targetVersion.startsWith("JAVA") ? "Java" : "Bedrock";
        refreshWorkbench();
    }

    public void onEntityWarningAccepted() {
        startConversion();
    }

    /**
     * Runs cli.jar on the runtime through TermuxExecutor on a worker thread, writing the world to
     * Documents/chunkoid output/&lt;world name&gt;; the settings choose the heap, pruning, NBT and log.
     */
    public void startConversion() {
        // From API 30 on, writing to the shared Documents folder needs all-files access. Without
        // it the user is offered the grant and nothing runs.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage("转换结果保存在 Documents/chunkoid output，需要授予“所有文件访问权限”")
                    .setPositiveButton("去授权", new SplashDialogListener(this, 2))
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        SharedPreferences prefs = u1.CustomLook.getPrefs(this);
        // The folder is keyed by world name alone, so converting a world with the same name again
        // uses the same folder.
        File output = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output"), worldName);
        int memory = prefs.getInt("max_memory_mb", 1024);
        if (prefs.getBoolean("low_memory_mode", false)) {
            // Example: a 1024 MB setting with low-memory mode on gives -Xmx512m.
            memory /= 2;
        }
        // The world and output paths go through quote, so spaces or quotes in them stay part of
        // one argument.
        StringBuilder command = new StringBuilder("java -Xmx" + memory + "m -jar cli.jar -i " + quote(worldDir.getPath()) + " -o " + quote(output.getPath()) + " -f " + targetVersion);
        boolean keepNether = prefs.getBoolean("keep_nether", true);
        boolean keepEnd = prefs.getBoolean("keep_end", true);
        if (!keepNether || !keepEnd) {
            // configs: overworld, nether, end. Including no region drops a dimension.
            File pruning = new File(getFilesDir(), "pruning.json");
            // Example: keeping the nether but not the end writes include false, false, true. When
            // both are kept, no file is written and -p is left out.
            FilesKt.writeText(pruning, "{\"configs\": [" + dimension(true) + ", " + dimension(keepNether) + ", " + dimension(keepEnd) + "]}", StandardCharsets.UTF_8);
            command.append(" -p ").append(quote(pruning.getPath()));
        }
        if (prefs.getBoolean("keep_original_nbt", false)) {
            command.append(" --keepOriginalNBT");
        }
        boolean saveLog = prefs.getBoolean("enable_conversion_log", false);
        // The partial wake lock keeps the CPU running while the screen is off. It is taken before
        // the thread starts and released near the end of the thread.
        PowerManager.WakeLock wakeLock = prefs.getBoolean("enable_wake_lock", false)
                ? ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "chunkoid:conversion") : null;
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        // Disabling the action button means a second conversion cannot be started from it while
        // this one runs.
        binding.btnDockAction.setEnabled(false);
        binding.progressExtract.setProgress(0);
        MessagePoster poster = new MessagePoster(this, selectedUri);
        new Thread(() -> {
            StringBuilder log = new StringBuilder();
            int code;
            try {
                // The executor is created and initialised on the worker thread, so its setup does
                // not block the screen.
                TermuxExecutor executor = new TermuxExecutor(this);
                executor.initialize();
                output.getParentFile().mkdirs();
                // Each output line is kept for the log and also shown as a progress message.
                code = executor.execute(command.toString(), line -> {
                    log.append(line).append('\n');
                    poster.showMessage(line, -1);
                });
            } catch (IOException e) {
                log.append(e.getMessage()).append('\n');
                code = 1;
            }
            // trim drops the trailing newline, so the last element is the last real line. With no
            // output at all it is an empty string.
            String[] lines = log.toString().trim().split("\n");
            String last = lines[lines.length - 1];
            // The log is written only if the output folder exists by this point.
            if (saveLog && output.isDirectory()) {
                FilesKt.writeText(new File(output, "converse_log.txt"), log.toString(), StandardCharsets.UTF_8);
            }
            if (wakeLock != null) {
                wakeLock.release();
            }
            poster.showMessage(code == 0 ? "转换完成：" + output.getPath() : "转换失败：" + last, code == 0 ? 0 : 1);
        }).start();
    }

    private static String dimension(boolean keep) {
        // A kept dimension gets include false and a dropped one include true, both with an empty
        // region list.
        return "{\"include\": " + !keep + ", \"regions\": []}";
    }

    private static String quote(String text) {
        // Wraps the text in single quotes and turns each ' into '\'' (close, escaped quote,
        // reopen), so it's becomes 'it'\''s'.
        return "'" + text.replace("'", "'\\''") + "'";
    }
}
