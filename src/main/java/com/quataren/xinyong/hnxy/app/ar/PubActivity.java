/*
 * Full-screen overlay menu opened by launch, which stores the caller's listener in a static field
 * before starting the activity. onPostCreate plays the opening animation: the button rotates to
 * 135 degrees while the root list grows upward from its bottom edge. Tapping an item reports a
 * type index and two codes to the listener and finishes at once. Tapping the background or
 * pressing back runs closeMenu, which reverses both animations and finishes when the rotation
 * ends. finish is overridden so that no window transition plays on either path.
 */
package com.quataren.xinyong.hnxy.app.ar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.rjsoft.hncredit.xyhn.R;

// 类别选择菜单，选中后通过 OnPubSelectListener 回调
public class PubActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_pub)
    public ImageView mBtnPub;
    @BindView(R.id.ll_root)
    public LinearLayout mLinearRoot;

    /**
     * Static, so it outlives the launching caller. It is set on each launch and nothing here
     * clears it; a null value only means selections are not reported.
     */
    public static OnPubSelectListener listener;

    /**
     * type is the 0 to 10 index of the tapped item. class1 and class2 are code strings, and for
     * every item at most one of them is non-empty.
     */
    public interface OnPubSelectListener {
        void onSelected(int type, String class1, String class2);
    }

    /**
     * The listener is assigned before startActivity, so it is already in place when the first
     * click arrives.
     */
    public static void launch(Context context, OnPubSelectListener listener) {
        PubActivity.listener = listener;
        final Intent i = new Intent(context, PubActivity.class);
        context.startActivity(i);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Rotates the button back from 135 to 0 degrees over 200 ms. Only when that ends does it hide
     * the button and call finish, so the activity stays alive until the animation completes.
     */
    public final void collapseAndFinish() {
        mBtnPub.clearAnimation();
        // clearAnimation above drops any view animation still on the button before this property
        // animation starts.
        mBtnPub.animate().rotation(0)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBtnPub.setVisibility(View.INVISIBLE);
                        finish();
                    }
                })
                .start();
    }

    public final void shrinkRoot() {
        // X scale stays at 1 while Y goes from 1 to 0 around a pivot at the horizontal centre and
        // bottom edge, so the list collapses down toward its bottom. Fill-after keeps it collapsed
        // until the 200 ms rotation ends and finish runs.
        final ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(180);
        animation.setFillAfter(true);
        mLinearRoot.startAnimation(animation);
    }

    public final void closeMenu() {
        // Once the activity is destroyed, a late back press or tap starts no animations on its
        // views.
        if (isDestroyed()) {
            return;
        }
        // Both animations start together, but finish is driven only by the rotation listener, not
        // by the scale.
        collapseAndFinish();
        shrinkRoot();
    }

    public final void expandRoot() {
        // Mirror of shrinkRoot: Y scale goes from 0 to 1 around the same bottom-centre pivot, so
        // the list grows upward over 180 ms and stays at full size.
        final ScaleAnimation animation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(180);
        animation.setFillAfter(true);
        mLinearRoot.startAnimation(animation);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations replace the default transition, so the custom collapse is
        // the only visible closing effect.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the animated close instead of an immediate finish.
        closeMenu();
    }

    @OnClick({R.id.rl_main,
            R.id.ll_pub_all,
            R.id.ll_pub_shipin,
            R.id.ll_pub_yaopin,
            R.id.ll_pub_yiliao,
            R.id.ll_pub_zhufang,
            R.id.ll_pub_jinrong,
            R.id.ll_pub_baojian,
            R.id.ll_pub_jiaoyu,
            R.id.ll_pub_jingdian,
            R.id.ll_pub_lvxingshe,
            R.id.ll_pub_keyun})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the background tap closes with the animation; each item below calls finish
            // directly and skips the collapse.
            case R.id.rl_main: {
                closeMenu();
                break;
            }
            case R.id.ll_pub_all: {
                // When isFastClick returns true the tap is dropped before the listener runs, so a
                // quick second tap does not report a second selection.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(0, "", "");
                }
                finish();
                break;
            }
            case R.id.ll_pub_shipin: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(1, "", "14");
                }
                finish();
                break;
            }
            case R.id.ll_pub_yaopin: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(2, "", "27");
                }
                finish();
                break;
            }
            case R.id.ll_pub_yiliao: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(3, "", "8413");
                }
                finish();
                break;
            }
            case R.id.ll_pub_jinrong: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    // Example: tapping ll_pub_jinrong reports onSelected(4, "J", ""), with its
                    // code in class1; eight other items pass an empty class1 and put a code in
                    // class2 instead.
                    listener.onSelected(4, "J", "");
                }
                finish();
                break;
            }
            case R.id.ll_pub_baojian: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(5, "", "5126");
                }
                finish();
                break;
            }
            case R.id.ll_pub_zhufang: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    // Type numbers follow this switch, not the order in the annotation:
                    // ll_pub_zhufang reports 6 even though it is listed before ll_pub_jinrong,
                    // which reports 4.
                    listener.onSelected(6, "", "61");
                }
                finish();
                break;
            }
            case R.id.ll_pub_jiaoyu: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(7, "P", "");
                }
                finish();
                break;
            }
            case R.id.ll_pub_jingdian: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(8, "", "9011");
                }
                finish();
                break;
            }
            case R.id.ll_pub_lvxingshe: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(9, "", "5422");
                }
                finish();
                break;
            }
            case R.id.ll_pub_keyun: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelected(10, "", "5413");
                }
                finish();
                break;
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Opening rotation to 135 degrees over 180 ms, the same duration as expandRoot;
        // collapseAndFinish later rotates back from this angle. The listener adds nothing beyond
        // the default end handling.
        mBtnPub.animate().rotation(135).setDuration(180)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
        expandRoot();
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain btn_pub, ll_root, rl_main and the eleven ll_pub_* views,
        // because the view binding requires each of them.
        return R.layout.activity_pub;
    }

}
