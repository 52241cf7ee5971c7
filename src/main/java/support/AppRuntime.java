package support;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin Intrinsics statics under merged names, and the app's preferences getter. */
public final class AppRuntime {
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void throwUninitialized(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    public static SharedPreferences getPreferences(Context context) { return u1.a_2.getPrefs(context); }
}
