package account.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.req.ProductRequest
import logging.Logger
import purchase.PurchaseManager
import utils.ToastUtils2

/**
 * The membership page's products: queryProducts asks the store registered for the request's
 * purchase class and publishes what it answers in [products]. A failed query leaves the list as
 * it was (the placeholder cards stay).
 */
class AccountMemViewModel(application: Application) : AndroidViewModel(application) {
    private val _products = MutableLiveData<List<ProductData>?>()
    val products: LiveData<List<ProductData>?> = _products

    /** Emitted when the Google store asks the page to close. */
    private val _googleFinish = MutableLiveData<Boolean>()
    val googleFinish: LiveData<Boolean> = _googleFinish

    suspend fun queryProducts(request: ProductRequest) {
        val result = try {
            PurchaseManager.obtainProductInfo(request)
        } catch (e: Exception) {
            Result.failure(e)
        }
        result.onSuccess {
            _products.postValue(it)
        }.onFailure {
            Logger.log("queryProducts failed: ${it.message}")
            if (request.getShowErrorToast()) {
                ToastUtils2.show(getApplication(), it.message, Toast.LENGTH_SHORT)
            }
        }
    }
}
