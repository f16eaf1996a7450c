// Stand-in for RxLife: binds an Observable to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
