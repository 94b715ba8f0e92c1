/*
 * Connects InspectionActivity's view fields to views found by id, and clears them again later. The
 * constructors pick a root view, the window decor view by default, and assign eight fields. Each
 * lookup goes through findRequiredViewAsType, which throws when the id is absent or the view has
 * another type. unbind nulls the same eight fields and may run only once.
 */
package com.gardera.atp.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;

public class InspectionActivity_ViewBinding implements Unbinder {
    private InspectionActivity target;

    public InspectionActivity_ViewBinding(InspectionActivity target) {
        // Without an explicit root the decor view is searched, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message if this lookup fails.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.bn_submit, "field 'submit'", AppCompatButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView2'", RecyclerView.class);
        target.inspection_comment = Utils.findRequiredViewAsType(source, R.id.inspection_comment, "field 'inspection_comment'", TextInputEditText.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        InspectionActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before the fields are released.
        this.target = null;

        target.mToolbar = null;
        target.mRoot = null;
        target.submit = null;
        target.mRecyclerView = null;
        target.mRecyclerView2 = null;
        target.inspection_comment = null;
        target.tv_filter = null;
        target.fab = null;
    }
}
