/*
 * Room type converter that stores a string-to-string map as fastjson JSON text and parses it back
 * into a HashMap.
 */
package com.brimemex.dls.marble.moudle.question

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON

class StringMapConverter {
    @TypeConverter
    fun map2String(map: HashMap<String, String>): String {
        return JSON.toJSONString(map)
    }

    @TypeConverter
    fun string2Map(value: String): HashMap<String, String> {
        // Any Throwable thrown while parsing, such as from malformed JSON, yields an empty map
        // instead of reaching Room.
        return try {
            JSON.parseObject(value, HashMap::class.java) as HashMap<String, String>
        } catch (t: Throwable) {
            hashMapOf()
        }
    }

}
