/*
 * Base for screens without their own toolbar. It enables up navigation on an action bar when the
 * theme provides one, keeps one lazily created progress dialog, and finishes the screen on back
 * and on up.
 */
package com.quataren.xinyong.hnxy.base.activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.ActionBar;

import com.quataren.xinyong.hnxy.widget.DialogHelper;

public abstract class BaseBackNoToolBarActivity extends BaseActivity {

    public ProgressDialog progressDialog;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    public void dismissProgress() {
        // There is nothing to dismiss until showProgress has run once.
        if (progressDialog == null) return;
        progressDialog.dismiss();
    }

    public void showProgress(String msg) {
        // Created on first use and reused afterwards; each later call only replaces the message
        // and shows the dialog again.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(this, true);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return super.onSupportNavigateUp();
    }
}
