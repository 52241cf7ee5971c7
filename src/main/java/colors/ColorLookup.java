package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor. */
public final class ColorLookup {
    public static int get(Context context, int id) { return ContextCompat.getColor(context, id); }
}
