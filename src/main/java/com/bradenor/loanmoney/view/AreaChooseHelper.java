/*
 * Builds a bottom popup with three linked wheels for province, city and district, fed by the
 * region tree that ProvinceDataTool loads. The constructor fills the province names and then wires
 * up the popup. A province change reloads the city and district wheels, and a city change reloads
 * the districts. The finish button resolves the three Region objects and reports their joined
 * names and the district id to the registered listener. getCities and getRegion overwrite the
 * shared cList, rList, allCity and allRegion, so later lookups read whatever was loaded last; show
 * and dismiss call CommonUtils.light with opposite value pairs.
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
 * 地区选择辅助类, 基于 weigan loopView
 */
public class AreaChooseHelper {
    private PopupWindow popWnd;

    private Context mContext;
    private OnSelectDoneL onSelectDoneL;

    /**
     * Display names for the wheels; cList and rList are cleared and refilled in place, and those
     * same list objects are the ones handed to the wheels.
     */
    private List<String> pList = new ArrayList<>();
    private List<String> cList = new ArrayList<>();
    private List<String> rList = new ArrayList<>();
    private List<Region> allProvince;
    /**
     * Children of the most recently loaded province and city; getRegion reads allCity, so
     * getCities must run before it.
     */
    private List<Region> allCity;
    private List<Region> allRegion;

    private String defaultProvince = "\u5317\u4eac";
    private String defaultCity = "\u5317\u4eac\u5e02";
    private String defaultRegion = "\u4e1c\u57ce\u533a";

    public AreaChooseHelper(Context context) {
        mContext = context;
        // pList must be filled before initPopusWindow, which hands it to the province wheel and
        // searches it for the default.
        allProvince = ProvinceDataTool.getAllRegion(mContext);
        for (int i = 0; i < allProvince.size(); i++) {
            pList.add(allProvince.get(i).getText());
        }
        initPopusWindow();
    }

    private void initPopusWindow() {
        popWnd = new PopupWindow(mContext);
        View popusWindow = LayoutInflater.from(mContext).inflate(R.layout.view_area_picker, null);
        setPopusWindow(popWnd, popusWindow);

        final LoopView provinceLoop = popusWindow.findViewById(R.id.loop_view_province);
        final LoopView cityLoop = popusWindow.findViewById(R.id.loop_view_city);
        final LoopView regionLoop = popusWindow.findViewById(R.id.loop_view_region);
        provinceLoop.setItems(pList);
        // Order matters here: getCities fills cList and allCity before getCityPosition searches
        // cList and before getRegion indexes allCity. A default that matches nothing falls back to
        // position 0.
        provinceLoop.setCurrentPosition(getProvincePosition(defaultProvince));
        cityLoop.setItems(getCities(getProvincePosition(defaultProvince)));
        cityLoop.setCurrentPosition(getCityPosition(defaultCity));
        regionLoop.setItems(getRegion(getCityPosition(defaultCity)));
        regionLoop.setCurrentPosition(getRegionPosition(defaultRegion));

        provinceLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Resets the dependent wheels to their first entry, then reloads the cities for
                // the province index and the districts for the city index that the wheels report.
                cityLoop.setCurrentPosition(0);
                cityLoop.setItems(getCities(provinceLoop.getSelectedItem()));
                regionLoop.setCurrentPosition(0);
                regionLoop.setItems(getRegion(cityLoop.getSelectedItem()));
            }
        });

        cityLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                regionLoop.setCurrentPosition(0);
                regionLoop.setItems(getRegion(cityLoop.getSelectedItem()));
            }
        });

        popusWindow.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                // The city taken from allCity is compared by name with the children of the
                // selected province, and the district with the children of the selected city; a
                // missing match triggers the fallback below.
                List<Region> currentCityList = allProvince.get(provinceLoop.getSelectedItem()).getChildren();
                List<Region> currentRegionList = allCity.get(cityLoop.getSelectedItem()).getChildren();

                Region p = allProvince.get(provinceLoop.getSelectedItem());
                Region c = allCity.get(cityLoop.getSelectedItem());
                Region r = allRegion.get(regionLoop.getSelectedItem());

                // 选中的城市不属于当前省份时取该省第一个城市
                int i = 0;
                for (i = 0; i < currentCityList.size(); i++) {
                    if (!c.getText().equals(currentCityList.get(i).getText())) {
                        continue;
                    } else {
                        break;
                    }
                }
                // The loop only reaches the list size when no name matched; in that case the
                // province's first city is used.
                if (i == currentCityList.size()) {
                    c = currentCityList.get(0);
                }

                // 选中的区县不属于当前城市时取该市第一个区县
                for (i = 0; i < currentRegionList.size(); i++) {
                    if (!r.getText().equals(currentRegionList.get(i).getText())) {
                        continue;
                    } else {
                        break;
                    }
                }
                if (i == currentRegionList.size()) {
                    r = currentRegionList.get(0);
                }

                if (onSelectDoneL != null) {
                    // Example: province A, city B and district C give "A B C", and C's id is
                    // passed as the last id.
                    String all = p.getText() + " " + c.getText() + " " + r.getText();
                    onSelectDoneL.onSelect(all, r.getId());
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
                // The cast requires the constructor's Context to be an Activity; this call uses
                // the reverse of the value pair used in showPopus.
                CommonUtils.light((Activity) mContext, 0.6F, 1.0F, 300);
            }
        });
    }

    public void showPopus() {
        popWnd.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        CommonUtils.light((Activity) mContext, 1.0F, 0.6F, 300);
    }

    /**
     * A substring match that keeps the last matching index, or 0 when nothing matches; for
     * example, with the names X and XY and the search X, index 1 wins.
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

    private int getRegionPosition(String r) {
        int position = 0;
        for (int i = 0; i < rList.size(); i++) {
            if (rList.get(i).contains(r)) {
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

    private List<String> getRegion(int index) {
        rList.clear();
        allRegion = allCity.get(index).getChildren();
        for (int i = 0; i < allRegion.size(); i++) {
            rList.add(allRegion.get(i).getText());
        }
        return rList;
    }

    /**
     * @param window PopupWindow
     * @param view   windowView 例如inflate得到的
     */
    private void setPopusWindow(PopupWindow window, View view) {
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and one third of the screen height, for example 640 px on a 1920 px screen.
        // The transparent background, together with the focusable and outside-touchable settings,
        // lets a touch outside close the popup and run the dismiss listener.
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
         * all is the space-joined names, and lastId is the id of the deepest level chosen.
         */
        void onSelect(String all, int lastId);
    }
}
