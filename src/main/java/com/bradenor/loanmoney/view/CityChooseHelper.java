/*
 * Two-wheel version of the area picker, for province and city, fed by the region tree from
 * ProvinceDataTool. A province change reloads the city wheel through getCities, which overwrites
 * the shared cList and allCity. The finish button resolves the province and city Regions and
 * replaces a city that is not under the chosen province with that province's first city. It then
 * reports the joined names and the city id. show and dismiss call CommonUtils.light with opposite
 * value pairs.
 */
package com.bradenor.loanmoney.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.bean.Region;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.ProvinceDataTool;
import com.bradenor.loanmoney.util.tool.ScreenTool;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择辅助类, 基于 weigan loopView
 */
public class CityChooseHelper {
    private PopupWindow popWnd;

    private Context mContext;
    private OnSelectDoneL onSelectDoneL;

    private List<String> pList = new ArrayList<>(); // LoopView要求的数据集合 (String)
    private List<String> cList = new ArrayList<>(); // LoopView要求的数据集合 (String)
    private List<Region> allProvince;               // 所有省份数据
    private List<Region> allCity;                   // 当前省份下的城市数据

    private String defaultProvince = "\u5317\u4eac";
    private String defaultCity = "\u5317\u4eac\u5e02";

    public CityChooseHelper(Context context) {
        mContext = context;
        // Province names are built before initPopusWindow, which depends on pList.
        allProvince = ProvinceDataTool.getAllRegion(mContext);
        for (int i = 0; i < allProvince.size(); i++) {
            pList.add(allProvince.get(i).getText());
        }
        initPopusWindow();
    }

    private void initPopusWindow() {
        popWnd = new PopupWindow(mContext);
        View popusWindow = LayoutInflater.from(mContext).inflate(R.layout.view_city_picker, null);
        setPopusWindow(popWnd, popusWindow);

        final LoopView provinceLoop = popusWindow.findViewById(R.id.loop_view_province);
        final LoopView cityLoop = popusWindow.findViewById(R.id.loop_view_city);
        provinceLoop.setItems(pList);
        provinceLoop.setCurrentPosition(getProvincePosition(defaultProvince));
        // getCities must run before getCityPosition because it fills the cList that the position
        // lookup searches; a default that is missing falls back to index 0.
        cityLoop.setItems(getCities(getProvincePosition(defaultProvince)));
        cityLoop.setCurrentPosition(getCityPosition(defaultCity));

        provinceLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The city wheel is reset to its first entry and refilled with the selected
                // province's cities, which also replaces allCity for later lookups.
                cityLoop.setCurrentPosition(0);
                cityLoop.setItems(getCities(provinceLoop.getSelectedItem()));
            }
        });

        popusWindow.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                // The chosen city is checked by name against the children of the selected
                // province, because allCity and the city index are read separately from that
                // province.
                List<Region> currentCityList = allProvince.get(provinceLoop.getSelectedItem()).getChildren();
                allCity.get(cityLoop.getSelectedItem()).getChildren();

                Region p = allProvince.get(provinceLoop.getSelectedItem());
                Region c = allCity.get(cityLoop.getSelectedItem());

                // 选中的城市不属于当前省份时取该省第一个城市
                int i = 0;
                for (i = 0; i < currentCityList.size(); i++) {
                    if (!c.getText().equals(currentCityList.get(i).getText())) {
                        continue;
                    } else {
                        break;
                    }
                }
                // i equals the size only when no name matched, so the province's first city is
                // used instead.
                if (i == currentCityList.size()) {
                    c = currentCityList.get(0);
                }

                if (onSelectDoneL != null) {
                    String all = p.getText() + " " + c.getText();
                    // Example: province A and city B give "A B", with B's id as lastId.
                    onSelectDoneL.onSelect(all, c.getId());
                }
            }
        });
        popusWindow.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
            }
        });
        popWnd.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Needs the constructor's Context to be an Activity; this call uses the reverse of
                // the value pair used when showing.
                CommonUtils.light((Activity) mContext, 0.6F, 1.0F, 300);
            }
        });
    }

    public void showPopus() {
        popWnd.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        CommonUtils.light((Activity) mContext, 1.0F, 0.6F, 300);
    }

    /**
     * Returns the last index whose name contains the search text, or 0 if none does.
     */
    private int getProvincePosition(String p) {
        int position = 0;
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i).contains(p)) {
                position = i;
            }
        }
        return position;
    }

    private int getCityPosition(String c) {
        int position = 0;
        for (int i = 0; i < cList.size(); i++) {
            if (cList.get(i).contains(c)) {
                position = i;
            }
        }
        return position;
    }

    private List<String> getCities(int index) {
        cList.clear();
        allCity = allProvince.get(index).getChildren();
        for (int i = 0; i < allCity.size(); i++) {
            cList.add(allCity.get(i).getText());
        }
        return cList;
    }

    /**
     * @param window PopupWindow
     * @param view   windowView 例如inflate得到的
     */
    private void setPopusWindow(PopupWindow window, View view) {
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // One third of the screen height; the transparent background, together with the focusable
        // and outside-touchable settings, lets an outside touch close the popup and fire the
        // dismiss listener.
        window.setHeight(ScreenTool.getScreenHeight(mContext) / 3);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setClippingEnabled(true);
    }

    public void setOnSelectDoneL(OnSelectDoneL l) {
        onSelectDoneL = l;
    }

    public interface OnSelectDoneL {
        /**
         * all holds the space-joined province and city names, and lastId holds the city id.
         */
        void onSelect(String all, int lastId);
    }
}
