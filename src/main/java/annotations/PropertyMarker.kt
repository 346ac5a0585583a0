package annotations

/** Marks a property kept visible for tests and lookups (FontScaleConverter's value tables). */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class PropertyMarker
