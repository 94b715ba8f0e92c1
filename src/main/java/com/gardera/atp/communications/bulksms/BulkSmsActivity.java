/*
 * Lets the user pick an SMS template from a spinner, turns each '*' in it into a tappable blank
 * inside a flow layout, builds the filled-in text into a preview on "check", and sends that
 * preview as a bulk SMS on "send". BulkSmsPresenter loads the templates on each resume and reports
 * back through the view callbacks here: onLoading, onTemplateResponse or onShowError, then
 * onComplete or onResponse. Send reads only the preview text, not the blanks, so edits made after
 * the last check are not sent.
 */
package com.gardera.atp.communications.bulksms;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.nex3z.flowlayout.FlowLayout;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.model.NamesResponse;
import com.gardera.atp.communications.simplesms.SimpleSmsContract;
import com.gardera.atp.communications.simplesms.SimpleSmsPresenter;
import com.gardera.atp.utils.Util;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implements SimpleSmsContract.View so that BulkSmsPresenter can drive this screen through the
 * same callbacks as the simple SMS screen.
 */
public class BulkSmsActivity extends AbsBaseActivity implements SimpleSmsContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressBar)
    MaterialProgressBar mProgressBar;
    @BindView(R.id.templates)
    AppCompatSpinner mTemplates;
    @BindView(R.id.flowable)
    FlowLayout mFlowLayout;
    @BindView(R.id.final_message)
    TextView mFinalMessage;
    @BindViews({R.id.check, R.id.send})
    List<AppCompatButton> mButtonList;
    /**
     * Holds the spinner entries; once templates load, index 0 is the placeholder and the template
     * texts follow in server order.
     */
    private ArrayAdapter<String> mTemplateAdapter;
    private BulkSmsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_sms);
        ButterKnife.bind(this);
        setToolbar();
        // The presenter must exist before onResume, which calls it to load templates.
        mPresenter = new BulkSmsPresenter(this);
        mTemplateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mTemplates.setAdapter(mTemplateAdapter);

        mTemplates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "--Select template--" placeholder added first in
                // onTemplateResponse, so it builds no blanks and clears the previous template's.
                if (position == 0) {
                    mFlowLayout.removeAllViews();
                    return;
                }

                // The selected item is the raw template text, and the '*' markers in it become
                // blanks.
                addEditableTextToLayout((String) mTemplates.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // Each '*' in the template marks a blank that the user fills in.
    private void addEditableTextToLayout(String template) {
        // Rebuilds from scratch so the blanks of a previously chosen template do not remain.
        mFlowLayout.removeAllViews();
        // String.split drops trailing empty pieces. For example, "Dear *, fee *" gives ["Dear ",
        // ", fee "], and "Hi *, bye" gives ["Hi ", ", bye"]; the loop below adds one text view and
        // one blank per piece.
        String[] segments = template.split("\\*");

        for (String segment : segments) {
            TextView textView = new TextView(this);
            addLayoutParams(textView);
            textView.setText(segment);
            mFlowLayout.addView(textView);
            mFlowLayout.addView(editableTextView());
        }

        // A template that ends in '*' keeps the blank after its last piece. For "Hi *, bye" the
        // last character is 'e', so that extra blank is dropped.
        String substring = template.substring(template.length() - 1);
        boolean star = substring.equalsIgnoreCase("*");

        if (!star) {
            // Removes the blank added after the last piece, leaving "Hi " [blank] ", bye" as three
            // views.
            mFlowLayout.removeViewAt(mFlowLayout.getChildCount() - 1);
        }
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.bulk_sms));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes back, the same as the home menu item.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home triggers back navigation and then still reaches super, because the case has no
            // return.
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns a plain TextView that becomes editable only after its first tap, which turns on the
     * cursor, focus and multi-line text input. Setting a click listener also makes it clickable,
     * and getTextFromViews relies on that to tell blanks from fixed text.
     */
    private TextView editableTextView() {
        TextView editText = new TextView(this);
        addLayoutParams(editText);

        editText.setHint(Html.fromHtml("<i>Enter text here</i>"));
        editText.setSingleLine(false);
        editText.setOnClickListener(v -> {
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.requestFocus();
        });

        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.line_background));
        return editText;
    }

    /**
     * Gives fixed text and blanks the same look: wrap-content size, 4dp padding on every side, and
     * black 18sp text, since setTextSize with a plain number uses sp.
     */
    private void addLayoutParams(TextView textView) {
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setPadding(getPixelsFromDp(4), getPixelsFromDp(4), getPixelsFromDp(4), getPixelsFromDp(4));
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
    }

    /**
     * Converts a dp value to pixels. For example, 4dp at density 2.0 gives 8px, and the cast
     * truncates any fraction.
     */
    private int getPixelsFromDp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int getPixelsFromSp(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Templates are requested again on every resume, and the adapter is rebuilt each time.
        mPresenter.onSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests so their callbacks stop once the screen is gone.
        mPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String message) {
        // Error and completion both hide the progress bar, so either path ends the loading state.
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNamesResponse(NamesResponse response) {

    }

    @Override
    public void onResponse(StatusResponse response) {
        // The presenter calls this only when the send response reports success.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTemplateResponse(SimpleSmsPresenter.TemplateResponse response) {
        // Clearing first and adding the placeholder before the templates keeps position 0 reserved
        // for "no template".
        mTemplateAdapter.clear();
        mTemplateAdapter.add("--Select template--");
        for (SimpleSmsPresenter.TemplateResponse.TemplateItem item : response.mItemList) {
            mTemplateAdapter.add(item.names);
            mTemplateAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.check, R.id.send})
    public void onViewClicked(View view) {
        // Hides the keyboard first so that the preview and any toast stay visible.
        Util.hideKeyboard(this);

        switch (view.getId()) {
            case R.id.check:
                getTextFromViews(mFlowLayout);
                break;
            case R.id.send:
                SimpleSmsPresenter.SmsBody body = new SimpleSmsPresenter.SmsBody();
                // Only the preview text is sent, so "check" must have filled it for the message to
                // carry the blanks' text.
                body.setTemplate(mFinalMessage.getText().toString());
                Log.i("Comm", "onViewClicked: Bulk SMS");
                mPresenter.sendSms(body);
                break;
        }
    }

    /**
     * Joins the children in order into the preview text. Each clickable blank is prefixed with a
     * space, so "Dear " + "Ann" + ", fee" becomes "Dear  Ann, fee". Any empty blank aborts with a
     * toast and leaves the preview unchanged.
     */
    private void getTextFromViews(FlowLayout flowLayout) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < flowLayout.getChildCount(); index++) {
            TextView view = (TextView) flowLayout.getChildAt(index);
            // A missing child stops the join without updating the preview.
            if (view == null) {
                return;
            }
            // Clickable children are the fields the user fills in.
            if (view.isClickable()) {
                if (view.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter all fields!", Toast.LENGTH_SHORT).show();
                    return;
                }
                stringBuilder.append(" ");
            }
            stringBuilder.append(view.getText().toString());
        }

        // Animates the preview as it appears under the root layout.
        TransitionManager.beginDelayedTransition(findViewById(R.id.root));
        mFinalMessage.setVisibility(View.VISIBLE);
        mFinalMessage.setText(stringBuilder.toString());
    }
}
