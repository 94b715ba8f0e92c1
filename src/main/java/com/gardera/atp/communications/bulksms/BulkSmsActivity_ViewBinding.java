/*
 * Binds the bulk SMS screen's views in ButterKnife style. The constructor finds each required view
 * in the source view, casts it and stores it in the activity's fields, then routes taps on check
 * and send to onViewClicked. The one-argument form uses the window's decor view as the source.
 * unbind undoes all of this once, nulling the fields and detaching the click listeners.
 */
package com.gardera.atp.communications.bulksms;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.gardera.atp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BulkSmsActivity_ViewBinding implements Unbinder {
    private BulkSmsActivity target;

    /**
     * Keeps the two clickable views so that unbind can remove their listeners.
     */
    private View viewCheck;
    private View viewSend;

    public BulkSmsActivity_ViewBinding(BulkSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BulkSmsActivity_ViewBinding(final BulkSmsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is absent from the layout or the view has the wrong
        // type, so binding cannot leave these fields null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", MaterialProgressBar.class);
        target.mTemplates = Utils.findRequiredViewAsType(source, R.id.templates, "field 'mTemplates'", AppCompatSpinner.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowable, "field 'mFlowLayout'", FlowLayout.class);
        target.mFinalMessage = Utils.findRequiredViewAsType(source, R.id.final_message, "field 'mFinalMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
        viewCheck = view;
        // The debouncing listener ignores rapid repeat taps across views, which guards against
        // sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Builds the button list from the same two ids, and listFilteringNull drops any null
        // entries.
        target.mButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.check, "field 'mButtonList'", AppCompatButton.class), Utils.findRequiredViewAsType(source, R.id.send, "field 'mButtonList'", AppCompatButton.class));
    }

    @Override
    public void unbind() {
        BulkSmsActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mProgressBar = null;
        target.mTemplates = null;
        target.mFlowLayout = null;
        target.mFinalMessage = null;
        target.mButtonList = null;

        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
