/*
 * An iterator over nothing: hasNext always answers false and next always throws
 * NoSuchElementException, so a loop over it ends at once.
 */
package C1;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator of mode 0 of c_2 (unknown stdlib code; no app code uses it). */
public final class b_2 implements Iterator {
    public b_2(c_2 sequence) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
