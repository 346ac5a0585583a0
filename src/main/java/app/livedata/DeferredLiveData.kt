/*
 * Keeps observers that subscribe after a value already exists from receiving that existing value,
 * so they are told only about values set later. Before any value is set, observers register with
 * LiveData directly. Afterwards each one is registered through a wrapper that swallows the
 * replayed current value. On the next change the wrapper unregisters itself and registers the real
 * observer, which LiveData then hands the current value. observerMap links each real observer to
 * its pending wrapper so removeObserver can find either one.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 只接收非默认值的通知，即：不会回调[MutableLiveData]默认值
 */
class DeferredLiveData<T> : MutableLiveData<T> {
    /**
     * Maps a caller's observer to its wrapper only until the wrapper swaps itself out; created
     * lazily on first use.
     */
    private val observerMap: HashMap<Observer<in T>, Observer<in T>> by lazy { HashMap() }

    private fun observerMap(): HashMap<Observer<in T>, Observer<in T>> {
        return observerMap
    }

    /**
     * LiveData是否已初始化过其值
     */
    private var initialized: Boolean = false

    /**
     * 每次setValue递增，用于区分当前值与之后设置的新值
     */
    private var version: Int = 0

    /**
     * 此构造方法传入的初始值不会被任何observer监听到，只能通过getValue的方式触达。
     */
    @Deprecated("此构造方法传入的初始值不会被任何observer监听到，只能通过getValue的方式触达")
    constructor(value: T) : super(value) {
        initialized = true
    }

    constructor() {
        initialized = false
    }

    /**
     * 以下两个方法直接调用父类的observe和observeForever。
     */
    private fun superObserve(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    private fun superObserveForever(observer: Observer<in T>) {
        super.observeForever(observer)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (!initialized) {
            superObserve(owner, observer)
        } else {
            val observerWrapper = object : Observer<T> {
                var callCount: Int = 0
                // Version at subscribe time; a first callback at a later version is a real change
                // (for example a value set while the owner was inactive) and is passed on rather
                // than swallowed.
                val startVersion: Int = version

                override fun onChanged(t: T) {
                    if (callCount == 0 && startVersion == version) {
                        ++callCount
                    } else {
                        removeObserver(this)
                        observerMap().remove(observer)
                        // Re-registering gives the real observer the current value, since as a new
                        // LiveData observer it has seen no version yet.
                        superObserve(owner, observer)
                    }
                }
            }
            superObserve(owner, observerWrapper)
            observerMap().put(observer, observerWrapper)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        if (!initialized) {
            superObserveForever(observer)
        } else {
            val observerWrapper = object : Observer<T> {
                var callCount: Int = 0

                override fun onChanged(t: T) {
                    // Unlike observe there is no version check here, so only the first callback is
                    // dropped.
                    if (callCount == 0) {
                        ++callCount
                    } else {
                        removeObserver(this)
                        observerMap().remove(observer)
                        superObserveForever(observer)
                    }
                }
            }
            superObserveForever(observerWrapper)
            observerMap().put(observer, observerWrapper)
        }
    }

    /**
     * Accepts either the caller's observer or a wrapper: a mapped caller removes its wrapper and
     * returns, a wrapper has its map entry dropped, and otherwise the observer was registered
     * directly or already swapped in.
     */
    override fun removeObserver(observer: Observer<in T>) {
        observerMap()[observer]?.let {
            super.removeObserver(it)
            if (null != observerMap().remove(observer)) {
                return
            }
        }


        if (observerMap().containsValue(observer)) {
            observerMap().values.remove(observer)
        }

        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // Marks the value initialized so later subscribers go through a wrapper, and bumps version
        // for the wrapper's check.
        initialized = true
        ++version
        super.setValue(value)
    }
}
