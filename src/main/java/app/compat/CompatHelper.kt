/*
 * Provides an overridable base of Android compatibility hooks that also serves as a ViewModel
 * factory and a menu presenter callback. Instances build ViewModels by calling a class's
 * no-argument constructor, and subclasses override the open hooks, whose defaults do nothing, pass
 * their input through or return false. Static companion helpers rebuild a SavedStateHandle from a
 * restored Bundle, push lifecycle events into a LifecycleRegistry, and attach the lifecycle report
 * fragment to an activity. Another helper deletes text around the cursor, widened so that whole
 * emoji spans go. updateCardPadding first stores padding state in the CardBackground and then
 * derives the card's shadow padding from that stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.app.Activity
import android.app.FragmentManager
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.TransformationMethod
import android.view.inputmethod.InputConnection
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.cardview.widget.CardView
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.shape.ShapePath
import card.CardBackground
import card.RoundRectShadow
import cardview.CardViewDelegate
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.ceil
import kotlin.reflect.KClass

open class CompatHelper() : MenuPresenter.Callback, ViewModelProvider.Factory {
    constructor(variant: Int) : this()

    /**
     * Builds the ViewModel by reflection through its no-argument constructor. A missing
     * constructor, an abstract class or an inaccessible constructor is rethrown as a
     * RuntimeException that names the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            val instance = modelClass.getDeclaredConstructor().newInstance()
            return instance
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * The extras are ignored. Both the KClass and the Class overloads end up in the reflective
     * no-argument creation above.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    /**
     * Returning false tells the menu system that this callback does not present the submenu
     * itself.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Returns true only when the runtime type is SpecializedHelper or one of its subclasses.
     * Overrides can change that answer.
     */
    open fun isSpecialized(): Boolean {
        return this is SpecializedHelper
    }

    companion object {
    @JvmField
    var sharedInstance: CompatHelper? = null
    @JvmField
    var fallbackInstance: CompatHelper? = null

        @JvmStatic
        fun restoreState(
            savedState: Bundle?,
            defaultState: Bundle?
        ): SavedStateHandle {
            // With no saved state, the handle is seeded from defaultState by copying each key. If
            // both bundles are null, the handle starts empty. When savedState is present,
            // defaultState is not consulted at all.
            if (savedState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            } else {
                // The class loader must be set before the lists are read, so that custom
                // Parcelable values can be unmarshalled from the bundle.
                val classLoader = SavedStateHandle::class.java.classLoader!!
                savedState.setClassLoader(classLoader)
                val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
                val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")
                // keys and values are parallel lists; for example keys ["a","b"] with values [1,
                // x] restores {a=1, b=x}. A missing list or a size mismatch fails fast instead of
                // pairing entries wrongly.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                } else {
                    // LinkedHashMap keeps the restored entries in the order they were saved.
                    val state = LinkedHashMap<String, Any?>()
                    for (index in 0 until keys.size) {
                        state[keys[index] as String] = values[index]
                    }
                    return SavedStateHandle(state)
                }

            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Events are delivered only when the activity's lifecycle is a LifecycleRegistry. Any
            // other owner or lifecycle type is skipped silently.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        // Deletes the requested range around the cursor, widened to cover any span it touches
        @JvmStatic
        fun deleteSurroundingSpans(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inComposition: Boolean
        ): Boolean {
            var deleted = false
            // Negative lengths or missing arguments skip everything, and the method returns false.
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                // Works only with a collapsed cursor. A selected range or a missing selection
                // deletes nothing.
                if (start != -1 && end != -1 && start == end) {
                    if (inComposition) {
                        // Lengths count code points; a broken surrogate pair gives -1
                        var count = maxOf(beforeLength, 0)
                        var index = start
                        start = -1
                        // Walks backward from the cursor, counting a surrogate pair as one. For
                        // "ab😀" with the cursor at 4 and beforeLength 1, index 3 is a low
                        // surrogate and index 2 is its high surrogate, so count reaches 0 and
                        // start becomes 2. Reaching the text start sets start to 0, even if fewer
                        // code points were found, unless a low surrogate was left unpaired.
                        if (index >= 0 && editable.length >= index && count >= 0) {
                            var lastWasLow = false
                            while (true) {
                                if (count == 0) {
                                    start = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    if (!lastWasLow) {
                                        start = 0
                                    }
                                    break
                                }
                                val c = editable[index]
                                if (lastWasLow) {
                                    if (!Character.isHighSurrogate(c)) {
                                        break
                                    }
                                    count--
                                    lastWasLow = false
                                } else if (!Character.isSurrogate(c)) {
                                    count--
                                } else if (Character.isHighSurrogate(c)) {
                                    break
                                } else {
                                    lastWasLow = true
                                }
                            }
                        }

                        count = maxOf(afterLength, 0)
                        val length = editable.length
                        index = end
                        end = -1
                        // Mirrors the backward walk: a high surrogate must be followed by a low
                        // one to count. Running past the end clamps end to the length unless a
                        // high surrogate is left dangling.
                        if (index >= 0 && length >= index && count >= 0) {
                            var lastWasHigh = false
                            while (true) {
                                if (count == 0) {
                                    end = index
                                    break
                                }
                                if (index >= length) {
                                    if (!lastWasHigh) {
                                        end = length
                                    }
                                    break
                                }
                                val c = editable[index]
                                if (lastWasHigh) {
                                    if (!Character.isLowSurrogate(c)) {
                                        break
                                    }
                                    count--
                                    index++
                                    lastWasHigh = false
                                } else if (!Character.isSurrogate(c)) {
                                    count--
                                    index++
                                } else if (Character.isLowSurrogate(c)) {
                                    break
                                } else {
                                    index++
                                    lastWasHigh = true
                                }
                            }
                        }

                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Outside composition the lengths are plain UTF-16 char counts, clamped to
                        // the text bounds.
                        start = maxOf(start - beforeLength, 0)
                        end = minOf(end + afterLength, editable.length)
                    }

                    // Nothing is deleted unless an EmojiSpan overlaps the range, and each span
                    // found can only widen start and end.
                    val spans = editable.getSpans(start, end, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val csStart = editable.getSpanStart(span)
                            val csEnd = editable.getSpanEnd(span)
                            start = minOf(csStart, start)
                            end = maxOf(csEnd, end)
                        }

                        // Clamping again keeps the delete within the text even if a span reported
                        // positions beyond it. The batch edit groups the deletion into a single
                        // update on the connection.
                        val minStart = maxOf(start, 0)
                        val minEnd = minOf(end, editable.length)
                        connection.beginBatchEdit()
                        editable.delete(minStart, minEnd)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun getCardBackground(delegate: CardViewDelegate): CardBackground {
            // The delegate's background must be a CardBackground, or the cast throws
            // ClassCastException.
            return delegate.cardBackground as CardBackground
        }

        @JvmStatic
        fun registerLifecycleDispatcher(activity: Activity) {
            // From API 29 the activity lifecycle callbacks are registered directly. The report
            // fragment is still added on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                ReportFragment.LifecycleCallbacks.registerIn(activity)
            }
            val manager: FragmentManager = activity.fragmentManager
            // Looking up the tag first keeps repeated calls from adding a second report fragment.
            // executePendingTransactions attaches the fragment at once rather than on a later
            // frame.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }
    }


    /**
     * The defaults below are inert hooks for subclasses: they return false, return the argument
     * unchanged, or do nothing.
     */
    open fun isSpanAllowed(s: Spannable): Boolean {
        return false
    }

    open fun wrapTransformation(transformation: TransformationMethod): TransformationMethod {
        return transformation
    }

    open fun setBackgroundCompat(visible: Boolean) {
    }

    open fun setVisibleCompat(visible: Boolean) {
    }

    open fun setFocusableCompat(focusable: Boolean) {
    }

    open fun setClipEnabled(enabled: Boolean) {
    }

    open fun isPaddingEnabled(): Boolean {
        return false
    }

    open fun filterInputs(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    open fun isShadowEnabled(): Boolean {
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature?>? {
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        return signatures
    }

    open fun drawCardShadow(radius: Float, shadowWidth: Float, minShadowSize: Float, path: ShapePath) {
        // The default draws only one segment, from the path's current point to (radius, 0).
        path.lineTo(radius, 0.0f)
    }

    open fun updateCardPadding(radius: Float, cardView: CardViewDelegate) {
        val cardBackground = CompatHelper.Companion.getCardBackground(cardView)
        val useCompatPadding = ((cardView.host as CardView).getUseCompatPadding())
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The stored state is rewritten only when the radius or either inset flag differs. An
        // unchanged card therefore skips updateBounds and invalidateSelf.
        if (radius != cardBackground.padding || cardBackground.insetForPadding != useCompatPadding || cardBackground.insetForRadius != preventCornerOverlap) {
            cardBackground.padding = radius
            cardBackground.insetForPadding = useCompatPadding
            cardBackground.insetForRadius = preventCornerOverlap
            cardBackground.updateBounds(null)
            cardBackground.invalidateSelf()
        }

        // Without compat padding, the shadow padding is zero on all sides.
        if (!((cardView.host as CardView).getUseCompatPadding())) {
            cardView.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = cardView.cardBackground as CardBackground
            val maxCornerRadius = background.padding
            val elevation = background.cornerRadius
            // The shadow insets are rounded up to whole pixels, so 4.2 becomes 5. They are
            // computed from the padding and cornerRadius values just stored in the background, and
            // the horizontal value is applied to left and right, the vertical one to top and
            // bottom.
            val hPadding = ceil(RoundRectShadow.horizontalPadding(maxCornerRadius, elevation, cardView.getPreventCornerOverlap()).toDouble()).toInt()
            val vPadding = ceil(RoundRectShadow.verticalPadding(maxCornerRadius, elevation, cardView.getPreventCornerOverlap()).toDouble()).toInt()
            cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
        }
    }

    open fun onEnabled() {
    }

    open fun onDisabled() {
    }
}
