/*
 * Holds a mutable list of Int ids, which fastjson maps to the JSON key moduleIds.
 */
package app.model2

import com.alibaba.fastjson.annotation.JSONField

class ModuleIdList(@JSONField(name = "moduleIds")var moduleIds: MutableList<Int>)
