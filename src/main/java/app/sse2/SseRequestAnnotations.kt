package app.sse2

/** An SseNetRequest sent as a POST with a JSON body to the base URL plus urlPath. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PostRequest(val urlPath: String)

/** An SseNetRequest sent as a GET with its params as the query, to the base URL plus urlPath. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class GetRequest(val urlPath: String)
