package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomBrowsingActivityBinding
import app.binding.CustomBrowsingContinentBinding
import app.binding.ItemCustomBrowingCountryBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent

/**
 * Custom browsing of the country-period screen: the continents, each followed by its countries.
 * Countries are chosen one by one, or all of a continent through its check; reset clears the
 * choice and confirm returns the chosen ids under "selected" with RESULT_OK.
 */
class CustomBrowsingActivity : BaseViewBindActivity<CustomBrowsingActivityBinding>() {
    private var continents: List<Continent> = emptyList()
    private val selected = LinkedHashSet<String>()

    /** Continent headers and their countries, in order. */
    private val rows = ArrayList<Any>()

    override fun getTopbarID(): Int = R.id.top_bar

    override fun initDatas(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        continents = intent.getSerializableExtra("continents") as? List<Continent> ?: emptyList()
        intent.getStringArrayListExtra("selected")?.let { selected.addAll(it) }
        continents.forEach { continent ->
            rows.add(continent)
            rows.addAll(continent.allCountry.orEmpty())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?) {
        topbar.setMainTitle(ResUtils.getString(R.string.custom_browsing))
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = BrowsingAdapter()
        bind.txtFilterReset.setOnClickListener {
            selected.clear()
            bind.recyclerView.adapter?.notifyDataSetChanged()
        }
        bind.txtFilterConfirm.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("selected", ArrayList(selected)))
            finish()
        }
    }

    private fun isAllChosen(continent: Continent): Boolean =
        continent.allCountry.orEmpty().all { it.countryId in selected }

    private inner class BrowsingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = if (rows[position] is Continent) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) {
                CustomBrowsingContinentBinding.inflate(inflater, parent, false).root
            } else {
                ItemCustomBrowingCountryBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(root) {}
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is Continent) {
                val item = CustomBrowsingContinentBinding.bind(holder.itemView)
                item.tvContinentName.text = row.continent
                item.tvContinentAllCheck.isSelected = isAllChosen(row)
                item.tvContinentAllCheck.setOnClickListener {
                    val ids = row.allCountry.orEmpty().map { it.countryId }
                    if (isAllChosen(row)) selected.removeAll(ids.toSet()) else selected.addAll(ids)
                    notifyDataSetChanged()
                }
            } else {
                val country = row as Continent.CountryBean
                val item = ItemCustomBrowingCountryBinding.bind(holder.itemView)
                item.tvCountryName.text = country.name
                item.tvCountryName.isSelected = country.countryId in selected
                item.root.setOnClickListener {
                    if (!selected.remove(country.countryId)) selected.add(country.countryId)
                    // The continent's check may change with this country.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun actionStar(activity: Activity, requestCode: Int, continents: List<Continent>, selected: ArrayList<String>) {
            val intent = Intent(activity, CustomBrowsingActivity::class.java)
            intent.putExtra("continents", ArrayList(continents))
            intent.putStringArrayListExtra("selected", selected)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
