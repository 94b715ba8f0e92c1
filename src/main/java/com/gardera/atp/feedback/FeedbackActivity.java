package com.gardera.atp.feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;

/**
 * Feedback screen (non-Xiphias Feedback tab and drawer entry). No endpoint takes feedback, so like
 * StockActivity it has only a toolbar with back navigation.
 */
public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setToolbar();
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.feedback_title));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
