/*
 * Adds Fuel Request helpers that wrap the raw response body in a JsonPayload, in handler, lambda
 * and blocking triple forms, all built on one deserializer.
 */
package net

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Handler
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import json.JsonPayload

fun stringDeserializer(): Deserializable<JsonPayload> {
    return object : Deserializable<JsonPayload> {
        override fun deserialize(response: Response): JsonPayload {
            // Decodes the body bytes as UTF-8 and wraps the text without parsing it.
            return JsonPayload(String(response.data))
        }

    }
}

fun Request.responseString(handler: Handler<in JsonPayload>):Request {
    return response(stringDeserializer(), handler)
}

fun Request.responseStringWith(handler: (Request, Response, Result<JsonPayload, FuelError>) -> Unit):Request {
    return response(stringDeserializer(),handler)
}

fun Request.responseWithResult():Triple<Request, Response, Result<JsonPayload, FuelError>> {
    // Blocks the calling thread until the response arrives, then returns request, response and
    // result together.
    return response(stringDeserializer())
}
