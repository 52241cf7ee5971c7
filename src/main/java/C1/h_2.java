/*
 * Iterator behind a c_2 built from a source sequence. It opens that sequence's iterator once, at
 * construction, and returns each element after passing it through c_2's function b, so it yields
 * exactly as many items as the source. Removal is refused.
 */
package C1;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class h_2 implements Iterator, KMappedMarker {
    public final Iterator a;
    public final c_2 b;

    public h_2(c_2 sequence) {
        this.b = sequence;
        this.a = ((Sequence) sequence.c_3).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.a.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.b.b.invoke(this.a.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
