package u1;

import android.view.View;

/** androidx.viewbinding.ViewBindings under the bindings' import. */
public final class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
