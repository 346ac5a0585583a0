/*
 * Parses JSON strings with Gson, either into a reified class or into a reflective Type.
 */
package com.brimemex.dls.marble.common.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * T::class.java drops type arguments, so generic targets need parseJsonWithType.
 */
inline fun <reified T> Gson.parseJson(json: String): T {
    return fromJson(json, T::class.java) as T
}

fun <T> parseJsonWithType(json: String,typeToken:Type):T{
    return GsonBuilder().create().fromJson(json,typeToken) as T
}
