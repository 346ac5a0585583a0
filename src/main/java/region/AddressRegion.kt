package region

/** One region of the address hierarchy (province, city, district, street), as the region list API returns it. */
class AddressRegion {
    var id: Long? = null
    var parentId: Long? = null
    var name: String? = null
    /** 1 province, 2 city, 3 district, 4 street. */
    var regionLevel: Int? = null
    /** Loaded on demand, sorted by the pinyin of their names. */
    var children: MutableList<AddressRegion>? = null
}
