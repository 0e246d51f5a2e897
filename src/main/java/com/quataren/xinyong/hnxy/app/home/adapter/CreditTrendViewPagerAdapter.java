/*
 * Supplies the pages of a ViewPager. Each page shows up to three news rows, each with a title and
 * a shortened publish time, taken from the TrendsEntity at that page's index. The caller must set
 * the public inflater and trends fields before the pager asks for pages, because getCount and
 * instantiateItem read them directly. instantiateItem inflates a fresh page, fills its rows from
 * the page's ListBean list, hides rows that have no entry, and wires each row to report its entry
 * through the listener set by setOnItemClickListener. The inflated view itself serves as the page
 * key, which destroyItem and isViewFromObject rely on.
 */
package com.quataren.xinyong.hnxy.app.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quataren.xinyong.hnxy.app.home.entity.TrendsEntity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * 描述:信用动态ViewPager Adapter:
 */
public class CreditTrendViewPagerAdapter extends PagerAdapter {

    /**
     * These fields are public and read without a null check: getCount throws NullPointerException
     * if trends is null, and instantiateItem throws it if inflater is null.
     */
    public LayoutInflater inflater;
    public List<TrendsEntity> trends;
    public ItemClickListener itemClickListener;

    /**
     * One page per TrendsEntity, no matter how many rows each one holds.
     */
    @Override
    public int getCount() {
        return trends.size();
    }


