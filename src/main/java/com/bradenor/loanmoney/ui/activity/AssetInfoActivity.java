/*
 * Collects a loan applicant's assets (house, car and insurance policy), plus social-insurance and
 * housing-fund checks done on a web page, then validates them and posts one signed form to the
 * server. Clicks open selection dialogs that fill the row text views and set the state fields
 * isHouse, isCar and isInsurance. Those fields also show or hide each detail section.
 * checkInputInfo reads the same views and fields before saveAssetInfo builds the request, and
 * MyResultCallback handles the reply. Text watchers colour each value field with the same ranges
 * that are enforced again at submit.
 */
package com.bradenor.loanmoney.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.Common;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.util.AndTools;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.KeyboardTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.view.AreaChooseHelper;
import com.bradenor.loanmoney.view.CityChooseHelper;
import com.bradenor.loanmoney.view.GiveDialog;
import com.bradenor.loanmoney.view.SingleSelectDialog;
import com.bradenor.loanmoney.view.YesDialog;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Map;

import org.json.JSONObject;

/**
 * The house, car and policy detail sections are hidden or shown by the yes/no choices. Submission
 * only reads the fields of a section whose choice is "has".
 */
public class AssetInfoActivity extends BaseActivity {

    @BindView(R.id.img_next_1)
    ImageView imgNext1;
    @BindView(R.id.tv_is_house)
    TextView tvIsHouse;
    @BindView(R.id.rl_is_house)
    RelativeLayout rlIsHouse;
    @BindView(R.id.ll_house_detail)
    LinearLayout llHouseDetail;
    @BindView(R.id.img_next_2)
    ImageView imgNext2;
    @BindView(R.id.tv_is_car)
    TextView tvIsCar;
    @BindView(R.id.rl_is_car)
    RelativeLayout rlIsCar;
    @BindView(R.id.ll_car_detail)
    LinearLayout llCarDetail;
    @BindView(R.id.img_next_3)
    ImageView imgNext3;
    @BindView(R.id.tv_is_guarantee)
    TextView tvIsGuarantee;
    @BindView(R.id.rl_is_guarantee)
    RelativeLayout rlIsGuarantee;
    @BindView(R.id.ll_guarantee_detail)
    LinearLayout llGuaranteeDetail;
    @BindView(R.id.img_next_4)
    ImageView imgNext4;
    @BindView(R.id.tv_is_have_certificate)
    TextView tvIsHaveCertificate;
    @BindView(R.id.rl_is_have_certificate)
    RelativeLayout rlIsHaveCertificate;
    @BindView(R.id.img_next_5)
    ImageView imgNext5;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.rl_house_type)
    RelativeLayout rlHouseType;
    @BindView(R.id.img_next_6)
    ImageView imgNext6;
    @BindView(R.id.tv_unit_wan)
    TextView tvUnitWan;
    @BindView(R.id.edt_house_value)
    EditText edtHouseValue;
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.rl_house_address)
    RelativeLayout rlHouseAddress;
    @BindView(R.id.img_next_8)
    ImageView imgNext8;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.img_next_9)
    ImageView imgNext9;
    @BindView(R.id.tv_unit_car)
    TextView tvUnitCar;
    @BindView(R.id.edt_car_value)
    EditText edtCarValue;
    @BindView(R.id.tv_unit_e)
    TextView tvUnitE;
    @BindView(R.id.img_next_10)
    ImageView imgNext10;
    @BindView(R.id.tv_guarantee_time)
    TextView tvGuaranteeTime;
    @BindView(R.id.rl_guarantee_time)
    RelativeLayout rlGuaranteeTime;
    @BindView(R.id.img_next_11)
    ImageView imgNext11;
    @BindView(R.id.tv_guarantee_cost)
    TextView tvGuaranteeCost;
    @BindView(R.id.rl_guarantee_cost)
    RelativeLayout rlGuaranteeCost;
    @BindView(R.id.img_next_17)
    ImageView imgNext17;
    @BindView(R.id.rl_insurance_company)
    RelativeLayout rlInsuranceCompany;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.edt_guarantee_value)
    EditText edtGuaranteeValue;
    @BindView(R.id.img_next_18)
    ImageView imgNext18;
    @BindView(R.id.tv_is_shebao)
    TextView tvIsShebao;
    @BindView(R.id.rl_is_shebao)
    AutoRelativeLayout rlIsShebao;
    @BindView(R.id.tv_is_gjj)
    TextView tvIsGjj;
    @BindView(R.id.rl_is_gjj)
    AutoRelativeLayout rlIsGjj;
    @BindView(R.id.tv_asset_submit)
    TextView tvAssetSubmit;

    /**
     * Request codes passed to startActivityForResult for the two web checks. onActivityResult
     * compares against them to know which row to update.
     */
    public static final int SHEBAO = 1334;
    public static final int GONGJIJIN = 1335;
    public static final int TIJIAOOK = 5000;

    /**
     * Logged-in user taken from the application in initView. Its userLoan id goes into both web
     * URLs and into the submitted userId.
     */
    private User user;

    /**
     * isHouse holds the exact text picked in the house dialog, and houseCity holds the full
     * unshortened string from the area picker. The full string is sent as houseAddress.
     */
    private String isHouse, houseCity;
    private int houseAreaId;

    /**
     * Exact text picked in the car dialog; saveAssetInfo and checkInputInfo test it for the "有车产"
     * substring.
     */
    private String isCar;
    /**
     * Filled only by the CityChooseHelper callback and sent as carAreaId when a car is declared.
     * Its default is 0.
     */
    private int carAreaId;

    /**
     * Read from the launching intent; it defaults to 0 when the extra is absent.
     */
    private int loanOrderId;

    /**
     * Takes 1 only when the policy dialog returns exactly "有保单", and 0 for any other choice. It
     * gates the policy checks and policy parameters.
     */
    private int isInsurance;


    /**
     * Area popup for the house address, shown from the house-address row; its callback fills
     * houseCity, houseAreaId and the address label.
     */
    private AreaChooseHelper mAreaHelper;
    CityChooseHelper mCityHelper;


    /**
     * ButterKnife.bind must run before initView, because initView attaches listeners to the bound
     * EditTexts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_info);
        ButterKnife.bind(this);
        initTile();
        MobclickAgent.onEvent(mContext, "dqmApp_asset");
        initView();
    }


    /**
     * Reads the intent and the current user, creates both pickers and installs the three value
     * watchers. It must run once, before any click can reach onViewClicked.
     */
    private void initView() {
        loanOrderId = getIntent().getIntExtra("loanOrderId", 0);
        user = MyApplication.getInstance().getUser_2();
        mAreaHelper = new AreaChooseHelper(mContext);
        mAreaHelper.setOnSelectDoneL(new AreaChooseHelper.OnSelectDoneL() {
            @Override
            public void onSelect(String result, int areaId) {
                // The full string is saved before it is shortened below, so display and submission
                // can differ.
                AssetInfoActivity.this.houseCity = result;

                if (result.split(" ").length == 3) {
                    // For a three-part result, this drops the first part and everything from the
                    // last space on, so "ab cd ef" is shown as "cd". houseCity above keeps the
                    // full string, and that full string is what gets submitted.
                    result = result.substring(result.indexOf(" ") + 1, result.lastIndexOf(" "));
                }

                tvHouseAddress.setText(result);
                tvHouseAddress.setTextColor(Color.BLACK);
                houseAreaId = areaId;

            }
        });


        // Its callback only records carAreaId; the label for the car area is not touched here.
        mCityHelper = new CityChooseHelper(mContext);
        mCityHelper.setOnSelectDoneL(new CityChooseHelper.OnSelectDoneL() {
            @Override
            public void onSelect(String cityCode, int areaId) {
                carAreaId = areaId;
            }
        });

        // House value watcher: non-empty input outside 50..1000 turns red, e.g. 49 or 1001. Values
        // from 50 to 1000 inclusive turn black. An empty field keeps its last colour.
        // checkInputInfo enforces the same bounds.
        edtHouseValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Concatenating with "" turns the CharSequence into a String for parsing.
                String houseValue = "" + s;

                if (!StringTool.isEmpty(houseValue)) {

                    int value = Integer.parseInt(houseValue);

                    if (value < 50 || value > 1000) {

                        edtHouseValue.setTextColor(Color.RED);//改成红色


                    } else {

                        edtHouseValue.setTextColor(Color.BLACK);//恢复黑色

                    }


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Policy amount watcher with the range 100..100000, so 99 is red and 100 is black. The
        // same bounds are rechecked in checkInputInfo.
        edtGuaranteeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String guaranteeValue = "" + s;

                if (!StringTool.isEmpty(guaranteeValue)) {

                    int value = Integer.parseInt(guaranteeValue);

                    if (value < 100 || value > 100000) {

                        edtGuaranteeValue.setTextColor(Color.RED);//改成红色


                    } else {

                        edtGuaranteeValue.setTextColor(Color.BLACK);//恢复黑色

                    }


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Car value watcher with the range 3..200, so 2 and 201 are red and 3 to 200 are black. It
        // matches the car check at submit.
        edtCarValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String carValue = "" + s;

                if (!StringTool.isEmpty(carValue)) {

                    int value = Integer.parseInt(carValue);

                    if (value < 3 || value > 200) {

                        edtCarValue.setTextColor(Color.RED);//改成红色


                    } else {

                        edtCarValue.setTextColor(Color.BLACK);//恢复黑色

                    }


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Shows the leave confirmation. The listener ignores the confirm flag and starts MainActivity
     * whenever GiveDialog invokes it. onKeyDown repeats the same dialog for the hardware back key.
     */
    public void onBacks(View view) {
        new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                Intent intent = new Intent(AssetInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * One click handler serves every row. Both the row container and its label (and sometimes the
     * arrow icon) map to the same case, so tapping anywhere on a row acts the same.
     */
    @OnClick({R.id.img_next_18, R.id.rl_is_shebao, R.id.tv_is_shebao, R.id.tv_car_type, R.id.rl_car_type, R.id.rl_insurance_company, R.id.tv_insurance_company, R.id.tv_house_type, R.id.rl_house_type, R.id.tv_guarantee_cost, R.id.rl_guarantee_cost, R.id.tv_is_have_certificate, R.id.rl_is_have_certificate, R.id.tv_asset_submit, R.id.rl_house_address, R.id.tv_house_address, R.id.tv_is_house, R.id.rl_is_house, R.id.tv_is_car, R.id.rl_is_car, R.id.tv_is_guarantee, R.id.rl_is_guarantee, R.id.tv_guarantee_time, R.id.rl_guarantee_time, R.id.tv_is_gjj, R.id.rl_is_gjj})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.rl_is_have_certificate:
            case R.id.tv_is_have_certificate:
                // Choosing a certificate option only updates the label. saveAssetInfo later turns
                // it into "1" if the text contains "有", otherwise "0".
                new SingleSelectDialog(mContext, this, "请选择名下房产证信息", Common.fangchan_zheng,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvIsHaveCertificate.setText(text);
                                tvIsHaveCertificate.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            //社保
            case R.id.rl_is_shebao:
            case R.id.img_next_18:
            case R.id.tv_is_shebao:


                // Opens the social-insurance check in WebActivity for a result, with the user's
                // loan id appended as passback_params. The outcome arrives in onActivityResult
                // under SHEBAO.
                Intent intentSB = new Intent(this, WebActivity.class);
                intentSB.putExtra("URL", ConfigNet.SHEBAO + "&passback_params=" + user.getUserLoan().getId());
                intentSB.putExtra("title", "社保");
                startActivityForResult(intentSB, SHEBAO);
                break;
            //公积金
            case R.id.rl_is_gjj:
            case R.id.tv_is_gjj:
                // Same flow as the social-insurance row, with the GONGJIJIN request code.
                Intent intentGJJ = new Intent(this, WebActivity.class);
                intentGJJ.putExtra("URL", ConfigNet.GONGJIJIN + "&passback_params=" + user.getUserLoan().getId());
                intentGJJ.putExtra("title", "公积金");
                startActivityForResult(intentGJJ, GONGJIJIN);
                break;

            case R.id.rl_house_type:
            case R.id.tv_house_type:
                new SingleSelectDialog(mContext, this, "请选择名下房产类型", Common.fangchan_type,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvHouseType.setText(text);
                                tvHouseType.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            case R.id.rl_is_house:
            case R.id.tv_is_house:
                // This choice drives the house section. isHouse keeps the exact text, and the
                // detail block is visible only when it contains "有房产". The same substring test
                // later decides which house fields are checked and sent.
                new SingleSelectDialog(mContext, this, "请选择名下房产信息", Common.fangchan,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvIsHouse.setText(text);
                                tvIsHouse.setTextColor(Color.BLACK);
                                isHouse = text;
                                if (text.contains("有房产")) {
                                    llHouseDetail.setVisibility(View.VISIBLE);
                                } else {
                                    llHouseDetail.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;
            case R.id.rl_house_address:
            case R.id.tv_house_address:
                // The keyboard is hidden first so the area popup is not drawn under it.
                KeyboardTool.hideKeyboard(this);
                mAreaHelper.showPopus();
                break;
            case R.id.rl_is_car:
            case R.id.tv_is_car:
                // Mirrors the house choice: isCar stores the text, and the car block shows only
                // when it contains "有车产".
                new SingleSelectDialog(mContext, this, "请选择名下车产信息", Common.chechan,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvIsCar.setText(text);
                                tvIsCar.setTextColor(Color.BLACK);
                                isCar = text;
                                if (text.contains("有车产")) {
                                    llCarDetail.setVisibility(View.VISIBLE);
                                } else {
                                    llCarDetail.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;

            case R.id.rl_car_type:
            case R.id.tv_car_type:
                new SingleSelectDialog(mContext, this, "请选择名下车产类型", Common.chechan_type,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvCarType.setText(text);
                                tvCarType.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;

            case R.id.rl_is_guarantee:
            case R.id.tv_is_guarantee:
                // Unlike house and car, the policy choice uses an exact match on "有保单" and records
                // a numeric flag instead of the text.
                new SingleSelectDialog(mContext, this, "请选择名下保单信息", Common.baodan,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvIsGuarantee.setText(text);
                                tvIsGuarantee.setTextColor(Color.BLACK);

                                if ("有保单".equals(text)) {
                                    isInsurance = 1;
                                    llGuaranteeDetail.setVisibility(View.VISIBLE);
                                } else {
                                    isInsurance = 0;
                                    llGuaranteeDetail.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                break;


            case R.id.tv_guarantee_time:
            case R.id.rl_guarantee_time:

                new SingleSelectDialog(mContext, this, "请选择投保时间", Common.baodan_time,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvGuaranteeTime.setText(text);
                                tvGuaranteeTime.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            case R.id.tv_guarantee_cost:
            case R.id.rl_guarantee_cost:
                new SingleSelectDialog(mContext, this, "请选择保单缴费情况", Common.baodan_type,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvGuaranteeCost.setText(text);
                                tvGuaranteeCost.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            case R.id.rl_insurance_company:
            case R.id.tv_insurance_company:
                new SingleSelectDialog(mContext, this, "请选择投保公司", Common.baodan_gonsi,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String text) {
                                tvInsuranceCompany.setText(text);
                                tvInsuranceCompany.setTextColor(Color.BLACK);

                            }
                        }).show();
                break;

            // Submission happens only when every check passes; a failing check has already shown
            // its own toast.
            case R.id.tv_asset_submit:

                if (checkInputInfo()) {

                    saveAssetInfo();

                }


                break;
        }
    }


    /**
     * resultCode 0 is handled as success: the returned text becomes the row label in the primary
     * colour and the row is disabled, so the check cannot be reopened. Code 1 only shows the
     * message. A null intent is ignored entirely.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            String result = data.getStringExtra("result");

            if (requestCode == SHEBAO && resultCode == 0) {
                tvIsShebao.setText(result);
                tvIsShebao.setTextColor(getResources().getColor(R.color.colorPrimary));
                showToast(result);

                // Disabling the container, arrow and label blocks all three click targets listed
                // for this row.
                rlIsShebao.setEnabled(false);
                imgNext18.setEnabled(false);
                tvIsShebao.setEnabled(false);
            } else if (requestCode == SHEBAO && resultCode == 1) {
                showToast(result);
            }
            // This is a separate if rather than an else, but a request code can match only one of
            // the two blocks anyway.
            if (requestCode == GONGJIJIN && resultCode == 0) {
                tvIsGjj.setText(result);
                tvIsGjj.setTextColor(getResources().getColor(R.color.colorPrimary));
                showToast(result);

                // The housing-fund row has no arrow view bound in the click list, so only its
                // container and label are disabled.
                rlIsGjj.setEnabled(false);
                tvIsGjj.setEnabled(false);

            } else if (requestCode == GONGJIJIN && resultCode == 1) {
                showToast(result);
            }
        }

    }


    /**
     * Builds the request on top of SignaUtils.getMap() and adds the three yes/no values, each
     * section's detail fields only when that section was declared. It then adds nonce, device id
     * and the two verification flags, signs and posts. The progress dialog shown first is
     * dismissed by MyResultCallback on either outcome.
     */
    private void saveAssetInfo() {

        dialog = CustomProgress.show(mContext, "信息提交中...", false, null);
        Map<String, String> map = SignaUtils.getMap();

        map.put("userId", user.getUserLoan().getId());
        map.put("loanOrderId", "" + loanOrderId);

        map.put("isHouse", isHouse);
        // Calling contains on isHouse assumes a choice was made. checkInputInfo requires the house
        // label to be non-empty before this runs.
        if (isHouse.contains("有房产")) {
            map.put("houseType", tvHouseType.getText().toString());
            // The certificate label becomes a flag by substring: any text containing "有" sends
            // "1", anything else "0".
            map.put("isHouseCertificate", tvIsHaveCertificate.getText().toString().contains("有") ? "1" : "0");
            map.put("houseValuation", edtHouseValue.getText().toString());
            map.put("houseAddress", houseCity);
            map.put("houseAreaId", "" + houseAreaId);
        }

        map.put("isCar", isCar);
        if (isCar.contains("有车产")) {
            map.put("carType", tvCarType.getText().toString());
            map.put("carValuation", edtCarValue.getText().toString());
            map.put("carAreaId", "" + carAreaId);

        }

        // Always sent as "0" or "1", while the house and car values are sent as the chosen text.
        map.put("isInsurance", "" + isInsurance);
        if (isInsurance == 1) {
            map.put("insuranceTime", tvGuaranteeTime.getText().toString());
            map.put("insuranceStatus", tvGuaranteeCost.getText().toString());
            map.put("insuranceMoney", edtGuaranteeValue.getText().toString());
            map.put("insuranceName", tvInsuranceCompany.getText().toString()

            );
        }

        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());

        // The flag is "1" only when the label text equals "已认证" exactly. That text can only come
        // from the web result that onActivityResult wrote into the label.
        if (tvIsShebao.getText().toString().equals("已认证")) {
            map.put("isShebao", "1");
        } else {
            map.put("isShebao", "0");
        }

        if (tvIsGjj.getText().toString().equals("已认证")) {
            map.put("isGjj", "1");
        } else {
            map.put("isGjj", "0");
        }

        // The sign is computed from the map as it stands, so every other parameter must be put
        // before this call. If signing throws, the trace is printed and the request is still
        // posted without a sign entry.
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClientManager.postAsyn(ConfigNet.ADDUSERASSET, new MyResultCallback(2), map);

    }

    /**
     * Response handler for the submit request. type selects the success branch, and saveAssetInfo
     * passes 2, the only value checked here.
     */
    class MyResultCallback implements OkHttpClientManager.ResultCallback<String> {

        int type;

        public MyResultCallback(int type) {
            this.type = type;
        }

        /**
         * On a transport failure the progress dialog is closed and a generic network error toast
         * is shown; nothing else changes.
         */
        @Override
        public void onError(String e) {
            dialog.dismiss();
            AndTools.showToast(mContext, "网络连接失败，请稍后再试");
        }

        @Override
        public void onResponse(String response) {
            // The dialog is dismissed before parsing, so a malformed reply that lands in the catch
            // below still leaves the screen usable.
            dialog.dismiss();
            try {
                JSONObject jo = new JSONObject(response);
                int status = jo.optInt("status");
                String errMsg = jo.optString("errMsg");
                // status 0 is success and -3004 logs the user out through UserUtil. Any other
                // status shows the server's errMsg. Missing keys read as 0 and "" through optInt
                // and optString.
                if (status == 0) {
                    if (type == 2) {
                        // RESULT_OK is set at once; if the user then closes the YesDialog,
                        // setResult(535) replaces it before MainActivity is started.
                        setResult(RESULT_OK);
                        new YesDialog(AssetInfoActivity.this, R.style.custom_dialog, new YesDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                Intent intent = new Intent(AssetInfoActivity.this, MainActivity.class);
                                setResult(535);
                                startActivity(intent);
                            }
                        }).show();
                    }
                } else if (status == -3004) {
                    UserUtil.userOffline(mContext);
                } else {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                MyLogTool.d(e.getMessage());
            }


        }
    }

    /**
     * Shared between saveAssetInfo, which creates it, and both callback paths, which dismiss it.
     */
    private CustomProgress dialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key shows the same confirmation as onBacks, and goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    Intent intent = new Intent(AssetInfoActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }).show();
            // Returning true consumes the key, so the default back handling in super never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the checks in screen order: house, car, then policy. The first failure shows a toast
     * and returns false, and a section's detail checks run only when that section was declared.
     */
    private boolean checkInputInfo() {

        if (TextUtils.isEmpty(tvIsHouse.getText().toString())) {

            showToast(getString(R.string.asset_info_toast0));
            return false;
        }
        // Reached only after the house label is non-empty; this contains test matches the one in
        // saveAssetInfo, so what is checked is what gets sent.
        if (isHouse.contains("有房产")) {


            if (TextUtils.isEmpty(tvHouseType.getText().toString())) {

                showToast(getString(R.string.asset_info_toast01));
                return false;
            }

            if (TextUtils.isEmpty(tvIsHaveCertificate.getText().toString())) {

                showToast(getString(R.string.asset_info_toast02));
                return false;
            }
            if (TextUtils.isEmpty(edtHouseValue.getText().toString())) {

                showToast(getString(R.string.asset_info_toast03));
                return false;
            }
            // Empty input has already returned above, so this parses the value and rejects
            // anything outside 50..1000. For example, 1200 fails the first test and 30 fails the
            // second, while 50 and 1000 pass.
            if ((!TextUtils.isEmpty(edtHouseValue.getText().toString()) && Integer.parseInt(edtHouseValue.getText().toString()) > 1000) || Integer
                    .parseInt(edtHouseValue.getText().toString()) < 50) {
                showToast("房产估值最小50万，最大1000万");
                return false;
            }


            if (TextUtils.isEmpty(tvHouseAddress.getText().toString())) {

                showToast(getString(R.string.asset_info_toast04));
                return false;
            }


        }


        if (TextUtils.isEmpty(tvIsCar.getText().toString())) {

            showToast(getString(R.string.asset_info_toast1));
            return false;
        }

        if (isCar.contains("有车产")) {

            if (TextUtils.isEmpty(tvCarType.getText().toString())) {

                showToast(getString(R.string.asset_info_toast11));
                return false;
            }

            if (TextUtils.isEmpty(edtCarValue.getText().toString())) {

                showToast(getString(R.string.asset_info_toast12));
                return false;
            }

            // Same pattern for the car value with the bounds 3..200: 2 and 201 are rejected, and 3
            // and 200 pass.
            if ((!TextUtils.isEmpty(edtCarValue.getText().toString()) && Integer.parseInt(edtCarValue.getText().toString()) > 200) || Integer
                    .parseInt(edtCarValue.getText().toString())
                    < 3) {
                showToast("车产估值最小3万，最大200万");
                return false;
            }

        }

        //保单
        if (TextUtils.isEmpty(tvIsGuarantee.getText().toString())) {

            showToast(getString(R.string.asset_info_toast2));
            return false;
        }

        // Uses the numeric flag rather than the label text, so the policy details are checked only
        // after the exact "有保单" choice.
        if (isInsurance == 1) {
            if (TextUtils.isEmpty(tvGuaranteeTime.getText().toString())) {

                showToast(getString(R.string.asset_info_toast21));
                return false;
            }

            if (TextUtils.isEmpty(tvGuaranteeCost.getText().toString())) {

                showToast(getString(R.string.asset_info_toast22));
                return false;
            }
            if (TextUtils.isEmpty(edtGuaranteeValue.getText().toString())) {

                showToast(getString(R.string.asset_info_toast23));
                return false;
            }
            // Rejects a policy amount below 100 or above 100000, e.g. 99 or 100001; 100 and 100000
            // pass.
            if ((!TextUtils.isEmpty(edtGuaranteeValue.getText().toString()) && Integer.parseInt(edtGuaranteeValue.getText().toString()) > 100000) ||
                    Integer.parseInt(edtGuaranteeValue.getText().toString()) < 100) {
                showToast("保单缴费金额最小100元，最大10万元");
                return false;

            }

            if (TextUtils.isEmpty(tvInsuranceCompany.getText().toString())) {

                showToast(getString(R.string.asset_info_toast24));
                return false;
            }

        }


        // Reached only when every required field of every declared section is filled and within
        // range.
        return true;
    }


}
