package pushmodel

import com.google.gson.JsonObject

/** A tapped push notification: its message id and the extras it carries. */
class PushOpenEvent(val msgId: String?, val extras: JsonObject?)
