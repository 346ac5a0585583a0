/*
 * Carries string parameters sent as a JSON body or query string.
 */
package app.sse2

open class SseNetRequest(val paramMap: HashMap<String, String>)
