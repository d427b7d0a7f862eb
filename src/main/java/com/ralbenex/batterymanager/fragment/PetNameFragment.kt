/*
 * Shows a three-column grid of pet names that switches between a dog list and a cat list.
 * onCreateView first builds the views and the adapter, then parses a bundled JSON asset into
 * dogCatNameListBean, and starts on the cat list. That order is required because loadPetTypes uses
 * both the adapter and the parsed bean. Tapping a grid cell posts the chosen name on the default
 * EventBus instead of navigating directly.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.DogCatNameListBean
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.bean.PetTypeBean
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import animal.ui.PetTypeAdapter
import app.binding.FragmentPetTypeBinding
import org.greenrobot.eventbus.EventBus

class PetNameFragment : BaseFragment() {

    private var _binding: FragmentPetTypeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var wallpaperAdapter: PetTypeAdapter
    private lateinit var dogCatNameListBean: DogCatNameListBean
    /**
     * Mirrors the list currently in the adapter, so click positions map to the same entries.
     */
    private var petTypeBeans =  ArrayList<PetTypeBean>()

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onWallpaperClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Accepts only position < size. With 5 names, positions 0 to 4 post an event and 5 is
        // ignored.
        if(petTypeBeans.size >= position+1){
            EventBus.getDefault().post(MessageEvent(114, petName = petTypeBeans[position].name))
        }
    }

    /**
     * Marks the tapped tab selected, recolors both labels, clears the other tab's selection, then
     * reloads the grid.
     */
    private fun onDogTabClicked(v: View) {
        v.isSelected =true
        context?.resources?.let { binding.tvDog.setTextColor(it.getColor(R.color.ColorThemes)) }
        context?.resources?.let { binding.tvCat.setTextColor(it.getColor(R.color.text_4B)) }
        binding.cbCat.isSelected =false
        loadPetTypes(true)
    }

    private fun onCatTabClicked(v: View) {
        v.isSelected =true
        context?.resources?.let { binding.tvCat.setTextColor(it.getColor(R.color.ColorThemes)) }
        context?.resources?.let { binding.tvDog.setTextColor(it.getColor(R.color.text_4B)) }
        binding.cbDog.isSelected =false
        loadPetTypes(false)
    }

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPetTypeBinding.inflate(inflater, container, false)

        // Must come before loadPetTypes because it creates wallpaperAdapter.
        setupViews()
        val jsonObject = AssetFileReader.readAssetAsString(BaseApp.getInstance(),"dogsAndCatsNames.json")
        val gson = Gson()
        dogCatNameListBean = gson.fromJson(jsonObject, DogCatNameListBean::class.java)
        // Starts on cats, matching the initial cat selection made in setupViews.
        loadPetTypes(false)
        return binding.root
    }
    /**
     * Maps each entry to a PetTypeBean with its path and its name for the current locale, then
     * replaces both petTypeBeans and the adapter's data. The local list holds dog names too when
     * isDog is true.
     */
    private fun loadPetTypes(isDog : Boolean) {
        val catBeanList = ArrayList<PetTypeBean>()
        if (isDog){
            dogCatNameListBean.dogNames.forEach {
                catBeanList.add(PetTypeBean(it.path, if (BaseApp.isChineseLocale()) it.cnName else it.enName))
            }

        }else{
            dogCatNameListBean.catNames.forEach {
                catBeanList.add(PetTypeBean(it.path, if (BaseApp.isChineseLocale()) it.cnName else it.enName))
            }
        }
        petTypeBeans = catBeanList
        wallpaperAdapter.setList(catBeanList)
    }
    private fun setupViews()  {
        binding.ivBack.setNavigationOnClickListener(this::onBackClicked)
        binding.cbCat.isSelected =true
        context?.resources?.let { binding.tvCat.setTextColor(it.getColor(R.color.ColorThemes)) }
        val mLayoutManager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)
        binding.rvMain.layoutManager = mLayoutManager
        wallpaperAdapter = PetTypeAdapter(requireContext())
        wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
            onWallpaperClick(
                adapter,
                view,
                position
            ) }
        binding.rvMain.adapter = wallpaperAdapter
        binding!!.cbDog.setOnClickListener {
            onDogTabClicked(it)
        }
        binding!!.cbCat.setOnClickListener {
            onCatTabClicked(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
