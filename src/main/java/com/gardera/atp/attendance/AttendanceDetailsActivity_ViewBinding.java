/*
 * Connects AttendanceDetailsActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each required view under a root view, stores it in the activity's
 * field and sets the approve button's click listener to call actions(); unbind undoes all of that.
 * The one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set.
 */
package com.gardera.atp.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardera.atp.R;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; setting it to null marks the bindings as cleared.
     */
    private AttendanceDetailsActivity target;

    /**
     * Holds the approve button view so unbind can remove the click listener set on it.
     */
    private View view2131296381;

    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceDetailsActivity_ViewBinding(final AttendanceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the view is missing or of the wrong type; the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_approvedStatus = Utils.findRequiredViewAsType(source, R.id.tv_approvedStatus, "field 'tv_approvedStatus'", TextView.class);
        target.tv_approved_on = Utils.findRequiredViewAsType(source, R.id.tv_approved_on, "field 'tv_approved_on'", TextView.class);
        target.tv_approved_by = Utils.findRequiredViewAsType(source, R.id.tv_approved_by, "field 'tv_approved_by'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.attendance_details = Utils.findRequiredViewAsType(source, R.id.attendance_details, "field 'attendance_details'", CardView.class);
        // The view is found once and then cast, because the same button serves both the bn_approve
        // field and the actions click method.
        view = Utils.findRequiredView(source, R.id.bn_approve, "field 'bn_approve' and method 'actions'");
        target.bn_approve = Utils.castView(view, R.id.bn_approve, "field 'bn_approve'", Button.class);
        view2131296381 = view;
        // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap opens
        // only one approval dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actions(clicked);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_load_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AttendanceDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRoot = null;
        target.imageView = null;
        target.tv_name = null;
        target.tv_remarks = null;
        target.tv_date = null;
        target.tv_status = null;
        target.tv_approvedStatus = null;
        target.tv_approved_on = null;
        target.tv_approved_by = null;
        target.tv_reason = null;
        target.tv_location = null;
        target.attendance_details = null;
        target.bn_approve = null;
        target.container = null;
        target.progressBar = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbinding.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
    }
}
