/*
 * Shows a short message popup and keeps one reference to it in the static currentPopup. show
 * dismisses any earlier popup, inflates the layout, styles it as error or info, shows it, records
 * it, starts an entry animation and schedules PopupExitRunnable. PopupDismissListener, when an
 * animation ends, dismisses its window and clears currentPopup only if the field still holds that
 * window.
 */
package app.wallpaper;

import X.PopupExitRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePopup {

    /**
     * Most recently shown popup; set by show and cleared by PopupDismissListener. Static, so it is
     * shared by all callers.
     */
    public static PopupWindow currentPopup;

    public static void show(final Context context, String message, boolean isError) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Dismissing the earlier popup first keeps messages from stacking when show is called
        // again quickly.
        PopupWindow previousPopup = currentPopup;
        if (previousPopup != null) {
            previousPopup.dismiss();
        }
        final View popupView = LayoutInflater.from(context).inflate(2131492904, null);
        TextView textView = (TextView) popupView.findViewById(2131296435);
        textView.setText(message);
        ImageView imageView = (ImageView) popupView.findViewById(2131296879);
        // Error and info messages differ only in background, icon and icon tint; the error branch
        // uses the platform alert icon.
        if (isError) {
            popupView.setBackgroundResource(2131165336);
            imageView.setImageResource(android.R.drawable.ic_dialog_alert);
            imageView.setColorFilter(context.getColor(2131034826));
        } else {
            popupView.setBackgroundResource(2131165335);
            imageView.setImageResource(2131165371);
            imageView.setColorFilter(context.getColor(2131034841));
        }
        // -2 is WRAP_CONTENT for both sizes. false leaves the popup unfocusable, so key input
        // stays with the window below.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, false);
        popupView.measure(0, 0);
        popupWindow.showAtLocation(popupView.getRootView(), 8388693, 24, 300);
        // Recorded after showing so the next call to show can dismiss it.
        currentPopup = popupWindow;
        popupView.startAnimation(AnimationUtils.loadAnimation(context, 2130772014));
        // The PopupExitRunnable task runs on the main looper 3000 ms after showing.
        new Handler(Looper.getMainLooper()).postDelayed(new PopupExitRunnable(context, popupView, popupWindow, 4), 3000L);
    }
}
