package app.credit.login.person;

import app.mvp.base.ListPresenter;
import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.me.gerenxinyong.GeRenXinYongEntity;

import java.util.List;

/**
 * The personal credit screen: supplies the person to look up and shows the credit list with the
 * 23 certification fields in CertificationService's order.
 */
public interface PersonalCreditView extends PagedListView<ListPresenter, Object> {
    void showLoading();

    String getName();

    String getIdCard();

    String getSubjectId();

    void showResult(List<GeRenXinYongEntity> list, String id, String cdate, String mdate, String username,
                    String telephone, String status, String subjectId, String name, String sex, String nation,
                    String political, String culture, String title, String birthday, String idcard,
                    String idaddr, String address, String phone, String unit, String workdate,
                    String cardphoto1, String cardphoto2, String cardfile);

    void showError(String error);
}
