/*
 * View callbacks for one request: loading, typed response, completion and error message.
 */
package com.gardera.atp.base;

public interface  BaseView<T>{

    void onLoading();
    void onResponse(T pojo);
    void onComplete();

    void onShowError(String errorMessage);
}
