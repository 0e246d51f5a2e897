/*
 * Shows a searchable list of items filtered by a unit chosen in a spinner, and acts on single
 * items through a popup. initData asks the presenter for units. showUnits fills the spinner,
 * selects the first unit and calls search(). search() copies the keyword and the selected unit
 * into fields and then triggers a refresh; the view-interface getters expose those copies. A long
 * press opens a dialog whose buttons are enabled from the item's state strings. Finish and
 * feedback go to the presenter, and showSuccess searches again. onStart repeats the search once
 * units have arrived.
 */
package com.quataren.xinyong.hnxy.app.work.renritia;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.work.renritia.presenter.RenriTiaPresenter;
import app.work.renritia.presenter.RenriTiaPresenterImpl;
import app.work.renritia.presenter.RenriTiaView;
import app.renritia.unitpicker.UnitPickerAdapter;
import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.adapter.RenriTiaAdapter;
import com.quataren.xinyong.hnxy.app.work.renritia.detail.RenriTiaDetailActivity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public class RenriTiaFragment
		extends BaseRecyclerFragment<RenriTiaPresenter, RenriTiaEntity.DataBean>
		implements RenriTiaView, View.OnClickListener
{

	@BindView(R.id.ll_no_more_notice)
	public LinearLayout mLinearLayoutNoMore;

	@BindView(R.id.et_search_view)
	public EditText mEditSearchView;

	@BindView(R.id.spinner_type)
	public Spinner  mSpinnerType;

	public UnitPickerAdapter unitAdapter;

	public ProgressDialog progressDialog;

	/**
	 * Set by the first units callback, even when the list is empty; onStart searches only after
	 * this is true.
	 */
	public boolean    hasLoaded        = false;
	/**
	 * Holds at most one popup; showActionDialog dismisses the previous one before creating a new
	 * one.
	 */
	public AlertDialog actionDialog    = null;
	/**
	 * Snapshots taken in search(); later edits to the text box or spinner are not seen until
	 * search() runs again.
	 */
	public RenriTiaUnitEntity selectedUnit;
	public String                   searchKeyword;

	///////////////////////////////////////////////////////////////////////////
	// function
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 搜索
	 */
	public final void search()
	{
		// Only leading and trailing spaces are removed, so an all-space entry becomes an empty
		// keyword.
		String keyword = mEditSearchView.getText().toString().trim();
		//收起键盘
		CommonUtils.hideKeyboard(mEditSearchView);
		// getSelectedItem returns null when the spinner has no items, so selectedUnit can be null;
		// the cast requires the adapter to hold RenriTiaUnitEntity items.
		selectedUnit = (RenriTiaUnitEntity) mSpinnerType.getSelectedItem();
		searchKeyword = keyword;
		// Posting queues the refresh on the layout's message queue, so it runs after the current
		// callback returns.
		refreshLayout.post(() -> refreshList());
	}

	public final void openDetailView(int id)
	{
		// The third argument is 0 here for plain viewing, and 1 in openApproveDetail for the
		// review action.
		RenriTiaDetailActivity.start(context, id,0);
	}

	public final void openApproveDetail(int id){
		RenriTiaDetailActivity.start(context, id,1);
	}
	private void refreshList()
	{

		// The refresh indicator is switched on before the presenter check, so it is already
		// showing when the method returns early.
		refreshLayout.setRefreshing(true);

		if(presenter ==null)
		{
			return;
		}
		presenter.onRefreshing();
	}

	public static RenriTiaFragment newInstance()
	{
		return new RenriTiaFragment();
	}

	///////////////////////////////////////////////////////////////////////////
	// implement ListView
	///////////////////////////////////////////////////////////////////////////

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_dissent_approve_list;
	}

	@Override
	public void initViews(View view)
	{
		super.initViews(view);
		// The new presenter is not stored here; initData and the click handlers read the presenter
		// field and finish the activity when it is null.
		new RenriTiaPresenterImpl(this);
		initSpinner();
		// onSearchKey returns false, so the keyboard's default handling still runs after a search.
		mEditSearchView.setOnEditorActionListener((view1, i, event) ->
                                                  {
			                                          return onSearchKey(view1, i, event);
		                                          });
	}

	public final void initSpinner()
	{

		// Starts with no data; replaceUnits fills it once showUnits receives the units.
		unitAdapter = new UnitPickerAdapter(context, null);
		mSpinnerType.setAdapter(unitAdapter);
		// Both callbacks are empty, so changing the selection does not search; only search() reads
		// the spinner.
		mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
	}

	@Override
	public void initData()
	{
		refreshLayout.setBottomCount(2);
		if (null != presenter)
		{
			// The progress dialog is closed again in showUnits or showUnitError.
			showProgress("正在获取...");
			presenter.loadUnits();
		}
		else
		{
			// Without a presenter nothing can load, so the host activity is closed.
			BaseApplication.showToast("网络信号不佳，请重试");
			getActivity().finish();
		}
	}

	public void showProgress(String msg)
	{
		// Created on first use and then reused; each call only replaces the message and shows it
		// again.
		if (progressDialog == null)
		{
			progressDialog = DialogHelper.getProgressDialog(context, true);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void hideProgress()
	{
		if(progressDialog ==null)
		{
			return ;
		}
		progressDialog.dismiss();
	}

	@Override
	public void showError(String message)
	{
		// Callbacks can arrive after the fragment is detached or the activity destroyed; this
		// guard skips all UI work in that case. Later callbacks use the same guard.
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		hideProgress();
		// An empty or null message closes the progress silently.
		if(!TextUtils.isEmpty(message))
		{
			BaseApplication.showToast(message);
		}
	}

	@Override
	public void showUnits(List<RenriTiaUnitEntity> units)
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		// Set before the empty check, so onStart re-searches even when no units came back.
		hasLoaded =true;
		hideProgress();
		if(units ==null ||units.size()<=0)
		{
			BaseApplication.showToast("获取申请单位列表失败，请重试");
			return;
		}

		if(unitAdapter !=null)
		{
			unitAdapter.replaceUnits(units);
			// Selecting position 0 before search() makes the first list load use the first unit.
			mSpinnerType.setSelection(0);
		}
		// Runs even when unitAdapter is null; the search then uses whatever the spinner already
		// holds.
		search();
	}

	@Override
	public void showUnitError(String message)
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		hideProgress();
		if(!TextUtils.isEmpty(message))
		{
			BaseApplication.showToast(message);
		}
	}

	@Override
	public BaseRecyclerAdapter createAdapter()
	{
		return new RenriTiaAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
	}

	@Override
	public void showNetworkError(String message)
	{
		// Unlike showError, the progress dialog is left as it is, and an empty message shows
		// nothing.
		if (getActivity() == null || getActivity().isDestroyed() || context == null|| TextUtils.isEmpty(message))
		{
			return ;
		}
		BaseApplication.showToast(message);
	}

	@Override
	public void clearList()
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		// Shows the no-more notice, which is clickable and runs search() again through onClick.
		if(mLinearLayoutNoMore !=null)
		{
			mLinearLayoutNoMore.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onRefreshDone()
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		// Hides the notice that clearList showed.
		if(mLinearLayoutNoMore !=null)
		{
			mLinearLayoutNoMore.setVisibility(View.GONE);
		}
	}

	@Override
	public RenriTiaUnitEntity getSelectedUnit()
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			// Returns null once detached, which callers cannot tell apart from having no
			// selection.
			return null;
		}
		return selectedUnit;
	}

	@Override
	public String getSearchKeyword()
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return null;
		}
		return searchKeyword;
	}

	///////////////////////////////////////////////////////////////////////////
	// implement OnClick
	///////////////////////////////////////////////////////////////////////////

	@Override
	@OnClick({
			R.id.ll_no_more_notice,
            R.id.iv_refresh_type,
            R.id.tv_search,
	})
	public void onClick(View view)
	{
		// Each case checks ClickDebouncer.isFastClick first and drops the click if it reports
		// true.
		switch (view.getId())
		{
			case R.id.ll_no_more_notice:
				if (ClickDebouncer.isFastClick())
				{
					return;
				}
				search();
				break;

			case R.id.iv_refresh_type:
				if (ClickDebouncer.isFastClick())
				{
					return;
				}

				// Reloads the units; a successful reload ends in showUnits, which resets the
				// selection to the first unit and searches.
				if (null != presenter)
				{
					showProgress("正在获取...");
					presenter.loadUnits();
				}
				else
				{
					BaseApplication.showToast("网络信号不佳，请重试");
					getActivity().finish();
				}
				break;

			case R.id.tv_search:

				if (ClickDebouncer.isFastClick())
				{
					return;
				}

				search();

				break;

		}
	}

	///////////////////////////////////////////////////////////////////////////
	// implement  OnTextView Listener
	///////////////////////////////////////////////////////////////////////////

	private boolean onSearchKey(TextView view, int actionId, KeyEvent event)
	{

		// Only the keyboard's search action triggers search(); every action returns false.
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			search();
		}
		return false;
	}

	///////////////////////////////////////////////////////////////////////////
	// implement recycler view item clicked
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void onLongItemSelected(RenriTiaEntity.DataBean bean, int position)
	{
		if (bean == null)
		{
			BaseApplication.showToast("获取详细信息失败");
			return;
		}

		// The three state strings are compared with "0".equals / "2".equals, so a null state never
		// matches and falls into the else path of each test.
		final int    id               = bean.getId();
		final String check_state      = bean.getCheck_state();
		final String acceptance_state = bean.getAcceptance_state();
		final String feed_state       = bean.getFeed_state();

		boolean canCheck    = false;      // 审核
		boolean canFinish   = true;    //结束
		boolean canFeedback = false;     //反馈

		// Traced cases: check_state "0" gives review and finish; "2" with acceptance_state "0"
		// gives finish and feedback; any other value, including null, gives feedback only.
		if (!"0".equals(check_state))
		{
			if ("2".equals(check_state) && "0".equals(acceptance_state))
			{
				canFeedback = true;
			}
			else
			{
				canFeedback = true;
				canFinish = false;
			}
		}
		else
		{
			canCheck = true;
		}

		// feed_state "0" turns feedback off in every branch. Example: check "1", acceptance "1",
		// feed "1" leaves only view and feedback enabled.
		if ("0".equals(feed_state))
		{
			canFeedback = false;
		}


		final ArrayList<String> items = new ArrayList<>();
		items.add("查看");
		if (canCheck)
		{
			items.add("审核");
		}
		if (canFinish)
		{
			items.add("结束");
		}
		if (canFeedback)
		{
			items.add("反馈");
		}

		// View is always enabled; the other three flags come from the state checks above.
		showActionDialog(id,true,canCheck ,canFinish,canFeedback);

	}


	/**
	 * 显示弹出框
	 */
	public final void showActionDialog(int id ,boolean canView,boolean canCheck, boolean canFinish ,boolean canFeedback)
	{
		// A fresh layout is inflated for each call, so listeners from an earlier dialog are never
		// reused.
		View textView = View.inflate(context, R.layout.dialog_button_view, null);
		TextView mTextViewLookUp = (TextView) textView.findViewById(R.id.tv_view);
		TextView mTextViewFinish = (TextView) textView.findViewById(R.id.tv_check);
		TextView mTextViewClose     = (TextView) textView.findViewById(R.id.tv_finish);
		TextView mTextViewFeedback     = (TextView) textView.findViewById(R.id.tv_feedback);

		// Buttons that are not allowed are disabled rather than hidden, so the dialog always shows
		// four entries.
		if(canView)
		{
			mTextViewLookUp.setEnabled(true);
		}
		else
		{
			mTextViewLookUp.setEnabled(false);
		}

		if(canCheck)
		{
			mTextViewFinish.setEnabled(true);
		}
		else
		{
			mTextViewFinish.setEnabled(false);
		}

		if(canFinish)
		{
			mTextViewClose.setEnabled(true);
		}
		else
		{
			mTextViewClose.setEnabled(false);
		}

		if(canFeedback)
		{
			mTextViewFeedback.setEnabled(true);
		}
		else
		{
			mTextViewFeedback.setEnabled(false);
		}
		//增加点击事件
		mTextViewLookUp.setOnClickListener(v -> onViewItem(id,v));
		mTextViewFinish.setOnClickListener(v -> onApproveItem(id,v));
		mTextViewClose.setOnClickListener(v -> onFinishItem(id,v));
		mTextViewFeedback.setOnClickListener(v -> onFeedbackItem(id,v));
		//对话框
		if (actionDialog != null)
		{
			actionDialog.dismiss();
			actionDialog = null;
		}

		AlertDialog.Builder dialog = DialogHelper.getCustomerDialog(context, textView, true);
		actionDialog = dialog.create();
		if (actionDialog != null)
		{
			actionDialog.show();
		}
	}


	///////////////////////////////////////////////////////////////////////////
	// view click
	///////////////////////////////////////////////////////////////////////////
	/**
	 * 查看
	 *
	 * @param id   id
	 * @param view view
	 */
	private void onViewItem(int id, View view)
	{
		//显示查看页面
		openDetailView(id);
		// The dialog is dismissed but the field keeps the reference until the next
		// showActionDialog.
		if (actionDialog != null)
		{
			actionDialog.dismiss();
		}
	}

	/**
	 * 审核
	 *
	 * @param id   id
	 * @param view view
	 */
	private void onApproveItem(int id, View view)
	{
		openApproveDetail(id);
		//隐藏对话框
		if (actionDialog != null)
		{
			actionDialog.dismiss();
		}
	}

	/**
	 * 结束
	 *
	 * @param id   id
	 * @param view view
	 */
	private void onFinishItem(int id, View view)
	{
		finishDissent(id);
		if (actionDialog != null)
		{
			actionDialog.dismiss();
		}
	}

	/**
	 *反馈
	 *
	 * @param id   id
	 * @param view view
	 */
	private void onFeedbackItem(int id, View view)
	{
		feedback(id);
		if (actionDialog != null)
		{
			actionDialog.dismiss();
		}
	}

	/**
	 * 反馈
	 * @param id
	 */
	public final void feedback(int id)
	{
		// The id is sent as a decimal string; the progress dialog is closed again in showSuccess
		// or showError.
		if (null != presenter)
		{
			showProgress("正在反馈...");
			presenter.sendReply(String.valueOf(id));
		}
		else
		{
			BaseApplication.showToast("网络信号不佳，请重试");
			getActivity().finish();
		}
	}

	public final void finishDissent(int id)
	{
		if (null != presenter)
		{
			showProgress("正在结束...");
			// Same flow as feedback, but calls closeObjection; success also ends in showSuccess,
			// which searches again.
			presenter.closeObjection(String.valueOf(id));
		}
		else
		{
			BaseApplication.showToast("网络信号不佳，请重试");
			getActivity().finish();
		}
	}

	@Override
	public void showSuccess(String message)
	{
		if (getActivity() == null || getActivity().isDestroyed() || context == null)
		{
			return ;
		}
		hideProgress();
		if(!TextUtils.isEmpty(message))
		{
			BaseApplication.showToast(message);
		}
		//刷新列表
		search();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// After the user returns from a detail screen, this reloads the list. It stays off until
		// the units have arrived, so the spinner is filled before any search.
		if(hasLoaded) {
			search();
		}
	}
}
