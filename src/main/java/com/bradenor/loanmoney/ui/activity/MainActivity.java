/*
 * Main tabbed screen: it binds the layout, records an analytics event, registers its presenter,
 * asks the server to renew the logged-in user's token and checks for a new app version, then hands
 * three fragments and the radio group to FragmentTabAdapter. The presenter reports back through
 * the view callbacks at the bottom, where a renewal error is toasted, a network failure shows a
 * fixed message and being squeezed off puts the user offline.
 */
package com.bradenor.loanmoney.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.contract.MainActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.MainActiivtyPersenterImpl;
import com.bradenor.loanmoney.ui.adapter.FragmentTabAdapter;
import com.bradenor.loanmoney.ui.fragment.OneFragment;
import com.bradenor.loanmoney.ui.fragment.ThreeFragment;
import com.bradenor.loanmoney.ui.fragment.TwoFragment;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.NewVersion;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements MainActivityContract.MainActivityrView<MainActivityContract.MainActivityPersenter> {
    @BindView(R.id.tabs_rg)
    RadioGroup rgs;
    /**
     * Assigned only in setPresenter; doTokenRenewal dereferences it, so the presenter must have
     * registered itself before that call.
     */
    MainActivityContract.MainActivityPersenter mainActivityPersenter;
    private User user;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initTile();
        MobclickAgent.onEvent(mContext,"dqmApp_my");
        new MainActiivtyPersenterImpl(this);
        // Renewal and the update check share one catch, so a failure in either is printed and
        // onCreate still goes on to build the tabs; a failure in renewal also skips the update
        // check.
        try {
            doTokenRenewal();
            new NewVersion(mContext, 1).checkUpdateVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // List order fixes each fragment's position, 0 to 2, in the adapter.
        fragments.add(new OneFragment());
        fragments.add(new TwoFragment());
        fragments.add(new ThreeFragment());
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(MainActivity.this, fragments, R.id.tab_content, rgs);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void onrgsextracheckedchanged(RadioGroup radioGroup, int checkId, int index) {
            }
        });
    }

    /**
     * token续命
     */
    private void doTokenRenewal() throws Exception {
        // With no stored user nothing is sent.
        user = MyApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        Map<String, String> params = SignaUtils.getMap();
        params.put("userId", user.getUserLoan().getId());
        params.put("nonceStr", CommonUtils.getNonceStr());
        params.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        // The signature is computed only after the other entries are in the map, and is added
        // last.
        params.put("sign", SignaUtils.signa(params));
        mainActivityPersenter.doTokenRenewal(ConfigNet.TOKEN_RENEWAL, params);
    }

    /**
     * 选中子控件
     *
     * @param index
     */
    public void checkRgsChild(int index) {
        // getChildAt returns null for an index outside the group's children, which makes
        // setChecked throw; a child that is not a RadioButton fails the cast.
        RadioButton radioButton = (RadioButton) rgs.getChildAt(index);
        radioButton.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to exit from the base class; every other key keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return exit(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void start() {

    }

    @Override
    public void result() {

    }

    @Override
    public void end() {

    }

    @Override
    public void doTokenRenewalError(String msg) {
        showToast(msg);
    }

    @Override
    public void setPresenter(MainActivityContract.MainActivityPersenter mainActivityPersenter) {
        this.mainActivityPersenter = mainActivityPersenter;
    }

    @Override
    public void squeezed() {
        UserUtil.userOffline(mContext);
    }

    @Override
    public void httpError(String errorMsg) {
        // The passed message is not shown.
        showToast("网络连接失败，请稍后再试");
    }
}
