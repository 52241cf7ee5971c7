/*
 * Persists a switch change the moment it happens, so no separate save step is needed when a
 * settings screen closes. Each write uses apply(), which updates the in-memory preferences at once
 * and writes to disk in the background without blocking the click.
 */
package activitytasks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Writes one switch state to SharedPreferences, chosen by kind. Kinds 0 to 7 each store one
 * boolean key, and any other kind passes the event on to a listener target.
 */
public final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects both the preference key and how target is interpreted. For kinds 0 to 7, the cast
     * throws ClassCastException if target is not SharedPreferences.
     */
    public final int kind;
    /**
     * Holds either SharedPreferences or an OnCheckedChangeListener, depending on kind; a null
     * target with kinds 0 to 7 causes a NullPointerException.
     */
    public final Object target;

    public PrefToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            // Each case opens a fresh editor and applies a single key, so one toggle never
            // overwrites another toggle's stored value.
            case 0:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("keep_nether", isChecked).apply();
                break;
            case 1:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("keep_end", isChecked).apply();
                break;
            case 2:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("show_undeveloped", isChecked).apply();
                break;
            case 3:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("show_terminal", isChecked).apply();
                break;
            case 4:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("enable_conversion_log", isChecked).apply();
                break;
            case 5:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("enable_wake_lock", isChecked).apply();
                break;
            case 6:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("low_memory_mode", isChecked).apply();
                break;
            case 7:
                ((android.content.SharedPreferences) target).edit()
                        .putBoolean("keep_original_nbt", isChecked).apply();
                break;
            default:
                // Any other kind passes the change on to a listener target, if there is one.
                CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) target;
                if (listener != null) {
                    // The delegate receives the same button and value, so it handles the change as
                    // if it had been registered on the button directly.
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }

}
