/*
 * Runs on the UI thread to start the popup_exit animation on the popup's view. The
 * PopupDismissListener attached to that animation is given the PopupWindow and closes it when the
 * animation ends.
 */
package X;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import app.wallpaper.PopupDismissListener;
import com.talmeno.chunkoid.R;

/**
 * Posted by MessagePopup 3 s after a popup is shown (kind 4): plays the exit animation, and
 * PopupDismissListener dismisses the popup when it ends.
 */
public final class PopupExitRunnable implements Runnable {
    public final Context context;
    public final View popupView;
    public final PopupWindow popupWindow;
    public final int kind;

    public PopupExitRunnable(Context context, View popupView, PopupWindow popupWindow, int kind) {
        this.context = context;
        this.popupView = popupView;
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // loadAnimation builds a new Animation on every call, so each run gets its own instance
        // with its own listener.
        Animation exit = AnimationUtils.loadAnimation(context, R.anim.popup_exit);
        exit.setAnimationListener(new PopupDismissListener(popupWindow));
        popupView.startAnimation(exit);
    }
}
