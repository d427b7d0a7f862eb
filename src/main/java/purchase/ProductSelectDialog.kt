/*
 * Shows a non-cancelable dialog with a price and two mutually exclusive checkbox options. Clicking
 * an option row only checks its box, and each box's change listener clears the other. Continue
 * reports 1 or 2 through the option callback, or nothing when neither box is checked, and always
 * dismisses. The close button dismisses and then runs the close callback, which Continue does not
 * call.
 */
package purchase

import android.content.Context
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.commonbase.base.dialog.BaseViewBindingDialog
import databinding.ProductDialogBinding

/**
 * 商品选择弹窗
 *
 * 提供两个付费选项让用户选择
 */
class ProductSelectDialog(context: Context) : BaseViewBindingDialog<ProductDialogBinding>(context) {

    private var onOptionSelected: ((Int) -> Unit)? = null
    private var onCloseListener: (() -> Unit)? = null

    /**
     * Can be set before the view exists; initViews then copies its price into tvPrice, which stays
     * empty while the product is null.
     */
    var selectedProduct: ProductData? = null

    // The view comes from the binding (initContentView), not from a layout id.
    override fun getLayoutId(): Int = 0

    override fun initViews() {
        // Back presses and outside touches are disabled, so only the close and Continue buttons
        // end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 设置关闭按钮点击事件
        binding.btnClose.setOnClickListener {
            dismiss()
            onCloseListener?.invoke()
        }

        binding.tvPrice.text = selectedProduct?.price?.toString()
        // 设置选项点击事件
        binding.layoutFirstOption.setOnClickListener {
            // 选中第一个选项
            selectFirstOption(binding)
        }

        binding.layoutSecondOption.setOnClickListener {
            // 选中第二个选项
            selectSecondOption(binding)
        }

        // 设置选项切换逻辑
        binding.cbSecondOption.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbFirstOption.isChecked = false
            }
        }

        binding.cbFirstOption.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbSecondOption.isChecked = false
            }
        }

        // 设置继续按钮点击事件
        binding.btnContinue.setOnClickListener {
            if (binding.cbFirstOption.isChecked) {
                onOptionSelected?.invoke(1) // 第一个选项
            } else if (binding.cbSecondOption.isChecked) {
                onOptionSelected?.invoke(2) // 第二个选项
            }
            dismiss()
        }
    }

    /**
     * 设置商品数据
     */
    fun setProductData(data: ProductData) {
        selectedProduct = data
        // Before creation only the field is stored, and initViews applies it later.
        if (isCreated()) {
            binding.tvPrice.text = data.price.toString()

        }
    }

    /**
     * 选中第一个选项
     */
    private fun selectFirstOption(binding: ProductDialogBinding) {
        binding.cbFirstOption.isChecked = true
    }

    /**
     * 选中第二个选项
     */
    private fun selectSecondOption(binding: ProductDialogBinding) {
        binding.cbSecondOption.isChecked = true
    }

    /**
     * 设置选项选择监听器
     * @param listener 选项选择监听器，参数为选项索引（1: 第一个选项, 2: 第二个选项）
     */
    fun setOnOptionSelected(listener: ((Int) -> Unit)?) {
        onOptionSelected = listener
    }

    /**
     * 设置关闭监听器
     * @param listener 关闭监听器
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }
}
