/*
 * Marks one version button as selected within a group and reports its version. All buttons of a
 * group share one Ref.ObjectRef holding the last selected button. A click restores the previous
 * button's background, highlights this button, stores it as the selection and passes the version
 * string to the callback.
 */
package activitytasks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VersionSelectClickListener implements View.OnClickListener {
    public final AppCompatButton button;
    public final String version;
    public final Ref.ObjectRef lastSelectedButton;
    public final Function1 onVersionSelect;

    /**
     * The VersionSelector is stored as a Function1 and later invoked with this button's version
     * string.
     */
    public VersionSelectClickListener(Ref.ObjectRef selectionHolder, AppCompatButton versionButton, VersionSelector versionPicker, String version) {
        this.lastSelectedButton = selectionHolder;
        this.button = versionButton;
        this.onVersionSelect = versionPicker;
        this.version = version;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef selectionHolder = this.lastSelectedButton;
        Intrinsics.checkNotNullParameter(selectionHolder, "$lastSelectedButton");
        AppCompatButton versionButton = this.button;
        Intrinsics.checkNotNullParameter(versionButton, "$button");
        Function1 versionSelectListener = this.onVersionSelect;
        Intrinsics.checkNotNullParameter(versionSelectListener, "$onVersionSelect");
        String selectedVersion = this.version;
        Intrinsics.checkNotNullParameter(selectedVersion, "$version");
        AppCompatButton previousButton = (AppCompatButton)selectionHolder.element;
        // The holder is null on a group's first click, so nothing is reset. Clicking the same
        // button again resets and then re-highlights it, leaving it highlighted, and the callback
        // still runs.
        if (previousButton != null) {
            previousButton.setBackgroundResource(2131165488);
        }
        versionButton.setBackgroundResource(2131165489);
        // The holder is updated before the callback, so any code the callback runs sees this
        // button as the current selection.
        selectionHolder.element = versionButton;
        versionSelectListener.invoke(selectedVersion);
    }
}
