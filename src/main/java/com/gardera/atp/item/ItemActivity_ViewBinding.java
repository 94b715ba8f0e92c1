/*
 * Connects ItemActivity to its layout by looking up each annotated view by id, storing it on the
 * activity and routing clicks on Search and both date fields to actions(View). The constructor
 * must run after the content view is set, because each lookup requires the view to exist. unbind()
 * reverses it exactly once: it nulls the fields and detaches the three click listeners.
 */
package com.gardera.atp.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

/**
 * Binds ItemActivity's views and click handlers, in the same form as StationaryActivity's binding.
 */
public class ItemActivity_ViewBinding implements Unbinder {
  private ItemActivity target;

  private View searchView;

  private View fromDateView;

  private View toDateView;

  public ItemActivity_ViewBinding(ItemActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ItemActivity_ViewBinding(final ItemActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", AppCompatSpinner.class);
    target.mNames = Utils.findRequiredViewAsType(source, R.id.names, "field 'mNames'", AppCompatSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
    // The view is fetched untyped first, so the same instance can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'actions'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatButton.class);
    // Keeping these three references lets unbind() remove exactly the listeners set here.
    searchView = view;
    // The debouncing listener collapses rapid repeated clicks into one call to actions().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_from_date, "field 'fromDate' and method 'actions'");
    target.fromDate = Utils.castView(view, R.id.ticketing_from_date, "field 'fromDate'", TextView.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketing_to_date, "field 'toDate' and method 'actions'");
    target.toDate = Utils.castView(view, R.id.ticketing_to_date, "field 'toDate'", TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actions(p0);
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", EditText.class);
  }

  @Override
  public void unbind() {
    ItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() throw at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mItemName = null;
    target.mNames = null;
    target.mRecyclerView = null;
    target.mSearch = null;
    target.fromDate = null;
    target.toDate = null;
    target.tv_filter = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    searchView.setOnClickListener(null);
    searchView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
  }
}
