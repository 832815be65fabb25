package app.network2;

/**
 * Only onNext must be implemented; every other callback does nothing by default.
 */
public abstract class ResultObserver<T> {
    /**
     * 成功时回调
     *
     * @param data 返回的数据
     */
    public abstract void onNext(T data);

    /**
     * 错误回调
     */
    public void onError(Throwable e) {}

    /**
     * 开始回调
     */
    public void onStart() {}

    /**
     * 完成
     */
    public void onComplete() {}

    /**
     * 取消回调
     */
    public void onCancel() {}
}
