/*
 * Builds the app's network requests. Each method packs its parameters into a request body with
 * RequestParamUtil, calls the matching static ApiService method and returns the stream bound to
 * the given lifecycle owner. getModuleConfig and getWord send a map of their arguments, while
 * getMainConfig and getLockConfig send only RequestParamUtil.commonParams(). Results are delivered
 * on the main thread, so subscriber callbacks may touch views.
 */
package com.fendedex.base;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.fendedex.bean.LockConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.WordDto;
import com.fendedex.service.ApiService;
import com.fendedex.utils.RequestParamUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConfigModel implements BaseModel {

    /**
     * module is sent under the key "module"; for example, module 2 gives the map {module=2} before
     * mapToString turns it into text.
     */
    public ObservableLife<String> getModuleConfig(LifecycleOwner lifecycleOwner, int module) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", module);
        return ApiService.getModuleConfig(RequestParamUtil.buildBody(RequestParamUtil.mapToString(map)))
                .subscribeOn(Schedulers.io())//子线程订阅
                .observeOn(AndroidSchedulers.mainThread())//主线程观察者
                .to(RxLife.to(lifecycleOwner));//作用：感知生命周期，让流自动关闭，防止内存泄漏
    }

    @NonNull
    public ObservableLife<MainConfig> getMainConfig(LifecycleOwner lifecycleOwner) {
        return ApiService.getMainConfig(RequestParamUtil.buildBody(RequestParamUtil.commonParams().toString()))
                .subscribeOn(Schedulers.io())//子线程订阅
                .observeOn(AndroidSchedulers.mainThread())//主线程观察者
                .to(RxLife.to(lifecycleOwner));//作用：感知生命周期，让流自动关闭，防止内存泄漏
    }

    /**
     * Both numbers go into one HashMap, for example coin 10 and level 3 give {coin=10, level=3};
     * HashMap does not fix key order, so the serialized order may vary.
     */
    public ObservableLife<WordDto> getWord(LifecycleOwner lifecycleOwner,int coin,int level) {
        Map<String, Object> map = new HashMap<>();
        map.put("coin", coin);
        map.put("level", level);
        return ApiService.getWord(RequestParamUtil.buildBody(RequestParamUtil.mapToString(map)))
                .subscribeOn(Schedulers.io())//子线程订阅
                .observeOn(AndroidSchedulers.mainThread())//主线程观察者
                .to(RxLife.to(lifecycleOwner));//作用：感知生命周期，让流自动关闭，防止内存泄漏
    }

    public ObservableLife<LockConfig> getLockConfig(LifecycleOwner lifecycleOwner) {
        return ApiService.getLockConfig(RequestParamUtil.buildBody(RequestParamUtil.commonParams().toString()))
                .subscribeOn(Schedulers.io())//子线程订阅
                .observeOn(AndroidSchedulers.mainThread())//主线程观察者
                .to(RxLife.to(lifecycleOwner));//作用：感知生命周期，让流自动关闭，防止内存泄漏
    }
}
