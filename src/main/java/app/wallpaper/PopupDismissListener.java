/*
 * Animation listener that, when the animation ends, dismisses its popup window and clears
 * MessagePopup.currentPopup if that field still refers to the same window. The check keeps a popup
 * shown later from being forgotten when an older popup's animation finishes. Start and repeat
 * events are ignored.
 */
package app.wallpaper;

import android.view.animation.Animation;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements Animation.AnimationListener {
    public final PopupWindow popupWindow;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.dismiss();
        if (Intrinsics.areEqual(MessagePopup.currentPopup, popupWindow)) {
            MessagePopup.currentPopup = null;
        }
    }
}