    /**
     * object is the view returned by instantiateItem, so removing it from the container discards
     * the page; nothing is cached for reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * An identity test is enough because instantiateItem returns the page view itself as its key.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Builds a new page every time it is called, so a page the pager destroyed and later needs
     * again is inflated and filled from scratch.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so that the container's layout params apply while the view is
        // added explicitly at the end of this method.
        View view = inflater.inflate(R.layout.item_credit_trend_view_pager, container, false);
        LinearLayout root1 = view.findViewById(R.id.ll_root1);
        TextView content1 = view.findViewById(R.id.tv_content_1);
        TextView time1 = view.findViewById(R.id.tv_time_1);
        LinearLayout root2 = view.findViewById(R.id.ll_root2);
        TextView content2 = view.findViewById(R.id.tv_content_2);
        TextView time2 = view.findViewById(R.id.tv_time_2);
        LinearLayout root3 = view.findViewById(R.id.ll_root3);
        TextView content3 = view.findViewById(R.id.tv_content_3);
        TextView time3 = view.findViewById(R.id.tv_time_3);

        // Declared final so the row click listeners can capture it. A null or empty list hides all
        // three rows.
        final List<BaseNewsListEntity.ListBean> entities = trends.get(position).getTrendItemEntities();
        if (entities != null && !entities.isEmpty()) {
            // The number of entries decides the branch. Three or more fill all three rows and any
            // further entries are ignored; exactly two fill rows 1 and 2 and hide row 3; exactly
            // one fills row 1 only. For example, a list of 5 shows entries 0 to 2, and a list of 2
            // hides row 3.
            if (entities.size() >= 3) {
                BaseNewsListEntity.ListBean listBean = entities.get(0);
                // A null entry hides only its own row; the other rows are still filled.
                if (listBean == null) {
                    root1.setVisibility(View.GONE);
                } else {
                    // A null or empty title shows a placeholder; otherwise the trimmed title is
                    // shown.
                    if (TextUtils.isEmpty(listBean.getAR_TITLE())) {
                        content1.setText("无");
                    } else {
                        content1.setText(listBean.getAR_TITLE().trim());
                    }

                    if (TextUtils.isEmpty(listBean.getPUBLISH_TIME())) {
                        time1.setText("未知时间");
                    } else {
                        // The publish time is shortened. If the trimmed text contains a space,
                        // only the part before the first space is kept, so 'YYYY-MM-DD hh:mm:ss'
                        // shows as 'YYYY-MM-DD'. Otherwise, if it contains a dot, only the part
                        // before the first dot is kept, so 'YYYYMMDD.0' shows as 'YYYYMMDD'.
                        // Otherwise the whole trimmed text is shown.
                        String date = listBean.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            // String.split drops trailing empty strings, so '...' gives an empty
                            // array and '.5' gives an empty first part. Both cases fall back to
                            // the unknown-time placeholder.
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time1.setText(date);
                    }
                }

                // Row 2 uses the same title and time rules as row 1, applied to the second entry.
                BaseNewsListEntity.ListBean listBean1 = entities.get(1);
                if (listBean1 == null) {
                    root2.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(listBean1.getAR_TITLE())) {
                        content2.setText("无");
                    } else {
                        content2.setText(listBean1.getAR_TITLE().trim());
                    }

                    if (TextUtils.isEmpty(listBean1.getPUBLISH_TIME())) {
                        time2.setText("未知时间");
                    } else {
                        String date = listBean1.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time2.setText(date);
                    }
                }


                // Row 3 uses the same rules, applied to the third entry.
                BaseNewsListEntity.ListBean listBean2 = entities.get(2);
                if (listBean2 == null) {
                    root3.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(listBean2.getAR_TITLE())) {
                        content3.setText("无");
                    } else {
                        content3.setText(listBean2.getAR_TITLE().trim());
                    }

                    if (TextUtils.isEmpty(listBean2.getPUBLISH_TIME())) {
                        time3.setText("未知时间");
                    } else {
                        String date = listBean2.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time3.setText(date);
                    }
                }
            } else if (entities.size() >= 2) {
                BaseNewsListEntity.ListBean listBean = entities.get(0);
                if (listBean == null) {
                    root1.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(listBean.getAR_TITLE())) {
                        content1.setText("无");
                    } else {
                        content1.setText(listBean.getAR_TITLE().trim());
                    }

                    if (TextUtils.isEmpty(listBean.getPUBLISH_TIME())) {
                        time1.setText("未知时间");
                    } else {
                        String date = listBean.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time1.setText(date);
                    }
                }

                BaseNewsListEntity.ListBean listBean1 = entities.get(1);
                if (listBean1 == null) {
                    root2.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(listBean1.getAR_TITLE())) {
                        content2.setText("无");
                    } else {
                        content2.setText(listBean1.getAR_TITLE().trim());
                    }
                    if (TextUtils.isEmpty(listBean1.getPUBLISH_TIME())) {
                        time2.setText("未知时间");
                    } else {
                        String date = listBean1.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time2.setText(date);
                    }
                }
                // There is no third entry, so row 3 is hidden.
                root3.setVisibility(View.GONE);
            } else {
                // Exactly one entry here, since a null or empty list goes to the outer else
                // branch.
                BaseNewsListEntity.ListBean listBean = entities.get(0);
                if (listBean == null) {
                    root1.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(listBean.getAR_TITLE())) {
                        content1.setText("无");
                    } else {
                        content1.setText(listBean.getAR_TITLE().trim());
                    }
                    if (TextUtils.isEmpty(listBean.getPUBLISH_TIME())) {
                        time1.setText("未知时间");
                    } else {
                        String date = listBean.getPUBLISH_TIME().trim();
                        if (date.trim().contains(" ")) {
                            String[] split = date.trim().split(" ");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        } else if (date.contains(".")) {
                            String[] split = date.split("\\.");
                            if (split == null || split.length <= 0 || split[0].length() <= 0) {
                                date = "未知时间";
                            } else {
                                date = split[0];
                            }
                        }
                        time1.setText(date);
                    }
                }
                root2.setVisibility(View.GONE);
                root3.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list: the page is still inflated and added, but shows no rows.
            root1.setVisibility(View.GONE);
            root2.setVisibility(View.GONE);
            root3.setVisibility(View.GONE);
        }

        // Listeners are set on all three rows, even hidden ones, since a view marked GONE receives
        // no touches. The size check stops a click from reading past the end of the list.
        // itemClickListener is read at click time, so a listener set after the page was built is
        // still used.
        root1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && entities != null && entities.size() >= 1) {
                    itemClickListener.onItemClick(entities.get(0));
                }
            }
        });

        root2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && entities != null && entities.size() >= 2) {
                    itemClickListener.onItemClick(entities.get(1));
                }
            }
        });

        root3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && entities != null && entities.size() >= 3) {
                    itemClickListener.onItemClick(entities.get(2));
                }
            }
        });

        // The page must be added to the container before it is returned. The returned view is the
        // key that later comes back to destroyItem and isViewFromObject.
        container.addView(view);
        return view;
    }

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the ListBean shown in the row that was clicked, taken from that page's own list.
     */
    public interface ItemClickListener {
        /**
         * 描述：点击
         */
        void onItemClick(BaseNewsListEntity.ListBean listBean);
    }
}
