package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

/**
 * 替身 (stand-in): replaces HttpOnNextListener of the RxRetrofit helper library
 * (com.wzgiceman.rxretrofitlibrary), which was never published. Written from the app's callers.
 * 请求回调：onNext 收到回复里的 data；其余回调按需覆写。
 */
public abstract class HttpOnNextListener<T> {

    /** 成功：ret == 1 时收到 data */
    public abstract void onNext(T t);

    /** 缓存：收到整个回复信封的 JSON 文本 */
    public void onCacheNext(String string) {
    }

    /** 失败：网络错误，或 ret != 1（getMessage() 为回复的 msg） */
    public void onError(Throwable e) {
    }

    /** 请求正常结束（onNext 之后） */
    public void onCompleted() {
    }

    /** 用户取消了进度框，请求已停止 */
    public void onCancel() {
    }
}
