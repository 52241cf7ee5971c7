package u1;

import java.io.File;
import java.util.Iterator;

/** The iterator of a FileTreeWalk: b = hasNext, c = next. */
public final class g_2 {
    private final Iterator<File> iterator;

    public g_2(i_2 walk) {
        this.iterator = walk.walk.iterator();
    }

    public boolean b() { return iterator.hasNext(); }

    public File c() { return iterator.next(); }
}
