/*
 * Handles taps on the main screen's navigation drawer items. Each kind starts a different screen,
 * or opens the external documentation page, and then closes the drawer view it was given. Kind 2
 * starts nothing: it closes the drawer and shows a not-yet-available popup. Every branch needs the
 * activity's drawerLayout to be set or it throws UninitializedPropertyAccessException. In every
 * kind except 2, the new screen has already been requested when that check runs.
 */
package activitytasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.wallpaper.MessagePopup;
import com.talmeno.chunkoid.ui.activity.AboutActivity;
import com.talmeno.chunkoid.ui.activity.DecryptActivity;
import com.talmeno.chunkoid.ui.activity.MainActivity;
import com.talmeno.chunkoid.ui.activity.PackConverterActivity;
import com.talmeno.chunkoid.ui.activity.SettingsActivity;
import com.talmeno.chunkoid.ui.activity.TerminalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The drawer child to close. closeDrawer looks it up as a sliding drawer of drawerLayout, so
     * it must be the view registered as the drawer.
     */
    public final LinearLayout navDrawerView;
    /**
     * Kind 0 opens settings, 1 the terminal, 2 a placeholder, 3 the pack converter, 4 decrypt, 5
     * the documentation page, and any other value the about screen.
     */
    public final int kind;

    public NavDrawerClickListener(MainActivity activity, LinearLayout navDrawerView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.navDrawerView = navDrawerView;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        LinearLayout navDrawerView = this.navDrawerView;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                // The launch comes before the drawer lookup, so an unset drawerLayout throws only
                // after the settings screen has been requested.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout.closeDrawer(navDrawerView);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                activity.startActivity(new Intent(activity, TerminalActivity.class));
                DrawerLayout drawerLayout2 = activity.drawerLayout;
                if (drawerLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout2.closeDrawer(navDrawerView);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                // This kind reads drawerLayout before doing anything else, so an unset field
                // throws before any popup appears.
                DrawerLayout drawerLayout3 = activity.drawerLayout;
                if (drawerLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout3.closeDrawer(navDrawerView);
                // No screen starts for this item; the drawer is already closing when the popup
                // says the feature is not available yet.
                MessagePopup.show(activity, "功能尚未开发，敬请期待", false);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                activity.startActivity(new Intent(activity, PackConverterActivity.class));
                DrawerLayout drawerLayout4 = activity.drawerLayout;
                if (drawerLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout4.closeDrawer(navDrawerView);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                activity.startActivity(new Intent(activity, DecryptActivity.class));
                DrawerLayout drawerLayout5 = activity.drawerLayout;
                if (drawerLayout5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout5.closeDrawer(navDrawerView);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                // An implicit ACTION_VIEW intent lets whichever app handles the page open it. If
                // no app handles it, startActivity throws ActivityNotFoundException and the drawer
                // stays open.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appdocs.example/docs/index.html")));
                DrawerLayout drawerLayout6 = activity.drawerLayout;
                if (drawerLayout6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout6.closeDrawer(navDrawerView);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(navDrawerView, "$navDrawerView");
                // Any kind outside 0 to 5 lands here and opens the about screen.
                activity.startActivity(new Intent(activity, AboutActivity.class));
                DrawerLayout drawerLayout7 = activity.drawerLayout;
                if (drawerLayout7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                    throw null;
                }
                drawerLayout7.closeDrawer(navDrawerView);
                break;
        }
    }
}
