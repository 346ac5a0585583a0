package app.model2

import app.annotations2.SerializedName2

/**
 * Read and written under the JSON key moduleIds.
 */
class ModuleIdList(@SerializedName2(name = "moduleIds")var moduleIds: MutableList<Int>)
