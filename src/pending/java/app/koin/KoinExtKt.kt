/*
 * Adds two chainable extensions on a_2. Each passes d().E() to a b_2 function and returns the
 * receiver for further calls.
 */
package app.koin

import java.io.IOException
import org.koin.core.a_2
import org.koin.core.error.NoPropertyFileFoundException
import org.koin.core.registry.b_2

fun a_2.createEagerInstances() : a_2 {
    b_2.a(d().E())
    return this
}

@Throws(IOException::class, NoPropertyFileFoundException::class)
fun a_2.loadPropertiesFile(fileName: String = "/koin.properties") : a_2 {
    b_2.b(d().E(), fileName)
    return this
}
