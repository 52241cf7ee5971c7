package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor. */
public final class ResourceColors {
    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }
}
