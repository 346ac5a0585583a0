/*
 * Keeps one shared LiveData per channel type string. Each one is created on first request and
 * dropped from the cache once its last observer is removed, so a later request for that type gets
 * a fresh, empty instance.
 */
package app.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.country.model.CountryLists
import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry
import java.util.HashMap

/**
 * 频道生成工厂
 */
class ChannelFactory {

    companion object {
        const val WORLD_HISTORY_TYPE = "WORLD_HISTORY"
        const val BOOK_TYPE = "book"
        const val MONUMENT_TYPE = "monument"

        @JvmStatic
        val channelCache = HashMap<String, MutableLiveData<CountryLists<BaseCountry, BaseCountry>>>()

        @JvmStatic
        @Synchronized
        fun <S : BaseCountry, T : BaseCountry> createLiveData(type: String): MutableLiveData<CountryLists<S, T>> {

            if (channelCache[type] == null) {
                channelCache[type] = ChannelLiveData(type)
            }

            // Unchecked cast: every caller for a given type must use the same S and T, or a
            // ClassCastException surfaces where values are read.
            return channelCache[type] as MutableLiveData<CountryLists<S, T>>
        }

        @JvmStatic
        fun removeChannel(type: String) {
            channelCache.remove(type)
        }
    }

    class ChannelLiveData<S : BaseCountry, T : BaseCountry>(private val channelType: String) : MutableLiveData<CountryLists<S, T>>() {
        override fun removeObserver(observer: Observer<in CountryLists<S, T>>) {
            super.removeObserver(observer)

            // LiveData also calls removeObserver when a lifecycle owner is destroyed, so the cache
            // entry is dropped on lifecycle teardown too.
            if (!hasObservers()) {
                removeChannel(channelType)
            }
        }
    }
}
