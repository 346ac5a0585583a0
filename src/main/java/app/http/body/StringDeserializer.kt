/*
 * Decodes a Fuel response's body bytes into a string using the given charset, which defaults to
 * UTF-8.
 */
package app.http.body

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response

import java.nio.charset.Charset

class StringDeserializer(private val charset: Charset = Charsets.UTF_8) : Deserializable<String> {
    override fun deserialize(response: Response): String {
        return response.data.toString(charset)
    }
}
