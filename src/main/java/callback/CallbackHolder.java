/*
 * Holds a single callback object in one public, mutable field.
 */
package callback;

/** TypefaceCompat's callback adapter: callback = mFontCallback. */
public final class CallbackHolder {
    public Object callback;
}
