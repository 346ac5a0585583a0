package utils

/**
 * A list as one analytics parameter value: its items joined with commas, e.g. "3,7".
 */
fun Iterable<*>.toParamValue(): String = joinToString(",")
