/*
 * Lets a background reach its card: the drawable, the host view, the corner-overlap flag and
 * shadow padding.
 */
package cardview

import android.graphics.drawable.Drawable
import android.view.View

/** androidx.cardview.widget.CardViewDelegate, which is package-private there. */
interface CardViewDelegate {
    val cardBackground: Drawable
    val host: View

    fun getPreventCornerOverlap(): Boolean

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
