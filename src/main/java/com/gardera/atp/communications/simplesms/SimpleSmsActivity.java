/*
 * Composes and sends an SMS from a server template through a chain of spinners, where each choice
 * loads the next list. Picking an option, or a level in the second spinner for option 3, asks the
 * presenter for names. Picking a name asks for templates, and picking a template splits it at each
 * '*' into fixed text and tappable fields in the flow layout. The send button collects the field
 * values into strTokens, checks every selection in turn and passes an SmsBody to the presenter,
 * whose callbacks toggle the progress bar, fill the adapters and clear strTokens. Row 0 of each
 * spinner is a prompt and is ignored throughout.
 */
package com.gardera.atp.communications.simplesms;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SimpleSmsActivity extends AbsBaseActivity implements SimpleSmsContract.View {
    @BindView(R.id.flowable)
    FlowLayout mFlowLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.progressBar)
    View mProgressBar;

    @BindView(R.id.options)
    AppCompatSpinner mOptions;

    @BindView(R.id.jbvnl_options)
    AppCompatSpinner mJbvnlOptions;

    @BindView(R.id.jbvnl_options_container)
    View mJbvnlOptionsContainer;

    @BindView(R.id.list_names)
    Spinner mNames;

    @BindView(R.id.names_container)
    View mNamesContainer;

    @BindView(R.id.templates)
    AppCompatSpinner mTemplates;

    @BindView(R.id.templates_container)
    View mTemplatesContainer;

    @BindView(R.id.final_message)
    TextView mFinalMessage;

    @BindView(R.id.check)
    AppCompatButton mCheck;

    @BindView(R.id.send)
    AppCompatButton mSend;

    @BindView(R.id.root)
    CoordinatorLayout mRoot;

    @BindViews({R.id.check, R.id.send})
    List<AppCompatButton> mButtonList;

    /**
     * Comma-joined field values shared by the send handler, getTokensFromViews and the presenter
     * callbacks; onResponse, onShowError and several selection handlers reset it to empty.
     */
    StringBuilder strTokens;

    private SimpleSmsPresenter mPresenter;
    /**
     * Replaced wholesale by onNamesResponse; it stays empty until the first names response
     * arrives, which the send handler checks.
     */
    private List<NamesResponse.Name> names = new ArrayList<>();
    private ArrayAdapter<String> mTemplateAdapter, mNamesAdapter;
    /**
     * Last template response; the send handler reads its item ids with the same one-row offset as
     * the template spinner.
     */
    SimpleSmsPresenter.TemplateResponse templateItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_sms);
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.GONE);
        strTokens = new StringBuilder();
        setToolbar();
        setupSpinner();
        mPresenter = new SimpleSmsPresenter(this);
    }

    private void setupSpinner() {
        ArrayAdapter<String> smsOptions = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.sms_options));
        mOptions.setAdapter(smsOptions);
        mOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the prompt. Row 3 only reveals the level spinner, whose own listener
                // makes the request; any other row requests names with its row number, e.g. row 2
                // sends "2".
                if (position == 0) return;
                else if (position == 3) mJbvnlOptionsContainer.setVisibility(View.VISIBLE);
                else {
                    mJbvnlOptionsContainer.setVisibility(View.GONE);
                    mPresenter.names(String.valueOf(mOptions.getSelectedItemPosition()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> jbvnlOptions = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.jbvnl_options));
        mJbvnlOptions.setAdapter(jbvnlOptions);
        mJbvnlOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                // Level requests combine option 3 with the level row, e.g. level 2 sends "3,2",
                // the same id format the send handler builds.
                mPresenter.names("3"+","+position);
                strTokens.setLength(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mTemplateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mTemplates.setAdapter(mTemplateAdapter);
        mTemplates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                // Rebuilds the editable layout from the chosen template text and drops tokens
                // gathered from the previous layout.
                addEditableTextToLayout((String) mTemplates.getSelectedItem());
                strTokens.setLength(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mNamesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mNames.setAdapter(mNamesAdapter);
        mNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                // Any real name choice loads the template list; the template spinner is filled
                // later, in onTemplateResponse.
                mPresenter.template();
                strTokens.setLength(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Each '*' in the template marks a place for user input
    private void addEditableTextToLayout(String template) {
        mFlowLayout.removeAllViews();
        // String.split drops trailing empty parts but keeps leading ones: "Hi *, bye" gives ["Hi
        // ", ", bye"], and "*x" gives ["", "x"].
        String splitString[] = template.split("\\*");
        for (String s : splitString) {
            TextView textView = new TextView(this);
            addLayoutParams(textView);
            textView.setText(s);
            mFlowLayout.addView(textView);
            mFlowLayout.addView(editableTextView());
        }
        // When the template does not end in '*', the last field added has no matching '*' and is
        // removed: "Hi *, bye" first adds 4 views and ends with 3, while "Dear *, at *" keeps all
        // 4.
        if (!template.substring(template.length() - 1).equalsIgnoreCase("*")) {
            mFlowLayout.removeViewAt(mFlowLayout.getChildCount() - 1);
        }
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.simple_sms));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow, goes back; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fields are TextViews that become editable only once tapped: the click listener turns on the
     * cursor, touch focus and multi-line text input. Setting the listener also marks the view
     * clickable, which is how getTextFromViews and getTokensFromViews tell fields from fixed text.
     */
    private TextView editableTextView() {
        TextView editTextView = new TextView(this);
        addLayoutParams(editTextView);
        editTextView.setHint(Html.fromHtml("<i>Enter text here</i>"));
        editTextView.setSingleLine(false);

        editTextView.setOnClickListener(v -> {
            editTextView.setCursorVisible(true);
            editTextView.setFocusableInTouchMode(true);
            editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editTextView.requestFocus();
        });
        editTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.line_background));
        return editTextView;
    }

    private void addLayoutParams(TextView textView) {
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Converts 4dp to pixels, e.g. 8 px at density 2.0; the cast truncates any fraction.
        int pixels = getPixelsFromDp(4);
        textView.setPadding(pixels, pixels, pixels, pixels);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
    }

    @OnClick({R.id.check, R.id.send})
    public void onViewClicked(View view) {
        Util.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.check:
                // Check only previews the message: it shows the fixed text and the field values
                // joined, with a space before each field, and never fills strTokens itself.
                getTextFromViews(mFlowLayout);
                if (strTokens.length() > 0) {
                    // If strTokens holds text, its last character is dropped before logging; this
                    // is the trailing comma that getTokensFromViews leaves, so "Ram,5pm," becomes
                    // "Ram,5pm".
                    strTokens.deleteCharAt(strTokens.length() - 1);
                    Log.d("Tokens", strTokens.toString());
                }
                break;
            case R.id.send:
                SimpleSmsPresenter.SmsBody body = new SimpleSmsPresenter.SmsBody();
                // Appends each field value plus a comma to strTokens, e.g. "Ram,5pm,", after
                // clearing it, and stops when a field is empty.
                strTokens.setLength(0);
                // Returns early if a field is blank; getTokensFromViews has already shown the
                // toast.
                if (!getTokensFromViews(mFlowLayout)) return;
                // The checks run in the order option, level, name, template, and each one stops
                // with a toast; the id uses the same formats as the names requests.
                int optionPosition = mOptions.getSelectedItemPosition();
                if (optionPosition == 0){
                    Toast.makeText(this, "Please select option!", Toast.LENGTH_SHORT).show();
                    return;
                }else if (optionPosition == 3){
                    if (mJbvnlOptions.getSelectedItemPosition() == 0){
                        Toast.makeText(this, "Please select the JBVNL Level.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    body.setId("3"+","+mJbvnlOptions.getSelectedItemPosition());
                } else {
                    body.setId(String.valueOf(mOptions.getSelectedItemPosition()));
                }
                body.setTemplate(strTokens.toString());
                int namePosition = mNames.getSelectedItemPosition();
                // INVALID_POSITION means nothing is selected.
                if (namePosition == 0 || namePosition == AdapterView.INVALID_POSITION) {
                    Toast.makeText(this, "Please select name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty names list means no names response has been applied, so it is handled
                // the same as having no selection.
                if (names.size() > 0){
                    // Adapter row 0 is the prompt, so row namePosition maps to
                    // names.get(namePosition - 1).
                    body.setUserid(names.get(namePosition-1).id);
                }else {
                    Toast.makeText(this, "Please select name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mTemplates.getSelectedItemPosition() <= 0) {
                    Toast.makeText(this, "Please select template!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Template row r maps to templateItems.mItemList.get(r - 1); row 0 was rejected
                // just above.
                body.setTempid(templateItems.mItemList.get(mTemplates.getSelectedItemPosition()-1).id);
                mPresenter.sendSms(body);
                Log.i("Comm", "onViewClicked: Simple SMS");
                break;
        }
    }

    /**
     * Joins every child's text, adding a space before each field's value, and shows the result in
     * mFinalMessage with an animated transition. A blank field shows a toast and returns before
     * anything is displayed. Every child is cast to TextView, so the layout must hold only
     * TextViews.
     */
    private void getTextFromViews(FlowLayout flowLayout) {
        StringBuilder sbMessage = new StringBuilder();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView child = (TextView) flowLayout.getChildAt(i);
            if (child == null)
                return;

            // Clickable children are the user-editable fields
            if (child.isClickable()) {
                if (child.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter all fields!", Toast.LENGTH_SHORT).show();
                    return;
                }
                sbMessage.append(" ");
            }
            sbMessage.append(child.getText().toString());
        }

        TransitionManager.beginDelayedTransition(findViewById(R.id.root));
        mFinalMessage.setVisibility(View.VISIBLE);
        mFinalMessage.setText(sbMessage.toString());
    }

    /**
     * Works like getTextFromViews, but appends only the field values to strTokens, each followed
     * by a comma, and returns false at the first blank field; any values appended before that stay
     * in strTokens. With no fields it returns true and leaves strTokens empty.
     */
    private boolean getTokensFromViews(FlowLayout flowLayout) {
        StringBuilder sbMessage = new StringBuilder();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView child = (TextView) flowLayout.getChildAt(i);
            if (child == null)
                return true;

            if (child.isClickable()) {
                if (child.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter all fields!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                strTokens.append(child.getText().toString() + ",");
                sbMessage.append(" ");
            }
            sbMessage.append(child.getText().toString());
        }
        return true;
    }

    private int getPixelsFromDp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                this.getResources().getDisplayMetrics());
    }

    /**
     * Converts sp to pixels with the display's font scaling, truncating the result in the same way
     * as getPixelsFromDp.
     */
    private int getPixelsFromSp(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                this.getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's request subscriptions when the screen goes away.
        mPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String message) {
        mProgressBar.setVisibility(View.GONE);
        // Any failure, including a failed send, resets strTokens so the next send starts from
        // empty.
        strTokens.setLength(0);
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(StatusResponse response) {
        // A successful send only resets strTokens; the composed fields stay on screen.
        strTokens.setLength(0);
    }

    @Override
    public void onNamesResponse(NamesResponse response) {
        // The list is replaced before the adapter is rebuilt, so that adapter row i lines up with
        // names.get(i - 1).
        names = response.lists;
        mNamesContainer.setVisibility(View.VISIBLE);
        mNamesAdapter.clear();
        mNamesAdapter.add("--Select name--");
        for (NamesResponse.Name name : response.lists) {
            mNamesAdapter.add(name.names);
            mNamesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTemplateResponse(SimpleSmsPresenter.TemplateResponse templateResponse) {
        templateItems = templateResponse;
        mTemplatesContainer.setVisibility(View.VISIBLE);
        mTemplateAdapter.clear();
        mTemplateAdapter.add("--Select template--");
        for (SimpleSmsPresenter.TemplateResponse.TemplateItem item : templateResponse.mItemList) {
            mTemplateAdapter.add(item.names);
            mTemplateAdapter.notifyDataSetChanged();
        }
    }
}
