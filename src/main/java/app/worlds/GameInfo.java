/*
 * Immutable value describing one launcher row: its icon resource, the package name checked for
 * installation, a title and a subtitle, with value-based equals, hashCode and toString.
 */
package app.worlds;

import kotlin.jvm.internal.Intrinsics;

public final class GameInfo {
    public final int iconRes;
    public final String packageName;
    public final String displayName;
    public final String subtitle;

    public GameInfo(int iconRes, String packageName, String displayName, String subtitle) {
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.displayName = displayName;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameInfo)) {
            return false;
        }
        GameInfo other2 = (GameInfo) other;
        if (iconRes != other2.iconRes) {
            return false;
        }
        // The string fields are compared with a null-safe equality, so two entries with the same
        // null field are equal.
        return Intrinsics.areEqual(packageName, other2.packageName) && Intrinsics.areEqual(displayName, other2.displayName) && Intrinsics.areEqual(subtitle, other2.subtitle);
    }

    @Override
    public final int hashCode() {
        int i = iconRes;
        // Combines the fields as ((iconRes * 31 + packageName) * 31 + displayName) * 31 +
        // subtitle, using each field's hash; unlike equals, it requires all three strings to be
        // non-null.
        return this.subtitle.hashCode() + ((this.displayName.hashCode() + ((packageName.hashCode() + (Integer.hashCode(i) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int i = iconRes;
        StringBuilder sb = new StringBuilder("GameInfo(iconRes=");
        sb.append(i);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", displayName=");
        sb.append(displayName);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(")");
        return sb.toString();
    }
}
