/*
 * Runs each request that a BaseApi describes. getInstance lazily creates one shared instance with
 * double-checked locking, while doHttpDeal builds a new OkHttp client and Retrofit on every call,
 * reading AppConfig.BASE_URL at that moment. An interceptor copies the raw reply text into a
 * one-slot array, and the map step stores it in the static cache only after ret equals 1. A fresh
 * enough cache entry skips the network. An IOException can fall back to an entry younger than
 * getCookieNoNetWorkTime. The dialog and subscription arrays let the cancel listener unsubscribe.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.syroro.app.AppConfig;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 替身 (stand-in): replaces HttpManager of the unpublished RxRetrofit helper library, written from
 * its callers (AppLinkApi, the request classes, the screens' listeners).
 * 每个请求：按当时的 AppConfig.BASE_URL 新建 Retrofit（Gson + RxJava 1 + OkHttp），运行 getObservable，
 * ret != 1 的回复变成带 msg 的错误，data 交给 onNext；回调在主线程，随界面销毁而停止；
 * 需要时显示进度框（取消即停止请求并回调 onCancel）。缓存（setCache）放在内存里，键为 BASE_URL 加 setMothed 的值：
 * 未过期（有网时效）直接回调 onCacheNext；网络出错时用无网时效内的缓存回调 onCacheNext。
 */
public class HttpManager {
    private static volatile HttpManager INSTANCE;
    /*缓存：键 -> {回复 JSON, 存入时间}*/
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public void doHttpDeal(final BaseApi api) {
        final HttpOnNextListener listener = api.getListener();
        final RxAppCompatActivity activity = api.getRxAppCompatActivity();
        // 本次回复的原文，成功时存入缓存
        final String[] body = new String[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(api.getConnectionTime(), TimeUnit.SECONDS)
                .readTimeout(api.getConnectionTime(), TimeUnit.SECONDS)
                .writeTimeout(api.getConnectionTime(), TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        body[0] = response.peekBody(Long.MAX_VALUE).string();
                        return response;
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.BASE_URL)
                .build();
        @SuppressWarnings("unchecked")
        Observable<BaseResultEntity<?>> request = api.getObservable(retrofit);
        final String key = api.getMothed() == null ? null : AppConfig.BASE_URL + api.getMothed();
        final Object[] cached = api.isCache() && key != null ? CACHE.get(key) : null;

        if (cached != null && ageSeconds(cached) <= api.getCookieNetWorkTime()) {
            Observable.just((String) cached[0])
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onError(e);
                        }

                        @Override
                        public void onNext(String json) {
                            listener.onCacheNext(json);
                        }
                    });
            return;
        }

        final ProgressDialog[] dialog = new ProgressDialog[1];
        final Subscription[] subscription = new Subscription[1];
        subscription[0] = request
                .retry(api.getRetryCount())
                .map(new Func1<BaseResultEntity<?>, Object>() {
                    @Override
                    public Object call(BaseResultEntity<?> entity) {
                        if (entity.getRet() != 1) {
                            throw new RuntimeException(entity.getMsg());
                        }
                        if (api.isCache() && key != null && body[0] != null) {
                            CACHE.put(key, new Object[]{body[0], System.currentTimeMillis()});
                        }
                        return entity.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!api.isShowProgress()) {
                            return;
                        }
                        dialog[0] = new ProgressDialog(activity);
                        dialog[0].setMessage("加载中...");
                        dialog[0].setCancelable(api.isCancel());
                        dialog[0].setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                if (subscription[0] != null) {
                                    subscription[0].unsubscribe();
                                }
                                listener.onCancel();
                            }
                        });
                        dialog[0].show();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        dismiss();
                        listener.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        if (e instanceof IOException && cached != null
                                && ageSeconds(cached) <= api.getCookieNoNetWorkTime()) {
                            listener.onCacheNext((String) cached[0]);
                        } else {
                            listener.onError(e);
                        }
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object data) {
                        dismiss();
                        listener.onNext(data);
                    }

                    private void dismiss() {
                        if (dialog[0] != null && dialog[0].isShowing()) {
                            dialog[0].dismiss();
                        }
                    }
                });
    }

    private static long ageSeconds(Object[] cached) {
        return (System.currentTimeMillis() - (Long) cached[1]) / 1000;
    }
}
