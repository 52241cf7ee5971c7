package support;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin Intrinsics and kotlin.io statics and androidx KeyEventDispatcher under merged names. */
public abstract class Support {
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void throwUninitializedPropertyAccessException(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static long copyTo(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }

    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) { return KeyEventDispatcher.dispatchBeforeHierarchy(root, event); }

    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component component, View root, Window.Callback callback, KeyEvent event) {
        return KeyEventDispatcher.dispatchKeyEvent(component, root, callback, event);
    }

    /** ResourcesCompat.FontCallback's failure delivery, as app.base.ActionRunnable uses it. */
    public abstract void deliverResult(int reason);
}
