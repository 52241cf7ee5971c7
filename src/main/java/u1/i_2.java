package u1;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

/** kotlin.io.FileTreeWalk. */
public final class i_2 {
    public final FileTreeWalk walk;

    public i_2(File start, j_2 direction) {
        this.walk = FilesKt.walk(start, FileWalkDirection.valueOf(direction.name()));
    }
}
