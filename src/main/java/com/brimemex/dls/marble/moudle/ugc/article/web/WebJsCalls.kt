/*
 * Builds javascript: URLs that call a named page function, with or without one quoted string
 * argument, and reads 0/1 flags back as booleans.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

fun buildJsCall(functionName: String): String {
    return "javascript:$functionName()"
}

fun buildArgCall(functionName: String, value: String):String{
    return buildJsCallWithArg(functionName, value)
}

fun buildJsCallWithArg(functionName: String, value: String): String {
    return "javascript:$functionName(\"$value\")"
}

/**
 * Only exactly 1 is true; 0, 2 or -1 all give false.
 */
fun isActiveFlag(value: Int): Boolean = value == 1

fun isEnabledFlag(value: Int): Boolean = value == 1

fun isSelectedFlag(value: Int): Boolean = value == 1
