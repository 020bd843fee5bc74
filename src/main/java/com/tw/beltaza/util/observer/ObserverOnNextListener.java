package com.tw.beltaza.util.observer;

/**
 * Receives the parsed answer of one API call (see ProgressObserver).
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);
}
