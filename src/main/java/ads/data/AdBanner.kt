package ads.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A splash ad kept on the device: the server's banner fields, the time window it may show in
 * (start..end, epoch milliseconds), its countdown in seconds (residenceTime) and, once downloaded,
 * the local image file. hasButton is "false" when the banner has no click button.
 */
@Entity(indices = [Index(value = ["start", "end"])])
class AdBanner {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var imgUrl: String? = null
    var remoteId: String = ""
    var url: String? = null
    var note: String? = null
    var residenceTime: Int = 0
    var filePath: String? = null
    var start: Long = 0
    var end: Long = 0
    var backPathJSON: String? = null
    var buttonText: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    var hasButton: String? = null
}
