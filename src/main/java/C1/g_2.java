package C1;

import java.util.Iterator;

/**
 * Exposes the sequence as an Iterable, for example for for-each loops.
 */
public final class g_2 implements Iterable, x1.a_2 {
    public final d_2 a;

    public g_2(D1.c_2 sequence) {
        this.a = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.a.iterator();
    }
}
