package C1;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** ConstrainedOnceSequence: the wrapped sequence can be iterated once. */
public final class a_2 implements d_2 {
    private final Sequence sequence;

    public a_2(d_2 sequence) {
        this.sequence = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
