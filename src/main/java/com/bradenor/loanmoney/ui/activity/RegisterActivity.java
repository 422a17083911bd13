/*
 * Runs one screen that either registers a new account or resets a forgotten password, picked by
 * the TYPE intent extra that initView reads into type. Text watchers copy the phone, picture-code
 * and SMS-code inputs into fields and hide the keyboard once each reaches its expected length. A
 * locally drawn picture code must match before an SMS code can be requested, and the full form
 * check must pass before submission. Both requests go through registerPersenter, which is set only
 * by setPresenter; the callbacks start, end, sendCode, register, error and httpError drive the two
 * progress dialogs, the resend countdown and the activity result.
 */
package com.bradenor.loanmoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.contract.RegisterContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.RegisterPersenterImpl;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.MD5;
import com.bradenor.loanmoney.util.PicCodeUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.StringTool;
import com.bradenor.loanmoney.view.CountTimeDownTextView;
import com.bradenor.loanmoney.widget.CustomProgress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 注册与忘记密码页面
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView<RegisterContract.RegisterPersenter> {

    /**
     * Key of the intent extra that selects the mode; only a value equal to TYPE_REGISTER means
     * registration, and every other value takes the forget-password branches.
     */
    public static String TYPE = "TYPE";
    public static String TYPE_REGISTER = "REGISTER";
    public static String TYPE_FORGET_PSW = "FORGET_PSW";

    /**
     * Colour handed to PicCodeUtils.createBitmap each time a picture code is drawn; it is read
     * once in onCreate, before the first drawing.
     */
    int color;
    /**
     * Assigned only in setPresenter; getVerificationCode and doRegisterOrForgetPsw call it, so
     * setPresenter must have run before either button is used.
     */
    RegisterContract.RegisterPersenter registerPersenter;

    /**
     * Latest phone text, copied by its text watcher. It stays null until the user types, which is
     * why checkPhone and checkInfo test it with TextUtils.isEmpty.
     */
    private String phone;
    private String picNumber;
    private String msgNumber;

    //短信类型，0注册，1忘记密码
    public int smsType;

    //注册或忘记密码
    private String type;
    /**
     * Holds the dialog shown by getVerificationCode or start. dialog2 holds the submission dialog,
     * and end dismisses whichever of the two is non-null.
     */
    private CustomProgress dialog;
    private CustomProgress dialog2;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_register_pic)
    EditText edtPic;
    @BindView(R.id.edt_register_msg)
    EditText edtMsg;
    @BindView(R.id.edt_register_psw)
    EditText edtPsw;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_send)
    CountTimeDownTextView tvSend;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Views are bound before initView touches them, and the presenter is created last, once the
     * screen is ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        color = getResources().getColor(R.color.bg_gray_5);
        initView();
        // The new presenter receives this view, and no reference to it is kept here;
        // registerPersenter is filled only when setPresenter is called.
        new RegisterPersenterImpl(this);
    }

    /**
     * type is dereferenced with equals here and in every later mode branch, so the launching
     * intent must carry the TYPE extra.
     */
    private void initView() {
        type = getIntent().getStringExtra(TYPE);
        tvSend.setUnit("s");
        // Register mode shows the agreement row unchecked, so the user must tick it. Reset mode
        // hides the row and pre-checks the box, so the agreement check in checkInfo passes on its
        // own.
        if (type.equals(TYPE_REGISTER)) {
            tvType.setText("注册");
            rlAgreement.setVisibility(View.VISIBLE);
            cbAgreement.setChecked(false);
            edtPsw.setHint(getResources().getString(R.string.psw_hint1));
            smsType = 0;
        } else {
            tvType.setText("忘记密码");
            rlAgreement.setVisibility(View.GONE);
            cbAgreement.setChecked(true);
            edtPsw.setHint(getResources().getString(R.string.psw_hint2));
            smsType = 1;
        }

        // When the countdown started in sendCode runs out, the send button gets its prompt text
        // back and is enabled again.
        tvSend.setiTimeOverL(new CountTimeDownTextView.ITimeOverL() {
            @Override
            public void timeOver() {
                tvSend.setText("点击发送");
                tvSend.setTextColor(getResources().getColor(R.color.normal_orange));
                tvSend.setEnabled(true);
            }
        });


        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is re-read rather than using s, so phone always mirrors what is
                // shown.
                phone = edtPhone.getText().toString();
                // Drops the first three characters whenever "+86" appears, and writes the result
                // back. For example, pasting "+8613800000000" leaves "13800000000". setText fires
                // this watcher again, but the shorter text no longer contains "+86", so it stops
                // there.
                if (phone.contains("+86")) {
                    phone = phone.substring(3);
                    edtPhone.setText(phone);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An 11-character number toggles the soft keyboard off through HIDE_NOT_ALWAYS.
                if (phone.length() == 11) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(edtPhone.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        edtPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                picNumber = edtPic.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The picture code is treated as complete at 4 characters.
                if (picNumber.length() == 4) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(edtPhone.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                msgNumber = edtMsg.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code is treated as complete at 6 characters.
                if (msgNumber.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(edtMsg.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Draws the first picture code. PicCodeUtils is a singleton that keeps the code for this
        // bitmap, and checkPhone and checkInfo compare against it.
        imgPic.setImageBitmap(PicCodeUtils.getInstance().createBitmap(color));
    }

    /**
     * Gate for requesting an SMS code. The phone must be non-empty and pass
     * CommonUtils.isvalidmobileno, and the picture code must be non-empty and match. Only the
     * first failing rule is shown as a toast.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_hint1));
            return false;
        }
        //手机号正则判断
        if (!CommonUtils.isvalidmobileno(phone)) {
            showToast(getString(R.string.register_hint7));
            return false;
        }
        if (TextUtils.isEmpty(picNumber)) {
            showToast(getString(R.string.register_hint2));
            return false;
        }
        // The comparison ignores case by upper-casing both sides, so a typed "ab3d" matches a
        // stored "AB3D".
        if (PicCodeUtils.getInstance().getCode().toUpperCase().equals(picNumber.toUpperCase())) {
            return true;
        } else {
            showToast("图形验证码不正确");
            return false;
        }
    }

    /**
     * Gate for the final submission. It repeats the checkPhone rules, then requires an SMS code, a
     * password of at least 6 characters that passes both StringTool checks, and a ticked agreement
     * box. The checks run in order, and the first failure stops with its own toast.
     */
    private boolean checkInfo() {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.register_hint1));
            return false;
        }
        //手机号正则判断
        if (!CommonUtils.isvalidmobileno(phone)) {
            showToast(getString(R.string.register_hint7));
            return false;
        }
        if (TextUtils.isEmpty(picNumber)) {
            showToast(getString(R.string.register_hint2));
            return false;
        }
        if (!PicCodeUtils.getInstance().getCode().toUpperCase().equals(picNumber.toUpperCase())) {
            showToast("图形验证码不正确");
            return false;
        }
        if (TextUtils.isEmpty(msgNumber)) {
            showToast(getString(R.string.register_hint3));
            return false;
        }
        if (TextUtils.isEmpty(edtPsw.getText().toString())) {
            showToast(getString(R.string.register_hint4));
            return false;
        }
        if (edtPsw.getText().toString().length() < 6) {
            showToast(getString(R.string.register_hint5));
            return false;
        }
        // The rule behind the "format incorrect" message is defined in StringTool.
        if (StringTool.isNotLetterDigit(edtPsw.getText().toString())) {
            Toast.makeText(mContext, "密码格式不正确", Toast.LENGTH_LONG).show();
            return false;
        }
        if (StringTool.isEmpty(edtPsw.getText().toString())) {
            Toast.makeText(mContext, "密码不能是纯数字", Toast.LENGTH_LONG).show();
            return false;
        }

        // In reset mode initView has already ticked this box, so in practice this check only stops
        // registration.
        if (!cbAgreement.isChecked()) {
            showToast(getString(R.string.register_hint6));
            return false;
        }
        return true;
    }

    /**
     * 注册或重置密码
     */
    private void doRegisterOrForgetPsw() {
        // The progress text depends on the mode, and the dialog is kept in dialog2 so that end can
        // dismiss it.
        String msg = "";
        if (type.equals(TYPE_REGISTER)) {
            msg = "注册中...";
        } else {
            msg = "密码重置中...";
        }
        dialog2 = CustomProgress.show(mContext, msg, false, null);

        String url = "";
        if (type.equals(TYPE_REGISTER)) {
            url = ConfigNet.REGISTER;
        } else {
            url = ConfigNet.RESET_PSW;
        }
        // The phone and SMS code are sent as typed; the password is sent only after passing
        // through MD5.md5.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);//手机号
        params.put("password", MD5.md5(edtPsw.getText().toString()));//密码
        params.put("code", msgNumber);//验证码

        // Only registration also sends a device identifier and vendor. An empty vendor name is
        // replaced by a fixed placeholder so the parameter always has a value.
        if (type.equals(TYPE_REGISTER)) {
            String name = AndroidTool.getDeviceVendor();
            if (TextUtils.isEmpty(name)) name = "SeniorMobilePhone_undefined";
            params.put("deviceNumber", AndroidTool.getPesudoUniqueID());
            params.put("deviceVendor", name);
        }

        // The trailing 2 is passed to the presenter unchanged, as is the 1 in getVerificationCode.
        registerPersenter.registerUser(url, params, 2);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The endpoint depends on the mode. The phone is appended raw as a query parameter and has
        // already passed checkPhone by this point.
        dialog = CustomProgress.show(mContext, "发送验证码...", false, null);
        String url = "";
        if (type.equals(TYPE_REGISTER)) {
            url = ConfigNet.SENDREGISTERCODE;
        } else {
            url = ConfigNet.SENDFORGETPWDCODE;
        }
        registerPersenter.getCode(url + "?telephone=" + phone, 1);
    }


    /**
     * Central click handler, reached through the listeners set up in RegisterActivity_ViewBinding.
     */
    @OnClick({R.id.tv_send, R.id.tv_next, R.id.img_pic, R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Redrawing replaces the stored code, so any picture code typed earlier no longer
            // matches.
            case R.id.img_pic:
                //重置图片验证码
                imgPic.setImageBitmap(PicCodeUtils.getInstance().createBitmap(color));
                break;
            case R.id.tv_next:
                if (checkInfo()) {
                    doRegisterOrForgetPsw();
                }
                break;
            case R.id.tv_send:
                if (checkPhone()) {
                    getVerificationCode();
                }
                break;
            // Both agreement links open CommonWebViewActivity with the page address under "URL"
            // and a title under "title".
            case R.id.tv_agreement:
                Intent intent1 = new Intent(mContext, CommonWebViewActivity.class);
                intent1.putExtra("URL", ConfigNet.REGISTERAGREEMENT);
                intent1.putExtra("title", "软件用户服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(mContext, CommonWebViewActivity.class);
                intent2.putExtra("URL", ConfigNet.PRIVACYAGREEMENT);
                intent2.putExtra("title", "隐私协议");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shows the mode's progress text in dialog, the same field getVerificationCode uses.
     */
    @Override
    public void start() {
        String msg = "";
        if (type.equals(TYPE_REGISTER)) {
            msg = "注册中...";
        } else {
            msg = "密码重置中...";
        }
        dialog = CustomProgress.show(mContext, msg, false, null);
    }

    /**
     * After a failure the picture code is redrawn, so the user must enter the new one before
     * trying again.
     */
    @Override
    public void error() {
        imgPic.setImageBitmap(PicCodeUtils.getInstance().createBitmap(color));
    }

    /**
     * Each dialog is checked for null because either one may never have been shown.
     */
    @Override
    public void end() {
        if (dialog != null) dialog.dismiss();
        if (dialog2 != null) dialog2.dismiss();
    }

    @Override
    public void result() {

    }

    /**
     * Shows the message passed in from the presenter.
     */
    @Override
    public void error(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Starts a 60-second countdown and greys out and disables the send button until the timeOver
     * listener from initView re-enables it.
     */
    @Override
    public void sendCode() {
        Toast.makeText(mContext, "短信发送成功", Toast.LENGTH_LONG).show();
        tvSend.startCountDowmTime(60L, true);
        tvSend.setTextColor(getResources().getColor(R.color.font_gray_black));
        tvSend.setEnabled(false);
    }

    @Override
    public void register(String json) {
        String msg = "";
        if (type.equals(TYPE_REGISTER)) {
            msg = "注册成功";
        } else {
            msg = "密码重置成功";
        }
        showToast(msg);
        if (type.equals(TYPE_REGISTER)) {
            try {
                UserUtil.parseUser(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setResult(RESULT_OK);
        } else {
            setResult(1, new Intent().putExtra("phone", edtPhone.getText().toString()));
        }
        finish();
    }

    /**
     * The passed message is ignored, and a fixed network-failure text is shown instead.
     */
    @Override
    public void httpError(String msg) {
        showToast("网络连接失败，请稍后再试");
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPersenter presenter) {
        this.registerPersenter = presenter;
    }
}
