package u1;

/** kotlin.io.FileWalkDirection. */
public enum j_2 {
    TOP_DOWN, BOTTOM_UP
}
