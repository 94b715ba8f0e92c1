/*
 * Connects SritDcrReportActivity's view fields to the views with matching ids inside a source
 * view, and routes clicks on five of them to the activity's onViewClicked. The constructor must
 * run before the activity touches those fields. unbind() reverses the binding once, nulling every
 * field and removing the five listeners so the views stop referencing the activity.
 */
package com.gardera.atp.newdcrreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

/**
 * Binds SritDcrReportActivity's view fields and sends clicks on the two date rows and the three
 * buttons to its single onViewClicked; unbind() undoes both.
 */
public class SritDcrReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private SritDcrReportActivity target;

  /**
   * This field and the next four keep the clickable views so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View fromDateView;

  private View searchView;

  private View livMonthView;

  private View btnMonthSearchView;

  private View btnOperatorDetailsView;

  public SritDcrReportActivity_ViewBinding(SritDcrReportActivity target) {
    // Uses the window's decor view as the source, so every bound id must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  public SritDcrReportActivity_ViewBinding(final SritDcrReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the member in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.from_date, "field 'mFromDate' and method 'onViewClicked'");
    // For clickable views the view is found once and then cast, so the same instance gets both the
    // field and the listener.
    target.mFromDate = Utils.castView(view, R.id.from_date, "field 'mFromDate'", ListItemView.class);
    fromDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which must tell the views apart by the view it
        // is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here through rbMonth only get fields and no listener, so unbind just nulls
    // them.
    target.mSummaryAmount = Utils.findRequiredViewAsType(source, R.id.summary_amount, "field 'mSummaryAmount'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", AppCompatTextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.tvCheque = Utils.findRequiredViewAsType(source, R.id.cheque, "field 'tvCheque'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'tvCash'", TextView.class);
    target.tvDraft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'tvDraft'", TextView.class);
    target.tvTotalBills = Utils.findRequiredViewAsType(source, R.id.total_billing, "field 'tvTotalBills'", TextView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'viewDetails'", TextView.class);
    target.llLogView = Utils.findRequiredViewAsType(source, R.id.llLogView, "field 'llLogView'", LinearLayout.class);
    target.searchGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'searchGroup'", RadioGroup.class);
    target.cvDate = Utils.findRequiredViewAsType(source, R.id.cvDate, "field 'cvDate'", CardView.class);
    target.cvMonth = Utils.findRequiredViewAsType(source, R.id.cvMonth, "field 'cvMonth'", CardView.class);
    target.rbDate = Utils.findRequiredViewAsType(source, R.id.rbDate, "field 'rbDate'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
    // The id livMonth feeds the field mFromMonth; renaming either side has to be matched here.
    view = Utils.findRequiredView(source, R.id.livMonth, "field 'mFromMonth' and method 'onViewClicked'");
    target.mFromMonth = Utils.castView(view, R.id.livMonth, "field 'mFromMonth'", ListItemView.class);
    livMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.cvLog = Utils.findRequiredViewAsType(source, R.id.cvLog, "field 'cvLog'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_operatordetails, "field 'btnOperatorDetails' and method 'onViewClicked'");
    target.btnOperatorDetails = Utils.castView(view, R.id.btn_operatordetails, "field 'btnOperatorDetails'", AppCompatButton.class);
    btnOperatorDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SritDcrReportActivity target = this.target;
    // A second unbind fails at once instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.mToolbar = null;
    target.mFromDate = null;
    target.mSearch = null;
    target.mSummaryAmount = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.rootLayout = null;
    target.tvCheque = null;
    target.tvCash = null;
    target.tvDraft = null;
    target.tvTotalBills = null;
    target.viewDetails = null;
    target.llLogView = null;
    target.searchGroup = null;
    target.cvDate = null;
    target.cvMonth = null;
    target.rbDate = null;
    target.rbMonth = null;
    target.mFromMonth = null;
    target.btnMonthSearch = null;
    target.cvLog = null;
    target.btnOperatorDetails = null;

    // Each listener captures target, so removing the listeners ends the views' hold on the
    // activity.
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    livMonthView.setOnClickListener(null);
    livMonthView = null;
    btnMonthSearchView.setOnClickListener(null);
    btnMonthSearchView = null;
    btnOperatorDetailsView.setOnClickListener(null);
    btnOperatorDetailsView = null;
  }
}
