/*
 * Base RxJava observer for API calls: each emitted model goes straight to the subclass's
 * onSuccess, while each error becomes a code and a message that onException shows as a toast. Only
 * a ResultException supplies its own code; other errors keep -1 and get a string resource matched
 * to the exception type. Nothing here calls onFail, so subclasses decide when a response counts as
 * failed.
 */
package com.ralbenex.batterymanager.net;

import android.net.ParseException;
import android.text.TextUtils;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.exception.ResultException;
import com.fullstack.AnimalTranslator.R;
import com.google.gson.JsonParseException;
import com.gsls.gt.GT;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class BaseObserver<T extends BaseModel> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T baseModel) {

            // No field of the model is checked, so every emitted model reaches onSuccess.
            onSuccess(baseModel);

    }

    @Override
    public void onError(Throwable e) {

        int code = -1;
        String msg;

        if (e instanceof ResultException) {
            // 服务器异常 解析后的code 和msg
            code = ((ResultException) e).getErrCode();
            msg = ((ResultException) e).getErrMsg();

        } else if (e instanceof ConnectException
             || e instanceof UnknownHostException) {
            msg = BaseApp.getInstance().getResources().getString(R.string.connect_error);
        } else if (e instanceof InterruptedIOException) {
            // Socket timeouts land here too, since SocketTimeoutException extends
            // InterruptedIOException.
            msg = BaseApp.getInstance().getResources().getString(R.string.connect_timeout);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            msg = BaseApp.getInstance().getResources().getString(R.string.parse_error);
        } else if (e instanceof HttpException) {
            msg = BaseApp.getInstance().getResources().getString(R.string.bad_network);
        } else {
            msg = BaseApp.getInstance().getResources().getString(R.string.unknown_error);
        }
        onException(msg, code);

        // Only server codes 1001 and 1002 clear stored data, and only after the toast is
        // requested; the default -1 never matches.
        if (code == 1001 || code == 1002){
            BaseApp.getInstance().clearStorage();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Subclasses can override this to handle errors themselves; the default only toasts, and the
     * storage clearing for 1001 and 1002 still runs after it returns.
     */
    public void onException(String msg, int errCode) {
        GT.toast(msg);

    }

    public abstract void onSuccess(T t);


    public void onFail(T model) {
        String msg = model.msg;
        if (TextUtils.isEmpty(msg)) {
            GT.toast(BaseApp.getInstance().getResources().getString(R.string.unknown_error));
        } else {
            GT.toast(msg);
        }

    }
}
