/*
 * Presenter contract with paired subscribe and unsubscribe hooks, typed by its view.
 */
package com.gardera.atp.base;

public interface BasePresenter<T extends BaseView> {

    void onSubscriber();

    void onUnSubscriber();
}
