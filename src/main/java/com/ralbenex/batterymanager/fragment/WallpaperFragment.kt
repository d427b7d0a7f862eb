/*
 * Shows a three-column grid of cat or dog wallpapers and opens a tapped one in WallpaperActivity.
 * onCreateView inflates the binding, wires the toggles and adapter in initViews, then calls
 * loadData. loadData reads the cached config JSON or, if that is empty, the bundled pets.json,
 * builds image URLs off the main thread and hands them to the adapter on the main thread. The
 * isDogSelected flag, set by the toggles and read by loadData, picks which list is built.
 */
package com.ralbenex.batterymanager.fragment

import animal.ui.WallpaperAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.batterymanager.activity.WallpaperActivity
import com.ralbenex.batterymanager.bean.ConfigBean
import com.ralbenex.batterymanager.bean.ImageBean
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import app.binding.WallpaperFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class WallpaperFragment : BaseFragment() {
    private var _binding: WallpaperFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var wallpaperAdapter: WallpaperAdapter


    /**
     * Returning true means the back press is consumed here after popping the back stack.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }


    private fun initViews() {
        binding.ivBack.setNavigationOnClickListener {
            onBackPressed()
        }

        // Cat is the starting choice, matching the false initial value of isDogSelected.
        binding.cbCat.isSelected = true

        context?.resources?.getColor(R.color.ColorThemes)?.let {
            binding.tvCat.setTextColor(it)
        }

        // Each toggle sets the flag, swaps selection and text colours with the other toggle, then
        // reloads the grid.
        binding.cbDog.setOnClickListener {
            isDogSelected = true
            it.isSelected = true
            context?.resources?.getColor(R.color.ColorThemes)?.let {
                binding.tvDog.setTextColor(it)
            }
            context?.resources?.getColor(R.color.text_4B)?.let {
                binding.tvCat.setTextColor(it)
            }

            isDogSelected = it.isSelected
            binding.cbCat.isSelected = false
            loadData()
        }

        binding.cbCat.setOnClickListener {
            isDogSelected = false
            it.isSelected = true
            context?.resources?.getColor(R.color.ColorThemes)?.let {
                binding.tvCat.setTextColor(it)
            }
            context?.resources?.getColor(R.color.text_4B)?.let {
                binding.tvDog.setTextColor(it)
            }
            binding.cbDog.isSelected = false
            loadData()
        }


        binding.rvMain.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        wallpaperAdapter = WallpaperAdapter(requireContext())
        binding.rvMain.adapter = wallpaperAdapter


        // The item's path is the full URL built in loadData, so WallpaperActivity receives a
        // ready-to-load address under the "url" extra.
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val item = wallpaperAdapter.getItem(position)

            HashMap<String, String>().put("type", if (binding.cbDog.isSelected) "dog" else "cat")
            val intent = Intent(requireContext(), WallpaperActivity::class.java).putExtra("url", item.path)
            startActivity(intent)
        }
    }


    fun loadData() {
        // Parsing runs on the Default dispatcher; the view's lifecycle scope cancels the work once
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {

            var source = MMKVUtils.getConfigJson()
            // Fall back to the bundled config when none is cached
            if (TextUtils.isEmpty(source)) {
                source = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
            }
            // If the config has no data or no image section, nothing is shown or changed.
            val config = Gson().fromJson<ConfigBean>(source, ConfigBean::class.java)
            val push = config.data?.image

            if (push != null) {
                val list: MutableList<ImageBean> = mutableListOf()

                list.clear()
                // Each entry is a name appended to its host, so a name "x" under dogs becomes
                // NetUrls.dogImageHost followed by "x".
                if (isDogSelected) push.dogs.forEach {
                    list.add(ImageBean(NetUrls.dogImageHost + it))
                }
                else push.cats.forEach {
                    list.add(ImageBean(NetUrls.catImageHost + it))
                }

                // The adapter and RecyclerView are only touched on the main thread.
                withContext(Dispatchers.Main) {
                    wallpaperAdapter.data.clear()
                    wallpaperAdapter.setList(list)

                    // Returns to the top so a switched list does not open at the old scroll
                    // offset.
                    binding.rvMain.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * False means cats are shown.
     */
    private var isDogSelected = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = WallpaperFragmentBinding.inflate(inflater, container, false)

        initViews()
        loadData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }

}
