/*
 * Keeps an in-memory region tree and a list of user addresses, reached through one lazily created
 * shared instance. Construction sets up Pinyin with a city dictionary so that region names can be
 * turned into pinyin for sorting. Top-level regions are replaced as a whole and sorted, and each
 * child list is sorted the same way and attached to its parent node. Region lookups treat a null
 * region as the root.
 */
package com.brimemex.dls.marble.common.address

import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import kotlin.LazyThreadSafetyMode
import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict
import region.AddressRegion

@StabilityInferred(parameters = 0)
class AddressRepository {
    /**
     * This runs on every construction and must happen before either comparator is used, because
     * sorting converts names with Pinyin.
     */
    init {
        Pinyin.init(Pinyin.newConfig().with(
            CnCityDict.getInstance()
        ))
    }

    val regions = mutableListOf<AddressRegion>()
    val addresses = mutableListOf<UserAddress>()
    var selectedRegion : String? = null

    fun replaceRegions(provinceList:List<AddressRegion>){
        this.regions.clear()
        this.regions.addAll(provinceList.sortedWith(ProvinceNameComparator))
    }

    fun assignSortedChildren(parent: AddressRegion,childrenRegions:List<AddressRegion>){
        // The parent's children are replaced with a new ArrayList rather than the existing list
        // being changed in place.
        parent.children = ArrayList(childrenRegions.sortedWith(RegionNameComparator))
    }

    fun getChildRegions(region: AddressRegion?):List<AddressRegion>?{
        // A null region means the root, so the top-level list is returned; a region whose children
        // were never assigned returns null.
        return if (region == null) regions else region.children
    }

    fun hasChildren(region: AddressRegion? = null):Boolean{
        // With no argument this checks the top-level regions, and a null child list counts as
        // having no children.
        return (if (region == null) regions else region.children).isNullOrEmpty().not()
    }

    fun replaceAddresses(addressList:List<UserAddress>){
        this.addresses.clear()
        this.addresses.addAll(addressList)
    }

    fun getDefaultAddress():UserAddress?{
        if (addresses.isEmpty()) return null
        // When no address is flagged as default, the first address is used; an isDefault value of
        // null counts as not default.
        return addresses.find { it.isDefault == true }?:addresses[0]
    }

    fun moveAddressToFront(address: UserAddress) {
        // Any entry with the same id is removed first so the address is not listed twice. The
        // given object is then inserted at index 0 even if no match was found, so [A, B, C] moving
        // B gives [B, A, C].
        addresses.indexOfFirst { it.id == address.id }.takeIf { it != -1 }?.let {
            addresses.removeAt(it)
        }
        addresses.add(0,address)
    }

    fun removeAddressById(id: Long) {
        // Only the first entry with that id is removed, and an unknown id leaves the list
        // unchanged.
        addresses.indexOfFirst { it.id == id }.takeIf { it != -1 }?.let {
            addresses.removeAt(it)
        }
    }

    fun clearAddresses() {
        this.addresses.clear()
    }

    // Orders regions by the pinyin of their names
    private object ProvinceNameComparator : Comparator<AddressRegion> {
        /**
         * The whole pinyin string of each name is compared, joined with no separator, not just its
         * first letter.
         */
        override fun compare(a: AddressRegion, b: AddressRegion): Int {
            val aFirstLetter = Pinyin.toPinyin(a.name, "")
            val bFirstLetter = Pinyin.toPinyin(b.name, "")
            return compareValues(aFirstLetter, bFirstLetter)
        }
    }
    /**
     * This gives the same ordering as ProvinceNameComparator and is used for child levels.
     */
    private object RegionNameComparator : Comparator<AddressRegion> {
        override fun compare(a: AddressRegion, b: AddressRegion): Int {
            val aFirstLetter = Pinyin.toPinyin(a.name, "")
            val bFirstLetter = Pinyin.toPinyin(b.name, "")
            return compareValues(aFirstLetter, bFirstLetter)
        }
    }

    companion object{
        /**
         * SYNCHRONIZED makes sure the instance is created only once, even when several threads
         * first access it at the same time.
         */
        val instance: AddressRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AddressRepository()
        }
    }

}
