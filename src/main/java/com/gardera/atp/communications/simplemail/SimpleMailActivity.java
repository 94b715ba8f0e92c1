/*
 * Screen for sending a simple mail to one recipient chosen by name. Picking a category in the
 * options spinner asks the presenter for names; option 2 first shows a level spinner, and the
 * chosen level is added to that request. onNamesResponse fills the names spinner behind a
 * placeholder and keeps the matching list, so a click on send can map the chosen position back to
 * a recipient id. That id, with the subject and body, goes to the presenter as a MailBody. The
 * presenter reports back through onLoading, onShowError, onComplete and onResponse, which toggle
 * mProgressBar and show messages.
 */
package com.gardera.atp.communications.simplemail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.model.NamesResponse;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SimpleMailActivity extends AbsBaseActivity implements SimpleMailContract.View {

    @BindView(R.id.options)
    Spinner mOptionsSpinner;
    @BindView(R.id.jbvnl_options_container)
    ViewGroup mJBVNLOptionsContainer;
    @BindView(R.id.jbvnl_options)
    Spinner mJBVNLOptionsSpinner;
    @BindView(R.id.list_names)
    Spinner mNamesSpinner;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressBar)
    MaterialProgressBar mProgressBar;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.names_container)
    CardView mNamesContainer;
    @BindView(R.id.drawer_view)
    LinearLayout mDrawerView;
    @BindView(R.id.subject)
    TextInputEditText mSubject;
    @BindView(R.id.body)
    TextInputEditText mBody;
    /**
     * Created in onCreate after binding; the spinner listeners and click handler all rely on it
     * existing.
     */
    private SimpleMailPresenter mPresenter;

    private ArrayAdapter<String> mNamesAdapter;
    /**
     * Tracks mNamesAdapter shifted by one: adapter position p holds names.get(p - 1), because the
     * adapter's first entry is a placeholder.
     */
    private List<NamesResponse.Name> names = new ArrayList<>();

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.simple_mail));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon goes back. onOptionsItemSelected handles android.R.id.home the same
        // way for the action bar.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_mail);
        ButterKnife.bind(this);
        setToolbar();
        // Hidden until onLoading shows it for a request.
        mProgressBar.setVisibility(View.GONE);
        mPresenter = new SimpleMailPresenter(this);

        ArrayAdapter<String> optionsAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.mail_options));
        ArrayAdapter<String> jbvnlAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.jbvnl_options));

        mNamesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mOptionsSpinner.setAdapter(optionsAdapter);
        mJBVNLOptionsSpinner.setAdapter(jbvnlAdapter);
        mNamesSpinner.setAdapter(mNamesAdapter);
        mOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 loads nothing. A Spinner also reports its first selection once its
                // adapter is set, and this early return absorbs that call.
                if (position == 0)
                    return;

                // Option 2 needs a level to be picked before names are loaded
                if (position == 2) {
                    mJBVNLOptionsContainer.setVisibility(View.VISIBLE);
                    return;
                }

                mJBVNLOptionsContainer.setVisibility(View.GONE);
                // Sends the position as text, so choosing position 3 requests names for "3". The
                // level container is hidden again for every option except 2.
                mPresenter.names("" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mJBVNLOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Toast.makeText(SimpleMailActivity.this, "Please select level", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds the option-2 request with the level, so level position 1 gives "2,1".
                mPresenter.names("2," + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Passes the item on to super even after handling home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so that their callbacks stop reaching this activity's views
        // once it is destroyed.
        mPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String error) {
        mProgressBar.setVisibility(View.GONE);
        // Hides progress here because an error path does not also call onComplete.
        Snackbar.make(findViewById(R.id.root), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(StatusResponse responseBody) {
        Toast.makeText(this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNamesResponse(NamesResponse response) {
        // Replaces the list that the send handler indexes into. The adapter is rebuilt from the
        // same response below, which keeps the two lists in step.
        names = response.lists;
        mNamesContainer.setVisibility(View.VISIBLE);
        mNamesAdapter.clear();
        // This placeholder at position 0 is what the send handler's position check relies on.
        mNamesAdapter.add("--Select name--");
        for (NamesResponse.Name name : response.lists) {
            mNamesAdapter.add(name.names);
            mNamesAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.send, R.id.search})
    public void onViewClicked(View view) {
        // R.id.search is bound to this handler as well but triggers nothing here.
        if (view.getId() == R.id.send) {
            String subject = mSubject.getText().toString();
            String body = mBody.getText().toString();

            // Only empty text is rejected, so a subject of spaces passes. This check runs before
            // the name check.
            if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(body)) {
                Toast.makeText(SimpleMailActivity.this, "Please fill the fields", Toast.LENGTH_SHORT).show();
                return;
            }

            SimpleMailPresenter.MailBody mailBody = new SimpleMailPresenter.MailBody();
            mailBody.setBody(body);
            mailBody.setSubject(subject);

            int position = mNamesSpinner.getSelectedItemPosition();

            // Position 0 is the "--Select name--" placeholder
            if (position <= 0) {
                Toast.makeText(SimpleMailActivity.this, "Please select name", Toast.LENGTH_SHORT).show();
                return;
            }

            // Steps past the placeholder: spinner position 3 picks names.get(2).
            mailBody.setId(names.get(position - 1).id);
            mPresenter.sendMail(mailBody);
            Log.i("Comm", "onViewClicked: Simple Mail");
        }
    }
}
