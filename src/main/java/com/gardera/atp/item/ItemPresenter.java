/*
 * Turns the device screen's five requests into RxJava subscriptions. Each one runs on the
 * computation scheduler, delivers on the UI scheduler, shows loading when subscribed and ends with
 * onComplete. A reply with a false status sends its message to onShowError, and a transport
 * failure sends NetworkError's app message there. Device names and user names reach their own View
 * callbacks, while the three request-list calls go through requestList to onResponse.
 */
package com.gardera.atp.item;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.model.EmptyClass;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.utils.NetworkError;

import io.reactivex.Observable;

/**
 * Presenter for the device screen. Every request is added to mDisposable so that onUnSubscriber()
 * can clear them.
 */
public class ItemPresenter extends CommonPresenter implements ItemContract.Presenter {

  private ItemContract.View mView;

  /**
   * Package-private, so only code in this package builds the presenter; the view it holds receives
   * every callback below.
   */
  ItemPresenter(ItemContract.View view) {
    mView = view;
  }

  @Override
  public void onSubscriber() {
  }

  @Override
  public void onUnSubscriber() {
    mDisposable.clear();
  }

  @Override
  public void deviceItems(DeviceBody body) {
    mDisposable.add(mServices.deviceitems(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> mView.onLoading())
        .subscribe(
            response -> {
              // Only the status flag picks the callback; a failed reply's own message reaches the
              // view unchanged.
              if (response.isStatus()) {
                mView.onDeviceItemsResponse(response);
              } else {
                mView.onShowError(response.getMessage());
              }
            },
            e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
            () -> mView.onComplete()
        ));
  }

  /**
   * A true status with an empty names list still counts as failure, as on the stationary received
   * screen.
   */
  @Override
  public void userNames(EmptyClass body) {
    mDisposable.add(mServices.itemsDetailsFromUserName(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> mView.onLoading())
        .subscribe(
            response -> {
              // The && checks status first, so names is read only after a true status.
              if (response.isStatus() && response.names.size() > 0) {
                mView.onUserNamesResponse(response);
              } else {
                mView.onShowError(response.getMessage());
              }
            },
            e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
            () -> mView.onComplete()
        ));
  }

  @Override
  public void itemDetails(DeviceBody body) {
    // This method and the next two differ only in the service call they hand to requestList.
    requestList(mServices.allItemDetails(body));
  }

  @Override
  public void requestDetailsByUserName(EmptyClass body) {
    requestList(mServices.requestDetailsFromUserName(body));
  }

  @Override
  public void requestDetailsByUserNameAndItem(DeviceBody body) {
    requestList(mServices.requestDetailsFromUserNameAndItem(body));
  }

  /**
   * The three request-list calls share this flow: a good reply goes to onResponse.
   */
  private void requestList(Observable<ItemDetailsResponse> call) {
    mDisposable.add(call
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> mView.onLoading())
        .subscribe(
            response -> {
              if (response.isStatus()) {
                mView.onResponse(response);
              } else {
                mView.onShowError(response.getMessage());
              }
            },
            e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
            () -> mView.onComplete()
        ));
  }
}
