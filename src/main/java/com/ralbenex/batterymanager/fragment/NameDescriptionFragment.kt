/*
 * Runs a naming screen where the user picks dog or cat, man or woman, Chinese or English, whether
 * to upload a picture, and adjectives from a grid, then starts SelectPictureActivity with those
 * choices as intent extras. The choices live in the boolean fields and pictureUri. Each click
 * handler sets its field and restyles both views of its pair, so the chosen option looks
 * highlighted and the other looks grey. Picture upload is a chain: a permission request, then on
 * grant the system content picker, then onPictureSelected; a denial shows a dialog that can open
 * this app's settings page. The view binding exists only between onCreateView and onDestroyView.
 */
package com.ralbenex.batterymanager.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentNamingBinding
import animal.ui.NameSelectAdapter
import com.ralbenex.batterymanager.activity.SelectPictureActivity
import com.ralbenex.batterymanager.utils.ToastUtil
import com.fullstack.AnimalTranslator.R

/**
 * Handles most control clicks itself through onClick, which switches on the clicked view's id.
 */
class NameDescriptionFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set to null in onDestroyView so the fragment does not keep the old view tree alive while it
     * sits on the back stack.
     */
    private var binding: FragmentNamingBinding? = null
    private lateinit var readPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var galleryLauncher: ActivityResultLauncher<String>
    private var pictureUri: Uri? = null
    private var isEnglish = false
    /**
     * isMan and isDog start true to match the man image and dog layout that initViews marks
     * selected.
     */
    private var isMan = true
    private var isDog = true
    private lateinit var nameDesAdapter: NameSelectAdapter
    /**
     * Pops this fragment and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    /**
     * Throws if read before onCreateView sets binding or after onDestroyView clears it, so use it
     * only while the view exists.
     */
    private val mBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNamingBinding.inflate(inflater, container, false)

        // Both launchers are registered during view creation, because the Activity Result API
        // requires registration before the fragment is started.
        readPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                onPermissionResult(isGranted)
            }

        // Register the activity result launcher for opening the gallery
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                onPictureSelected(uri)
            }

        // initViews reads mBinding, so it must run after the inflate above.
        initViews()

        return mBinding.root
    }

    private fun setupRecyclerView() {
        val name_descArray = resources.getStringArray(R.array.name_des)
        // Three columns with vertical scrolling: for example, 7 names fill rows of 3, 3 and 1.
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        nameDesAdapter = NameSelectAdapter(requireContext())
        mBinding.recyclerView.adapter = nameDesAdapter
        nameDesAdapter.setList(name_descArray.toList())

    }

    private fun initViews() {
        mBinding.backToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        mBinding.dogLayout.setOnClickListener(this)
        mBinding.catLayout.setOnClickListener(this)
        mBinding.manImage.setOnClickListener(this)
        mBinding.womanImage.setOnClickListener(this)
        mBinding.noUploadText.setOnClickListener(this)
        mBinding.uploadPicText.setOnClickListener(this)
        mBinding.nextText.setOnClickListener(this)
        mBinding.zhText.setOnClickListener(this)
        mBinding.enText.setOnClickListener(this)

        // This initial selection mirrors the field defaults isMan = true and isDog = true.
        mBinding.manImage.isSelected = true
        mBinding.dogLayout.isSelected = true
        context?.resources?.let {
            mBinding.dogText.setTextColor(it.getColor(R.color.camera_yellow))
        }

        // These lambdas replace the listener set to this above, so dog and cat clicks go to
        // onDogYesClick and onDogNoClick instead of onClick.
        mBinding.dogLayout.setOnClickListener {
            onDogYesClick(it)
        }

        mBinding.catLayout.setOnClickListener {
            onDogNoClick(it)
        }
        setupRecyclerView()

    }

    private fun onBackClick(it: View) {
        onBackPressed()
    }

    /**
     * Marks cat as chosen by selecting the tapped view, highlighting the cat label and greying the
     * dog label. It then deselects the dog layout so only one of the pair stays selected.
     */
    private fun onDogNoClick(it: View) {
        isDog = false
        it.isSelected = true
        context?.resources?.let {
            mBinding.catText.setTextColor(it.getColor(R.color.camera_yellow))
        }
        context?.resources?.let {
            mBinding.dogText.setTextColor(it.getColor(R.color.text_4B))
        }
        mBinding.dogLayout.isSelected = false
    }

    /**
     * This is the mirror of onDogNoClick: it selects the dog layout, highlights the dog label and
     * deselects the cat layout.
     */
    private fun onDogYesClick(it: View) {
        isDog = true
        it.isSelected = true
        context?.resources?.let {
            mBinding.dogText.setTextColor(it.getColor(R.color.camera_yellow))
        }
        context?.resources?.let {
            mBinding.catText.setTextColor(it.getColor(R.color.text_4B))
        }
        isDog = it.isSelected
        mBinding.catLayout.isSelected = false
    }

    /**
     * On grant, it opens the content picker filtered to image MIME types, and the result arrives
     * in onPictureSelected. On denial, it asks whether to go to settings, since the system may no
     * longer show the prompt.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Open the gallery to pick an image
            galleryLauncher.launch("image/*")
        } else {
            // Permission denied, offer to open the app settings
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.need_permission))
            builder.setPositiveButton("OK") { dialog, which ->
                onOpenSettingsClick(
                    dialog,
                    which
                )
            }
            builder.setNegativeButton("No") { dialog, which -> onDialogCancelClick(dialog, which) }
            builder.show()
        }
    }

    /**
     * Opens the system details page for this app's own package, where the user can grant the
     * permission by hand, and then closes the dialog.
     */
    private fun onOpenSettingsClick(dialog: DialogInterface, which: Int) {
        // Open Settings
        val intent = Intent()
        // The new-task flag starts the settings screen in its own task rather than on top of this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(
            Uri.fromParts(
                "package",
                requireContext().packageName,
                null
            )
        )
        startActivity(intent)
        dialog.dismiss()
    }

    private fun onDialogCancelClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }

    /**
     * A null Uri means the picker closed without a choice, so the earlier choice and styling are
     * left as they were.
     */
    private fun onPictureSelected(uri: Uri?) {
        if (uri != null) {
            pictureUri = uri
            mBinding.uploadPicText.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_name_yellow, null)
            mBinding.noUploadText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gray_radius15, null)
            mBinding.uploadPicText.setTextColor(resources.getColor(R.color.white, null))
            mBinding.noUploadText.setTextColor(resources.getColor(R.color.text_gray, null))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tv_next -> {
                // At least two adjectives must be selected in the grid. With only one selected, a
                // toast is shown and nothing is started.
                if(nameDesAdapter.selectedIndexes.size < 2) {
                    ToastUtil.showToastIfNotEmpty(getString(R.string.SelectTwoAdjective))
                    return
                }
                // Passes the three toggles under the keys isMan, isDog and isEn.
                startActivity(
                    Intent(requireContext(), SelectPictureActivity::class.java).putExtra("isMan", isMan)
                        .putExtra("isDog", isDog)
                        .putExtra("isEn", isEnglish)
                )
            }

            R.id.iv_man -> {
                isMan = true
                mBinding.manImage.isSelected = true
                mBinding.womanImage.isSelected = false
                mBinding.manText.setTextColor(resources.getColor(R.color.black, null))
                mBinding.womanText.setTextColor(resources.getColor(R.color.text_gray, null))
            }

            R.id.iv_woman -> {
                isMan = false
                mBinding.manImage.isSelected = false
                mBinding.womanImage.isSelected = true
                mBinding.manText.setTextColor(resources.getColor(R.color.text_gray, null))
                mBinding.womanText.setTextColor(resources.getColor(R.color.black, null))
            }

            // The language pair only restyles its two views and sets isEnglish.
            R.id.cb_zh -> {
                mBinding.zhText.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_name_yellow, null)
                mBinding.enText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gray_radius15, null)
                mBinding.zhText.setTextColor(resources.getColor(R.color.white, null))
                mBinding.enText.setTextColor(resources.getColor(R.color.text_gray, null))
                isEnglish = false
            }

            R.id.cb_en -> {
                mBinding.enText.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_name_yellow, null)
                mBinding.zhText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gray_radius15, null)
                mBinding.enText.setTextColor(resources.getColor(R.color.white, null))
                mBinding.zhText.setTextColor(resources.getColor(R.color.text_gray, null))
                isEnglish = true
            }

            // Clears any picked picture and moves the highlight to the no-upload option, mirroring
            // onPictureSelected.
            R.id.tv_no_upload -> {
                pictureUri = null
                mBinding.noUploadText.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_name_yellow, null)
                mBinding.uploadPicText.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_gray_radius15, null)
                mBinding.noUploadText.setTextColor(resources.getColor(R.color.white, null))
                mBinding.uploadPicText.setTextColor(resources.getColor(R.color.text_gray, null))
            }

            R.id.tv_upload_pic -> {
                // From API 33, access to images comes from READ_MEDIA_IMAGES rather than
                // READ_EXTERNAL_STORAGE, so the permission to request depends on the SDK level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    readPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                } else
                    readPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

}
