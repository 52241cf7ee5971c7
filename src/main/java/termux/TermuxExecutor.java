/*
 * Runs shell commands as child processes, with the app's files directory as the working directory
 * and HOME, rootfs/bin placed ahead of the inherited PATH, and JAVA_HOME set to rootfs. Both
 * execute forms share one path: the string form collects every line the callback form hands on and
 * returns the text once the process has exited. initialize only checks for the .installed marker
 * and an executable bin/java, and throws when either is missing.
 */
package termux;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Runs commands through the shell in the app's files directory, with the Java runtime unpacked at
 * first start (filesDir/rootfs) first on PATH.
 */
public class TermuxExecutor {
    private final File filesDir;
    private final File rootfs;

    public TermuxExecutor(Context context) {
        this.filesDir = context.getFilesDir();
        this.rootfs = new File(filesDir, "rootfs");
    }

    /** Throws when the runtime is not unpacked or its java cannot run. */
    public void initialize() throws IOException {
        File java = new File(rootfs, "bin/java");
        if (!new File(rootfs, ".installed").exists() || !java.canExecute()) {
            throw new IOException("Java runtime not found: " + java.getAbsolutePath());
        }
    }

    /** Runs {@code sh -c command}, waits, and returns its output and errors as text. */
    public String execute(String command) throws IOException {
        StringBuilder output = new StringBuilder();
        execute(command, line -> output.append(line).append('\n'));
        return output.toString();
    }

    /** Runs {@code sh -c command}, hands on each line of output and errors, returns the exit code. */
    public int execute(String command, Consumer<String> onLine) throws IOException {
        // Errors are merged into standard output, so a single reader drains both streams and the
        // process cannot stall on a full error pipe.
        ProcessBuilder builder = new ProcessBuilder("sh", "-c", command).directory(filesDir).redirectErrorStream(true);
        Map<String, String> env = builder.environment();
        // Prepended, so commands in rootfs/bin are found before same-named system ones.
        env.put("PATH", new File(rootfs, "bin") + File.pathSeparator + env.get("PATH"));
        env.put("JAVA_HOME", rootfs.getAbsolutePath());
        env.put("HOME", filesDir.getAbsolutePath());
        Process process = builder.start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            // Reads until the end of the stream, so this blocks until the process closes its
            // output, normally when it exits.
            while ((line = reader.readLine()) != null) {
                onLine.accept(line);
            }
            // A non-zero exit code is returned, not thrown.
            return process.waitFor();
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown as IOException, so callers handle a single
            // exception type.
            throw new IOException(e);
        }
    }
}
