/*
 * Shows either the enterprise or the person authentication fragment, chosen by an int "type" extra
 * that start() puts on the launching intent. initView reads the extra back, sets the title and
 * adds the matching fragment to fl_content. If the type is neither 1 nor 2, it shows an error
 * toast and closes the screen.
 */
package com.quataren.xinyong.hnxy.app.work.authentication;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.work.authentication.enterprise.EnterpriseAuthenticationFragment;
import com.quataren.xinyong.hnxy.app.work.authentication.person.PersonAuthenticationFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class AuthenticationActivity extends BaseNewsListActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);

        // Defaults to 0 so that a missing intent or extra ends in the error branch. For example, a
        // launch without "type" leaves type at 0, which shows the toast and then calls finish.
        int type = 0;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0);
        }

        if (type == 2) {
            mTitleView.setText("企业认证");
            addFragment(R.id.fl_content, EnterpriseAuthenticationFragment.newInstance());
        } else if (type == 1) {
            mTitleView.setText("个人认证");
            addFragment(R.id.fl_content, PersonAuthenticationFragment.newInstance());
        } else {
            BaseApplication.showToast("获取认证列表失败，请稍后重试");
            finish();
        }
    }
}
