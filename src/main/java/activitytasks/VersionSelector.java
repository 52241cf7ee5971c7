/*
 * A one-argument callback receives a chosen version string, prefixes it with an edition label
 * chosen by kind, stores the result in a shared reference cell, and then has
 * MainActivity.showSelectedVersion display it through the stored view.
 */
package activitytasks;

import android.view.View;

import com.talmeno.chunkoid.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class VersionSelector extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final View view;
    /**
     * This is a shared cell, so the label written here is also seen by any other code holding the
     * same reference.
     */
    public final Ref.ObjectRef state;

    /**
     * The parameter names do not match their roles: the ObjectRef becomes state, the View becomes
     * view, and the MainActivity becomes activity.
     */
    public VersionSelector(Ref.ObjectRef docUri, View docName, MainActivity passedInput, int i) {
        super(1);
        this.kind = i;
        this.state = docUri;
        this.view = docName;
        this.activity = passedInput;
    }
    
    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails with ClassCastException.
        applyVersion((String) obj);
        return Unit.INSTANCE;
    }
    
    // kind 0 selects a Bedrock version, any other kind a Java version
    public final void applyVersion(String str) {
        int i = this.kind;
        final MainActivity passedInput = activity;
        View view = this.view;
        Ref.ObjectRef state = this.state;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "version");
                // For example, "1.20" becomes "Bedrock 1.20".
                state.element = "Bedrock ".concat(str);
                MainActivity.showSelectedVersion(view, state, passedInput);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "version");
                state.element = "Java ".concat(str);
                MainActivity.showSelectedVersion(view, state, passedInput);
                return;
        }
    }
}
