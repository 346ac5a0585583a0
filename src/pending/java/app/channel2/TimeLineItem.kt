package app.channel2

/**
 * One time axis entry with its pictures: banner is the head picture, imageList the others (each a
 * DetailItem whose value is the picture URL). timestamp is in milliseconds.
 */
class TimeLineItem {
    var id: String = ""
    var title: String? = null
    var desc: String? = null
    var time: String? = null
    var timeDesc: String? = null
    var timestamp: Long = 0L
    var banner: DetailItem = DetailItem()
    var imageList: ArrayList<DetailItem> = ArrayList()

    /** One picture: type picks its aspect ratio, value is its URL. */
    class DetailItem {
        var type: Int = 0
        var value: String? = null
        var title: String? = null
        var desc: String? = null
    }
}
