/*
 * Collects a loan applicant's expected amount, term, purpose and city, plus real name and ID
 * number for a user not yet verified, then hands the values to JobInfoActivity. ButterKnife
 * injects the views in onCreate, and initView reads the current user from MyApplication. On
 * submit, checkInputInfo validates the form and stores amount, months and purpose. A verified user
 * then goes straight to next, while an unverified one triggers sendPost through the presenter. The
 * contract methods below (start, end, refishUser, nexts, error, httpError, userOut) are what the
 * presenter can call to show progress or toasts, or to move on.
 */
package com.bradenor.loanmoney.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bradenor.loanmoney.bean.OrderInfo;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.contract.PersonInfoActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.PersonInfoActivityPersenter;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.view.AreaChooseHelper;
import com.bradenor.loanmoney.view.GiveDialog;
import com.bradenor.loanmoney.view.SingleSelectDialog;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONException;

public class PersonInfoActivity extends BaseActivity
        implements PersonInfoActivityContract.PersonInfoView<PersonInfoActivityContract.PersonInfoPersenter> {
@BindView(R.id.edt_expected_amount)
    EditText edtExpectedAmount;
    @BindView(R.id.tv_expected_deadline)
    TextView tvExpectedDeadline;
    @BindView(R.id.tv_loan_purpose)
    TextView tvLoanPurpose;
    @BindView(R.id.tv_loan_city)
    TextView tvLoanCity;
    @BindView(R.id.tv_person_submit)
    TextView tvPersonSubmit;
    @BindView(R.id.tv_name)
    EditText edtRealName;
    @BindView(R.id.tv_id_number)
    EditText edtIdNumber;
    @BindView(R.id.rl_loan_purpose)
    RelativeLayout rlLoanPurpose;
    @BindView(R.id.img_next_3)
    ImageView imgNext3;
    @BindView(R.id.rl_loan_city)
    RelativeLayout rlLoanCity;


    /**
     * Set by checkInputInfo on each submit; next reads loanMonths from here, so it holds a value
     * only after a submit has run validation.
     */
    private String loanMoney;
    private String loanMonths;
    private String purpose;
    private AreaChooseHelper mAreaHelper;
    private String city; //选择的城市的字符串
    private String areaId; //城市对应的id
    private OrderInfo mOrderInfo;
    private User user;
    /**
     * Created by start and dismissed by end, so end needs an earlier start.
     */
    private CustomProgress dialog;

    /**
     * Filled only by setPresenter; onCreate does not keep the presenter it creates.
     */
    PersonInfoActivityContract.PersonInfoPersenter personInfoPersenter;

    /**
     * Digits kept after the decimal point in the amount field.
     */
    private static final int DECIMAL_DIGITS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        // The new presenter is not stored here; personInfoPersenter is set only when setPresenter
        // is called.
        new PersonInfoActivityPersenter(this);
        initTile();
        MobclickAgent.onEvent(mContext, "dqmApp_personalApply");
        initView();


    }
    /**
     * Shows the same leave dialog as the Back key; the callback opens MainActivity whatever
     * confirm flag it receives.
     */
    public void onBacks(View view) {
        new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                Intent intent = new Intent(PersonInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the dialog and goes no further, so the screen stays until the user chooses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    Intent intent = new Intent(PersonInfoActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // 获得user
        user = MyApplication.getInstance().getUser_2();
        // 已认证过，直接显示姓名身份证号
        // 判断是否认证过
        if (user.getUserLoan().getIsAuthenticate() == 1) {
            edtRealName.setText(user.getUserLoan().getLoanName());
            edtRealName.setTextColor(Color.BLACK);
            String card = user.getUserLoan().getIdcard();
            String str ="***";
            String str2="**";
            // Keeps the first three characters and everything from index 14 on, with fixed masks
            // between, e.g. 123456789012345678 becomes 123*** ****** **5678.
            String s1 = card.substring(0, 3) + str+" "+"******" + " "+ str2+ card.substring(14);
            edtIdNumber.setText(s1);
            // Gray replaces the black set above, so a verified user sees both fields gray and
            // locked.
            edtRealName.setTextColor(Color.GRAY);
            edtIdNumber.setTextColor(Color.GRAY);
            edtRealName.setEnabled(false);
            edtIdNumber.setEnabled(false);
        }
        //接受传入的orderInfo
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("OrderInfo");
        /*期望金额*/
        edtExpectedAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs on the text before the edit: moves the cursor to the end, colours whole
                // numbers up to 50 black and above 50 red; non-integer text such as 12.5 throws,
                // the exception is swallowed and the colour stays.
                edtExpectedAmount.setSelection(s.length());


                try {
                    if (!StringTool.isEmpty(s + "")) {
                        int num = Integer.parseInt(s + "");
                        if (num <= 50) {
                            edtExpectedAmount.setTextColor(Color.BLACK);
                        } else {
                            edtExpectedAmount.setTextColor(Color.RED);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数点后只保留一位

                if (s.toString().contains(".")) {
                    // Cuts text with more than DECIMAL_DIGITS digits after the point, so 12.345
                    // becomes 12.3; setText calls this watcher again with the shortened text,
                    // which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        edtExpectedAmount.setText(s.toString());
                        edtExpectedAmount.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the cursor after it.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    edtExpectedAmount.setText(s.toString());
                    edtExpectedAmount.setSelection(2);
                }


                // A leading zero not followed by a point keeps only the zero, so 05 becomes 0, and
                // the method returns before the limit check.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtExpectedAmount.setText(s.toString().subSequence(0, 1));
                        edtExpectedAmount.setSelection(1);
                        return;
                    }
                }
                // Anything above 50, such as 50.5 or 60, is replaced by 50.
                if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 50) {
                    edtExpectedAmount.setText("50");
                    edtExpectedAmount.setSelection(2);
                }
                edtExpectedAmount.setTextColor(Color.BLACK);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*城市*/
        mAreaHelper = new AreaChooseHelper(mContext);
        // Stores the full address and the province id as text for next; the label shows a
        // shortened form.
        mAreaHelper.setOnSelectDoneL(new AreaChooseHelper.OnSelectDoneL() {
            @Override
            public void onSelect(String address, int prov_id) {
                city = address;
                areaId = "" + prov_id;

                String areaCounty;

                // With three space-separated parts, the label shows the middle one: for
                // "PP CC DD" that is "CC". Any other shape shows the whole address.
                if (address.split(" ").length == 3) {
                    areaCounty = address.substring(address.indexOf(" ") + 1, address.lastIndexOf(" "));
                } else {
                    areaCounty = address;
                }

                tvLoanCity.setText(areaCounty);
                tvLoanCity.setTextColor(Color.BLACK);
            }
        });
    }

    /**
     * Reads the form into loanMoney, loanMonths and purpose, then checks it in a fixed order and
     * stops at the first failure with a toast; the ID number is checked only for unverified users,
     * and the name is checked last.
     */
    private boolean checkInputInfo() {
        loanMoney = edtExpectedAmount.getText().toString();
        loanMonths = tvExpectedDeadline.getText().toString();
        // Drops everything from the last 个, so a term such as 12个月 becomes 12.
        if (loanMonths.contains("个"))
            loanMonths = loanMonths.substring(0, loanMonths.lastIndexOf("个"));
        purpose = tvLoanPurpose.getText().toString();
        //证明没有认证过
        if (user.getUserLoan().getIsAuthenticate() != 1) {


            if (TextUtils.isEmpty(edtIdNumber.getText())) {

                showToast("请输入身份证号");
                return false;
            } else if (!isIdCardNum(edtIdNumber.getText().toString())) {
                showToast("身份证号码不合法");
                return false;
            }

        }
        if (TextUtils.isEmpty(loanMoney)) {
            showToast(getString(R.string.apply_toast1));
            return false;
        } else if (Double.parseDouble(loanMoney) < 1 || Double.parseDouble(loanMoney) > 50) {
            showToast(getString(R.string.apply_toast5));
            edtExpectedAmount.setText("");
            return false;
        }
        if (TextUtils.isEmpty(loanMonths)) {
            showToast(getString(R.string.apply_toast2));
            return false;
        }
        if (TextUtils.isEmpty(purpose)) {
            showToast(getString(R.string.apply_toast3));
            return false;
        }


        // The label is tested, not the city field, so a label set by onSelect counts as a choice.
        if (TextUtils.isEmpty(tvLoanCity.getText().toString())) {
            showToast(getString(R.string.apply_toast4));
            return false;
        }
        if (TextUtils.isEmpty(edtRealName.getText())) {
            showToast("请输入姓名");
            return false;
        }

        return true;
    }

    /**
     * Accepts 17 digits followed by an uppercase X, or 15 digits, or 18 digits; unlike isIdCardNum
     * it checks no dates and no lowercase x.
     */
    public boolean personIdValidation(String text) {
        String regx = "[0-9]{17}X";
        String reg1 = "[0-9]{15}";
        String regex = "[0-9]{18}";
        return text.matches(regx) || text.matches(reg1) || text.matches(regex);
    }

    public static boolean isIdCardNum(String num) {
        // The first alternative needs 18 characters: a non-zero first digit, a year starting 18,
        // 19, 2 or 3, month 01–12, a day from 01–31 with no month check, 3 digits, then a digit, X
        // or x. The second alternative matches 15 digits with a two-digit year.
        String ereg = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        return num.matches(ereg);
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.rl_expected_deadline, R.id.rl_loan_purpose, R.id.rl_loan_city,
            R.id.tv_person_submit})
    public void onViewClicked(View view) {
        // Each case matches one of the four view ids bound to this method.
        switch (view.getId()) {
            case R.id.rl_expected_deadline:
                // Picks a term from Common.months; the chosen text goes on the label, and
                // checkInputInfo later strips 个 from it.
                new SingleSelectDialog(mContext, this,
                        "请选择期望期限", Common.months,
                        new SingleSelectDialog.CallBack() {

                            @Override
                            public void select(String loanMonths) {
                                tvExpectedDeadline.setText(loanMonths);
                                tvExpectedDeadline.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            case R.id.rl_loan_purpose:
                new SingleSelectDialog(mContext, this,
                        "请选择借款用途", Common.purpose,
                        new SingleSelectDialog.CallBack() {
                            @Override
                            public void select(String purpose) {
                                tvLoanPurpose.setText(purpose);
                                tvLoanPurpose.setTextColor(Color.BLACK);
                            }
                        }).show();
                break;
            case R.id.rl_loan_city:
                mAreaHelper.showPopus();
                break;
            case R.id.tv_person_submit:
                /**数据请求*/
                if (checkInputInfo()) {
                    // A verified user moves on at once; otherwise sendPost submits the name and ID
                    // number for verification first.
                    if (user.getUserLoan().getIsAuthenticate() == 1) {
                        next();//已认证
                    } else {

                        sendPost();//未认证
                    }
                }
                break;
        }

    }

    /**
     * Builds the verification request for the presenter: user id, name, the ID number as typed, a
     * nonce and a device id.
     */
    private void sendPost() {
        Map<String, String> map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("name", edtRealName.getText().toString());
        map.put("idcard", edtIdNumber.getText().toString());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            // The sign is computed over every entry added before it, so it must be put last; if
            // signing throws, the trace is printed and the request is sent without a sign entry.
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        personInfoPersenter.getRequest(ConfigNet.USER_AUTH, map);
    }

    /**
     * Same signed map as sendPost without name and ID number, sent to fetch the user's info.
     */
    @Override
    public void getStrategyResult() {
        Map<String, String> map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        personInfoPersenter.getUser(ConfigNet.GET_USER_INFO, map);
    }

    @Override
    public void error(String errorMessage) {
        // Shows the given message unchanged, with the long toast duration.
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void userOut() {
        UserUtil.userOffline(mContext);
    }

    @Override
    public void refishUser(String response) {
        // If parsing fails the old user is kept, yet the success toast and next still run.
        try {
            user = UserUtil.parseUserNoToken(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showToast("实名认证成功");
        next();

    }

    @Override
    public void nexts() {
        next();
    }

    /**
     * Passes the form to JobInfoActivity: loanMonths is the stripped value from checkInputInfo,
     * purpose and amount are reread from the views, and city and areaId come only from onSelect.
     */
    private void next() {
        Intent intent = new Intent(this, JobInfoActivity.class);
        intent.putExtra("loanMonths", loanMonths);
        intent.putExtra("purpose", tvLoanPurpose.getText().toString());
        intent.putExtra("city", city);
        intent.putExtra("loanMoney", edtExpectedAmount.getText().toString());
        intent.putExtra("areaId", areaId);
        Log.e("city", "next: " + city);
        Log.e("purpose", tvLoanPurpose.getText().toString());
        startActivity(intent);
    }

    @Override
    public void start() {
        // Not cancelable; the dialog is kept so end can dismiss it.
        dialog = CustomProgress.show(this, "提交认证中...", false, null);
    }

    @Override
    public void end() {
        dialog.dismiss();
    }


    @Override
    public void setPresenter(PersonInfoActivityContract.PersonInfoPersenter personInfoPersenter) {
        this.personInfoPersenter = personInfoPersenter;
    }

    @Override
    public void httpError(String message) {
        // The given message is not shown; every network failure gets the same text.
        this.showToast("网络连接失败，请稍后再试");
    }
}
