/*
 * Shows a placeholder screen whose toolbar title comes from the coming_soon string, with a back
 * arrow that closes the screen and the progress bar hidden.
 */
package com.gardera.atp.stock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;

public class StockActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        setToolbar();
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.coming_soon));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

}
