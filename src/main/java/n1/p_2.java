package n1;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList: a = INSTANCE. */
public final class p_2 {
    public static final List a = CollectionsKt.emptyList();
}
