/*
 * A single shared Object, used only for its identity.
 */
package c;

/** The stdlib constant C1.c_2 stores in mode 0. */
public final class h_2 {
    public static final Object b = new Object();
}
