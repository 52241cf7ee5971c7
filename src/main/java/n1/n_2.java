package n1;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt: N2 = toList, L2 = joinTo. */
public final class n_2 {
    public static <T> List<T> N2(Iterable<T> iterable) { return CollectionsKt.toList(iterable); }

    public static Appendable L2(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
        return CollectionsKt.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform);
    }
}
