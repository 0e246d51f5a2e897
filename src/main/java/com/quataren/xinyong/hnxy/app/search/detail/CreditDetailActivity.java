/*
 * Shows the credit record for one subject in two stages. initData asks the presenter for the top
 * block (request type "1"). showTopInfo fills the header fields and then asks for the bottom block
 * (type "2"). showBottomInfo turns that block into trees, which it stores in parentEntityMap under
 * five display keys. The category buttons then rebuild the RecyclerView from one key at a time
 * through refreshTree and buildTreeNodes. The loading overlay is shown before each request or
 * rebuild and hidden on errors, on empty responses, or, once dataLoaded is set, when the list lays
 * out again.
 */
package com.quataren.xinyong.hnxy.app.search.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.credit.detail.mvp.CreditDetailPresenter;
import app.credit.detail.mvp.CreditDetailView;
import app.credit.detail.mvp.CreditDetailPresenterImpl;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.ClickDebouncer;
import app.util.DialogFactory;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeNode;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeViewAdapter;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstChildEntity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstParentEntity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.item.first.FirstChildItem;
import com.quataren.xinyong.hnxy.widget.recycletreeview.item.first.FirstParentItem;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CreditDetailActivity extends BaseBackNoToolBarActivity implements CreditDetailView, View.OnClickListener {

    /**
     * Loading overlay, toggled by the request methods, the category clicks, tree node clicks and
     * the layout listener on the RecyclerView.
     */
    @BindView(R.id.ll_loading)
    public LinearLayout mLinearLoading;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.tv_name)
    public TextView mTextName;
    @BindView(R.id.tv_state)
    public TextView mTextState;
    @BindView(R.id.tv_red)
    public TextView mTextRed;
    @BindView(R.id.tv_black)
    public TextView mTextBlack;
    @BindView(R.id.tv_type)
    public TextView mTextType;
    @BindView(R.id.tv_code)
    public TextView mTextCode;
    @BindView(R.id.tv_license)
    public TextView mTextLicense;
    @BindView(R.id.tv_person)
    public TextView mTextPerson;
    @BindView(R.id.tv_capital)
    public TextView mTextCapital;
    @BindView(R.id.tv_organ_code)
    public TextView mTextOrganCode;
    @BindView(R.id.tv_time)
    public TextView mTextTime;
    @BindView(R.id.tv_address)
    public TextView mTextAddress;
    @BindView(R.id.tv_business_scope)
    public TextView mTextBusinessScope;
    @BindView(R.id.tv_business_scope_detail)
    public TextView mTextBusinessScopeDetail;
    @BindView(R.id.tv_tax)
    public TextView mTextTax;
    @BindView(R.id.tv_good_inof)
    public TextView mTextGoodInfo;
    @BindView(R.id.tv_bad_info)
    public TextView mTextBadInfo;
    @BindView(R.id.tv_certification_info)
    public TextView mTextCertificationInfo;
    @BindView(R.id.tv_register_info)
    public TextView mTextRegisterInfo;
    @BindView(R.id.tv_other_info)
    public TextView mTextOtherInfo;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecycleView;

    /**
     * Title and full text of the business scope, set only when the top block has a non-empty 经营范围
     * value; onClick shows it in a dialog, or a toast while it is still null.
     */
    public Pair<String, String> businessScopePair;

    /**
     * Required: initView closes the screen when this extra is missing or empty, and both presenter
     * requests send it.
     */
    public String subjectId;
    /**
     * Passed unchanged to both presenter requests; it is null when the intent has no such extra.
     */
    public String paramContent;
    public TreeViewAdapter treeViewAdapter;
    /**
     * Set once the bottom block has been turned into trees. Until then, clicks never show the
     * overlay and the layout listener never hides it.
     */
    public boolean dataLoaded;
    /**
     * Assigned only in attachPresenter; initData and showTopInfo close the screen when it is still
     * null.
     */
    public CreditDetailPresenter presenter;


    /**
     * Static, so one value is shared by every instance. initView empties it and then overwrites it
     * with the intent extra (null when absent), and onDestroy empties it again.
     */
    public static String sessionId;
    /**
     * Maps each display key to the top-level entities of that category; showBottomInfo writes it
     * and the load methods read it. A key missing from the last response yields null, which
     * refreshTree shows as an empty tree.
     */
    public Map<String, List<FirstParentEntity>> parentEntityMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // On KitKat and later the placeholder view is sized for the status bar through
        // CommonUtils; on older versions it is removed from the layout.
        if (CommonUtils.isKitKatOrLater()) {
            CommonUtils.adjustViewForStatusBar(this,mViewStatusBar);
        } else {
            mViewStatusBar.setVisibility(View.GONE);
        }
        mTextTitle.setText("信用信息");
        // Emptied first so that a null intent, where no extra is read, still leaves an empty value
        // rather than one from an earlier instance.
        sessionId = "";
        Intent intent = getIntent();
        subjectId = null;

        if (intent != null) {
            subjectId = intent.getStringExtra("subject_id");
            sessionId = intent.getStringExtra("sessionid_content");
            paramContent = intent.getStringExtra("param_content");
        }

        // Without a subject id no request can be made, so the screen closes before the presenter
        // and the tree adapter are created.
        if (TextUtils.isEmpty(subjectId)){
            BaseApplication.showToast("无法获取信用信息");
            finish();
            return;
        }

        // The new object is not kept here; the presenter field is filled only through
        // attachPresenter.
        new CreditDetailPresenterImpl(this);
        initTreeView();
    }


    /**
     * Stores the presenter that initData and showTopInfo use to send their requests.
     */
    @Override
    public void attachPresenter(CreditDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBottomInfo(CreditDetailBottomEntity creditDetailBottomEntity) {
        // Responses that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if (isDestroyed()){
            return;
        }

        List<CreditDetailBottomEntity.DataBean> data = creditDetailBottomEntity.getData();
        if (data != null && data.size() > 0) {
            // Shared by every department not matched below, so all of them end up in one list
            // under the 其他信息 key; otherCount sums their counts the same way.
            List<FirstParentEntity> otherEntities = new ArrayList<>();
            int otherCount = 0;
            for (Iterator<CreditDetailBottomEntity.DataBean> iterator = data.iterator(); iterator.hasNext(); ) {
                CreditDetailBottomEntity.DataBean bean = iterator.next();
                String deptName = bean.getDeptName();

                List<CreditDetailBottomEntity.DataBean.TableListBean> tableList = bean.getTableList();
                // Fresh list for a recognised department. Because put replaces an entry, a
                // recognised name that appears twice keeps only its last occurrence.
                List<FirstParentEntity> firstParentEntities = new ArrayList<>();

                // One top node per department. Below it come table groups, then tables, then one
                // leaf per row.
                FirstParentEntity firstParentEntity1 = new FirstParentEntity();

                firstParentEntity1.setBackgroundColor(getResources().getColor(R.color.light_blue_400));

                List<FirstParentEntity> tempFirstParentEntities = new ArrayList<>();
                // Stays 0 when the department has no table list, so its labels then read 0.
                int totalCount = 0;
                if (tableList != null && tableList.size() > 0) {
                    int tableListCount = 0;
                    for (Iterator<CreditDetailBottomEntity.DataBean.TableListBean> tableIterator = tableList.iterator(); tableIterator.hasNext(); ) {
                        CreditDetailBottomEntity.DataBean.TableListBean tableListBean = tableIterator.next();
                        String dwzTableName = tableListBean.getDwzTableName();
                        FirstParentEntity parentEntity2 = new FirstParentEntity();
                        parentEntity2.setBackgroundColor(getResources().getColor(R.color.light_blue_200));
                        parentEntity2.setParentContent(dwzTableName);

                        List<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean> tables = tableListBean.getTables();
                        List<FirstParentEntity> tempFirstParentEntities2 = new ArrayList<>();
                        if (tables != null && tables.size() > 0) {
                            for (Iterator<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean> tablesBeanIterator = tables.iterator(); tablesBeanIterator.hasNext(); ) {
                                CreditDetailBottomEntity.DataBean.TableListBean.TablesBean tablesBean = tablesBeanIterator.next();
                                String cnTableName = tablesBean.getCnTableName();
                                // Totals come from the server's rowCount, not from the size of
                                // rowList, so a label's number and the leaves listed under it can
                                // differ.
                                int rowCount = tablesBean.getRowCount();

                                FirstParentEntity parentEntity3 = new FirstParentEntity();
                                parentEntity3.setBackgroundColor(getResources().getColor(R.color.light_blue_50));
                                // For example, a table named T with rowCount 4 is labelled "T
                                // (4)".
                                parentEntity3.setParentContent(cnTableName + " (" + rowCount + ")");


                                // A null row list is treated as empty, giving a table node with no
                                // leaves.
                                List<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean.RowListBean> rowList = tablesBean.getRowList() != null ? tablesBean.getRowList() : new ArrayList<>();
                                List<FirstChildEntity> childEntityList = new ArrayList<>();
                                for (Iterator<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean.RowListBean> rowListBeanIterator = rowList.iterator(); rowListBeanIterator.hasNext(); ) {
                                    CreditDetailBottomEntity.DataBean.TableListBean.TablesBean.RowListBean rowListBean = rowListBeanIterator.next();
                                    // Each row's column-list string becomes one leaf entry exactly
                                    // as received.
                                    String columnList = rowListBean.getColumnList();
                                    FirstChildEntity firstChildEntity = new FirstChildEntity();
                                    firstChildEntity.setChildContent(columnList);

                                    childEntityList.add(firstChildEntity);
                                }

                                parentEntity3.setChildEntities(childEntityList);
                                tempFirstParentEntities2.add(parentEntity3);

                                // Sums across all table groups of the department: tables with
                                // rowCount 3 and 5 give tableListCount 8.
                                tableListCount += rowCount;
                            }
                        }
                        parentEntity2.setParentEntities(tempFirstParentEntities2);
                        tempFirstParentEntities.add(parentEntity2);
                    }

                    totalCount = tableListCount;
                }

                firstParentEntity1.setParentEntities(tempFirstParentEntities);

                // Known server department names map to fixed display keys. Any other name falls
                // into "其他信息", which lists all such departments and counts them together.
                String keyDeptName = "";
                if ("良好信息".equals(deptName)) {
                    mTextGoodInfo.setText("优良信息 ( " + totalCount + ")");
                    keyDeptName = "优良信息";
                } else if ("不良信息".equals(deptName)) {
                    mTextBadInfo.setText("负面信息 ( " + totalCount + ")");
                    keyDeptName = "负面信息";
                } else if ("资质认证许可".equals(deptName)) {
                    mTextCertificationInfo.setText("认证许可 ( " + totalCount + ")");
                    keyDeptName = "认证许可";
                } else if ("登记注册备案".equals(deptName)) {
                    mTextRegisterInfo.setText("登记注册 ( " + totalCount + ")");
                    keyDeptName = "登记注册";
                } else {
                    // The button count is cumulative: unmatched departments with 2 and 6 rows
                    // leave the button at "其他信息 ( 8)", while each department's own node keeps its
                    // own count.
                    otherCount += totalCount;
                    mTextOtherInfo.setText("其他信息 ( " + otherCount + ")");
                    keyDeptName = "其他信息";
                    // Redirects this department into the shared list before the add below.
                    firstParentEntities = otherEntities;
                }

                // The node label pairs the display key with this department's count, e.g. "负面信息
                // (8)", without the space after the bracket that the button text has.
                firstParentEntity1.setParentContent(keyDeptName + " (" + totalCount + ")");

                firstParentEntities.add(firstParentEntity1);

                if (parentEntityMap == null) {
                    parentEntityMap = new HashMap<>();
                }
                // For the shared key the same list object is put each time, so that entry grows
                // instead of being replaced.
                parentEntityMap.put(keyDeptName, firstParentEntities);
            }

            // Clears the tree; nothing is shown until a category button picks a key.
            refreshTree(null);
            mLinearLoading.setVisibility(View.GONE);
            dataLoaded = true;
        } else {
            // An empty bottom block leaves dataLoaded false, so later clicks never show the
            // overlay.
            mLinearLoading.setVisibility(View.GONE);
            BaseApplication.showToast("未获取到信用信息二");
        }
    }


    @Override
    public void showTopInfo(CreditDetailTopEntity creditDetailTopEntity) {
        if (isDestroyed()){
            return;
        }

        // The top block is a list of lists of column name and value pairs. Each pair is checked
        // against the fixed names below, names not listed are ignored, and a name seen twice
        // leaves its last value on screen.
        List<List<CreditDetailTopEntity.DataBean>> data = creditDetailTopEntity.getData();
        if (data != null && data.size() > 0) {
            for (Iterator<List<CreditDetailTopEntity.DataBean>> iterator = data.iterator(); iterator.hasNext(); ) {
                List<CreditDetailTopEntity.DataBean> dataBeans = iterator.next();
                if (dataBeans != null && dataBeans.size() > 0) {
                    for (Iterator<CreditDetailTopEntity.DataBean> beanIterator = dataBeans.iterator(); beanIterator.hasNext(); ) {
                        CreditDetailTopEntity.DataBean dataBean = beanIterator.next();
                        String cnColumnName = dataBean.getCnColumnName();
                        String columnValue = dataBean.getColumnValue();

                        if ("名称".equals(cnColumnName)) {
                            // An empty name hides the view; the 未知 text is set but not visible.
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextName.setText("未知");
                                mTextName.setVisibility(View.GONE);
                            } else {
                                mTextName.setText(columnValue);
                                mTextName.setVisibility(View.VISIBLE);
                            }
                        }

                        if ("登记状态".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextState.setVisibility(View.GONE);
                            } else {
                                mTextState.setText(columnValue);
                                mTextState.setVisibility(View.VISIBLE);
                            }
                        }

                        if ("红名单数量".equals(cnColumnName)) {
                            // Red and black list counts show only when non-empty and not exactly
                            // "0"; a value such as "00" would still be shown.
                            if (TextUtils.isEmpty(columnValue) || "0".equals(columnValue)) {
                                mTextRed.setVisibility(View.GONE);
                            } else {
                                mTextRed.setText(columnValue);
                                mTextRed.setVisibility(View.VISIBLE);
                            }
                        }

                        if ("黑名单数量".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue) || "0".equals(columnValue)) {
                                mTextBlack.setVisibility(View.GONE);
                            } else {
                                mTextBlack.setText(columnValue);
                                mTextBlack.setVisibility(View.VISIBLE);
                            }
                        }

                        // Labelled fields read "column name: value" and fall back to 未知 as the
                        // value when it is empty.
                        if ("类型".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextType.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextType.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("统一社会信用代码".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextCode.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextCode.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("营业执照注册号".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextLicense.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextLicense.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("法定代表人".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextPerson.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextPerson.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("注册资本（万）".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextCapital.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextCapital.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("组织机构代码".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextOrganCode.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextOrganCode.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("成立日期".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextTime.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextTime.setText(cnColumnName + ": " + columnValue);
                            }
                        }

                        if ("住所".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextAddress.setText(cnColumnName + ": " + "未知");
                            } else {
                                // Unlike the other fields, a present address uses the 地址 label
                                // instead of the column name 住所.
                                mTextAddress.setText("地址: " + columnValue);
                            }
                        }

                        if ("经营范围".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextBusinessScope.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextBusinessScope.setText(cnColumnName + ": " + columnValue);

                                // The detail link is made visible only here; an empty scope leaves
                                // both the link and businessScopePair as they were.
                                mTextBusinessScopeDetail.setVisibility(View.VISIBLE);
                                businessScopePair = Pair.create(cnColumnName, columnValue);
                            }
                        }

                        if ("税务登记号".equals(cnColumnName)) {
                            if (TextUtils.isEmpty(columnValue)) {
                                mTextTax.setText(cnColumnName + ": " + "未知");
                            } else {
                                mTextTax.setText(cnColumnName + ": " + columnValue);
                            }
                        }
                    }
                }
            }

            // In this class the bottom block is requested only here, after the top block has been
            // applied to the views.
            if (presenter != null) {
                mLinearLoading.setVisibility(View.VISIBLE);
                presenter.requestCreditBottomInfo(subjectId, "2", paramContent);
            } else {
                BaseApplication.showToast("暂时无法获取信用信息");
                finish();
            }
        } else {
            // An empty top block ends the flow, and the bottom block is never requested.
            mLinearLoading.setVisibility(View.GONE);
            BaseApplication.showToast("未获取到信用信息一");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the chain with the top block request; a missing presenter closes the screen
        // instead.
        if (presenter != null) {
            mLinearLoading.setVisibility(View.VISIBLE);
            presenter.requestCreditTopInfo(subjectId, "1", paramContent);
        } else {
            BaseApplication.showToast("暂时无法获取信用信息");
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        if (isDestroyed()){
            return;
        }

        // Serves failures of either request by hiding the overlay; an empty message shows no
        // toast.
        mLinearLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.showToast(msg);
        }
    }


    /**
     * Null becomes an empty list, so a category with no entry in parentEntityMap clears the tree.
     * Only top-level nodes go into allNodes, and deeper levels hang off them as children.
     */
    public void refreshTree(List<FirstParentEntity> allEntities) {
        if (allEntities == null) {
            allEntities = new ArrayList<>();
        }

        List<TreeNode> allNodes = new ArrayList<>();
        //convert data to nodes
        buildTreeNodes(allNodes, null, allEntities);

        treeViewAdapter.refreshExpand(allNodes);
    }

    /**
     * Each load method rebuilds the tree from one of the display keys written by showBottomInfo.
     */
    private void loadGoodInfo() {
        refreshTree(parentEntityMap.get("优良信息"));
    }

    private void loadBadInfo() {
        refreshTree(parentEntityMap.get("负面信息"));
    }

    private void loadRegisterInfo() {
        refreshTree(parentEntityMap.get("登记注册"));
    }

    private void loadCertificationInfo() {
        refreshTree(parentEntityMap.get("认证许可"));
    }

    private void loadOtherInfo() {
        refreshTree(parentEntityMap.get("其他信息"));
    }


    /**
     * Recursive. At the top level each node goes into outTreeNodes; recursive calls pass null
     * there and attach nodes to inTopNode instead. Under each node, nested parent entities are
     * added before leaf children, so a department lists its table groups, a group its tables, and
     * a table its rows. inDataList must not be null, which refreshTree ensures for the top call
     * and the size checks ensure for recursion.
     */
    public final void buildTreeNodes(List<TreeNode> outTreeNodes, TreeNode<FirstParentEntity> inTopNode, List<FirstParentEntity> inDataList) {
        for (int i = 0; i < inDataList.size(); i++) {
            FirstParentEntity item = inDataList.get(i);
            TreeNode<FirstParentEntity> itemNode = new TreeNode<>(item);
            if (outTreeNodes != null) {
                outTreeNodes.add(itemNode);
            }
            if (inTopNode != null) {
                inTopNode.addChild(itemNode);
            }
            List<FirstParentEntity> firstParentEntities = item.getParentEntities();
            if (firstParentEntities != null && firstParentEntities.size() > 0) {
                buildTreeNodes(null, itemNode, firstParentEntities);
            }
            List<FirstChildEntity> firstChildEntities = item.getChildEntities();
            if (firstChildEntities != null && firstChildEntities.size() > 0) {
                for (int j = 0; j < firstChildEntities.size(); j++) {
                    FirstChildEntity childEntity = firstChildEntities.get(j);
                    itemNode.addChild(new TreeNode<>(childEntity));
                }
            }
        }
    }

    /**
     * Creates treeViewAdapter, so it must run before any refreshTree call; initView calls it last,
     * after the subject id check.
     */
    public final void initTreeView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);

        // The adapter starts with no nodes and two item types, one for parent entities and one for
        // leaf entities.
        treeViewAdapter = new TreeViewAdapter(
                null,
                Arrays.asList(
                        new FirstParentItem(true), new FirstChildItem(true)
                ));

        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public void onCheck(TreeNode node, boolean isChecked) {
                treeViewAdapter.setMultipleCheck(node, isChecked);
            }

            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {
                // Leaf rows do nothing here. For inner rows the overlay shows (once data is
                // loaded) and the arrow turns toward the opposite of the current expanded state.
                if (!node.isLeaf()) {
                    if (dataLoaded) {
                        mLinearLoading.setVisibility(View.VISIBLE);
                    }

                    onToggle(!node.isExpand(), viewHolder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {
                // Assumes the holder belongs to a parent row, since it needs that row's arrow.
                FirstParentItem.ViewHolder dirViewHolder = (FirstParentItem.ViewHolder) viewHolder;
                final ImageView ivArrow = dirViewHolder.getIvArrow();
                // rotationBy is relative, so 90 on expand followed by -90 on collapse returns the
                // arrow to its starting angle.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });

        mRecycleView.setAdapter(treeViewAdapter);
        // The overlay shown by clicks is hidden when the list next lays out, and only once the
        // bottom block has loaded.
        mRecycleView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            hideLoadingIfLoaded(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
    }

    private void hideLoadingIfLoaded(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (dataLoaded) {
            mLinearLoading.setVisibility(View.GONE);
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_business_scope_detail,
            R.id.tv_good_inof, R.id.tv_bad_info,
            R.id.tv_certification_info, R.id.tv_register_info, R.id.tv_other_info})
    public void onClick(View view) {
        // Every branch except back first asks ClickDebouncer.isFastClick, and a rapid repeat tap
        // returns without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_business_scope_detail:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (businessScopePair != null) {
                    // The dialog shows the scope title and its full text, with a single close
                    // button.
                    DialogFactory.showMessageDialog(this, businessScopePair.first, businessScopePair.second, null, "关闭", "", null, null, true, true);
                } else {
                    BaseApplication.showToast("暂无更多详情");
                }
                break;
            case R.id.tv_good_inof:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The overlay is shown before the rebuild is handed to
                // AppExecutors.runOnMainThread; the layout listener hides it again.
                if (dataLoaded) {
                    mLinearLoading.setVisibility(View.VISIBLE);
                }
                AppExecutors.runOnMainThread(this::loadGoodInfo);
                break;
            case R.id.tv_bad_info:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (dataLoaded) {
                    mLinearLoading.setVisibility(View.VISIBLE);
                }
                AppExecutors.runOnMainThread(this::loadBadInfo);
                break;
            case R.id.tv_register_info:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (dataLoaded) {
                    mLinearLoading.setVisibility(View.VISIBLE);
                }
                AppExecutors.runOnMainThread(this::loadRegisterInfo);
                break;
            case R.id.tv_certification_info:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (dataLoaded) {
                    mLinearLoading.setVisibility(View.VISIBLE);
                }
                AppExecutors.runOnMainThread(this::loadCertificationInfo);
                break;
            case R.id.tv_other_info:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if (dataLoaded) {
                    mLinearLoading.setVisibility(View.VISIBLE);
                }
                AppExecutors.runOnMainThread(this::loadOtherInfo);
                break;
        }
    }

    /**
     * Use this variant when the caller has a session; the other start carries the logged-in one.
     */
    public static void startWithSession(Context context, String subjectId, String sessionid_content,String paramContent) {
        Intent intent = new Intent(context, CreditDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("sessionid_content", sessionid_content);
        intent.putExtra("param_content", paramContent);
        context.startActivity(intent);
    }

    /**
     * Reads the session id from LoginPreferences at call time instead of taking it from the
     * caller.
     */
    public static void start(Context context, String subjectId,String paramContent) {
        Intent intent = new Intent(context, CreditDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("sessionid_content", LoginPreferences.getInstance().getLoginSessionId());
        intent.putExtra("param_content", paramContent);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Clears the shared static session id before the base class teardown runs.
        sessionId = "";
        super.onDestroy();
    }
}
