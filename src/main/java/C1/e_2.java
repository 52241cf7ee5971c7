package C1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import n1.p_2;

public abstract class e_2 extends f_2 {
    /**
     * Collects a sequence into a list. Empty gives p_2.a, one element goes through a1, and more
     * give a new ArrayList.
     */
    public static List J2(d_2 sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return p_2.a;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
