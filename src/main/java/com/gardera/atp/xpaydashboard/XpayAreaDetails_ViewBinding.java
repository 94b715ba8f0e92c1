/*
 * Binds the XpayAreaDetails screen's views to its fields by id, and sends taps on four of them
 * (the month row, the month search button, the operator details button and the details text) to
 * one onViewClicked method on the target. The constructor looks up and casts each view. unbind
 * later clears every field and detaches the four listeners. Binding needs the layout to be in
 * place first, and unbind may run only once per instance.
 */
package com.gardera.atp.xpaydashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class XpayAreaDetails_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind nulls it, and that null is how a second
   * unbind is detected.
   */
  private XpayAreaDetails target;

  /**
   * These four fields keep the clickable views so that unbind can still remove their listeners
   * after the target's own fields are cleared.
   */
  private View livMonthView;

  private View btnMonthSearchView;

  private View btnOperatorDetailsView;

  private View tvDetailsView;

  /**
   * Searches the activity's decor view, so the target's window and content view must already
   * exist.
   */
  public XpayAreaDetails_ViewBinding(XpayAreaDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public XpayAreaDetails_ViewBinding(final XpayAreaDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view is of another class, naming the field in the message; one missing view fails the whole
    // binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.mSummaryAmount = Utils.findRequiredViewAsType(source, R.id.summary_amount, "field 'mSummaryAmount'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", AppCompatTextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can be kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.livMonth, "field 'mFromMonth' and method 'onViewClicked'");
    target.mFromMonth = Utils.castView(view, R.id.livMonth, "field 'mFromMonth'", ListItemView.class);
    livMonthView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, which is how the target
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMonthSearch, "field 'btnMonthSearch' and method 'onViewClicked'");
    target.btnMonthSearch = Utils.castView(view, R.id.btnMonthSearch, "field 'btnMonthSearch'", AppCompatButton.class);
    btnMonthSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operatordetails, "field 'btnOperatorDetails' and method 'onViewClicked'");
    target.btnOperatorDetails = Utils.castView(view, R.id.btn_operatordetails, "field 'btnOperatorDetails'", AppCompatButton.class);
    btnOperatorDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvMonth = Utils.findRequiredViewAsType(source, R.id.cvMonth, "field 'cvMonth'", CardView.class);
    target.cvLog = Utils.findRequiredViewAsType(source, R.id.cvLog, "field 'cvLog'", CardView.class);
    target.tvTotalBills = Utils.findRequiredViewAsType(source, R.id.total_billing, "field 'tvTotalBills'", TextView.class);
    target.tv_s_amount = Utils.findRequiredViewAsType(source, R.id.tv_s_amount, "field 'tv_s_amount'", TextView.class);
    target.tv_f_amount = Utils.findRequiredViewAsType(source, R.id.tv_f_amount, "field 'tv_f_amount'", TextView.class);
    target.tv_s_txn = Utils.findRequiredViewAsType(source, R.id.tv_s_txn, "field 'tv_s_txn'", TextView.class);
    target.tv_f_txn = Utils.findRequiredViewAsType(source, R.id.tv_f_txn, "field 'tv_f_txn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetails, "field 'viewDetails' and method 'onViewClicked'");
    target.viewDetails = Utils.castView(view, R.id.tvDetails, "field 'viewDetails'", TextView.class);
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogView = Utils.findRequiredViewAsType(source, R.id.llLogView, "field 'llLogView'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    XpayAreaDetails target = this.target;
    // A repeated unbind throws here, before it can touch listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rootLayout = null;
    target.mSummaryAmount = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mFromMonth = null;
    target.btnMonthSearch = null;
    target.btnOperatorDetails = null;
    target.cvMonth = null;
    target.cvLog = null;
    target.tvTotalBills = null;
    target.tv_s_amount = null;
    target.tv_f_amount = null;
    target.tv_s_txn = null;
    target.tv_f_txn = null;
    target.viewDetails = null;
    target.llLogView = null;
    target.header = null;
    target.mScrollView = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // target.
    livMonthView.setOnClickListener(null);
    livMonthView = null;
    btnMonthSearchView.setOnClickListener(null);
    btnMonthSearchView = null;
    btnOperatorDetailsView.setOnClickListener(null);
    btnOperatorDetailsView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
  }
}
