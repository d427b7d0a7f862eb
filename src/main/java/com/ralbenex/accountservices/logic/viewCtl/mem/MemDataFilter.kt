/*
 * Optional hooks for narrowing the product list and receiving a ProductRequest. By default the
 * list comes back unchanged and the request is ignored.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.req.ProductRequest

interface MemDataFilter {
    /**
     *  过滤产品数据
     *  @param list 原始产品数据
     * @return 过滤后的产品数据
     */
    fun filterProducts(list: List<ProductData>): List<ProductData> = list

    fun onProxyRequest(req: ProductRequest) {

    }
}
