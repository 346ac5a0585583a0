/*
 * Runs a two-list country chooser: a shown list of chosen countries in ManageCountryAdapter and a
 * list of all countries in CountryCodeAdapter, both filled from the MutableLiveData that
 * ChannelFactory returns for the channel type. initChannel must be called first, because it sets
 * channelType, builds both adapters and records the starting order and selected id. Taps move
 * countries between the lists and reuse removed shown objects, while subclasses convert between S
 * and T. Saving writes both adapter lists back into the LiveData value, calls setValue only when
 * count, order or selection changed, and then calls notifySelectionChanged.
 */
package app.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.BookChannelBinding
import app.country.model.CountryLists
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.channel.bean.BaseCountry
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig

/**
 * 编辑频道View基类
 */
abstract class  CountrySelectView <S : BaseCountry, T : BaseCountry> constructor(
    val ctx: Context,
    val countryChooseConfig: CountryChooseConfig
) {
    /**
     * Replaced in setupShowAdapter when a country list arrives; its data list is the shown list
     * that taps edit and saveSelection writes back.
     */
    private lateinit var showAdapter: ManageCountryAdapter<S>
    /**
     * Assigned only in setupAllAdapter; its data list becomes allCountryList on save.
     */
    private lateinit var allAdapter: CountryCodeAdapter<T>
    val binding = BookChannelBinding.inflate(LayoutInflater.from(ctx))
    val rootView: View = binding.root

    // 记录已删除的国家，重新添加时复用
    private var removedCountries: HashSet<S> = HashSet();

    /**
     * Key passed to ChannelFactory.createLiveData, so getChannelData depends on initChannel having
     * set it.
     */
    private lateinit var channelType: String
    /**
     * Snapshot of the starting shown list, compared index by index in saveSelection.
     */
    private val originalCountries = ArrayList<S>() // 原始选择的国家列表
    /**
     * Id selected at start; a selected item with another id counts as a change when saving.
     */
    var selectedCountryId: String? = null // 选中的国家id

    /**
     * The shown adapter is set up before the all list is filtered, because containsCountry reads
     * showAdapter.data.
     */
    fun initChannel(channelType: String) {
        this.channelType = channelType
        this.showAdapter = ManageCountryAdapter<S>(ctx, null)
        binding.showTipText.text = countryChooseConfig.tip1
        countryChooseConfig.tip2?.let {
            binding.showTipText2.text = it
        }
        binding.closeButton.setOnClickListener { onConfirmClick(it) }
        binding.editText.setOnClickListener{ onEditClick(it)}
        val liveData = getChannelData()
        liveData.value?.also { data ->

            data.countryList?.also {
                originalCountries.addAll(it)
                setupShowAdapter(it)
            }
            data.allCountryList?.also {
                val list = ArrayList<T>()
                // In MODE_CHOOSE_ADD, shown countries are left out: shown {A,B} and all {A,B,C}
                // gives an all list of just C.
                if (countryChooseConfig.mode == MODE_CHOOSE_ADD) {
                    for (country in it) {
                        if (!containsCountry(country)) {
                            list.add(country)
                        }
                    }
                } else{
                    list.addAll(it)
                }
                setupAllAdapter(list)
            }

            // 记录当前选中的国家id, 保存时用于判断选中项是否变化
            selectedCountryId = data.countryList.firstOrNull {
                it.isSelected
            }?.countryId
        }
    }

    /**
     * 判断当前国家列表中是否包含指定国家
     * @param country 要检查的国家对象
     * @return 如果列表中包含该国家返回true，否则返回false
     */
    private fun <T: BaseCountry> containsCountry(country: T): Boolean {
        // Compares by countryId, since a shown S and an all-list T for the same country are
        // different objects.
        for (country_ in showAdapter.data) {
            if (country.countryId == country_.countryId) {
                return true
            }
        }
        return false
    }

    fun getChannelData() : MutableLiveData<CountryLists<S, T>> = ChannelFactory.createLiveData(channelType)

    private fun onConfirmClick(v: View) {
        // 保存选择结果
        getSelectedIds()
    }

    private fun onEditClick(v: View) {
        // 切换编辑模式
        setEditMode(!showAdapter.inEditMode)
    }

    /**
     * In edit mode a deletable item is removed only while the count stays above atLeastShow: with
     * atLeastShow 3 and 3 items shown, nothing happens. Otherwise the tap becomes the only
     * selection and is saved at once.
     */
    private fun onSelectedItemClick (
        view: View,
        position: Int,
        country: BaseCountry,
        data: List<S>
    ): Unit {
        if (showAdapter.inEditMode) {
            // 编辑模式下, 只有可删除的才能删除
            if (country.isCanDelete) {
                if (showAdapter.itemCount > countryChooseConfig.atLeastShow) {
                    // Indexes the list captured in setupShowAdapter, not showAdapter.data.
                    removeCountry(data[position])
                }
            }
        } else {
            // 取消其他选中效果
            clearSelection()
            // 当前效果更新
            country.isSelected = true

            // 保存选择
            getSelectedIds()
        }
    }

    private fun onAllItemClick (
        view: View,
        position: Int,
        country: BaseCountry
    ): Unit {
        // Reads the T item from the adapter's own list instead of using the BaseCountry argument.
        toggleCountry(allAdapter.data[position])
    }


    /**
     * 添加国家到 "我的频道"
     * @param country 要添加的国家对象
     * 逻辑说明：
     * 1. 首先检查 "我的频道" 中是否已有该国家
     *    - 若无，则从删除的国家中查找同国家id的对象
     *    - 若删除列表中存在则复用该对象，否则新建国家对象
     * 2. 最后处理 "其他国家" 列表
     *    - MODE_CHOOSE_ADD 模式下移除选中的国家
     */
    private fun toggleCountry(country: T) {
        // 1. 处理 "我的频道" 数据
        val showingCountries = showAdapter.data
        // An already shown country is not added again, but in MODE_CHOOSE_ADD it is still removed
        // from the all list below.
        if (!containsCountry(country)) {
            // 从已删除的国家中查找相同国家的对象
            val possibleCountry = removedCountries.find { it.countryId == country.countryId }

            // 若有则复用，没有则新建并保存国家id和名字
            val newCountry = if (possibleCountry != null) {
                // Reusing the removed object keeps the state it held when it was deleted.
                removedCountries.remove(possibleCountry)
                possibleCountry
            } else {
                // The subclass builds the object; id and name are then copied over explicitly.
                toShowCountry(country).apply {
                    countryId = country.countryId
                    name = country.name
                }
            }
            showingCountries.add(newCountry)
            showAdapter.notifyDataSetChanged()
        }

        // 2. MODE_CHOOSE_ADD 模式下移除选中的国家（其他国家列表）
        if (countryChooseConfig.mode == MODE_CHOOSE_ADD) {
            allAdapter.data.remove(country)
            allAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选择结果保存后调用
     */
    abstract fun notifySelectionChanged()

    /**
     * 保存选择结果并通知子类
     */
    fun saveSelection(){
        // 保存选择结果
        val liveData = getChannelData()

        // With no LiveData value nothing is stored, but notifySelectionChanged below still runs.
        liveData.value?.let{ data ->
            // 获取showAdapter中的所有国家
            data.countryList = showAdapter.data
            data.countryList = showAdapter.data
            data.allCountryList = allAdapter.data

            // 比较原始列表和当前列表，有变化才更新LiveData
            if (originalCountries.size == data.countryList.size) {
                // 比较国家顺序和选中项
                for (i in originalCountries.indices) {
                    // Same size: original [A,B] and current [B,A] differ at index 0. With the same
                    // order and the selection moved from A to B, index 1 publishes, because B is
                    // selected and selectedCountryId is A.
                    val country = data.countryList[i]
                    if (originalCountries[i].countryId!= country.countryId
                        || country.isSelected && country.countryId != selectedCountryId) {
                        // 列表内容有变化
                        liveData.setValue(data)
                        // Stops after the first difference so setValue runs at most once.
                        break
                    }
                }
            } else {
                // 列表数量有变化
                liveData.setValue(data)
            }
        }

        notifySelectionChanged()
    }

    /**
     * 获取选中国家条目的id
     * @return 所有选中国家列表的id集合
     */
    fun getSelectedIds(): List<String>? {
        // 保存选择
        saveSelection()

        // Ids in shown order after saving; null when the LiveData has no value.
        return getChannelData().value?.countryList?.map { it.countryId }
    }

    /**
     * Subclasses make the counterpart object; callers then set countryId and name themselves.
     */
    abstract fun toShowCountry(country: T): S
    abstract fun toAllCountry(country: S): T

    /**
     * 从"我的频道"中删除国家
     * 1. 将国家对象加入到删除列表中
     * 2. 从显示列表中移除并通知数据变化
     * 3. MODE_CHOOSE_ADD 模式下，创建新的国家条目并添加到"全部国家"列表
     */
    private fun removeCountry(country: S) {
        // Kept so a later toggleCountry for the same id reuses this object.
        removedCountries.add(country)

        // 移除当前选中的项目
        showAdapter.data.remove(country)
        showAdapter.notifyDataSetChanged()

        // The removed country becomes pickable again as a new T at the end of the all list.
        if (countryChooseConfig.mode == MODE_CHOOSE_ADD) {
            // 在全部国家列表中添加该项目
            val otherCountry = toAllCountry(country).apply {
                countryId = country.countryId
                name = country.name
            }
            allAdapter.data.add(otherCountry)
            allAdapter.notifyDataSetChanged()
        }
    }
    /**
     * 清除所有选中状态的国家选择
     */
    private fun clearSelection()  {
        // An empty list is skipped; every shown item is otherwise unselected.
        showAdapter.data?.takeIf { it.size > 0 }?.forEach { it.isSelected = false }
    }

    /**
     * 设置其他国家
     */
    private fun setupAllAdapter(list: List<T>) {
        allAdapter = CountryCodeAdapter<T>(ctx, list)
        allAdapter.setOnItemClickListener{ view, position, country ->
            onAllItemClick(view, position, country)
        }

        // Detaches the ItemTouchHelper from any RecyclerView before the new adapter is set.
        binding.moreChannelLayout.itemTouchHelper?.attachToRecyclerView(null)
        binding.moreChannelLayout.setAdapter(allAdapter)
    }

    /**
     * Switches the label between complete and edit; editing sets the fixed item amount to 999, and
     * leaving restores the configured value.
     */
    private fun setEditMode(inEditMode: Boolean) {
        // 切换编辑模式
        if (inEditMode) {
            binding.editText.setText(R.string.complete)
            showAdapter.inEditMode = true
            binding.showChannelLayout.setFixedItemAmount(999)
        } else {
            binding.editText.setText(R.string.edit)
            showAdapter.inEditMode = false
            binding.showChannelLayout.setFixedItemAmount(countryChooseConfig.fixedItemAmount)
        }
    }

    /**
     * minCount mirrors atLeastShow, and the fixed item amount goes to both the layout and the
     * adapter.
     */
    private fun setupShowAdapter(list: List<S>) {
        showAdapter = ManageCountryAdapter(ctx, list)
        showAdapter.minCount = countryChooseConfig.atLeastShow
        showAdapter.notifyDataSetChanged()

        showAdapter.setOnItemClickListener { view, position, country ->
            onSelectedItemClick(view, position, country, list)
        }


        binding.showChannelLayout.itemTouchHelper?.attachToRecyclerView(null)
        binding.showChannelLayout.setAdapter(showAdapter)
        binding.showChannelLayout.setFixedItemAmount(countryChooseConfig.fixedItemAmount)
        showAdapter.setFixedItemAmount(countryChooseConfig.fixedItemAmount)
    }

    /**
     * Compared with countryChooseConfig.mode in initChannel, toggleCountry and removeCountry.
     */
    companion object {
        // 该模式下, 已选的国家不在其他国家列表中显示
        const val MODE_CHOOSE_ADD = 1
    }
}
