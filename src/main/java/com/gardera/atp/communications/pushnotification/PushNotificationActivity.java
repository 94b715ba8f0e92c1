/*
 * Compose screen for sending a push notification to a single unit recipient, to a group or to
 * everyone. A radio group picks the mode. For unit sends the user chains three spinners (option,
 * level, name), and each choice asks PushNotificationPresenter for the next list, whose reply
 * callback rebuilds the following spinner. onViewClicked checks the message and selections, fills
 * a PushNotificationBody or PushNotificationGroupBody and passes it to the presenter. A push reply
 * shows a success dialog that closes the screen, while errors show in a Snackbar. The
 * SimpleSmsContract reply callbacks have empty bodies.
 */
package com.gardera.atp.communications.pushnotification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.common.model.PushNotificationBody;
import com.gardera.atp.common.model.PushNotificationGroupBody;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.model.NamesResponse;
import com.gardera.atp.communications.simplesms.SimpleSmsContract;
import com.gardera.atp.communications.simplesms.SimpleSmsPresenter;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationActivity extends AppCompatActivity implements SimpleSmsContract.View, PushNotificationContract.View {
    private static final String TAG = "PushNotificationActivit";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressBar)
    View mProgressBar;
    @BindView(R.id.body)
    TextInputEditText mMessage;
    @BindView(R.id.send)
    AppCompatButton mSend;
    @BindView(R.id.options)
    AppCompatSpinner mOptions;
    @BindView(R.id.names_container)
    View mNamesContainer;
    @BindView(R.id.list_names)
    Spinner mNames;
    @BindView(R.id.jbvnl_options)
    AppCompatSpinner mJbvnlOptions;
    @BindView(R.id.jbvnl_options_container)
    View mJbvnlOptionsContainer;
    @BindView(R.id.subject)
    TextInputEditText mTitle;
    @BindView(R.id.root)
    CoordinatorLayout root;

    private ArrayAdapter<String> mNamesAdapter;
    private ArrayAdapter<String> mUserAdapter;
    private ArrayAdapter<String> mRoleAdapter;
    private ArrayAdapter<String> mRecepientAdapter;
    private SimpleSmsPresenter mPresenter;
    private PushNotificationPresenter mPushPresenter;
    private List<NamesResponse.Name> names = new ArrayList<>();
    private ArrayList<DepartmentMaster> userList = null;
    /**
     * Roles from the latest onPushRolesResponse. Spinner position p in mJbvnlOptions maps to
     * roleList.get(p - 1), because position 0 is the "--Select Level--" prompt.
     */
    private ArrayList<DepartmentMaster> roleList = null;
    /**
     * Recipients from the latest getReceipentResponse. Position p in mNames maps to
     * recepientList.get(p - 1), with position 0 being the "--Select Name--" prompt.
     */
    private ArrayList<ReceipientList> recepientList = null;


    /**
     * Request for the recipient lookup, rebuilt on each level selection outside group mode.
     */
    private ReceipentBody body;
    @BindView(R.id.rgGroup)
    RadioGroup searchGroup;
    @BindView(R.id.rbGlobal)
    RadioButton rbGlobal;
    @BindView(R.id.rbUnit)
    RadioButton rbUnit;
    @BindView(R.id.spnGroup)
    AppCompatSpinner spnGroup;
    @BindView(R.id.rbGroup)
    RadioButton rbGroup;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.llIndividual)
    LinearLayout llIndividual;
    /**
     * Written only by the radio listener, so it stays 0 until the user changes the mode; the level
     * spinner's listener treats 0 like any other mode except group.
     */
    int radioButtonChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.GONE);
        setToolbar();
        setupSpinner();
        mPresenter = new SimpleSmsPresenter(this);
        mPushPresenter = new PushNotificationPresenter(this);
        // Starts loading the entries for mOptions; the reply arrives in onPushMastersResponse,
        // which fills mUserAdapter.
        mPushPresenter.getPushMasters();
        // The response callbacks call clear() on these lists before replacing them, so they have
        // to be non-null before the first reply is handled.
        userList = new ArrayList<>();
        roleList = new ArrayList<>();
        recepientList = new ArrayList<>();
        // Each adapter starts empty; its callback adds a prompt at position 0 and then one entry
        // per item, keeping spinner position p matched to list index p - 1.
        mUserAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mRoleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mRecepientAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        // Only visibility and radioButtonChecked change here; onViewClicked reads the checked id
        // straight from the group.
        searchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Group mode shows llIndividual but hides the name picker, since a group send is
                // addressed by level text only and needs no recipient.
                if (checkedId == R.id.rbGroup) {
                    radioButtonChecked = R.id.rbGroup;
                    llIndividual.setVisibility(View.VISIBLE);
                    mNamesContainer.setVisibility(View.GONE);
                } else if (checkedId == R.id.rbUnit) {
                    // Unit mode reloads the options from the presenter and hides the level and
                    // name containers until new selections bring them back.
                    mPushPresenter.getPushMasters();
                    radioButtonChecked = R.id.rbUnit;
                    llIndividual.setVisibility(View.VISIBLE);
                    llGroup.setVisibility(View.GONE);
                    mJbvnlOptionsContainer.setVisibility(View.GONE);
                    mNamesContainer.setVisibility(View.GONE);
                } else if (checkedId == R.id.rbGlobal) {
                    // Global mode hides both containers; its send reads only title and message.
                    radioButtonChecked = R.id.rbGlobal;
                    llIndividual.setVisibility(View.GONE);
                    llGroup.setVisibility(View.GONE);
                }

            }
        });
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.push_notification));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setupSpinner() {
        mOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt and only hides the level picker. Any other position
                // goes to getPushRoles as it is, so the request carries the spinner index (for
                // example 2 for the second option), not the option's id.
                if (position == 0) {
                    mJbvnlOptionsContainer.setVisibility(View.GONE);
                } else if (position > 0) {
                    mPushPresenter.getPushRoles(position);
                    Log.d(TAG, "onItemSelected: options" + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mJbvnlOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    return;
                }
                // In group mode nothing is fetched, because a group send needs no recipient list.
                // Any other mode, including the initial 0, looks up recipients for the chosen
                // role.
                if (position > 0 && radioButtonChecked == R.id.rbGroup) {

                } else {
                    Log.d(TAG, "onItemSelected: jvbnl" + position);
                    body = new ReceipentBody();
                    // For example, with roles [A, B], choosing B at position 2 reads
                    // roleList.get(1) and sends B's id as the names value.
                    body.setNames(String.valueOf(roleList.get(position - 1).getId()));
                    mPushPresenter.getReceipentList(body);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPushPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String error) {
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(root, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(StatusResponse response) {
    }

    @Override
    public void onTemplateResponse(SimpleSmsPresenter.TemplateResponse response) {
    }

    @Override
    public void onNamesResponse(NamesResponse response) {
    }

    @Override
    public void onPushResponse(StatusResponse response) {
        // Every onPushResponse leads to the same success dialog, whichever send triggered it.
        showDialog();
    }

    @Override
    public void onPushMastersResponse(PushNotificationMasterResponse response) {
        // The old list is cleared and then replaced by the reply's list, so the spinner reflects
        // this reply alone. Option k lands at spinner position k because the prompt occupies
        // position 0.
        userList.clear();
        userList = response.getDepartmentMasters();
        mUserAdapter.clear();
        mUserAdapter.add("--Select Options--");
        for (DepartmentMaster user : userList) {
            mUserAdapter.add(user.getName());
            mUserAdapter.notifyDataSetChanged();
        }
        // Setting the adapter moves mOptions back to position 0, the prompt.
        mOptions.setAdapter(mUserAdapter);
    }

    @Override
    public void onPushRolesResponse(LoadRolesResponse response) {
        // Same pattern as the options: clear, replace with the reply's roles, then rebuild the
        // adapter behind a prompt at position 0.
        roleList.clear();
        roleList = response.getUserRoles();
        mRoleAdapter.clear();
        mRoleAdapter.add("--Select Level--");
        for (DepartmentMaster role : roleList) {
            mRoleAdapter.add(role.getName());
            mRoleAdapter.notifyDataSetChanged();

        }
        mJbvnlOptions.setAdapter(mRoleAdapter);
        // The level picker only becomes visible once roles for a chosen option have arrived.
        mJbvnlOptionsContainer.setVisibility(View.VISIBLE );
    }

    @Override
    public void getReceipentResponse(ReceipentResponse response) {
        recepientList.clear();
        recepientList = response.getReceipientLists();
        mRecepientAdapter.clear();
        mRecepientAdapter.add("--Select Name--");
        for (ReceipientList recepient : recepientList) {
            mRecepientAdapter.add(recepient.getNames());
            mRecepientAdapter.notifyDataSetChanged();
        }
        mNames.setAdapter(mRecepientAdapter);
        // The name picker only appears after a level is chosen and its recipients have come back.
        mNamesContainer.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        // Both bodies are created up front; only the one matching the checked mode is filled and
        // sent.
        PushNotificationBody body = new PushNotificationBody();
        PushNotificationGroupBody groupBody=new PushNotificationGroupBody();
        Util.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.send:
                // An empty message blocks every mode; the title is never checked and may be sent
                // empty.
                if (!mMessage.getText().toString().isEmpty()) {
                    // Unit sends need option, level and name in that order. The handler stops with
                    // a Snackbar at the first one still on its prompt.
                    if (searchGroup.getCheckedRadioButtonId() == R.id.rbUnit) {
                        if (mOptions.getSelectedItemPosition() == 0) {
                            Snackbar.make(root, "Please select option!", Snackbar.LENGTH_SHORT).show();
                            return;
                        } else if (mJbvnlOptions.getSelectedItemPosition() == 0) {
                            Snackbar.make(root, "Please select Level!", Snackbar.LENGTH_SHORT).show();
                            return;
                        } else {
                            int namePosition = mNames.getSelectedItemPosition();
                            if (namePosition == 0) {
                                Snackbar.make(root, "Please select Name!", Snackbar.LENGTH_SHORT).show();
                                return;
                            } else {
                                // When the second name is chosen (namePosition 2), the id becomes
                                // "3," plus the level position, so level position 4 gives "3,4".
                                // Any other name sends the option position alone, for example "2".
                                if (namePosition == 2) {
                                    Log.d(TAG, "onViewClicked: here" + namePosition);
                                    if (mJbvnlOptions.getSelectedItemPosition() == 0) {
                                        Snackbar.make(root, "Please select the JBVNL Level.", Snackbar.LENGTH_SHORT).show();
                                        return;
                                    }
                                    body.setId("3," + mJbvnlOptions.getSelectedItemPosition());
                                } else {
                                    body.setId(String.valueOf(mOptions.getSelectedItemPosition()));
                                }
                                int pos = mNames.getSelectedItemPosition();
                                // INVALID_POSITION is the spinner's "no selection" value, seen
                                // when no names have loaded.
                                if (pos == 0 || pos == AdapterView.INVALID_POSITION) {
                                    Snackbar.make(root, "Please select name!", Snackbar.LENGTH_SHORT).show();
                                    return;
                                } else if (recepientList.size() > 0) {
                                    body.setUserid(recepientList.get(pos - 1).getId());
                                    body.setTitle(mTitle.getText().toString());
                                    body.setBody(mMessage.getText().toString());
                                    mPushPresenter.sendSinglePush(body);
                                    Log.d(TAG, "onViewClicked: single" + body.toString());

                                } else {
                                    Snackbar.make(root, "Please select name!", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } else if (searchGroup.getCheckedRadioButtonId() == R.id.rbGroup) {
                        if (mOptions.getSelectedItemPosition() == 0) {
                            Snackbar.make(root, "Please select option!", Snackbar.LENGTH_SHORT).show();
                            return;
                        } else if (mJbvnlOptions.getSelectedItemPosition() == 0) {
                            Snackbar.make(root, "Please select Level!", Snackbar.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Group sends are addressed by the selected level's display text,
                            // trimmed, rather than by its id.
                            groupBody.setGroup(mJbvnlOptions.getSelectedItem().toString().trim());
                            groupBody.setBody(mMessage.getText().toString());
                            groupBody.setTitle(mTitle.getText().toString());
                            mPushPresenter.sendGroupPush(groupBody);
                            Log.d(TAG, "onViewClicked: group" + groupBody.toString());
                        }
                    }
                    else if (searchGroup.getCheckedRadioButtonId() == R.id.rbGlobal) {
                        // Global sends carry only title and body; no spinner selection is read.
                        groupBody.setBody(mMessage.getText().toString());
                        groupBody.setTitle(mTitle.getText().toString());
                        mPushPresenter.sendGlobalPush(groupBody);
                        Log.d(TAG, "onViewClicked: global" + groupBody.toString());

                    }

                    // Logged after any non-empty message, even when no mode is checked and no
                    // branch above sends anything.
                    Log.i("Comm", "onViewClicked: Simple SMS");
                } else {
                    Snackbar.make(root, "Please Enter Messsage", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PushNotificationActivity.this);
        builder.setTitle("Success");
        builder.setMessage("Notifications Sent Successfully");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming closes this screen, so one successful send ends the compose flow.
                finish();

            }
        });
        builder.show();

    }
}
