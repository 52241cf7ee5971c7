/*
 * Sequence whose iterator passes elements through the Function1 b. When built around another
 * sequence, h_2 reads that sequence from c_3 and maps each element; the one-argument form stores
 * c.h_2.b and iterates with b_2 instead.
 */
package C1;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class c_2 implements Sequence {
    public final int a;
    public final Object c_3;
    public final Function1 b;

    public c_2(Function1 transform) {
        this.a = 0;
        this.c_3 = c.h_2.b;
        this.b = transform;
    }

    public c_2(Sequence sequence, Function1 transform) {
        this.a = 1;
        this.c_3 = sequence;
        this.b = transform;
    }

    @Override
    public final Iterator iterator() {
        // a tells which constructor built this sequence
        switch (this.a) {
            case 0:
                return new b_2(this);
            default:
                return new h_2(this);
        }
    }
}
