/*
 * Supplies colours and stroke widths to ProductCardAdapter for the membership cards, converting
 * widths from dp to pixels.
 */
package adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.fullstack.AnimalTranslator.R
import com.ralbenex.accountservices.logic.viewCtl.mem.ProductCardAdapter
import com.ralbenex.accountservices.moudle.ProductData

/** The membership product cards, in the app's colours: the selected one framed and tinted. */
class ProductAdapter(
    private val activity: Activity,
    list: ArrayList<ProductData>
) : ProductCardAdapter(data = list) {

    /**
     * Pixels per dp; widths are dp times this, truncated, so at density 1.5 the selected stroke is
     * 3 px and the plain one 1 px.
     */
    private val density = activity.resources.displayMetrics.density

    override fun getStrokeColor(): ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary))

    override fun getSelectedStrokeWidth(): Int = (2 * density).toInt()

    override fun getStrokeWidth(): Int = (1 * density).toInt()

    override fun getSelectedCardColor(): Int = Color.parseColor("#FFF3E0")

    override fun getCardColor(): Int = Color.WHITE
}
