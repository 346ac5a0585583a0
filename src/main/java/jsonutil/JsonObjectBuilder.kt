package jsonutil

import com.alibaba.fastjson.JSONObject

/** A JSON object built with put, sent as a request body. */
class JsonObjectBuilder : JSONObject()
