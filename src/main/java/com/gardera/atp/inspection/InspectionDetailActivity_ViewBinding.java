/*
 * Assigns eleven view fields of InspectionDetailActivity from a root view and releases them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when an id is absent or the view
 * has another type, so the layout must hold every id listed here. unbind can run once; after it
 * all eleven fields are null, and a second call throws.
 */
package com.gardera.atp.inspection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardera.atp.R;
import com.gardera.atp.utils.ClickableViewPager;
import com.gardera.atp.view.EmptyViewRecyclerView;

import me.relex.circleindicator.CircleIndicator;

public class InspectionDetailActivity_ViewBinding implements Unbinder {
    private InspectionDetailActivity target;

    public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
        // With no root given, the activity's window decor view is searched, so setContentView must
        // have run before this.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
        // Requested as EmptyViewRecyclerView to match the activity's field type; a plain
        // RecyclerView in the layout would fail the type check.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyViewRecyclerView.class);
        // Likewise resolved as ClickableViewPager, whose item click listener the activity
        // registers.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ClickableViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        // Bound as AppCompatTextView, unlike the other labels, matching that field's declared
        // type.
        target.tv_inspected_by = Utils.findRequiredViewAsType(source, R.id.tv_inspected_by, "field 'tv_inspected_by'", AppCompatTextView.class);
        target.tv_inspected_on = Utils.findRequiredViewAsType(source, R.id.tv_inspected_on, "field 'tv_inspected_on'", TextView.class);
        target.tv_overall_rating = Utils.findRequiredViewAsType(source, R.id.tv_overall_rating, "field 'tv_overall_rating'", TextView.class);
        target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
        target.view_pager_container = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'view_pager_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InspectionDetailActivity target = this.target;
        // Guards against clearing twice; the target is then dropped before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRoot = null;
        target.mRecyclerView = null;
        target.mPager = null;
        target.indicator = null;
        target.tv_location = null;
        target.tv_inspected_by = null;
        target.tv_inspected_on = null;
        target.tv_overall_rating = null;
        target.tv_comments = null;
        target.view_pager_container = null;
    }
}
