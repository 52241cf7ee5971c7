package app.compat

typealias PathBuilder = com.google.android.material.shape.ShapePath

/** The R8-merged subclass marker CompatHelper.isSpecialized tests for. */
interface SpecializedHelper
