/*
 * Decides whether to invite the user to rate the app, and shows that invitation. showGrade first
 * checks a flag saved in the "grade" MMKV store. If the flag allows it, initData posts the app key
 * to a remote endpoint through postName and parses the JSON reply with Gson into a GradeBean. When
 * that reply's MainBean is open and a random draw passes, showGradeDialog runs on the main thread
 * 30 seconds later. The dialog's buttons lead either to toGrade, which picks a store intent by
 * build channel, or to the feedback screen; both of those clear the flag, so later showGrade calls
 * stop asking the server.
 */
package com.ralbenex.batterymanager.grade

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import binding.DialogGradeBinding
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.ContactUsNewActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * fragmentActivity supplies the layout inflater, the lifecycle scope and the strings; appKey is
 * sent as the appName form field.
 */
class GradeUtil(
    val fragmentActivity: FragmentActivity,
    private val appKey: String
) {

    /**
     * Opens the MMKV instance with ID "grade" on every access instead of caching it; the flags
     * below read and write through it.
     */
    private val gradeMMKV: MMKV
        get() = MMKV.mmkvWithID("grade")

    //第一次启动APP
    private var firstStart: Boolean
        get() = gradeMMKV.decodeBool("firstStart", true)
        set(value) { gradeMMKV.putBoolean("firstStart", value) }

    /**
     * Reads true while it has never been written. It becomes false once the user picks review or
     * feedback in the dialog, and after that showGrade makes no more requests.
     */
    private var gradeShowed: Boolean
        get() = gradeMMKV.decodeBool("gradeShow", true)
        set(value) { gradeMMKV.putBoolean("gradeShow", value) }


    /**
     * Only queues the request and returns at once; the callback runs later on an OkHttp worker
     * thread, not on the UI thread.
     */
    private fun initData() {
        postName(object : Callback {
            // A network failure is only logged, with no retry, so no dialog is shown for this
            // call.
            override fun onFailure(call: Call, e: IOException) {
                Log.d("initData", "请求失败");
            }

            override fun onResponse(call: Call, response: Response) {
                // Any exception here, whether from reading the body, from parsing or from a
                // missing data field, falls to the catch below and is only logged.
                try {
                    val responseData = response.body!!.string()
                    Log.d("initData", "" + responseData);

                    val commentData = Gson().fromJson(responseData, GradeBean::class.java)
                    val mainBean = commentData.data.fullstackAnimalTranslator
                    Log.d("commentData", "" + commentData);
                    // Draws a number from 1 to 100, and the check below needs it to be strictly
                    // less than the server value. With a server value of 30, draws 1 to 29 pass,
                    // about 29%; a value of 0 or 1 never passes.
                    val probability: Int = Random().nextInt(100) + 1
                    Log.d("mainBean:open", "" + mainBean.open);
                    if (mainBean.open && probability < mainBean.probability) {
                        Log.d("showCommentDialog", "")
                        // Switches to the main thread for the UI work. lifecycleScope cancels this
                        // job when the activity is destroyed, so no dialog appears if the activity
                        // closes within the 30-second delay.
                        fragmentActivity.lifecycleScope.launch(Dispatchers.Main) {
                            delay(30000)
                            showGradeDialog()
                        }
                    }
                } catch (e: Exception) {
                    Log.d("initData", "" + e)
                }
            }

        })
    }

    private fun postName(callback: Callback) {
        // Builds a new client on each call; the two form fields tell the server which app and
        // platform are asking.
        val client = OkHttpClient()
        val formBody = FormBody.Builder()
            .add("appName", appKey)
            .add("os", "android")
            .build()
        val request: Request = Request.Builder()
            .url("https://privacy.review-service.example/goodReputationGui/findJson?")
            .post(formBody)
            .build()
        client.newCall(request).enqueue(callback)
    }

    internal fun showGradeDialog() {
        val binding = DialogGradeBinding.inflate(fragmentActivity.layoutInflater)
        val dialog = Dialog(fragmentActivity, R.style.transparentFrameWindowStyle)
        dialog.setContentView(binding.root)
        // Not cancelable, so a back press or a tap outside does not close it; only one of the four
        // buttons does.
        dialog.setCancelable(false)
        val window = dialog.window!!
        // 90% of ScreenUtils.getScreenWidth(), e.g. 1080 gives 972.
        val width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background lets the layout's own shape show through the window.
        window.setBackgroundDrawable(ColorDrawable(0))

        // 设置 "去评价 APP_NAME" 中的 APP_NAME 为动态值
        binding.btnGoToReview.text = fragmentActivity.getString(
            R.string.dialog_review_go_to_review,
            AppUtils.getAppName()
        )

        // 设置点击事件
        binding.btnGoToReview.setOnClickListener {
            dialog.dismiss()
            // Routes to a store only when some app resolves the market URI; otherwise it shows a
            // toast. The flag is cleared in both cases.
            if (hasAnyMarketInstalled(fragmentActivity)) {
                toGrade(fragmentActivity)
            } else {
                ToastUtils.showShort(fragmentActivity.getString(R.string.no_market))
            }
            gradeShowed = false

        }

        binding.btnFeedback.setOnClickListener {
            fragmentActivity.startActivity(
                Intent(
                    fragmentActivity,
                    ContactUsNewActivity::class.java
                )
            )
            gradeShowed = false

            dialog.dismiss()

        }

        // Later and Close only dismiss the dialog and leave gradeShowed true, so the next
        // showGrade call asks the server again.
        binding.btnLater.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    companion object {

        fun hasAnyMarketInstalled(context: Context): Boolean {
            val intent = Intent()
            // The intent carries only this data URI; any activity that resolves it with
            // MATCH_DEFAULT_ONLY counts as an installed market.
            intent.data = Uri.parse("market://details?id=android.browser")
            val pm = context.packageManager
            val activities = pm.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            return activities.isNotEmpty()
        }

        fun toGrade(context: Context) {
            // When BaseApp.isAdDisabled() is true, it opens the Google Play app directly.
            // ActivityNotFoundException falls back to the Play web page, and any other failure
            // shows the no_market toast.
            if (BaseApp.isAdDisabled()) {
                try {
                    val googleplay =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${context.packageName}")
                        )
                    googleplay.setPackage("com.android.vending")
                    googleplay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(googleplay)
                } catch (e: android.content.ActivityNotFoundException) {
                    val url = "https://play.google.com/store/apps/details?id=${context.packageName}"
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_market),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else { //国内渠道
                // When BaseApp.isUmengChannel2() is true, it targets one store package set on the
                // intent. If that package is absent it opens the store's web page, and any other
                // error shows the toast.
                if (BaseApp.isUmengChannel2()) { //腾讯渠道
                    try {
                        // 1. 先尝试指定腾讯应用宝
                        val tencentIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${context.packageName}")
                        )
                        tencentIntent.setPackage("com.tencent.android.qqdownloader")
                        context.startActivity(tencentIntent)
                    } catch (e: ActivityNotFoundException) {
                        // 2. 若没有应用宝，跳转网页版
                        val url =
                            "http://a.app.qq.com/o/simple.jsp?pkgname=${context.packageName}"
                        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(webIntent)
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_market),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else { // 其它渠道
                    // All other channels use a plain market intent. The package is pinned only
                    // when BaseApp.isTestMode() is true; if starting fails, the package is cleared
                    // and the intent is started again so any market app can answer.
                    val uri = Uri.parse("market://details?id=${context.packageName}")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        // 指定华为应用市场
                        if (BaseApp.isTestMode()) goToMarket.setPackage("com.huawei.appmarket")
                        context.startActivity(goToMarket)
                    } catch (e: Exception) {
                        goToMarket.setPackage(null)
                        context.startActivity(goToMarket)
                    }
                }
            }

        }
    }

    /**
     * Entry point for callers. It does nothing once gradeShowed is false; otherwise it starts the
     * server check that may show the dialog later.
     */
    fun showGrade() {
        if (gradeShowed) {
            initData()
        }
    }
}
