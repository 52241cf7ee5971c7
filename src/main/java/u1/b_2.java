package u1;

import java.io.File;
import java.util.List;

/** kotlin.io.FilePathComponents: root and segments. */
public final class b_2 {
    public final File a;
    public final List<File> b;

    public b_2(File root, List<File> segments) {
        this.a = root;
        this.b = segments;
    }
}
