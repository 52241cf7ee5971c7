package D1;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: X2 = replace, b3 = startsWith. */
public final class j_2 {
    public static String X2(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    public static boolean b3(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
}
