/*
 * Loads the details of one pet, named in the fragment arguments, and fills the screen with them.
 * onCreateView shows a progress indicator and starts the request, and MyOkhttp reports back
 * through a Callback. A successful reply is parsed down to the first element of its "data" array,
 * which bindPetInfo writes into the views. The callbacks switch to Dispatchers.Main before
 * touching the UI. They also check isDetached and the cancelled flag, which onBackPressed sets, so
 * a reply that arrives after the user leaves is dropped.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.PetInfoBinding
import com.ralbenex.batterymanager.bean.PetInfoBean
import com.ralbenex.batterymanager.net.MyOkhttp
import com.ralbenex.batterymanager.net.Net
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class PetInfoFragment : BaseFragment() {
    companion object {
        /**
         * The name is stored under the "name" key that requestPetInfo reads; a fragment built
         * without it never sends a request and just dismisses its progress.
         */
        fun newInstance(name: String): PetInfoFragment {
            val arg = Bundle()
            arg.putString("name", name)
            return PetInfoFragment().apply {
                arguments = arg
            }
        }
    }

    private var binding: PetInfoBinding? = null

    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val mBinding: PetInfoBinding get() = binding!!

    /**
     * Sets cancelled before popping, so any request still running skips its UI work; returning
     * true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        cancelled = true
        popBackStack()
        return true
    }

    // Set once the user leaves, so late network callbacks no longer touch the view
    var cancelled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The progress shown here is dismissed by requestPetInfo when the name is missing, on any
        // response, and on failure only while the fragment is still attached and not cancelled.
        createProgress()
        showProgress()
        binding = PetInfoBinding.inflate(inflater, container, false)
        // The request is asynchronous, so the view is returned at once and filled later through
        // bindPetInfo.
        requestPetInfo()

        mBinding.back.setNavigationOnClickListener { onBackPressed() }
        return mBinding.root
    }

    private fun requestPetInfo() {
        val arg = arguments
        val name = arg?.getString("name")
        if (name != null) {
            MyOkhttp.getPetInfo(Net.petUrl, name, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("test__", "出错了  $e")
                    if (!isDetached && !cancelled) {
                        // viewLifecycleOwnerLiveData holds null when there is no view, and then no
                        // toast is shown; the launch on Main lets the toast run from the
                        // callback's thread.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            ToastUtil.showToastIfNotEmpty(getString(R.string.bad_network))
                        }
                        dismissProgress()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    dismissProgress()
                    // Only status 200 is handled; any other code, a null body, bad JSON or an
                    // empty "data" array leaves the screen blank with no message.
                    if (response.code == 200) {
                        val str = response.body?.string()
                        if (str != null) {
                            // Malformed JSON becomes null instead of throwing, so it falls through
                            // the checks below.
                            val jsonObject = try { JSONObject(str) } catch (e: JSONException) { null }
                            val array = jsonObject?.optJSONArray("data")
                            // Only the first element is used, e.g. a "data" array with three pets
                            // binds just data[0].
                            if (array != null && array.length() > 0) {
                                val bean =
                                    Gson().fromJson(
                                        array.get(0).toString(),
                                        PetInfoBean.Data::class.java
                                    )
                                if (!isDetached && !cancelled) {
                                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                                        bindPetInfo(bean)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        } else {
            dismissProgress()
        }
    }

    private fun bindPetInfo(bean: PetInfoBean.Data) {
        mBinding.name.text = bean.name
        // A null or empty price is replaced in the bean itself with the placeholder string before
        // it is shown.
        if (TextUtils.isEmpty(bean.price)) bean.price = getString(R.string.price_null)
        mBinding.price.text = getString(R.string.price) + bean.price
        mBinding.englishName.text = getString(R.string.english_name_) + bean.engName
        mBinding.ancestralHome.text = getString(R.string.ancestral_home) + bean.nation
        mBinding.lifetime.text = getString(R.string.lifetime) + bean.life
        mBinding.sick.text = getString(R.string.are_getting_sick) + bean.easyOfDisease
        mBinding.character.text = getString(R.string.character) + bean.characters
        mBinding.introduceTitle.text = bean.name + getString(R.string.introduce)
        // The four text fields are joined with no separator between them.
        mBinding.introduce.text =
            bean.feature + bean.characterFeature + bean.careKnowledge + bean.feedPoints
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(bean.coverURL).into(mBinding.petImage)
    }

}
