package com.brimemex.dls.marble.moudle.question

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON

class ListMapConverter {
    @TypeConverter
    fun map2String(map: HashMap<String, List<Long>>): String {
        return JSON.toJSONString(map)
    }

    @TypeConverter
    fun string2Map(value: String): HashMap<String, List<Long>> {
        // Unparsable text yields an empty map; the cast does not check element types.
        return try {
            JSON.parseObject(value, HashMap::class.java) as HashMap<String, List<Long>>
        } catch (t: Throwable) {
            hashMapOf()
        }
    }

}
