/*
 * Connects MyExpenseActivity's annotated fields to the views in its layout and routes clicks on
 * the search button, both date labels and the FAB to the activity's actions method. The
 * one-argument constructor looks views up from the window's decor view; the other takes any root
 * view. Each required lookup fails with a message naming the field when the id is missing or the
 * view has another type. unbind reverses both the field assignments and the listeners and may be
 * called once.
 */
package com.gardera.atp.expense;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class MyExpenseActivity_ViewBinding implements Unbinder {
  private MyExpenseActivity target;

  /**
   * Kept apart from the target's fields so unbind can detach the listeners after those fields have
   * been set to null.
   */
  private View searchClickable;
  private View fromDateClickable;
  private View toDateClickable;
  private View fabClickable;

  public MyExpenseActivity_ViewBinding(MyExpenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExpenseActivity_ViewBinding(final MyExpenseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView then castView, rather than findRequiredViewAsType, because the untyped view
    // is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'actions'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    searchClickable = view;
    // The debouncing listener filters rapid repeated clicks; each of the four clickable views
    // passes the clicked view to actions, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.user_container = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'user_container'", CardView.class);
    target.categorySelection = Utils.findRequiredViewAsType(source, R.id.category_selection, "field 'categorySelection'", AppCompatSpinner.class);
    target.userSelection = Utils.findRequiredViewAsType(source, R.id.user_selection, "field 'userSelection'", AppCompatSpinner.class);
    target.statusSelection = Utils.findRequiredViewAsType(source, R.id.status_selection, "field 'statusSelection'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.from_date, "field 'fromDate' and method 'actions'");
    target.fromDate = Utils.castView(view, R.id.from_date, "field 'fromDate'", TextView.class);
    fromDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'actions'");
    target.toDate = Utils.castView(view, R.id.to_date, "field 'toDate'", TextView.class);
    toDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'actions'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyExpenseActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearch = null;
    target.user_container = null;
    target.categorySelection = null;
    target.userSelection = null;
    target.statusSelection = null;
    target.fromDate = null;
    target.toDate = null;
    target.mRoot = null;
    target.mRecyclerView = null;
    target.fab = null;

    // Removing the listeners stops the views holding the activity through the anonymous classes
    // that capture target.
    searchClickable.setOnClickListener(null);
    searchClickable = null;
    fromDateClickable.setOnClickListener(null);
    fromDateClickable = null;
    toDateClickable.setOnClickListener(null);
    toDateClickable = null;
    fabClickable.setOnClickListener(null);
    fabClickable = null;
  }
}
