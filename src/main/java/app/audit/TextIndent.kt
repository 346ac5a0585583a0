/*
 * Prefixes strings with eight or twelve spaces for indentation.
 */
package app.audit

fun String.indentLevelOne() = "        $this"

fun String.indentLevelTwo() = "            $this"
