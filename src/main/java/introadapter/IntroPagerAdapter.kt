/*
 * Adapts a fixed list of prebuilt views to a ViewPager. Each page's key object is the view itself:
 * it is added to the container when the pager instantiates its position and removed when the pager
 * destroys it.
 */
package introadapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the membership intro: the given views, shown in list order.
 */
class IntroPagerAdapter(private val pages: List<View>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * Identity is enough here because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
