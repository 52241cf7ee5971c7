/*
 * Adapts a Kotlin Sequence to java.lang.Iterable for for-each loops; every iterator() call is
 * passed straight to the wrapped sequence.
 */
package C1;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class g_2 implements Iterable, KMappedMarker {
    public final Sequence a;

    public g_2(Sequence sequence) {
        this.a = sequence;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.a.iterator();
    }
}
