/*
 * An immutable value holding a version group's name, subtitle and list of versions. Equality,
 * hashing and toString all use the three fields in that order.
 */
package activitytasks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VersionGroup {
    public final String name;
    public final String subtitle;
    public final List versions;

    public VersionGroup(String name, String subtitle, List versions) {
        this.name = name;
        this.subtitle = subtitle;
        this.versions = versions;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VersionGroup)) {
            return false;
        }
        VersionGroup group = (VersionGroup)object;
        if (!Intrinsics.areEqual(this.name, group.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, group.subtitle)) {
            return false;
        }
        // List equality compares elements in order, so two groups with the same versions in a
        // different order are unequal.
        if (!Intrinsics.areEqual(this.versions, group.versions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (name*31 + subtitle)*31 + versions. For example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026. Unlike equals, this requires all three fields to be non-null.
        return this.versions.hashCode() + (this.subtitle.hashCode() + this.name.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "VersionGroup(name=" + this.name + ", subtitle=" + this.subtitle + ", versions=" + this.versions + ")";
    }
}
