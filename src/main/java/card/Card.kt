/*
 * Holds the state a card's rounded background shares: padding, corner radius and two inset flags,
 * with an overridable bounds hook. RoundRectShadow turns a shadow size and a radius into padding,
 * and the vertical side always uses 1.5 times the shadow.
 */
package card

import android.graphics.Rect
import android.graphics.drawable.Drawable

/** androidx.cardview.widget.RoundRectDrawable, which is package-private there. */
abstract class CardBackground : Drawable() {
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = false
    var cornerRadius = 0f

    open fun updateBounds(bounds: Rect?) {}
}

/** The padding formulas of androidx.cardview.widget.RoundRectDrawableWithShadow (package-private there). */
object RoundRectShadow {
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize

    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}
