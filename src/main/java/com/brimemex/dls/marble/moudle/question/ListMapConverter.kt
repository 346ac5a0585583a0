/*
 * Room type converter that stores a map of string keys to lists of Long as fastjson JSON text and
 * reads that text back into the same map shape.
 */
package com.brimemex.dls.marble.moudle.question

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

class ListMapConverter {
    @TypeConverter
    fun map2String(map: HashMap<String, List<Long>>): String {
        return JSON.toJSONString(map)
    }

    @TypeConverter
    fun string2Map(value: String): HashMap<String, List<Long>> {
        // Unparsable text yields an empty map; list elements are read as Long.
        return try {
            // The elvis fallback handles a null parse result, and the catch below handles parse
            // exceptions.
            JSON.parseObject(value, object : TypeReference<HashMap<String, List<Long>>>() {}) ?: hashMapOf()
        } catch (t: Throwable) {
            hashMapOf()
        }
    }

}
