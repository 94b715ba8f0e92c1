/*
 * Connects a CreateExpenseActivity to the views in its layout. The constructor assigns each
 * required view to a field of the activity and sends clicks on the submit button, the date item
 * and the floating action button to the activity's single actions(View) handler. It keeps the
 * three clickable views so that unbind() can later detach their listeners. unbind() clears every
 * assigned field and may run only once.
 */
package com.gardera.atp.expense;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;

public class CreateExpenseActivity_ViewBinding implements Unbinder {
  private CreateExpenseActivity target;

  private View bnSubmitView;

  private View fromDateView;

  private View fabView;

  public CreateExpenseActivity_ViewBinding(CreateExpenseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExpenseActivity_ViewBinding(final CreateExpenseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bn_submit, "field 'bn_submit' and method 'actions'");
    target.bn_submit = Utils.castView(view, R.id.bn_submit, "field 'bn_submit'", Button.class);
    // Stored only so that unbind() can remove the click listener from this view.
    bnSubmitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // double tap on submit calls actions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.categorySelection = Utils.findRequiredViewAsType(source, R.id.category_selection, "field 'categorySelection'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'fromDate' and method 'actions'");
    target.fromDate = Utils.castView(view, R.id.date, "field 'fromDate'", ListItemView.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.expense_name = Utils.findRequiredViewAsType(source, R.id.expense_name, "field 'expense_name'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // The fab gets no field on the activity, only the listener, so unbind() has no activity field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.fab, "method 'actions'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actions(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateExpenseActivity target = this.target;
    // A second unbind() lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.bn_submit = null;
    target.mRoot = null;
    target.categorySelection = null;
    target.fromDate = null;
    target.mRecyclerView = null;
    target.expense_name = null;
    target.description = null;
    target.amount = null;

    // Removing the listeners drops their captured reference to the activity, which would otherwise
    // stay reachable from these views.
    bnSubmitView.setOnClickListener(null);
    bnSubmitView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
