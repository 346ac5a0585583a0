/*
 * Holds string keys for style, theme and material plus a source-only annotation.
 */
package theme

class StyleKeys {
    companion object {
        const val STYLE_KEY: String = "STYLE"
        const val THEME_KEY: String = "THEME"
        const val MATERIAL_KEY: String = "MATERIAL"
    }

    /**
     * SOURCE retention drops the annotation at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RetainedInSource
}
