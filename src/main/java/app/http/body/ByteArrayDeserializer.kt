/*
 * Hands back a Fuel response's raw body bytes unchanged as the deserialized result.
 */
package app.http.body

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response

class ByteArrayDeserializer: Deserializable<ByteArray> {
    override fun deserialize(response: Response): ByteArray {
        return response.data
    }
}
