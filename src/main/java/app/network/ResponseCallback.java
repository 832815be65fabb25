/*
 * Routes each ZAResponse delivered to the observer into onSuccess or the two-argument onError by
 * its isError flag, while transport failures show a short toast.
 */
package app.network;

import com.valsavel.english.BaseApplication;
import com.valsavel.english.network.ZAResponse;

import app.network2.ResultObserver;
import app.util.ToastUtils;

public abstract class ResponseCallback<T extends ZAResponse> extends ResultObserver<T> {

    public abstract void onError(String errorCode, String errorMessage);

    public abstract void onSuccess(T response);

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        ToastUtils.showShort(BaseApplication.Companion.getInstance(), "网络好像出问题了哦");
    }

    @Override
    public void onNext(T t) {
        // A null response is turned into a Throwable, so it shows the network toast instead of
        // reaching onSuccess.
        if (t == null) {
            onError(new Throwable("response is null"));
        } else if (!t.isError) {
            onSuccess(t);
        } else {
            onError(t.errorCode, t.errorMessage);
        }
    }

}
