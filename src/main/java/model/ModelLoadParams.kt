package model

import bean.ModelInfoResponse

/**
 * The "data" part of the 3D player's start parameters: the model to show, and the player's
 * preload and type flags ("0" and "0" for a monument).
 */
class ModelLoadParams {
    var info: ModelInfoResponse.ModelInfoData.ModelInfo? = null
    var preload: String? = null
    var type: String? = null
}
