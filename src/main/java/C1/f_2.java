/*
 * Path and sequence helpers built on Kotlin's standard library types. relativeTo turns both files
 * into path components and cleans each with normalize. It then skips their common leading
 * segments, climbs out of the rest of the base with '..', and appends what is left of the target.
 * deleteRecursively removes a whole tree, and constrainOnce limits a sequence to a single
 * iteration.
 */
package C1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilePathComponents;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public abstract class f_2 {
    public static Sequence constrainOnce(Sequence sequence) {
        // Wraps in ConstrainedOnceSequence only once; one is returned as is.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
    }

    /**
     * Tries to delete every file in the tree and keeps going after a failure. Returns false if any
     * entry could not be deleted and still exists, so an entry that vanished meanwhile counts as
     * success.
     */
    public static boolean deleteRecursively(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Bottom-up order visits a directory's contents before the directory, so each directory is
        // already empty when its own delete runs.
        FileTreeWalk walk = new FileTreeWalk(file, FileWalkDirection.BOTTOM_UP);
        Iterator<File> iterator = walk.iterator();
        boolean result = true;
        while (iterator.hasNext()) {
            File file2 = iterator.next();
            if (!file2.delete() && file2.exists()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Drops '.' segments and lets each '..' remove the segment before it. The '..' is kept when
     * the list is empty or already ends in '..', and the root is kept unchanged. Example:
     * a/./b/../../../c goes a, a b, a, empty, .., and ends as ../c.
     */
    public static final FilePathComponents normalize(FilePathComponents components) {
        List<File> list = components.getSegments();
        ArrayList arrayList = new ArrayList(list.size());
        for (File file : list) {
            String name = file.getName();
            if (!Intrinsics.areEqual(name, ".")) {
                if (Intrinsics.areEqual(name, "..")) {
                    if (!arrayList.isEmpty()) {
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (!Intrinsics.areEqual(((File) arrayList.get(arrayList.size() - 1)).getName(), "..")) {
                            arrayList.remove(arrayList.size() - 1);
                            continue;
                        }
                    }
                    arrayList.add(file);
                } else {
                    arrayList.add(file);
                }
            }
        }
        return new FilePathComponents(components.getRoot(), arrayList);
    }

    /**
     * Returns file expressed relative to file2. Throws IllegalArgumentException when the roots
     * differ, and also when a '..' remains in the part of the base past the shared prefix.
     */
    public static File relativeTo(File file, File file2) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        FilePathComponents thisComponents = normalize(FilesKt.toComponents(file));
        FilePathComponents baseComponents = normalize(FilesKt.toComponents(file2));
        String str = null;
        relative:
        if (Intrinsics.areEqual(thisComponents.getRoot(), baseComponents.getRoot())) {
            List list = baseComponents.getSegments();
            int size = list.size();
            List list2 = thisComponents.getSegments();
            int size2 = list2.size();
            int min = Math.min(size2, size);
            int i = 0;
            // i ends as the number of shared leading segments, which are compared as File objects.
            while (i < min && Intrinsics.areEqual(list2.get(i), list.get(i))) {
                i++;
            }
            StringBuilder sb = new StringBuilder();
            // Writes one '..' per base segment beyond the prefix, with separators only between
            // them. Example: this a/b/c and base a/d/e give i = 1, so '../..', then a separator
            // and b/c, for ../../b/c.
            for (int index = size - 1; index >= i; index--) {
                if (Intrinsics.areEqual(((File) list.get(index)).getName(), "..")) {
                    // a ".." left in the base cannot be climbed back, so no relative path exists
                    break relative;
                }
                sb.append("..");
                if (index != i) {
                    sb.append(File.separatorChar);
                }
            }
            if (i < size2) {
                // A separator is needed only if '..' parts were written first; identical paths
                // leave sb empty and give an empty path.
                if (i < size) {
                    sb.append(File.separatorChar);
                }
                if (i < 0) {
                    throw new IllegalArgumentException(("Requested element count " + i + " is less than zero.").toString());
                }
                List rest;
                if (i == 0) {
                    rest = CollectionsKt.toList(list2);
                } else {
                    int remaining = list2.size() - i;
                    if (remaining <= 0) {
                        rest = CollectionsKt.emptyList();
                    } else if (remaining == 1) {
                        if (list2.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        rest = CollectionsKt.listOf(list2.get(list2.size() - 1));
                    } else {
                        ArrayList copy = new ArrayList(remaining);
                        if (list2 instanceof RandomAccess) {
                            int count = list2.size();
                            for (int k = i; k < count; k++) {
                                copy.add(list2.get(k));
                            }
                        } else {
                            Iterator iterator = list2.listIterator(i);
                            while (iterator.hasNext()) {
                                copy.add(iterator.next());
                            }
                        }
                        rest = copy;
                    }
                }
                String separator = File.separator;
                Intrinsics.checkNotNullExpressionValue(separator, "separator");
                // A limit of -1 means no truncation, so every remaining segment is joined with the
                // platform separator.
                CollectionsKt.joinTo(rest, sb, separator, "", "", -1, "...", null);
            }
            str = sb.toString();
        }
        // str stays null only when the roots differ or the '..' check broke out of the labelled
        // block.
        if (str != null) {
            return new File(str);
        }
        throw new IllegalArgumentException("this and base files have different roots: " + file + " and " + file2 + ".");
    }
}
