/*
 * Shows a list of pet questions under a cat tab and a dog tab, and posts the tapped question on
 * EventBus. onCreateView inflates the binding, selects the cat tab, then loadAskList parses a
 * stored or bundled JSON list into askList and builds the adapter with cat questions. When
 * MMKVUtils says so, a network request then replaces askList from OkHttp's callback thread and
 * refreshes the visible tab on the main thread. Tab clicks swap the adapter's data through
 * showQuestions, and the dogBox selection state decides which list both display and item taps read
 * from. binding is valid only between onCreateView and onDestroyView.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PetEncyclopediaBinding
import com.ralbenex.batterymanager.bean.AskBean
import com.ralbenex.batterymanager.bean.AskListBean
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.net.MyOkhttp
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.common_base.album.dp2px
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PetEncyclopediaFragment : BaseFragment() {
    private var binding: PetEncyclopediaBinding? = null
    /**
     * Throws NullPointerException if read before inflation or after onDestroyView has cleared
     * binding.
     */
    private val mBinding: PetEncyclopediaBinding get() = binding!!
    private lateinit var adapter: AskAdapter
    private var isDogTabSelected = false
    /**
     * Assigned in loadAskList before setupAdapter reads it, and replaced later by the network
     * result.
     */
    private lateinit var askList: AskListBean

    /**
     * Always consumes the back press after popping the back stack.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    private fun onQuestionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the same list that showQuestions put in the adapter, because both
        // are chosen by dogBox's selected state.
        val question: AskBean = if (mBinding.dogBox.isSelected) {
            askList.dogQuestion[position]
        } else {
            askList.catQuestion[position]
        }

        // Subscribers registered on the default EventBus receive the chosen question with event
        // code 119.
        EventBus.getDefault().post(
            MessageEvent(
                119,
                askBean = question
            )
        )
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * The two tab boxes are kept mutually exclusive by hand: this one is selected and highlighted,
     * and the cat box is deselected and greyed.
     */
    private fun onDogTabClick(view: View) {
        view.isSelected = true
        context?.resources?.let {
            mBinding.dogText.setTextColor(it.getColor(R.color.ColorThemes))
        }

        context?.resources?.let {
            mBinding.catText.setTextColor(it.getColor(R.color.text_4B))
        }
        isDogTabSelected = view.isSelected
        mBinding.catBox.isSelected = false
        showQuestions(true)
    }

    /**
     * Mirror of onDogTabClick for the cat tab.
     */
    private fun onCatTabClick(view: View) {
        view.isSelected = true
        context?.resources?.let {
            mBinding.catText.setTextColor(it.getColor(R.color.ColorThemes))
        }
        context?.resources?.let {
            mBinding.dogText.setTextColor(it.getColor(R.color.text_4B))
        }
        mBinding.dogBox.isSelected = false
        showQuestions(false)
    }

    private fun loadAskList() {
        // Whether to refresh from the network is decided up front, but the local list is shown
        // either way.
        val isPull = MMKVUtils.hasTimeChanged(2)

        var string = MMKVUtils.getAskList()
        // A null or empty stored list falls back to the bundled askList.json asset.
        if (TextUtils.isEmpty(string)) {
            string = AssetFileReader.readAssetAsString(requireContext(), "askList.json")
        }
        askList = Gson().fromJson(string, AskListBean::class.java)
        setupAdapter()

        // Runs asynchronously, so the list built above stays on screen until the response arrives.
        if (isPull) {
            MyOkhttp.get(
                NetUrls.AskListJson,
                object : Callback {

                    // On failure only a toast appears, and the locally loaded list stays in place.
                    override fun onFailure(call: Call, e: IOException) {

                        // The view may already be destroyed when the request finishes
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            ToastUtil.showToastIfNotEmpty(getString(R.string.bad_network))
                        }

                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is read on OkHttp's callback thread, not the main thread.
                        var result = response.body?.string()
                        // A successful non-null body is stored before parsing, so the next open
                        // reads it from MMKV. Otherwise it falls back to the stored copy, then to
                        // the bundled asset.
                        if (response.isSuccessful && result != null) {
                            MMKVUtils.saveAskList(result)
                        } else {
                            result = MMKVUtils.getAskList()
                            if (TextUtils.isEmpty(result)) {
                                result = AssetFileReader.readAssetAsString(
                                    requireContext(),
                                    "askList.json"
                                )
                            }
                        }

                        // askList is swapped here on the callback thread, and the adapter only
                        // learns of it in the main-thread block below.
                        askList = Gson().fromJson(result, AskListBean::class.java)

                        // The refresh runs only while a view lifecycle owner exists, and it
                        // reloads whichever tab is currently selected.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            showQuestions(mBinding.dogBox.isSelected)
                        }
                    }
                })
        }
    }

    /**
     * The adapter starts with cat questions to match the cat box that bindListeners selects.
     */
    private fun setupAdapter() {
        val context1 = requireContext()
        adapter = AskAdapter(context1)

        // 初始化并加载一次猫相关问题
        adapter.setList(askList.catQuestion)

        adapter.setOnItemClickListener { adapter1, view, position ->
            onQuestionClick(adapter1, view, position)
        }

        mBinding.mainList.layoutManager =
            LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false)
        mBinding.mainList.adapter = adapter
    }

    // 绑定点击监听器
    private fun bindListeners() {
        mBinding.back.setNavigationOnClickListener { view ->
            onNavigationClick(view)
        }

        // 选中猫盒
        mBinding.catBox.isSelected = true
        context?.resources?.let {
            mBinding.catText.setTextColor(it.getColor(R.color.ColorThemes))
        }

        mBinding.dogBox.setOnClickListener { view -> onDogTabClick(view) }
        mBinding.catBox.setOnClickListener { view -> onCatTabClick(view) }
    }

    private fun showQuestions(isDogTab: Boolean) {
        if (isDogTab) {
            // 显示狗相关问题
            adapter.setList(askList.dogQuestion)
        } else {
            // 显示猫相关问题
            adapter.setList(askList.catQuestion)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): View {
        binding = PetEncyclopediaBinding.inflate(layoutInflater, container, false)

        // Both calls go through mBinding, so they must follow the inflation above.
        bindListeners()
        loadAskList()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any mBinding access throws, including from a late network callback.
        binding = null
    }

    class AskAdapter(context: Context) :
        BaseQuickAdapter<AskBean, BaseViewHolder>(R.layout.item_pet_encyclopedia) {

        override fun convert(holder: BaseViewHolder, item: AskBean) {
            val imageView = holder.getView<ImageView>(R.id.iv_head)
            // The image is requested at 75 by 60 dp, then center-cropped and given corners rounded
            // by 10 pixels.
            Glide.with(context)
                .load("https://cdn.example/askImage/" + item.image)
                .placeholder(R.mipmap.ic_loading)
                .error(R.mipmap.ic_load_fail)
                .override(context.dp2px(75f), context.dp2px(60f))
                .apply(
                    RequestOptions().transform(
                        com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)
                    )
                )
                .into(imageView)

            holder.setText(R.id.tv_title, item.question)

            // All spaces are stripped and written back into the bean itself, so "a b c" becomes
            // "abc"; binding it again leaves it unchanged.
            item.answer = item.answer.replace(" ", "")
            holder.setText(R.id.tv_content, item.answer)
        }
    }
}
