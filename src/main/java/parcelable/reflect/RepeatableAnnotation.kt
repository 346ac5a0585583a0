/*
 * A marker annotation for classes and properties that can be repeated and is kept only in source.
 */
package parcelable.reflect

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableAnnotation
