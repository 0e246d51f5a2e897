/*
 * Fills a map marker's detail dialog with one item and routes its button clicks to the dialog's
 * listener. The constructor stores the user's position and the item JSON and looks up the dialog's
 * views. bind then parses the JSON with the given ResultParser and writes the name, address,
 * distance and business scope. onClick reads subject, which only bind sets, so bind must succeed
 * before the detail or guide clicks are handled.
 */
package app.map.marker;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.FileUtils2;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;
import com.quataren.xinyong.hnxy.app.service.mapmarkerdialog.MapMarkerDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

import java.lang.ref.SoftReference;

public class MarkerPresenter implements MarkerView, View.OnClickListener {

    /**
     * Every dismiss and listener call goes through get() on this soft reference.
     */
    public SoftReference<MapMarkerDialog> dialogRef;

    public TextView nameView, addressView, distanceView, describeView, detailView;

    public Button guideButton, cancelButton;

    /**
     * The user's position, used only to compute the distance shown in bind.
     */
    public double userLatitude, userLongitude;

    public ResultParser parser;

    public String json;

    public ItemEntity.ResultBean bean;

    public ItemEntity.ResultBean.SubjectBean subject;

    public MarkerPresenter(MapMarkerDialog dialog, double latitude, double longitude, String json) {
        userLatitude = latitude;
        userLongitude = longitude;
        this.json = json;
        initViews(dialog);
    }

    public static MarkerPresenter create(MapMarkerDialog dialog, double latitude, double longitude, String json) {
        return new MarkerPresenter(dialog, latitude, longitude, json);
    }

    public void bind(ResultParser resultParser) {
        this.parser = resultParser;
        // If parsing gives null, or the item has no subject, bind shows a toast, dismisses the
        // dialog and returns early, leaving the later views unfilled.
        bean = parser.parseResult(json);
        if (bean == null) {
            BaseApplication.showToast("解析详情失败");
            dialogRef.get().dismiss();
            return;
        }
        String data = bean.getShowtitle();
        if (TextUtils.isEmpty(data)) {
            nameView.setText("暂无名称");
        } else if (FileUtils2.isNougatOrLater()) {
            nameView.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT));
        } else {
            nameView.setText(Html.fromHtml(data));
        }
        subject = bean.getSubject();
        if (subject == null) {
            BaseApplication.showToast("解析详情失败");
            dialogRef.get().dismiss();
            return;
        }
        // An empty title is first set to the placeholder and then replaced by the subject type
        // once the subject is known.
        if (TextUtils.isEmpty(data)) {
            nameView.setText(subject.getSUBJECT_TYPE());
        }
        data = subject.getREG_ADDRESS();
        if (TextUtils.isEmpty(data)) {
            addressView.setText("暂无详情地址");
        } else {
            addressView.setText(data);
        }
        double latitude = subject.getLAT();
        double longitude = subject.getLNG();
        DPoint point = new DPoint(latitude, longitude);
        DPoint userPoint = new DPoint(userLatitude, userLongitude);
        // CoordinateConverter returns metres. For example, 850.7 m shows as 850 because the int
        // cast truncates, 1000 m still shows in metres, and 2360 m shows as 2.4 km.
        float distance = Math.abs(CoordinateConverter.calculateLineDistance(point, userPoint));
        if (distance <= 1000) {
            distanceView.setText("距您" + (int) distance + "米");
        } else {
            distanceView.setText("距您" + String.format("%.1f", distance * 1.0 / 1000) + "公里");
        }
        data = subject.getOPSCOPE();
        if (TextUtils.isEmpty(data)) {
            // An empty scope clears any earlier text rather than showing a placeholder.
            describeView.setText("");
        } else {
            describeView.setText(subject.getOPSCOPE());
        }
    }

    @Override
    public void onClick(View view) {
        // Detail passes the subject ID, guide passes the subject's coordinates, and cancel passes
        // only the dialog, each to the dialog's listener.
        switch (view.getId()) {
            case R.id.tv_detail:
                dialogRef.get().getListener().onDataSelected(dialogRef.get(), subject.getID());
                break;
            case R.id.bt_guide:
                dialogRef.get().getListener().onPositionSelected(dialogRef.get(), subject.getLAT(), subject.getLNG());
                break;
            case R.id.bt_cancel:
                dialogRef.get().getListener().onCancelled(dialogRef.get());
                break;
            default:
                break;
        }
    }

    /**
     * The method is final because the constructor calls it, so no subclass can override it before
     * construction finishes. It also registers this object as the click listener for the detail,
     * guide and cancel views.
     */
    public final void initViews(MapMarkerDialog dialog) {
        dialogRef = new SoftReference<>(dialog);
        View view = dialog.getView();
        nameView = view.findViewById(R.id.tv_name);
        addressView = view.findViewById(R.id.tv_address);
        distanceView = view.findViewById(R.id.tv_distance);
        describeView = view.findViewById(R.id.tv_describe);
        detailView = view.findViewById(R.id.tv_detail);
        detailView.setOnClickListener(this);
        guideButton = view.findViewById(R.id.bt_guide);
        guideButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(this);
    }
}
