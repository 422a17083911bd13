/*
 * Collects a loan applicant's credit details on one screen and posts them, signed, to the server
 * through a presenter. Choice rows open single-select dialogs that write the picked text back into
 * their TextView, and four yes/no rows also set an integer flag and show or hide the matching
 * amount row. Text watchers colour the amount fields red while their value is out of range.
 * Submitting runs checkInputInfo and then saveCreditInfo, which repeats the range checks, builds
 * the parameter map, signs it and hands it to the presenter. The presenter reports back through
 * start, end, saveResult, saveError, httpError and userOut.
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
import com.bradenor.loanmoney.contract.CreditInfoActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.CreditInfoPersenterImpl;
import com.bradenor.loanmoney.util.AndTools;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.view.GiveDialog;
import com.bradenor.loanmoney.view.SingleSelectDialog;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Map;

/**
 * Acts as the view side of the credit-info contract: it collects input and shows results, and the
 * network call itself goes through the presenter it receives in setPresenter.
 */
public class CreditInfoActivity extends BaseActivity implements CreditInfoActivityContract.CreditInfoView<CreditInfoActivityContract.CreditInfoPersenter> {

    /**
     * Assigned only in setPresenter; saveCreditInfo calls through it, so it must be set before the
     * user can submit.
     */
    CreditInfoActivityContract.CreditInfoPersenter creditInfoPersenter;
    @BindView(R.id.tv_credit_status)
    TextView tvCreditStatus;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_credit_line)
    TextView tvCreditLine;
    @BindView(R.id.tv_is_success_loan)
    TextView tvIsSuccessLoan;
    @BindView(R.id.tv_is_have_wld)
    TextView tvIsHaveWld;
    @BindView(R.id.tv_is_borrow_loan)
    TextView tvIsBorrowLoan;
    @BindView(R.id.tv_is_flower_loan)
    TextView tvIsFlowerLoan;
    @BindView(R.id.tv_credit_submit)
    TextView tvCreditSubmit;
    @BindView(R.id.rl_flower_line)
    AutoRelativeLayout rlFlowerLine;
    @BindView(R.id.tv_is_have_zmxyf)
    TextView tvIsHaveZmxyf;
    @BindView(R.id.rl_is_have_zmyxf)
    RelativeLayout rlIsHaveZmyxf;
    @BindView(R.id.edt_zmxyf_line)
    EditText edtZmxyfLine;
    @BindView(R.id.rl_zmxyf_line)
    RelativeLayout rlZmxyfLine;
    @BindView(R.id.edt_wld_line)
    EditText edtWldLine;
    @BindView(R.id.rl_is_borrow_loan)
    RelativeLayout rlIsBorrowLoan;
    @BindView(R.id.edt_borrow_line)
    EditText edtBorrowLine;
    @BindView(R.id.rl_borrow_line)
    RelativeLayout rlBorrowLine;
    @BindView(R.id.rl_is_flower_loan)
    AutoRelativeLayout rlIsFlowerLoan;
    @BindView(R.id.edt_flower_line)
    EditText edtFlowerLine;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_wld_line)
    RelativeLayout rlWldLine;
    /**
     * Read from the launching intent's "result" extra, 0 when absent, then sent in the request and
     * passed on to AssetInfoActivity.
     */
    private int loanOrderId;
    /**
     * 1 when "是" is picked in the successful-loan dialog, otherwise 0, including before any pick;
     * sent as a string.
     */
    private int loanSuccess;
    /**
     * Progress dialog created in start and dismissed in end.
     */
    private CustomProgress dialog;
    /**
     * Taken from the application in initView; its loan record's id is sent as userId.
     */
    private User user;
    /**
     * This flag and the three below start at 0 and become 1 only after "是" is picked in their
     * yes/no dialog; a flag of 1 makes the matching amount field required, range-checked and sent.
     */
    private int isZhima;
    private int isJiebei;
    private int isHuabei;
    private int isWld;
    public static final int RESULTCODE = 1333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creit_info);
        ButterKnife.bind(this);
        // The new presenter object is not kept here; creditInfoPersenter only gets a value through
        // setPresenter.
        new CreditInfoPersenterImpl(this);
        initTile();
        // Reports one analytics event with a fixed id each time the screen is created.
        MobclickAgent.onEvent(mContext,"dqmApp_letter");
        // Loads the order id and the user before any submit can read them.
        initView();
        //蚂蚁借呗
        edtBorrowLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Appending "" turns the CharSequence into a String for StringTool.isEmpty and
                // Integer.parseInt.
                if (!StringTool.isEmpty(charSequence + "")) {
                    int jiebeiLine = Integer.parseInt(charSequence + "");
                    if (jiebeiLine < 500 || jiebeiLine > 300000) {
                        edtBorrowLine.setTextColor(Color.RED);
                    } else {
                        edtBorrowLine.setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //蚂蚁花呗
        edtFlowerLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringTool.isEmpty(charSequence + "")) {
                    int flowerLine = Integer.parseInt(charSequence + "");
                    if (flowerLine < 500 || flowerLine > 300000) {
                        edtFlowerLine.setTextColor(Color.RED);
                    } else {
                        edtFlowerLine.setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //芝麻信用分
        edtZmxyfLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringTool.isEmpty(charSequence + "")) {
                    int zmxyf = Integer.parseInt(charSequence + "");
                    if (zmxyf < 350 || zmxyf > 950) {
                        edtZmxyfLine.setTextColor(Color.RED);
                    } else {
                        edtZmxyfLine.setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //微粒贷
        edtWldLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringTool.isEmpty(charSequence + "")) {
                    int wldLine = Integer.parseInt(charSequence + "");
                    if (wldLine < 500 || wldLine > 300000) {
                        edtWldLine.setTextColor(Color.RED);
                    } else {
                        edtWldLine.setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Shows the same leave dialog as the hardware back key; when the dialog calls its listener,
     * MainActivity is started whether confirm is true or false.
     */
    public void onBacks(View view) {
        GiveDialog dialog = new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                Intent intent = new Intent(CreditInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default handling does not close the
        // screen; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            GiveDialog dialog = new GiveDialog(this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    Intent intent = new Intent(CreditInfoActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        // The order id arrives under the key "result" but is forwarded to AssetInfoActivity under
        // "loanOrderId".
        loanOrderId = getIntent().getIntExtra("result", 0);
        user = MyApplication.getInstance().getUser_2();
    }

    /**
     * Each choice binds both its label and its surrounding row so a tap on either opens the same
     * dialog. rl_flower_line, edt_borrow_line and edt_flower_line are bound but have no case, so
     * clicks on them match nothing in the switch.
     */
    @OnClick({R.id.tv_credit_status, R.id.rl_credit_status, R.id.tv_times, R.id.rl_times, R.id.tv_credit_line,
            R.id.rl_credit_line, R.id.tv_is_success_loan, R.id.rl_is_success_loan, R.id.tv_is_have_wld, R.id.rl_is_have_wld, R.id.tv_credit_submit,
            R.id.tv_is_flower_loan, R.id.rl_is_flower_loan, R.id.tv_is_borrow_loan, R.id.rl_is_borrow_loan, R.id.tv_is_have_zmxyf, R.id.rl_is_have_zmyxf,
            R.id.tv_check_wld,R.id.tv_check_zmxyf, R.id.rl_flower_line, R.id.edt_borrow_line, R.id.edt_flower_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_credit_line:
            case R.id.rl_credit_line:
                //信用卡额度
                new SingleSelectDialog(mContext, this, "请选择信用卡额度", Common.creditEDu, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        // Plain selection rows only store the picked text; that text is what
                        // checkInputInfo tests for emptiness and what saveCreditInfo sends.
                        tvCreditLine.setText(string);
                        tvCreditLine.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.tv_credit_status:
            case R.id.rl_credit_status:
                //信用状态
                new SingleSelectDialog(mContext, this, "请选择信用状态", Common.creditStatus, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvCreditStatus.setText(string);
                        tvCreditStatus.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.tv_is_have_zmxyf:
            case R.id.rl_is_have_zmyxf:
                new SingleSelectDialog(mContext, this, "请选择是否有芝麻信用分", Common.shifou, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvIsHaveZmxyf.setTextColor(Color.BLACK);
                        tvIsHaveZmxyf.setText(string);
                        // The literal comes first, so a null selection is simply false and goes to
                        // the else branch, which resets the flag and hides the row. Hiding does
                        // not clear the EditText, but with the flag at 0 its text is neither
                        // checked nor sent.
                        if ("是".equals(string)) {
                            isZhima = 1;
                            rlZmxyfLine.setVisibility(View.VISIBLE);
                        } else {
                            isZhima = 0;
                            rlZmxyfLine.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;
            case R.id.tv_is_borrow_loan:
            case R.id.rl_is_borrow_loan:
                //是否有蚂蚁借呗
                new SingleSelectDialog(mContext, this, "请选择是否有蚂蚁借呗", Common.shifou, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvIsBorrowLoan.setText(string);
                        tvIsBorrowLoan.setTextColor(Color.BLACK);
                        // Same yes/no pattern: isJiebei and the visibility of rlBorrowLine always
                        // change together.
                        if ("是".equals(string)) {
                            isJiebei = 1;
                            rlBorrowLine.setVisibility(View.VISIBLE);
                        } else {
                            isJiebei = 0;
                            rlBorrowLine.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;
            case R.id.tv_is_flower_loan:
            case R.id.rl_is_flower_loan:
                //是否有蚂蚁花呗
                new SingleSelectDialog(mContext, this, "请选择是否有蚂蚁花呗", Common.shifou, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvIsFlowerLoan.setText(string);
                        tvIsFlowerLoan.setTextColor(Color.BLACK);
                        // Same pattern for isHuabei and rlFlowerLine.
                        if ("是".equals(string)) {
                            isHuabei = 1;
                            rlFlowerLine.setVisibility(View.VISIBLE);
                        } else {
                            isHuabei = 0;
                            rlFlowerLine.setVisibility(View.GONE);
                        }
                    }
                }).show();
                break;

            case R.id.tv_is_have_wld:
            case R.id.rl_is_have_wld:
                //是否有微粒贷
                new SingleSelectDialog(mContext, this, "请选择是否有微粒贷", Common.shifou, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvIsHaveWld.setText(string);
                        tvIsHaveWld.setTextColor(Color.BLACK);
                        // This choice also toggles the separator view line together with the
                        // amount row, so both appear or vanish as a pair.
                        if ("是".equals(string)) {
                            isWld = 1;
                            rlWldLine.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                        } else {
                            isWld = 0;
                            rlWldLine.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);

                        }
                    }
                }).show();
                break;
            case R.id.tv_times:
            case R.id.rl_times:
                //查询次数
                new SingleSelectDialog(mContext, this, "请选择查询征信次数", Common.creditCiShu, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvTimes.setText(string);
                        tvTimes.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.tv_is_success_loan:
            case R.id.rl_is_success_loan:
                //是否有成功贷款
                new SingleSelectDialog(mContext, this, "请选择是否成功贷款", Common.shifou, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String string) {
                        tvIsSuccessLoan.setText(string);
                        tvIsSuccessLoan.setTextColor(Color.BLACK);
                        // Unlike the other yes/no rows, this one only sets a flag and shows or
                        // hides nothing.
                        loanSuccess = "是".equals(string) ? 1 : 0;
                    }
                }).show();
                break;
            case R.id.tv_credit_submit:
                // checkInputInfo only checks that fields are filled; the numeric ranges are
                // checked afterwards in saveCreditInfo, and nothing is sent if either step fails.
                if (checkInputInfo()) {
                    saveCreditInfo();
                }
                break;

            case R.id.tv_check_zmxyf:
                // Opens a help page in the shared web view screen, passing the URL and the page
                // title as extras.
                Intent intent1 = new Intent(mContext, CommonWebViewActivity.class);
                intent1.putExtra("URL", ConfigNet.ZHIMALETTER);
                intent1.putExtra("title","如何查看芝麻信用分");
                startActivity(intent1);
                break;


            case R.id.tv_check_wld:
                // Same as the help link above, but for the other page URL and its title.
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("URL", ConfigNet.WEILIDAIUSE);
                intent.putExtra("title","如何查看微粒贷");
                startActivity(intent);
                break;
        }
    }

    /**
     * Validates ranges, builds the request map, signs it and passes it to the presenter; any
     * failed check shows a toast and returns before the map is built.
     */
    private void saveCreditInfo() {
        // Each range check runs only when its flag is 1 and the field is not empty; checkInputInfo
        // has already rejected the empty case, so here the field is filled. For example, isWld 1
        // with "200" shows the toast and sends nothing.
        if (isWld == 1 && !TextUtils.isEmpty(edtWldLine.getText().toString())) {
            int wldLine = Integer.parseInt(edtWldLine.getText().toString());
            if (wldLine < 500 || wldLine > 300000) {
                showToast("微粒贷额度最低500元，最高30万元");
                return;
            }
        }
        // The score check uses 350 to 950, matching the live watcher on the same field.
        if (isZhima == 1 && !TextUtils.isEmpty(edtZmxyfLine.getText().toString())) {
            int zmxyf = Integer.parseInt(edtZmxyfLine.getText().toString());
            if (zmxyf < 350 || zmxyf > 950) {
                showToast("芝麻信用分最低350，最高950");
                return;
            }
        }
        if (isJiebei == 1 && !TextUtils.isEmpty(edtBorrowLine.getText().toString())) {
            int jiebeiLine = Integer.parseInt(edtBorrowLine.getText().toString());
            if (jiebeiLine < 500 || jiebeiLine > 300000) {
                showToast("蚂蚁借呗额度最低500元，最高30万元");
                return;
            }
        }
        if (isHuabei == 1 && !TextUtils.isEmpty(edtFlowerLine.getText().toString())) {
            int flowerLine = Integer.parseInt(edtFlowerLine.getText().toString());
            if (flowerLine < 500 || flowerLine > 300000) {
                showToast("蚂蚁花呗最低500元，最高30万元");
                return;
            }
        }
        // A raw Map from SignaUtils: userId goes in as whatever getId returns, while the counters
        // and flags are turned into strings with + "".
        Map map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("loanOrderId", loanOrderId + "");
        map.put("creditStatus", tvCreditStatus.getText().toString());
        map.put("creditQueryCount", tvTimes.getText().toString());
        map.put("creditLimit", tvCreditLine.getText().toString());
        map.put("loanSuccess", loanSuccess + "");
        map.put("isWld", isWld + "");
        // Amounts are added only when their flag is 1, so with isWld 0 the request holds isWld "0"
        // and no wldLimit key; the other three flags follow the same rule.
        if (isWld == 1) {
            map.put("wldLimit", edtWldLine.getText().toString());
        }
        map.put("isZhima", isZhima + "");
        if (isZhima == 1) {
            map.put("zhimaLimit", edtZmxyfLine.getText().toString());
        }
        map.put("isJiebei", isJiebei + "");
        if (isJiebei == 1) {
            map.put("jieBei", edtBorrowLine.getText().toString());
        }
        map.put("isHuabei", isHuabei + "");
        if (isHuabei == 1) {
            map.put("huaBei", edtFlowerLine.getText().toString());
        }
        // Device number and nonce are put in before signa(map) is called, so they are already in
        // the map it receives.
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        map.put("nonceStr", CommonUtils.getNonceStr());
        // The sign is the last entry before the call; if signa throws, the exception is printed
        // and the map still goes to the presenter, without a "sign" entry.
        try {
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the ADDUSERCREDIT address; the outcome comes back through saveResult, saveError
        // or httpError.
        creditInfoPersenter.saveCreditInfo(ConfigNet.ADDUSERCREDIT, map);

    }

    /**
     * Shows the server's message, then opens AssetInfoActivity with the same order id; no finish()
     * is called here, so this screen stays below it.
     */
    @Override
    public void saveResult(String result) {
        showToast(result);
        Intent intent = new Intent(this, AssetInfoActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        startActivity(intent);
    }

    /**
     * Uses a long Toast straight away, where other messages use the base class's showToast.
     */
    @Override
    public void saveError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Handing over to UserUtil.userOffline is the whole response when the presenter reports the
     * user as logged out.
     */
    @Override
    public void userOut() {
        UserUtil.userOffline(mContext);
    }

    @Override
    public void start() {
        // Kept in a field so end can dismiss the same dialog.
        dialog = CustomProgress.show(mContext, "信息提交中...", false, null);
    }

    @Override
    public void end() {
        // The null check covers end being called before any start.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(CreditInfoActivityContract.CreditInfoPersenter presenter) {
        this.creditInfoPersenter = presenter;
    }

    /**
     * The message s is ignored; a fixed network-failure text is shown instead.
     */
    @Override
    public void httpError(String s) {
        AndTools.showToast(mContext, "网络连接失败，请稍后再试");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: the four plain
     * selections, then the WLD, borrow and flower yes/no choices, the WLD amount when isWld is 1,
     * the zhima choice and score, and finally the borrow and flower amounts. For example, with
     * every choice made, isWld 1 and an empty WLD field, it returns false with the "微粒贷额度不能为空"
     * toast.
     */
    private boolean checkInputInfo() {
        if (TextUtils.isEmpty(tvCreditStatus.getText().toString())) {
            showToast(getString(R.string.credit_info_toast1));
            return false;
        }
        if (TextUtils.isEmpty(tvTimes.getText().toString())) {
            showToast(getString(R.string.credit_info_toast2));
            return false;
        }

        if (TextUtils.isEmpty(tvCreditLine.getText().toString())) {
            showToast(getString(R.string.credit_info_toast3));
            return false;
        }

        if (TextUtils.isEmpty(tvIsSuccessLoan.getText().toString())) {
            showToast(getString(R.string.credit_info_toast4));
            return false;
        }

        if (TextUtils.isEmpty(tvIsHaveWld.getText().toString())) {
            showToast(getString(R.string.credit_info_toast5));
            return false;
        }

        if (TextUtils.isEmpty(tvIsBorrowLoan.getText().toString())) {
            showToast("请选择是否有蚂蚁借呗");
            return false;
        }
        if (TextUtils.isEmpty(tvIsFlowerLoan.getText().toString())) {
            showToast("请选择是否有蚂蚁花呗");
            return false;
        }
        // This amount check sits before the zhima choice check, so a missing WLD amount is
        // reported before an unanswered zhima question.
        if (isWld == 1 && TextUtils.isEmpty(edtWldLine.getText().toString())) {
            showToast("微粒贷额度不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvIsHaveZmxyf.getText().toString())) {
            showToast("请选择是否有芝麻信用分");
            return false;
        }
        if (isZhima == 1 && TextUtils.isEmpty(edtZmxyfLine.getText().toString())) {
            showToast("芝麻信用分不能为空");
            return false;
        }

        // Only emptiness is tested here; a filled but out-of-range amount passes and is rejected
        // later in saveCreditInfo.
        if (isJiebei == 1 && TextUtils.isEmpty(edtBorrowLine.getText().toString())) {
            showToast("蚂蚁借呗额度不能为空");
            return false;
        }
        if (isHuabei == 1 && TextUtils.isEmpty(edtFlowerLine.getText().toString())) {
            showToast("蚂蚁花呗额度不能为空");
            return false;
        }
        return true;
    }
}
