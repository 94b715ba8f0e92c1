/*
 * Binds a MonthlyDcr screen's views to its fields and routes three views' clicks to its single
 * onViewClicked handler. The constructor looks up each view by id, so binding must run after the
 * layout is in place. unbind reverses the work: it nulls the target's fields, removes the
 * listeners it set and forbids a second call.
 */
package com.gardera.atp.monthlydcr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class MonthlyDcr_ViewBinding implements Unbinder {
  private MonthlyDcr target;

  /**
   * Click-bound views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View livMonthView;

  private View btnMonthSearchView;

  private View btnOperatorDetailsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MonthlyDcr_ViewBinding(MonthlyDcr target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyDcr_ViewBinding(final MonthlyDcr target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.mSummaryAmount = Utils.findRequiredViewAsType(source, R.id.summary_amount, "field 'mSummaryAmount'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", AppCompatTextView.class);
    // Lookup and cast are separate steps here because the uncast view is also needed to attach the
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.livMonth, "field 'mFromMonth' and method 'onViewClicked'");
    target.mFromMonth = Utils.castView(view, R.id.livMonth, "field 'mFromMonth'", ListItemView.class);
    livMonthView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click-bound views call the same handler, which has to tell them apart by the
        // view passed in.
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
    target.tvCheque = Utils.findRequiredViewAsType(source, R.id.cheque, "field 'tvCheque'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'tvCash'", TextView.class);
    target.tvDraft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'tvDraft'", TextView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'viewDetails'", TextView.class);
    target.llLogView = Utils.findRequiredViewAsType(source, R.id.llLogView, "field 'llLogView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthlyDcr target = this.target;
    // A second unbind, or one after a failed bind, reaches this check and throws rather than
    // failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the guard above trips on any later call.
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
    target.tvCheque = null;
    target.tvCash = null;
    target.tvDraft = null;
    target.viewDetails = null;
    target.llLogView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target.
    livMonthView.setOnClickListener(null);
    livMonthView = null;
    btnMonthSearchView.setOnClickListener(null);
    btnMonthSearchView = null;
    btnOperatorDetailsView.setOnClickListener(null);
    btnOperatorDetailsView = null;
  }
}
