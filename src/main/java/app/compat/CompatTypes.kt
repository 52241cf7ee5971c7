package app.compat

/** The R8-merged subclass marker CompatHelper.isSpecialized tests for. */
interface SpecializedHelper
