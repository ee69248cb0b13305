/*
 * Shows a country list grouped under index titles, filled from the bundled countryFinalList.json
 * asset, and returns the tapped country to the previous screen. initView reads and parses the
 * asset on the IO dispatcher, then switches to Main and calls initList. initList attaches the
 * adapter to the indexable layout, sorts and loads the data, and sets a click handler. That
 * handler stores the chosen entity as the navigation result and pops the back stack. The adapter
 * builds two kinds of rows, group titles and country rows, from separate view bindings.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BindingViewHolder
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CountryGroupContentItemBinding
import cn.com.jallatec.module_base.databinding.CountryGroupTitleItemBinding
import cn.com.jallatec.module_base.databinding.SelectCountryFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseFragment
import cn.com.jallatec.module_base.fragment.setNavigationResult
import cn.com.jallatec.module_base.widget.indexable.IndexableAdapter
import cn.com.jallatec.module_wallet.entity.CountryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.Collator

class SelectCountryFragment : BaseFragment<SelectCountryFragmentBinding>() {

    companion object {
        fun start(navController: NavController) {
            navController.navigate(R.id.nav_wallet_country)
        }
    }

    /**
     * Each binder casts the holder's binding to the layout its matching create method inflated, so
     * the title and content bindings must stay paired.
     */
    private val countryAdapter = object: IndexableAdapter<CountryEntity>() {

        override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return BindingViewHolder(
                CountryGroupTitleItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return BindingViewHolder(
                CountryGroupContentItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

        override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, data: String?) {
            if (holder is BindingViewHolder<*>) {
                val viewBinding = holder.viewBinding as CountryGroupTitleItemBinding
                // A null group key shows as empty text rather than "null".
                viewBinding.name.text = data ?: ""
            }
        }

        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, data: CountryEntity?) {
            if (holder is BindingViewHolder<*>) {
                val viewBinding = holder.viewBinding as CountryGroupContentItemBinding
                viewBinding.tvName.text = data?.name
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        launch({
            // When there is no context or no asset manager, the coroutine returns and no list is
            // built.
            val rawData = jsonFromAssets(context?.assets?.open("countryFinalList.json") ?: return@launch)
            val type = object : JsonUtil.TypeToken<List<CountryEntity>>() {}.type
            // If the TypeToken gives no type, a raw List adapter is used and the result is cast
            // unchecked; a null parse result ends the coroutine.
            val data = (if (type == null) JsonUtil.moshi.adapter(List::class.java).fromJson(rawData)
            else JsonUtil.moshi.adapter<List<CountryEntity>>(type).fromJson(rawData)) as List<CountryEntity>?
                ?: return@launch
            // initList touches views, so it has to run on the main thread.
            withContext(Dispatchers.Main) { initList(data) }
        }, context = Dispatchers.IO)
    }

    private fun initList(data: List<CountryEntity>) {
        binding.indexableLayout.layoutManager = LinearLayoutManager(context)
        binding.indexableLayout.adapter = countryAdapter
        // Under Collator.TERTIARY strength, differences in base letter, accent and case all count
        // when names are compared.
        binding.indexableLayout.setCompareMode(Collator.TERTIARY)
        countryAdapter.setDatas(data)
        countryAdapter.setOnItemContentClickListener { _, _, _, entity ->
            setNavigationResult(entity!!)
            findNavController().popBackStack()
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelectCountryFragmentBinding {
        // The inflater and container arguments are not used; the binding is inflated from the
        // fragment's layoutInflater with no parent.
        return SelectCountryFragmentBinding.inflate(layoutInflater)
    }

    private fun jsonFromAssets(input: InputStream): String {
        val reader = BufferedReader(InputStreamReader(input))
        val builder = StringBuilder()
        try {
            // The loop ends when readLine() returns null and the non-null assignment throws
            while (true) {
                val line: String = reader.readLine()
                // Lines are joined without line breaks, which is harmless for JSON, where a
                // newline can only be whitespace between tokens.
                builder.append(line)
            }
        } catch (e: Exception) {
            // This catch also gets the exception that ends the loop on every normal read. After a
            // real read error, the text read so far is still returned.
            e.printStackTrace()
        } finally {
            // Closing the reader also closes the wrapped asset stream.
            reader.close()
        }
        return builder.toString()
    }
}
