/*
 * ButterKnife binding for AllWorkReportActivity. It finds each required view under the given root,
 * assigns it to the activity's field and routes clicks on the date row through a debouncing
 * listener to actions. unbind nulls every field and removes that listener, and it can run only
 * once.
 */
package com.gardera.atp.workreport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class AllWorkReportActivity_ViewBinding implements Unbinder {
  private AllWorkReportActivity target;

  /**
   * The date view is kept so that unbind can remove its click listener.
   */
  private View view7f0900d1;

  public AllWorkReportActivity_ViewBinding(AllWorkReportActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllWorkReportActivity_ViewBinding(final AllWorkReportActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a ListItemView.
    view = Utils.findRequiredView(source, R.id.date, "field 'mFromDate' and method 'actions'");
    target.mFromDate = Utils.castView(view, R.id.date, "field 'mFromDate'", ListItemView.class);
    view7f0900d1 = view;
    // The debouncing listener drops a click that follows another one too quickly, then forwards
    // the clicked view to actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.pieChartDay = Utils.findRequiredViewAsType(source, R.id.pieChartDay, "field 'pieChartDay'", PieChart.class);
    target.response_container = Utils.findRequiredViewAsType(source, R.id.response_container, "field 'response_container'", CardView.class);
  }

  @Override
  public void unbind() {
    AllWorkReportActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRoot = null;
    target.mFromDate = null;
    target.mRecyclerView = null;
    target.divider = null;
    target.mEmpty = null;
    target.pieChartDay = null;
    target.response_container = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
