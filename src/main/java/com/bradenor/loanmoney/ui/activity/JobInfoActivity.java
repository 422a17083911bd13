/*
 * Collects a borrower's marital status, education, home area and job details on one form,
 * validates them, and submits them together with loan fields passed in by the launching Intent.
 * Pickers and text fields fill the bound views. The job-type choice switches between an enterprise
 * section and a salaried section. That choice, stored in professiontype, also decides which checks
 * checkInfo runs and which keys saveJobInfo writes. On submit the map is filled, signed and handed
 * to the presenter, which reports back through start, end, result, error and httpError, while the
 * back key is intercepted so a dialog decides whether to go to MainActivity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.Common;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.contract.JobInfoActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.JobInfoActivityPersenter;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.view.AreaChooseHelper;
import com.bradenor.loanmoney.view.GiveDialog;
import com.bradenor.loanmoney.view.SingleSelectDialog;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Acts as the view side of the job-info contract: the presenter held from setPresenter sends the
 * request, and the callbacks below drive the progress dialog and the next screen.
 */
public class JobInfoActivity extends BaseActivity implements JobInfoActivityContract.JobInfoView<JobInfoActivityContract.JobInfoPersenter> {
    /**
     * Views bound by ButterKnife in onCreate; they are null until bind runs, so any access must
     * come after it. Picker results are written into these TextViews, and checkInfo and
     * saveJobInfo read the text back, so the displayed text is exactly the value that gets
     * validated and submitted.
     */
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_residential_address)
    TextView tvResidentialAddress;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.edt_enterprise_name)
    EditText edtEnterpriseName;
    @BindView(R.id.tv_enterprise_nature)
    TextView tvEnterpriseNature;
    @BindView(R.id.edt_month_account)
    EditText edtMonthAccount;
    @BindView(R.id.tv_business_license_time)
    TextView tvBusinessLicenseTime;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.tv_company_nature)
    TextView tvCompanyNature;
    @BindView(R.id.edt_company_position)
    EditText edtCompanyPosition;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.edt_month_income)
    EditText edtMonthIncome;
    @BindView(R.id.tv_payday_way)
    TextView tvPaydayWay;
    @BindView(R.id.tv_sb_time)
    TextView tvSbTime;
    @BindView(R.id.tv_gjj_time)
    TextView tvGjjTime;

    /**
     * Clickable rows around the picker TextViews; tapping either the row or its text opens the
     * same picker in onViewClicked.
     */
    @BindView(R.id.rl_enterprise_nature)
    RelativeLayout rlEnterpriseNature;
    @BindView(R.id.rl_business_license_time)
    RelativeLayout rlBusinessLicenseTime;
    @BindView(R.id.rl_business_time)
    RelativeLayout rlBusinessTime;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.rl_company_nature)
    RelativeLayout rlCompanyNature;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.rl_payday_way)
    RelativeLayout rlPaydayWay;
    @BindView(R.id.rl_sb_time)
    RelativeLayout rlSbTime;
    @BindView(R.id.rl_gjj_time)
    RelativeLayout rlGjjTime;
    /**
     * Section containers toggled by the job-type picker: personLayout is shown for every choice
     * other than "法人", enterpriseLayout only for "法人".
     */
    @BindView(R.id.a)
    LinearLayout personLayout;
    @BindView(R.id.b)
    LinearLayout enterpriseLayout;

    /**
     * Assigned only in setPresenter; onViewClicked calls it on submit, so it must be set before
     * the user can submit.
     */
    JobInfoActivityContract.JobInfoPersenter jobInfoPersenter;

    /**
     * Created in start and dismissed in end and httpError; those two would hit a null reference if
     * called before start.
     */
    CustomProgress dialog;

    /**
     * Taken from the application in initView; saveJobInfo reads the user id from it.
     */
    User user;
    /**
     * Area picker whose callback fills areaId, city and the residential address text.
     */
    AreaChooseHelper mAreaHelper;
    /**
     * Area id from the last area pick; stays 0 until one is made, and is sent as nowareaId.
     */
    int areaId;
    /**
     * Full string returned by the area picker, kept as given; only the shortened form goes into
     * the TextView.
     */
    String city;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds views, and binding must
        // happen before initView and the text watchers touch those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        ButterKnife.bind(this);
        // The presenter receives this view; jobInfoPersenter is filled only when setPresenter is
        // called.
        new JobInfoActivityPersenter(this);
        initTile();
        // Records an analytics event for opening this screen.
        MobclickAgent.onEvent(mContext,"dqmApp_profession");
        initView();
        // Recolors the income field on each change: values from 2000 to 30000 inclusive turn
        // black, others red, so 1500 is red and 2500 black. Empty text leaves the color as it was.
        // The same range is enforced again in checkInfo.
        edtMonthIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringTool.isEmpty(s+"")){
                    // Parses the whole current text as an int on every change.
                    int r =Integer.parseInt(s+"");
                    if(r>=2000&&r<=30000){
                        edtMonthIncome.setTextColor(Color.BLACK);
                    }else{
                        edtMonthIncome.setTextColor(Color.RED);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same recoloring for monthly turnover with the range 1 to 500 inclusive, so 0 and 501 are
        // red and 500 is black; checkInfo applies the same bounds.
        edtMonthAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringTool.isEmpty(s+"")){
                    int r =Integer.parseInt(s+"");
                    if(r>=1&&r<=500){
                        edtMonthAccount.setTextColor(Color.BLACK);
                    }else{
                        edtMonthAccount.setTextColor(Color.RED);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Public handler taking a View that shows the same leave dialog as the back key.
     */
    public void onBacks(View view){
        // The close listener does not read confirm; whenever GiveDialog calls it, MainActivity is
        // started.
        GiveDialog giveDialog  = new GiveDialog(JobInfoActivity.this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                Intent intent = new Intent(JobInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        giveDialog.show();
    }

    /**
     * Intercepts only the back key; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the dialog and goes no further, so the screen stays until the user chooses.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            GiveDialog giveDialog  = new GiveDialog(JobInfoActivity.this, R.style.custom_dialog, new GiveDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    Intent intent = new Intent(JobInfoActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            giveDialog.show();
            // Returning true marks the back event as consumed, so the default back behavior does
            // not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    int loanOrderId;
    /**
     * Reads launch data and sets up the area picker; called from onCreate after binding.
     */
    private void initView() {
        // Defaults to 0 when the Intent carries no loanOrderId.
        loanOrderId = getIntent().getIntExtra("loanOrderId",0);
        user = MyApplication.getInstance().getUser_2();
        mAreaHelper = new AreaChooseHelper(mContext);
        // When an area is picked, the id and full string are stored and a shortened string is
        // shown in the address field.
        mAreaHelper.setOnSelectDoneL(new AreaChooseHelper.OnSelectDoneL() {
            @Override
            public void onSelect(String cityListStr,int id) {
                areaId = id;
                city = cityListStr;
                String citys = "";
                // The picked string is split on single spaces; only a three-part result is
                // shortened.
                String[] citylistarry = city.split(" ");
                if(citylistarry.length ==3){
                    // drop the leading province part and the trailing part after the last space
                    int lastSpace = cityListStr.lastIndexOf(" ");
                    // For a pick of "A B C", indexOf finds the first space and lastSpace the
                    // second, so the substring is "B". Any other number of parts is shown
                    // unchanged.
                    citys = city.substring(city.indexOf(" ") + 1,lastSpace);
                }else{
                    citys = cityListStr;
                }
                // Setting the text lets checkInfo's empty-address check pass, and this text is
                // sent as liveCity.
                tvResidentialAddress.setText(citys);
                tvResidentialAddress.setTextColor(Color.BLACK);
            }
        });

    }
    /**
     * One handler for all pickers and the submit button; each picker lists an option array from
     * Common, writes the selected text into its TextView and colors it black.
     */
    @OnClick({R.id.tv_marital_status, R.id.rl_marital_status, R.id.rl_education, R.id.tv_education,
            R.id.rl_residential_address, R.id.tv_job_type, R.id.rl_job_type, R.id.tv_enterprise_nature, R.id.rl_enterprise_nature,
            R.id.tv_business_license_time, R.id.rl_business_license_time, R.id.tv_business_time, R.id.rl_business_time, R.id.tv_industry,
            R.id.rl_industry, R.id.tv_company_nature, R.id.rl_company_nature, R.id.tv_job_time, R.id.rl_job_time, R.id.tv_payday_way,
            R.id.rl_payday_way, R.id.tv_sb_time, R.id.rl_sb_time, R.id.tv_gjj_time, R.id.rl_gjj_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_marital_status:
            case R.id.tv_marital_status:
                new SingleSelectDialog(mContext, this, "请选择婚姻状况", Common.marital, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvMaritalStatus.setText(content);
                        tvMaritalStatus.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_education:
            case R.id.tv_education:
                new SingleSelectDialog(mContext, this, "请选择学历状况", Common.education, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvEducation.setText(content);
                        tvEducation.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            // Only the row opens the area picker, because the address TextView is not in the click
            // list.
            case R.id.rl_residential_address:
                mAreaHelper.showPopus();
                break;
            case R.id.rl_job_type:
            case R.id.tv_job_type:
                new SingleSelectDialog(mContext, this, "请选择职业身份", Common.job_type, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvJobType.setText(content);
                        tvJobType.setTextColor(Color.BLACK);
                        // Stored so that checkInfo and saveJobInfo take the same branch as the
                        // visible section.
                        professiontype = content;
                        // Only the exact text "法人" selects the enterprise section; any other
                        // option shows the salaried section.
                        if("法人".equals(professiontype)){
                            personLayout.setVisibility(View.GONE);
                            enterpriseLayout.setVisibility(View.VISIBLE);
                        }else{
                            enterpriseLayout.setVisibility(View.GONE);
                            personLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
                break;
            case R.id.rl_enterprise_nature:
            case R.id.tv_enterprise_nature:
                new SingleSelectDialog(mContext, this, "请选择企业类型", Common.qiye_type, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvEnterpriseNature.setText(content);
                        tvEnterpriseNature.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_business_license_time:
            case R.id.tv_business_license_time:
                new SingleSelectDialog(mContext, this, "请选择营业执照时间", Common.yingyezhizhao_time, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvBusinessLicenseTime.setText(content);
                        tvBusinessLicenseTime.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_business_time:
            case R.id.tv_business_time:
                new SingleSelectDialog(mContext, this, "请选择企业经营年限", Common.qiyejingyingnianxian, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvBusinessTime.setText(content);
                        tvBusinessTime.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_industry:
            case R.id.tv_industry:
                new SingleSelectDialog(mContext, this, "请选择所属行业", Common.hangye, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvIndustry.setText(content);
                        tvIndustry.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_company_nature:
            case R.id.tv_company_nature:
                new SingleSelectDialog(mContext, this, "请选择单位性质", Common.danweixingzhi, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvCompanyNature.setText(content);
                        tvCompanyNature.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_job_time:
            case R.id.tv_job_time:
                new SingleSelectDialog(mContext, this, "请选择单位工作时间", Common.danweigongzuoshijian, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvJobTime.setText(content);
                        tvJobTime.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_payday_way:
            case R.id.tv_payday_way:
                new SingleSelectDialog(mContext, this, "请选择发薪方式", Common.faxinfangshi, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvPaydayWay.setText(content);
                        tvPaydayWay.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_sb_time:
            case R.id.tv_sb_time:
                new SingleSelectDialog(mContext, this, "请选择社保缴纳时间", Common.shebaoshijian, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvSbTime.setText(content);
                        tvSbTime.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            case R.id.rl_gjj_time:
            case R.id.tv_gjj_time:
                new SingleSelectDialog(mContext, this, "请选择公积金缴纳时间", Common.gongjijinshijian, new SingleSelectDialog.CallBack() {
                    @Override
                    public void select(String content) {
                        tvGjjTime.setText(content);
                        tvGjjTime.setTextColor(Color.BLACK);
                    }
                }).show();
                break;
            // Submission runs in order: validate, fill and sign the parameter map, then hand it to
            // the presenter with the ConfigNet.THREEINONE target. Nothing is sent if any check
            // fails.
            case R.id.tv_submit:
                //提交职业信息
                if(checkInfo()){
                    // The map returned by SignaUtils.getMap is the base that saveJobInfo adds to.
                    Map<String, String> params = SignaUtils.getMap();
                    saveJobInfo(params);
                    jobInfoPersenter.sendRequestResults(ConfigNet.THREEINONE, params);
                }
                break;
        }
    }

    /**
     * Writes every form value into params as strings, branching on professiontype the same way
     * checkInfo does, then adds nonceStr and deviceNumber and finally the signature.
     */
    private void saveJobInfo(Map<String, String> params) {
        params.put("userId", user.getUserLoan().getId());
        // Loan fields come from the launching Intent; getStringExtra returns null for a missing
        // extra, and that null is put into the map.
        params.put("loanMoney", getIntent().getStringExtra("loanMoney"));
        params.put("loanMonths", getIntent().getStringExtra("loanMonths"));
        params.put("purpose", getIntent().getStringExtra("purpose"));
        params.put("city", getIntent().getStringExtra("city"));
        params.put("areaId", getIntent().getStringExtra("areaId"));
        params.put("liveCity", tvResidentialAddress.getText().toString());
        // areaId is an int, so it is sent as its decimal text, "0" when no area was picked.
        params.put("nowareaId",""+areaId);

        params.put("marriage", tvMaritalStatus.getText().toString());
        params.put("education", tvEducation.getText().toString());

        params.put("professionType", professiontype);
        // flag is "1" with the enterprise keys for "法人" and "0" with the salaried keys otherwise,
        // so only one key set is sent.
        if("法人".equals(professiontype)){
            params.put("flag", "1");
            params.put("unitNature", tvEnterpriseNature.getText().toString());
            params.put("unitName", edtEnterpriseName.getText().toString());
            params.put("runningWater", edtMonthAccount.getText().toString());
            params.put("businessLicenseTime", tvBusinessLicenseTime.getText().toString());
            params.put("businessYear", tvBusinessTime.getText().toString());
            params.put("industry", tvIndustry.getText().toString());
        }else{
            params.put("flag", "0");
            params.put("unitNature", tvCompanyNature.getText().toString());
            params.put("unitName", edtCompanyName.getText().toString());
            params.put("duty", edtCompanyPosition.getText().toString());
            params.put("workYears", tvJobTime.getText().toString());
            params.put("income", edtMonthIncome.getText().toString());
            params.put("paymentMethod", tvPaydayWay.getText().toString());
            // socialMonth and fundMonth are added here only when the social insurance and fund
            // pickers hold text.
            if(!StringTool.isEmpty(tvSbTime.getText().toString())) {
                params.put("socialMonth", tvSbTime.getText().toString());
            }
            if(!StringTool.isEmpty(tvGjjTime.getText().toString())) {
                params.put("fundMonth", tvSbTime.getText().toString());
            }
            // With socialFund at 1, socialMonth and fundMonth are set from their own pickers,
            // replacing any values put just above.
            if(socialFund ==1){
                params.put("socialMonth", tvSbTime.getText().toString());
                params.put("fundMonth", tvGjjTime.getText().toString());
            }
        }
        // nonceStr and deviceNumber are put before signing so they are in the map when the
        // signature is computed.
        params.put("nonceStr", CommonUtils.getNonceStr());
        params.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        // The signature is computed from the map after every other entry is put, so new entries
        // must go above this. If signing throws, the trace is printed and the map is left without
        // sign, and the caller still sends it.
        try {
            params.put("sign", SignaUtils.signa(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null until a job type is picked; checkInfo rejects submission while it is empty.
     */
    String professiontype;
    /**
     * Starts at 1 and is read only in saveJobInfo.
     */
    int socialFund = 1;
    public final static int RESULTCODE =1332;
    /**
     * Called by the presenter on success; opens CreditInfoActivity with the result code as the
     * "result" extra.
     */
    @Override
    public void result(int result) {
        Intent intent = new Intent(this, CreditInfoActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
    }
    /**
     * Shows the presenter's error message as a toast.
     */
    @Override
    public void error(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Shows a progress dialog while the request runs; its reference is kept for end and httpError.
     */
    @Override
    public void start() {
        dialog = CustomProgress.show(mContext,"信息提交中...", false, null);
    }

    @Override
    public void end() {
        dialog.dismiss();
    }

    /**
     * Stores the presenter so submit can use it.
     */
    @Override
    public void setPresenter(JobInfoActivityContract.JobInfoPersenter presenter) {
        jobInfoPersenter=presenter;
    }

    /**
     * Logs the error, shows a generic network message and dismisses the progress dialog.
     */
    @Override
    public void httpError(String error){
        Log.e("TAG", "httpError: "+error );
        showToast("网络异常，请稍后重试");
        dialog.dismiss();
    }

    /**
     * 校验用户输入的信息是否合法完整
     */
    private boolean checkInfo() {
        // Checks run in a fixed order and stop at the first failure, which shows one toast and
        // returns false; common fields come first, then the branch matching professiontype.
        if(TextUtils.isEmpty(tvMaritalStatus.getText().toString())){
            showToast(getString(R.string.person_info_toast3));
            return false;
        }
        if(TextUtils.isEmpty(tvEducation.getText().toString())){
            showToast(getString(R.string.person_info_toast4));
            return false;
        }
        if(TextUtils.isEmpty(tvResidentialAddress.getText().toString())){
            showToast(getString(R.string.person_info_toast5));
            return false;
        }
        // TextUtils.isEmpty treats null as empty, so an unpicked job type fails here.
        if(TextUtils.isEmpty(professiontype)){
            showToast("请选择职业身份");
            return false;
        }
        if("法人".equals(professiontype)){
            if(TextUtils.isEmpty(tvEnterpriseNature.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast0));
                return false;
            }
            if(TextUtils.isEmpty(edtEnterpriseName.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast1));
                return false;
            }
            if(TextUtils.isEmpty(edtMonthAccount.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast2));
                return false;
            }
            // The text is non-empty at this point, so the check reduces to the value lying outside
            // 1 to 500: 600 and 0 fail, 1 and 500 pass.
            if((!("".equals(edtMonthAccount.getText().toString())) && Integer.parseInt(edtMonthAccount.getText().toString()) > 500)
                    ||Integer.parseInt(edtMonthAccount.getText().toString()) < 1){
                showToast("月经营流水最小1万元，最大500万元");
                return false;
            }
            if(TextUtils.isEmpty(tvBusinessLicenseTime.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast3));
                return false;
            }
            if(TextUtils.isEmpty(tvBusinessTime.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast4));
                return false;
            }
            if(TextUtils.isEmpty(tvIndustry.getText().toString())){
                showToast(getString(R.string.job_enterprise_toast5));
                return false;
            }
        }else{
            if(TextUtils.isEmpty(edtCompanyName.getText().toString())){
                showToast(getString(R.string.job_person_toast0));
                return false;
            }
            if(TextUtils.isEmpty(tvCompanyNature.getText().toString())){
                showToast(getString(R.string.job_person_toast1));
                return false;
            }
            if(TextUtils.isEmpty(edtCompanyPosition.getText().toString())){
                showToast(getString(R.string.job_person_toast2));
                return false;
            }
            if(TextUtils.isEmpty(tvJobTime.getText().toString())){
                showToast(getString(R.string.job_person_toast3));
                return false;
            }
            if(TextUtils.isEmpty(edtMonthIncome.getText().toString())){
                showToast(getString(R.string.job_person_toast4));
                return false;
            }
            // Same range test for income, 2000 to 30000 inclusive: 1999 and 30001 fail, 2000
            // passes.
            if((!("".equals(edtMonthIncome.getText().toString())) && Integer.parseInt(edtMonthIncome.getText().toString()) > 30000)
                    || Integer.parseInt(edtMonthIncome.getText().toString()) < 2000){
                showToast("月收入最小2000元，最大30000元");
                return false;
            }
            if(TextUtils.isEmpty(tvPaydayWay.getText().toString())){
                showToast(getString(R.string.job_person_toast5));
                return false;
            }
            // In the salaried branch both the social insurance and fund times are required, so
            // once these pass saveJobInfo finds both pickers filled.
            if (TextUtils.isEmpty(tvSbTime.getText().toString())) {
                showToast("请选择社保缴纳时间");
                return false;
            }
            if (TextUtils.isEmpty(tvGjjTime.getText().toString())) {
                showToast("请选择公积金缴纳时间");
                return false;
            }
        }
        // Reached only when every check for the chosen branch passed.
        return true;
    }
}
