/*
 * Immutable share data keyed by ladderId, with mode name, AI type, nullable share text,
 * description, URL and icon, and an optional trackParams list.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum

data class ShareUiInfo(
    val ladderId: Long,
    val modeName: String,
    val aiTypeEnum: AiTypeEnum,
    val shareText: String?,
    val shareDescription: String?,
    val shareUrl: String?,
    val shareIcon: String?,
    val trackParams: List<String>? = null
)
