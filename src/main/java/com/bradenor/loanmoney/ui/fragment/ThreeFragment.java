/*
 * Shows the user's account page: name, phone or status text and a round avatar, plus entries that
 * open other screens, several of which send a logged-out user to login first. On resume it does
 * one of two things. If the application's show-index flag is set, it switches the host
 * MainActivity to tab 0. Otherwise it reads the cached user and, when there is one, fetches fresh
 * user info from the server. An avatar change runs as a chain: pick and crop a photo, upload the
 * file, post the returned URL as the new head picture, then fetch the user again. Network replies
 * go to MyResultCallback, whose type selects the step, and which closes the two shared progress
 * dialogs on every reply.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradenor.loanmoney.GlideApp;
import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.PhotoBean;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.ui.activity.AboutActivity;
import com.bradenor.loanmoney.ui.activity.ApplyDetailActivity;
import com.bradenor.loanmoney.ui.activity.CommonWebViewActivity;
import com.bradenor.loanmoney.ui.activity.FeedBackActivity;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.ui.activity.MainActivity;
import com.bradenor.loanmoney.ui.activity.SettingActivity;
import com.bradenor.loanmoney.ui.activity.ShareActivity;
import com.bradenor.loanmoney.util.CommonUtils;
import com.bradenor.loanmoney.util.SignaUtils;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.AndroidTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;
import com.bradenor.loanmoney.widget.CustomProgress;
import com.bradenor.loanmoney.widget.photopick.PhotoPickActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class ThreeFragment extends Fragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.rl_avatar)
    AutoRelativeLayout rlAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    /**
     * Set from the application's cached user on resume and replaced by the server's parsed reply.
     * Null means logged out: the gated clicks then go to LoginActivity and setUserData draws
     * nothing.
     */
    User user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        ButterKnife.bind(this, view);
        // On first creation user is still null, so this draws nothing; it only matters when the
        // view is rebuilt while a user is already held.
        setUserData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
        MobclickAgent.onEvent(getContext(),"dqmApp_mine");
        // The show-index flag is used once: after switching the host to tab 0 it is cleared, so
        // the next resume takes the user branch instead.
        if (MyApplication.getInstance().isShowIndex()) {
            // The cast requires the host activity to be a MainActivity.
            if (isAdded() && getActivity() != null)
                ((MainActivity) getActivity()).checkRgsChild(0);
            MyApplication.getInstance().setShowIndex(false);
        } else {
            user = MyApplication.getInstance().getUser_2();
            if (user == null) {
                tvName.setText("注册/登录");
                if (isAdded() && getActivity() != null)
                    GlideApp.with(getActivity()).load("").placeholder(R.mipmap.bg_mine_default).circleCrop().into(imgAvatar);
                tvTel.setText("登录后可享受更多特权");

            } else {
                // The cached user is not drawn here; setUserData runs only after the server reply
                // arrives in MyResultCallback type 1.
                getUser();
            }
        }
    }

    /**
     * Posts a signed user-info request for the held user, whose reply is handled by
     * MyResultCallback type 1; user must be non-null when this is called.
     */
    private void getUser() {
        Map<String, String> map = SignaUtils.getMap();
        map.put("userId", user.getUserLoan().getId());
        map.put("nonceStr", CommonUtils.getNonceStr());
        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
        try {
            // The signature is computed over the entries already in the map, so it has to be added
            // last; if signing throws, the request still goes out without a sign entry.
            map.put("sign", SignaUtils.signa(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClientManager.postAsyn(ConfigNet.GET_USER_INFO, new MyResultCallback(1), map);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @SuppressLint("SetTextI18n")
    private void setUserData() {
        if (user != null) {
            tvTel.setText(user.getUserLoan().getTelephone());
            if (user.getUserLoan().getIsAuthenticate() == 1) {
                tvTel.setText("您好！" + user.getUserLoan().getLoanName());
                tvName.setText(user.getUserLoan().getTelephone());
                tvName.setTextColor(0xff333333);
            } else if (user.getUserLoan().getIsAuthenticate() == 0) {
                tvName.setText(user.getUserLoan().getTelephone());
                // Keeps the text before the first space, e.g. a createTime of "day time" gives
                // "day"; with no space the whole string is kept.
                String str[] = user.getUserLoan().getCreateTime().split(" ");
                tvTel.setText("注册时间：" + str[0]);
            }
            // The avatar URL is the server image base joined to the stored head picture path; the
            // fragment must still be attached for Glide to use the activity.
            if (!TextUtils.isEmpty(user.getUserLoan().getHeadPicture())) {
                if (isAdded() && getActivity() != null)
                    GlideApp.with(getActivity()).load(ConfigNet.SERVERIMG + user.getUserLoan().getHeadPicture()).placeholder(R.mipmap.bg_mine_default).circleCrop().into(imgAvatar);
            } else {
                if (isAdded() && getActivity() != null)
                    GlideApp.with(getActivity()).load("").placeholder(R.mipmap.bg_mine_default).circleCrop().into(imgAvatar);
            }
        }
    }


    /**
     * Dispatches clicks on the eight bound views by id. Avatar, application, feedback and name
     * need a user; without one they open LoginActivity and return before doing anything else.
     */
    @OnClick({R.id.img_avatar, R.id.rl_application, R.id.rl_share, R.id.rl_setting, R.id.rl_question, R.id.rl_feedback, R.id.tv_name, R.id.rl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about://关于我们
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.img_avatar://修改头像
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getContext(), PhotoPickActivity.class);
                // Asks the picker for one photo cropped to 200 by 200 in mode 11; request code 13
                // sends the result to uploadFile through onActivityResult.
                intent.putExtra(PhotoPickActivity.EXTRA_MODE, 11);
                intent.putExtra(PhotoPickActivity.EXTRA_MAX, 1);
                intent.putExtra(PhotoPickActivity.WIDTH_FLAG, 200);
                intent.putExtra(PhotoPickActivity.HEIGHT_FLAG, 200);
                startActivityForResult(intent, 13);
                break;
            case R.id.rl_application://申请贷款
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), ApplyDetailActivity.class));
                break;
            case R.id.rl_share://分享
                startActivity(new Intent(getContext(), ShareActivity.class));
                break;
            case R.id.rl_setting:
                // Request code 2351 lets an OK result from settings open login and switch the host
                // to tab 0.
                startActivityForResult(new Intent(getContext(), SettingActivity.class), 2351);
                break;
            case R.id.rl_question:
                MobclickAgent.onEvent(getContext(),"dqmApp_questions");
                Intent intent2 = new Intent(getContext(), CommonWebViewActivity.class);
                intent2.putExtra("URL", ConfigNet.QUSETIONSDQM);
                intent2.putExtra("title", "常见问题");
                startActivity(intent2);
                break;
            case R.id.rl_feedback:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.tv_name:
                if (user == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                user.getUserLoan().getIsAuthenticate();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act, so a cancelled pick or settings screen does nothing. The cropped
        // path is read from the result extras, so data must be non-null on this branch.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            String path = data.getExtras().getString(PhotoPickActivity.EXTRA_CROP_PHOTO);
            uploadFile(path);
        } else if (requestCode == 2351 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            if (isAdded() && getActivity() != null)
                ((MainActivity) getActivity()).checkRgsChild(0);
        }

    }

    /**
     * Shared with MyResultCallback: progressDialog covers the upload and dialogs the head update
     * started from type 2, and every callback reply dismisses whichever of them is non-null.
     */
    CustomProgress progressDialog, dialogs;

    /**
     * Uploads the file as the user's head image and, on a reply carrying a result, posts its URL
     * to the head-update endpoint. The progress dialog stays up until that second reply arrives.
     */
    private void uploadFile(final String path) {
        final File file = new File(path);
        // A missing or zero-length file only shows a toast and sends nothing.
        if (file.exists() && file.length() > 0) {
            try {
                progressDialog = CustomProgress.show(getContext(), "文件上传中...", false, null);
                OkHttpClientManager.uploadMultiFile(ConfigNet.AVATAR_UPLOAD, new OkHttpClientManager.PhotoResultCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", "onResponse: " + response);
                        Gson gson = new Gson();
                        PhotoBean bean = gson.fromJson(response, PhotoBean.class);
                        if (bean.getResult() == null) {
                            // a refused upload: closes the dialog and shows the server's message
                            new MyResultCallback(2).onResponse(response);
                            return;
                        }
                        // The uploaded URL is posted with callback type 3, which fetches the user
                        // again so setUserData shows the new avatar.
                        String reponseUrl = bean.getResult().getUrl();
                        //修改头像
                        Map<String, String> map = SignaUtils.getMap();
                        map.put("userId", user.getUserLoan().getId());
                        map.put("headUrl", reponseUrl);
                        map.put("nonceStr", CommonUtils.getNonceStr());
                        map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
                        try {
                            map.put("sign", SignaUtils.signa(map));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        OkHttpClientManager.postAsyn(ConfigNet.UPDATEUSERHEAD, new MyResultCallback(3), map);
                    }

                    @Override
                    public void onError(String msg) {
                        // Reuses the callback's error path to close the dialogs and show the
                        // network-failure toast.
                        new MyResultCallback(2).onError(msg);
                    }
                }, file, "head", "1", user.getUserLoan().getId());
            } catch (Exception e) {
                // Any exception while starting the upload closes the dialog and reports the file
                // as missing.
                if (progressDialog != null)
                    progressDialog.dismiss();
                MyLogTool.d(e.getMessage());
                Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Handles one server reply for the step named by type: 1 is user info, 2 an upload reply
     * carrying result.url, 3 a finished head update. Status 0 runs that step, -3004 hands off to
     * UserUtil.userOffline, and any other status shows errMsg.
     */
    class MyResultCallback implements OkHttpClientManager.ResultCallback<String> {
        int type;

        public MyResultCallback(int type) {
            this.type = type;
        }

        @Override
        public void onError(String msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            if (dialogs != null)
                dialogs.dismiss();
            Toast.makeText(getContext(), "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            // The dialogs close before parsing, so they go away even when the reply is not valid
            // JSON.
            if (progressDialog != null)
                progressDialog.dismiss();
            if (dialogs != null)
                dialogs.dismiss();
            try {
                JSONObject ob = new JSONObject(response);
                int status = ob.optInt("status");
                String errMsg = ob.optString("errMsg");
                if (status == 0) {
                    switch (type) {
                        case 1:
                            // Replaces the held user with the parsed reply and redraws the name,
                            // tel and avatar views.
                            user = UserUtil.parseUserNoToken(response);
                            Log.e("TAG", "onResponse: " + response);
                            setUserData();
                            break;
                        case 2:
                            JSONObject result = ob.optJSONObject("result");
                            String url = result.optString("url");
                            // Updates the cached user's head picture and redraws the avatar at
                            // once, before the type 3 request confirms the change.
                            user.getUserLoan().setHeadPicture(url);
                            MyApplication.getInstance().setUser(user);
                            if (isAdded() && getActivity() != null)
                                GlideApp.with(getActivity()).load(ConfigNet.SERVERIMG + user.getUserLoan().getHeadPicture()).placeholder(R.mipmap.bg_mine_default).circleCrop().into(imgAvatar);
                            dialogs = CustomProgress.show(getContext(), "修改头像中...", false, null);
                            Map<String, String> map = SignaUtils.getMap();
                            map.put("userId", user.getUserLoan().getId());
                            map.put("headUrl", url);
                            map.put("nonceStr", CommonUtils.getNonceStr());
                            map.put("deviceNumber", AndroidTool.getPesudoUniqueID());
                            // Here a signing exception falls to the outer catch, so the update
                            // request is not sent and only a log line remains.
                            map.put("sign", SignaUtils.signa(map));
                            OkHttpClientManager.postAsyn(ConfigNet.UPDATEUSERHEAD, new MyResultCallback(3), map);
                            break;
                        case 3:
                            // Fetching the user again makes type 1 redraw the view from the
                            // server's copy.
                            getUser();
                            Toast.makeText(getContext(), "头像修改成功", Toast.LENGTH_LONG).show();
                            break;
                    }
                } else if (status == -3004) {
                    UserUtil.userOffline(getContext());
                } else {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                MyLogTool.d(e.getMessage());
            }
        }
    }


}
