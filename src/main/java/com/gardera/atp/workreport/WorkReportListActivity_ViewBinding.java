/*
 * Binds the work-report list activity's layout views to its fields and sends clicks on the date,
 * month and fab views to its actions method, as a Butter Knife Unbinder. The constructor looks up
 * each view by resource id under the source view, casts it to the field's type and fails if it is
 * missing. The three clickable views are kept in fields so that unbind can detach their listeners.
 * unbind must run at most once. It clears the activity's fields and the listeners so the views no
 * longer hold the activity.
 */
package com.gardera.atp.workreport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class WorkReportListActivity_ViewBinding implements Unbinder {
    private WorkReportListActivity target;

    private View view7f0900d1;
    private View view7f0901ae;
    private View view7f090116;

    public WorkReportListActivity_ViewBinding(WorkReportListActivity target) {
        // Searches the whole window through the decor view, so the toolbar is found too. The
        // content view must already be set, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WorkReportListActivity_ViewBinding(final WorkReportListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.date, "field 'mDate' and method 'actions'");
        target.mDate = Utils.castView(view, R.id.date, "field 'mDate'", ListItemView.class);
        view7f0900d1 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap calls actions only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share actions, which must tell them apart by the id of p0.
                target.actions(p0);
            }
        });
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.month, "field 'mMonth' and method 'actions'");
        target.mMonth = Utils.castView(view, R.id.month, "field 'mMonth'", ListItemView.class);
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actions(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'actions'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        view7f090116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actions(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkReportListActivity target = this.target;
        // A second unbind fails loudly instead of passing as a harmless no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDate = null;
        target.mRoot = null;
        target.mMonth = null;
        target.mToolbar = null;
        target.fab = null;
        target.mRecyclerView = null;
        target.mEmpty = null;

        // Detaching the listener matters because each anonymous listener captures the activity as
        // target.
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
    }
}
