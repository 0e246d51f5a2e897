/*
 * Fills the service category list with a fixed set of ten entries instead of loaded data.
 * Refreshing builds the entries, hands them to the view and then ends the refresh state; loading
 * more only ends it, since there is nothing further to fetch. The presenter registers itself with
 * the view when constructed.
 */
package app.home.service;

import app.mvp.base.ListPresenter;

import com.quataren.xinyong.hnxy.app.main.entity.RecyclerViewItemEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListPresenter implements ListPresenter {
    public final ServiceListView view;

    public ServiceListPresenter(ServiceListView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    /**
     * No paging: the view is told to stop its indicator and that loading is complete, with no
     * items added.
     */
    @Override
    public void onLoadMore() {
        view.setRefreshing(false);
        view.onComplete();
    }

    @Override
    public void onRefreshing() {
        // Each entry pairs a title with either a code or a name, plus an icon and an id; ids run 1
        // to 10 in list order, whatever the variable names say.
        List<RecyclerViewItemEntity> list = new ArrayList<>();
        RecyclerViewItemEntity entity1 = new RecyclerViewItemEntity();
        entity1.setTitle("食品");
        entity1.setCode("14");
        entity1.setName("");
        entity1.setIconResource(R.mipmap.icon_service_food3);
        entity1.setId(1);
        list.add(entity1);


        RecyclerViewItemEntity entity2 = new RecyclerViewItemEntity();
        entity2.setTitle("医药");
        entity2.setName("");
        entity2.setCode("27");
        entity2.setIconResource(R.mipmap.icon_service_medicine3);
        entity2.setId(2);
        list.add(entity2);

        RecyclerViewItemEntity entity3 = new RecyclerViewItemEntity();
        entity3.setTitle("医院");
        entity3.setName("");
        entity3.setCode("8413");
        entity3.setIconResource(R.mipmap.icon_service_hospital3);
        entity3.setId(3);
        list.add(entity3);

        RecyclerViewItemEntity entity9 = new RecyclerViewItemEntity();
        entity9.setTitle("金融");
        // Here and in the education entry the letter goes in name and code stays empty, the
        // reverse of the other eight entries.
        entity9.setName("J");
        entity9.setCode("");
        entity9.setIconResource(R.mipmap.icon_service_jinrong3);
        entity9.setId(4);
        list.add(entity9);

        RecyclerViewItemEntity entity10 = new RecyclerViewItemEntity();
        entity10.setTitle("保健");
        entity10.setName("");
        entity10.setCode("5126");
        entity10.setIconResource(R.mipmap.icon_service_baojian3);
        entity10.setId(5);
        list.add(entity10);


        RecyclerViewItemEntity entity12 = new RecyclerViewItemEntity();
        entity12.setTitle("住宿");
        entity12.setName("");
        entity12.setCode("61");
        entity12.setIconResource(R.mipmap.icon_service_zhufang3);
        entity12.setId(6);
        list.add(entity12);

        RecyclerViewItemEntity entity13 = new RecyclerViewItemEntity();
        entity13.setTitle("教育");
        entity13.setName("P");
        entity13.setCode("");
        entity13.setIconResource(R.mipmap.icon_service_jiaoyu3);
        entity13.setId(7);
        list.add(entity13);

        RecyclerViewItemEntity entity14 = new RecyclerViewItemEntity();
        entity14.setTitle("娱乐");
        entity14.setName("");
        entity14.setCode("9011");
        entity14.setIconResource(R.mipmap.icon_service_yule3);
        entity14.setId(8);
        list.add(entity14);

        RecyclerViewItemEntity entity16 = new RecyclerViewItemEntity();
        entity16.setTitle("旅游");
        entity16.setName("");
        entity16.setCode("5422");
        entity16.setIconResource(R.mipmap.icon_service_lvyou3);
        entity16.setId(9);
        list.add(entity16);

        RecyclerViewItemEntity entity20 = new RecyclerViewItemEntity();
        entity20.setTitle("客运");
        entity20.setName("");
        entity20.setCode("5413");
        entity20.setIconResource(R.mipmap.icon_service_keyun3);
        entity20.setId(10);
        list.add(entity20);
        // Items are handed over before the refresh indicator is turned off and completion is
        // reported, so the view already holds the list when it finishes.
        view.appendList(list);
        view.setRefreshing(false);
        view.onComplete();
    }
}
