/*
 * Toggles a collapsible section on each click: it flips a shared Kotlin boolean ref, then shows or
 * hides the content layout and turns the arrow icon to match. All three branches perform the same
 * toggle and differ only in the label their null check reports, so any kind other than 0 or 1
 * behaves like the others.
 */
package activitytasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * Held by reference, so the flipped value lasts between clicks instead of being reset for each
     * event.
     */
    public final Ref.BooleanRef expandState;
    public final ImageView arrowIcon;
    public final LinearLayout contentView;
    public final int kind;

    public ExpandToggleListener(Ref.BooleanRef expandState, LinearLayout contentView, ImageView arrowIcon, int kind) {
        this.kind = kind;
        this.expandState = expandState;
        this.contentView = contentView;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public final void onClick(View it) {
        // 切换折叠状态
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(expandState, "$groupExpanded");
                // The flag flips first and the views follow the new value: true gives VISIBLE (0)
                // and a 180-degree arrow, false gives GONE (8) and a 0-degree arrow.
                expandState.element = !expandState.element;
                contentView.setVisibility(expandState.element ? 0 : 8);
                arrowIcon.setRotation(expandState.element ? 180.0F : 0.0F);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(expandState, "$javaExpanded");
                expandState.element = !expandState.element;
                contentView.setVisibility(expandState.element ? 0 : 8);
                arrowIcon.setRotation(expandState.element ? 180.0F : 0.0F);
                break;
            case 0:
                Intrinsics.checkNotNullParameter(expandState, "$bedrockExpanded");
                expandState.element = !expandState.element;
                contentView.setVisibility(expandState.element ? 0 : 8);
                arrowIcon.setRotation(expandState.element ? 180.0F : 0.0F);
                break;
        }
    }
}
