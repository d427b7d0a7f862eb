/*
 * Shows a four-column grid of animal videos built from a config JSON. A config stored through
 * MMKVUtils is preferred, and the bundled pets.json asset is the fallback. Tapping a cell opens
 * ShowAnimalActivity with that item's details. The adapter is created in setupRecyclerView, so
 * startAnimalActivity only works after onCreateView has run.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.batterymanager.activity.ShowAnimalActivity
import com.ralbenex.batterymanager.bean.ConfigBean
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import animal.ui.AnimalVideoAdapter
import app.binding.SoundFragmentBinding

class PetVideoFragment : BaseFragment() {

    private var _binding: SoundFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var adapter: AnimalVideoAdapter

    /**
     * The name, file name and resource id come from the adapter at the tapped position, and the
     * position itself is passed along as well.
     */
    fun startAnimalActivity(position: Int) {
        val intent = Intent(requireContext(), ShowAnimalActivity::class.java)
        intent.putExtra("name", adapter.getName(position))
        intent.putExtra("fileName", adapter.getFileName(position))
        intent.putExtra("resourceID", adapter.getResourceId(position))
        intent.putExtra("position", position)
        startActivity(intent)
    }

    fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }
    private fun setupRecyclerView() {
         // 加载JSON数据
        var jsonObject ="";
        val configJson = MMKVUtils.getConfigJson()
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the bundled
        // asset.
        if(TextUtils.isEmpty(configJson)){
             jsonObject = AssetFileReader.readAssetAsString(requireContext(),"pets.json")
        }else{
            jsonObject = configJson
        }

        // 解析JSON数据
        val gson = Gson()
        val configBean = gson.fromJson(jsonObject, ConfigBean::class.java)
        // Both JSON sources must contain data.SoundVideo.animalVideo, because the adapter is built
        // directly from that list.
        adapter = AnimalVideoAdapter(configBean.data.SoundVideo.animalVideo,requireContext())
        adapter.setOnItemClickListener { position ->
            startAnimalActivity(position)
        }
        binding.rvSound.layoutManager =  GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        binding.rvSound.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SoundFragmentBinding.inflate(inflater, container, false)
        // The back navigation icon pops this fragment through onBackPressed.
        binding!!.ivBack.setNavigationOnClickListener {
            onBackClicked(it)
        }
        binding!!.tvTitle.text = resources.getText(R.string.pet_video)
        setupRecyclerView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
