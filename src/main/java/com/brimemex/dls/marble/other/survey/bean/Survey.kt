package com.brimemex.dls.marble.other.survey.bean

import java.io.Serializable

/** A survey invitation: its cover picture and the page that holds the survey. */
class Survey : Serializable {
    var coverUrl: String? = null
    var link: String? = null
}
