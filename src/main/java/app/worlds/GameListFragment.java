package app.worlds;

import adapter.ItemAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmeno.chunkoid.R;
import com.talmeno.chunkoid.databinding.FragmentOutputManagerBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

import world.WorldEntry;

/**
 * The worlds tab: lists the world folders of the output folder and runs the world menu's actions
 * (export as an archive or to a folder, view the log, delete) and the launcher sheet.
 */
public final class GameListFragment extends Fragment {
    public WorldEntry selectedWorld;
    public final ArrayList<WorldEntry> worlds = new ArrayList<>();
    public ItemAdapter worldAdapter;
    public final ActivityResultLauncher<Uri> folderPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new FolderExportHandler(this, 1));
    private final ActivityResultLauncher<String> archiveLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("*/*"), new FolderExportHandler(this, 0));
    private FragmentOutputManagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOutputManagerBinding.inflate(inflater, container, false);
        worldAdapter = new ItemAdapter(worlds, new WorldActionHandler(this));
        binding.rvWorlds.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvWorlds.setAdapter(worldAdapter);
        binding.btnGoToConverter.setOnClickListener(new MainClickListener(this, 0));
        binding.fabStartGame.setOnClickListener(new MainClickListener(this, 1));
        loadWorlds();
        return binding.getRoot();
    }

    /** Lists the world folders of the output folder; after a conversion a.MessageRunnable builds the tab again (showTab(true)). */
    public void loadWorlds() {
        worlds.clear();
        File[] dirs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "chunkoid output").listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                worlds.add(readWorld(dir, getString(R.string.bedrock_title), getString(R.string.java_title)));
            }
        }
        if (binding == null) {
            return;
        }
        worldAdapter.notifyDataSetChanged();
        if (worlds.isEmpty()) {
            showEmptyState();
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.rvWorlds.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyState() {
        binding.rvWorlds.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    /** Asks where to write the world as a .mcworld (true) or .zip (false); FolderExportHandler 0 writes it. */
    public void convertWorld(WorldEntry world, boolean mcworld) {
        selectedWorld = world;
        archiveLauncher.launch(world.name + (mcworld ? ".mcworld" : ".zip"));
    }

    /** Copies the folder's tree into the document folder dir. */
    public void copyToDocument(DocumentFile dir, File folder) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                copyToDocument(dir.createDirectory(file.getName()), file);
            } else {
                DocumentFile document = dir.createFile("application/octet-stream", file.getName());
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = requireContext().getContentResolver().openOutputStream(document.getUri())) {
                    ByteStreamsKt.copyTo(in, out, 8192);
                }
            }
        }
    }

    /**
     * Name, platform (bedrockTitle or javaTitle) and version of a world folder. A Bedrock world has
     * db/ or levelname.txt, a Java world level.dat. levelname.txt holds the name; without it
     * level.dat's LevelName does, or else the folder's name.
     */
    public static WorldEntry readWorld(File dir, String bedrockTitle, String javaTitle) {
        File levelName = new File(dir, "levelname.txt");
        boolean bedrock = levelName.isFile() || new File(dir, "db").isDirectory();
        byte[] data = readLevelDat(new File(dir, "level.dat"), bedrock);
        String name = levelName.isFile() ? FilesKt.readText(levelName, StandardCharsets.UTF_8).trim() : nbtString(data, "LevelName");
        String platform = bedrock ? bedrockTitle : javaTitle;
        return new WorldEntry(name == null || name.isEmpty() ? dir.getName() : name, dir.getAbsolutePath(), platform, readVersion(data, bedrock));
    }

    /** The NBT of level.dat: gzipped big-endian for a Java world, little-endian for a Bedrock one; empty if unreadable. */
    private static byte[] readLevelDat(File levelDat, boolean bedrock) {
        try (InputStream in = bedrock ? new FileInputStream(levelDat) : new GZIPInputStream(new FileInputStream(levelDat))) {
            return ByteStreamsKt.readBytes(in);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** The value of the first NBT string tag named key, in either byte order. */
    private static String nbtString(byte[] data, String key) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int bigEndian = text.indexOf("\b\0" + (char) key.length() + key);
        int index = bigEndian >= 0 ? bigEndian : text.indexOf("\b" + (char) key.length() + "\0" + key);
        if (index < 0) {
            return null;
        }
        int at = index + 3 + key.length();
        int length = bigEndian >= 0 ? (data[at] & 0xff) << 8 | data[at + 1] & 0xff : (data[at + 1] & 0xff) << 8 | data[at] & 0xff;
        return new String(data, at + 2, length, StandardCharsets.UTF_8);
    }

    /**
     * The game version a world was last saved with, from level.dat's NBT: Data.Version.Name of a Java
     * world, lastOpenedWithVersion of a Bedrock world; "" if not found.
     */
    private static String readVersion(byte[] data, boolean bedrock) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(bedrock ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            if (bedrock) {
                // list tag name, then the element type (int) and the count: [1, 21, 50, ...]
                int at = indexOf(data, "lastOpenedWithVersion", 0) + 22;
                StringBuilder version = new StringBuilder();
                for (int i = 0; i < Math.min(3, buffer.getInt(at)); i++) {
                    version.append(i == 0 ? "" : ".").append(buffer.getInt(at + 4 + 4 * i));
                }
                return version.toString();
            }
            // the string tag "Name" inside the compound "Version", then its length and text
            int at = indexOf(data, "\u0008\u0000\u0004Name", indexOf(data, "\n\u0000\u0007Version", 0)) + 7;
            return new String(data, at + 2, buffer.getShort(at), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static int indexOf(byte[] data, String text, int from) {
        byte[] pattern = text.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
