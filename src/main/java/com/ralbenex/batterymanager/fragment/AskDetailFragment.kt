/*
 * Shows one question-and-answer entry handed over as a parcelable argument. The factory stores the
 * entry under the "bean" key. onCreateView inflates the layout and then fills the title, body and
 * image from that entry, and the toolbar's navigation button pops this fragment off the back
 * stack. bindAskDetail reads the binding, so it must run after inflation and before onDestroyView
 * clears it.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AskFragmentBinding
import com.ralbenex.batterymanager.bean.AskBean
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R

class AskDetailFragment : BaseFragment() {
    private var binding: AskFragmentBinding? = null

    companion object {
        fun newInstance(bean: AskBean) = AskDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bean", bean)
            }
        }
    }

    private fun bindAskDetail() {
        // With no "bean" argument, askBean is null: both text views are set to null and the image
        // path ends in the text "null".
        val askBean: AskBean? = this.arguments?.getParcelable("bean")
        this@AskDetailFragment.binding?.toolbar?.setNavigationOnClickListener(View.OnClickListener(){
            this@AskDetailFragment.onBackPressed()
        })
        this@AskDetailFragment.binding?.title?.text = askBean?.question
        this@AskDetailFragment.binding?.content?.text = askBean?.answer
        Glide.with(this@AskDetailFragment.requireContext())
            .load("https://images.example/askImage/" + askBean?.image)
            .placeholder(R.mipmap.ic_loading)
            .error(R.mipmap.ic_load_fail)
            .centerCrop()
            .into(this@AskDetailFragment.binding!!.image)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AskFragmentBinding.inflate(inflater, container, false)
        // An empty click listener makes the root clickable, so taps stop here instead of reaching
        // views beneath the fragment.
        binding?.root?.setOnClickListener {  }

        bindAskDetail()

        binding?.also {
            return it.root
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, the binding is null until the next onCreateView, so no view code may run in
        // between.
        binding = null
    }

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }
}
