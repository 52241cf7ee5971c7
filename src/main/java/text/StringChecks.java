package text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Intrinsics.areEqual and StringsKt.startsWith. */
public final class StringChecks {
    public static boolean matches(String first, String second) { return Intrinsics.areEqual(first, second); }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
}
