/*
 * Unpacks the bundled Java runtime from the app assets into filesDir/rootfs, and answers whether
 * that has been done by checking a marker file. install reads the archive twice: once to count its
 * entries so progress can be a percentage, then again to write each entry and pass the running
 * percentage to the holder. The marker is created last, so isInstalled stays false after an
 * install that fails midway.
 */
package activitytasks;

import android.content.Context;
import android.util.Log;

import com.talmeno.chunkoid.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installer of the Java runtime: unpacks assets/rootfs.zip into filesDir/rootfs, sets the run bit
 * on rootfs/bin/*, and writes the marker rootfs/.installed.
 */
public final class RuntimeInstaller {

    /** Whether the runtime is already unpacked. */
    public static boolean isInstalled(Context context) {
        // Only the marker is checked, not the unpacked files.
        return new File(context.getFilesDir(), "rootfs/.installed").exists();
    }

    /** Unpacks the runtime, reporting 0..100 through the holder; false on failure. */
    public static boolean install(SplashActivity activity, SplashHolder holder) {
        File rootfs = new File(activity.getFilesDir(), "rootfs");
        try {
            // ZipInputStream cannot report its entry count up front, so this first pass counts the
            // entries.
            int total = 0;
            try (ZipInputStream zip = new ZipInputStream(activity.getAssets().open("rootfs.zip"))) {
                while (zip.getNextEntry() != null) {
                    total++;
                }
            }
            int done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (ZipInputStream zip = new ZipInputStream(activity.getAssets().open("rootfs.zip"))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(rootfs, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // Parent folders are made for each file because an archive need not list a
                        // directory entry before the files in it.
                        target.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            int read;
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive.
                            while ((read = zip.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                    // Integer percentage after each entry: entry 3 of 8 reports 300 / 8 = 37, and
                    // the last entry reports 100.
                    holder.accept(++done * 100 / total);
                }
            }
            File[] executables = new File(rootfs, "bin").listFiles();
            if (executables != null) {
                for (File file : executables) {
                    // Passing false for ownerOnly makes each file executable for all users, not
                    // only the owner.
                    file.setExecutable(true, false);
                }
            }
            // Written only after every entry and permission step has finished, so it marks a
            // complete install.
            new File(rootfs, ".installed").createNewFile();
            return true;
        } catch (IOException e) {
            // Any IOException leaves whatever was already unpacked in place, with no marker.
            Log.e(activity.TAG, "Failed to unpack the runtime", e);
            return false;
        }
    }
}
