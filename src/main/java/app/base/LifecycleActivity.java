/*
 * Base Activity that owns a LifecycleRegistry and routes key events through KeyEventDispatcher, so
 * listeners that claim events before the view hierarchy get the first chance. When instance state
 * is saved, it moves the registry to CREATED.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.compat.CompatHelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Gives KeyEventDispatcher a path to the plain Activity dispatch; calling the overridden
     * dispatchKeyEvent here instead would loop back into this class.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // The order of the short-circuit matters: dispatchBeforeHierarchy runs first, and the full
        // dispatch runs only if it did not consume the event.
        return KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) || KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        return KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) || super.dispatchKeyShortcutEvent(event);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CompatHelper.registerLifecycleDispatcher(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // The registry is set to CREATED before the superclass saves state, so lifecycle observers
        // see the activity as no longer started from that point.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
