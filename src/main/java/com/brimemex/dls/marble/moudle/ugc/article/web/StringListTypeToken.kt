/*
 * Gson type token that keeps the generic type List<String>, which type erasure would otherwise
 * lose.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
