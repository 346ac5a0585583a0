package homework

/**
 * One slot of a homework answer's image list, by [type]: 0 a photo picked on the device and not
 * uploaded yet ([path] is its content uri), 1 an uploaded or server image ([path] is its address,
 * [url] the address the upload returned), 2 the trailing "add" placeholder.
 */
class HomeworkImageItem {
    var type: Int = 0
    var path: String? = null
    var url: String? = null
}
