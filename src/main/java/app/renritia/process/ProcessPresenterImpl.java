/*
 * Loads the unit filter list and the paged list of objection records for ProcessView, using the
 * view's keyword, selected unit and time text as query filters. onRefreshing restarts at page 1,
 * while onLoadMore requests the current pageNo. Each non-empty page advances pageNo, so the next
 * load-more asks for the following page. Empty or failed pages leave pageNo unchanged, so
 * repeating the same load requests the same page again. Empty and failed replies end the view's
 * loading state through AppExecutors.runOnMainThread.
 */
package app.renritia.process;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProcessPresenterImpl implements ProcessPresenter {

	public final ProcessView view;
	/**
	 * Next page to request. It holds Java's default 0 until onRefreshing sets it to 1, and it is
	 * incremented after each non-empty page on either path.
	 */
	public int pageNo;
	/**
	 * Assigned 10 before every list request and sent as a string query value.
	 */
	public int pageSize;

	public ProcessPresenterImpl(ProcessView view) {
		this.view = view;
		view.attachPresenter(this);
	}
    @Override
    public void loadUnits() {
        if (!CommonUtils.isNetworkAvailable()) {
            // Unlike the list paths, this offline error is shown directly rather than posted
            // through AppExecutors.
            view.showError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<List<RenriTiaUnitEntity>> call = ApiClient.createSsoService().getUnitList(
                "http://203.0.113.10:8080/subjectCenter/sys/creditsourceunit/curlist", sessionId);
        call.enqueue(new Callback<List<RenriTiaUnitEntity>>() {
            @Override
            public void onResponse(Call<List<RenriTiaUnitEntity>> call, Response<List<RenriTiaUnitEntity>> response) {
                try {
                    List<RenriTiaUnitEntity> units = response.body();
                    // An empty list is treated like null, so the view never receives an empty unit
                    // list.
                    if (units!= null && units.size()>0) {
                        view.showUnits(units);
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                view.showError("单位列表获取失败");
            }

            @Override
            public void onFailure(Call<List<RenriTiaUnitEntity>> call, Throwable t) {
                view.showError("单位列表获取失败");
            }
        });
    }

    @Override
	public void onLoadMore() {
		if (!CommonUtils.isNetworkAvailable()) {
			view.showLoadMoreError("请检查网络");
			view.onComplete();
			return;
		}

		// Null or empty filters are turned into "", so the request always carries all three filter
		// values.
		String searchKey = view.getKeyword();
		if (TextUtils.isEmpty(searchKey)){
			searchKey = "";
		}

		String unitId;
		RenriTiaUnitEntity unit = view.getSelectedUnit();
		// A unit without a pkId, such as the placeholder UnitPickerAdapter adds with an empty
		// pkId, means no unit filter.
		if (unit == null || TextUtils.isEmpty(unit.getPkId())){
            unitId = "";
		}else {
			unitId = unit.getPkId();
		}

		String time = view.getSearchText();
		if (TextUtils.isEmpty(time)){
			time = "";
		}

		pageSize = 10;
		String sessionId = LoginPreferences.getInstance().getLoginSessionId();
		// Example: after a refresh loads page 1, pageNo is 2, so this call asks for the second
		// page of 10 items.
		Call<DissentProcessEntity> call = ApiClient.createSsoService().getDissentProcessList(
						"http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/list", sessionId, String.valueOf(pageSize),
				String.valueOf(pageNo), unitId, time, searchKey);
		call.enqueue(new Callback<DissentProcessEntity>() {
			@Override
			public void onResponse(Call<DissentProcessEntity> call,
					Response<DissentProcessEntity> response) {
				try {
                    DissentProcessEntity dataBeanEntity = response.body();
                    if (dataBeanEntity != null) {
                        List<DissentProcessEntity.DataBean> content = dataBeanEntity.getData();
                        // pageNo advances only for a non-empty page; after an empty page, the next
                        // load-more asks for the same page again.
                        if (content != null && content.size()>0) {
                            pageNo++;
                            view.showList(content);
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
                AppExecutors.runOnMainThread(()-> finishLoad());
			}

			@Override
			public void onFailure(Call<DissentProcessEntity> call, Throwable t) {
				LogUtils.logTrace("获取异议申诉列表失败："+t.toString());
                AppExecutors.runOnMainThread(()-> finishLoad());
			}

            // Ends the load-more state after an empty, unreadable or failed page.
            private void finishLoad() {
                view.onComplete();
                view.setRefreshing(true);
            }
        });

	}

	@Override
	public void onRefreshing() {
		if (!CommonUtils.isNetworkAvailable()) {
			view.showLoadMoreError("请检查网络");
			// onComplete runs whether or not clearList throws, so the refresh indicator is stopped
			// either way.
			try {
				view.clearList();
				view.onComplete();
			}catch (Exception e){
				e.printStackTrace();
				view.onComplete();
			}
			return;
		}

		String searchKey = view.getKeyword();
		if (TextUtils.isEmpty(searchKey)){
			searchKey = "";
		}

		String unitId;
		RenriTiaUnitEntity unit = view.getSelectedUnit();
		if (unit == null || TextUtils.isEmpty(unit.getPkId())){
            unitId = "";
		}else {
			unitId = unit.getPkId();
		}

		String time = view.getSearchText();
		if (TextUtils.isEmpty(time)){
			time = "";
		}

		// Resets paging so the first page is requested; a successful reply then moves pageNo to 2
		// for the next load-more.
		pageNo = 1;
		pageSize = 10;
		String sessionId = LoginPreferences.getInstance().getLoginSessionId();
		Call<DissentProcessEntity> call = ApiClient.createSsoService().getDissentProcessList(
						"http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/list", sessionId, String.valueOf(pageSize),
				String.valueOf(pageNo), unitId, time, searchKey);
        call.enqueue(new Callback<DissentProcessEntity>() {
			@Override
			public void onResponse(Call<DissentProcessEntity> call,
					Response<DissentProcessEntity> response) {
				try {
                    DissentProcessEntity dataBeanEntity = response.body();
                    if (dataBeanEntity != null) {
                        List<DissentProcessEntity.DataBean> content = dataBeanEntity.getData();
                        if (content != null && content.size()>0) {
                            pageNo++;
                            // The refreshed page goes through appendList and then
                            // notifyDataChanged, a different view path from load-more's showList.
                            view.appendList(content);
                            view.notifyDataChanged();
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
                // An empty first page clears the list, so rows from an earlier filter do not stay
                // on screen.
                AppExecutors.runOnMainThread(()-> onEmptyRefresh());
            }

			@Override
			public void onFailure(Call<DissentProcessEntity> call, Throwable t) {
				LogUtils.logTrace("获取异议申诉列表失败："+t.toString());
                AppExecutors.runOnMainThread(()-> onFailureRefresh());
			}

            // Same handling as an empty refresh: clear the list and stop the indicator, with
            // onComplete reached even if clearList throws.
            private void onFailureRefresh() {
                try {
                    view.clearList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }
            private void onEmptyRefresh() {
                try {
                    view.clearList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }
        });
	}
}
