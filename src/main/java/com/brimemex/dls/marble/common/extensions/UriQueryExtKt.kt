/*
 * Typed readers for Uri query parameters, plus splitters for delimited values. Missing or
 * unparsable values give null, or a stated default in the non-null variants.
 */
package com.brimemex.dls.marble.common.extensions

import android.net.Uri

fun Uri.getParamOrNull(key: String): String? {
    return this.getQueryParameter(key)
}

fun Uri.getStringParam(key: String): String {
    return this.getParamOrNull(key) ?: ""
}

fun Uri.getIntParam(key: String): Int? {
    return this.getQueryParameter(key)?.toIntOrNull()
}

fun Uri.getIdParam(): String? = getQueryParameter("id")

fun Uri.getBooleanOrNull(key: String): Boolean? {
    // Strict parsing accepts only "true" or "false", so "1" or "TRUE" gives null.
    return getQueryParameter(key)?.toBooleanStrictOrNull()
}

fun Uri.getLongParam(key: String): Long? {
    return this.getQueryParameter(key)?.toLongOrNull()
}

fun Uri.getLongList(key: String, delimiter: String = ","): List<Long>? {
    val param = this.getQueryParameter(key) ?: return null
    return param.splitToLongs(delimiter)
}

fun Uri.getStringList(key: String, delimiter: String = ","): List<String>? {
    val param = this.getQueryParameter(key) ?: return null
    return param.splitToStrings(delimiter)
}

/**
 * Empty pieces are dropped first. "1,,2" gives [1, 2]. A single non-numeric piece, such as in
 * "1,a", makes the whole result null.
 */
fun String.splitToLongs(delimiter: String = ","): List<Long>? {
    return runCatching {
        this
            .split(delimiter)
            .filterNot { it.isEmpty() }
            .map { it.toLong() }
    }.getOrDefault(null)
}

/**
 * Only empty pieces are dropped. Whitespace is kept, so "a, b" gives ["a", " b"].
 */
fun String.splitToStrings(delimiter: String = ","): List<String> {
    return this
        .split(delimiter)
        .filterNot { it.isEmpty() }
}

/**
 * The default applies both when the key is missing and when the value is not exactly true or
 * false.
 */
fun Uri.getBooleanParam(key: String, default: Boolean = false): Boolean {
    return this.getBooleanOrNull(key) ?: default
}
