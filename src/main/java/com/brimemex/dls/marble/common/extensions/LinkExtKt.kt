@file:JvmName("LinkExtKt")

package com.brimemex.dls.marble.common.extensions

/**
 * Link openers used by pages and adapters. All of them go through [handleLink] (the scheme
 * handler with its default source type): an empty link runs [actionOpt] and gives null, otherwise
 * the result says whether the link was handled.
 */
fun String.handleLink2(actionOpt: (() -> Unit)? = null): Boolean? = handleLink(defaultCallBack = actionOpt)

fun handleLink2(url: String): Boolean? = url.handleLink2()

fun String.openLink(): Boolean? = handleLink2()

@JvmName("openLinkOf")
fun openLink(url: String): Boolean? = url.handleLink2()

fun String.openUrl(actionOpt: (() -> Unit)? = null): Boolean? = handleLink2(actionOpt)

fun openUrl(url: String): Boolean? = url.handleLink2()

fun String.openLinkUrl(): Boolean? = handleLink2()

fun String.openRoute(): Boolean? = handleLink2()
