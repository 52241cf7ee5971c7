package checks;

import androidx.core.util.Preconditions;

/** androidx.core.util.Preconditions.checkNotNull. */
public final class Checks {
    public static <T> T checkNotNull(T value, Object message) { return Preconditions.checkNotNull(value, message); }
}
