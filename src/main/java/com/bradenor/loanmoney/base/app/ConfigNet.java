package com.bradenor.loanmoney.base.app;

/**
 * 网络地址配置
 * <p>
 * 服务器地址取自系统属性 "loanmoney.server"（以 "/" 结尾），默认本机回环地址 http://127.0.0.1:8089/。
 * 各地址在类加载时算出一次，所以属性须在应用第一次用到本类之前设好。
 */
public class ConfigNet {

    /** 服务器根地址，以 "/" 结尾，也是 Retrofit 的 baseUrl */
    public static final String SERVER = System.getProperty("loanmoney.server", "http://127.0.0.1:8089/");

    /** 图片根地址，接口返回的图片路径都相对于它 */
    public static final String SERVERIMG = SERVER + "img/";

    /** 注册短信验证码 GET ?telephone= */
    public static final String SENDREGISTERCODE = SERVER + "api/sms/registerCode";
    /** 找回密码短信验证码 GET ?telephone= */
    public static final String SENDFORGETPWDCODE = SERVER + "api/sms/forgetPwdCode";
    /** 注册 POST telephone, password, code, deviceNumber, deviceVendor */
    public static final String REGISTER = SERVER + "api/user/register";
    /** 登录 POST telephone, password */
    public static final String LOGIN = SERVER + "api/user/login";
    /** 重置密码 POST telephone, password, code */
    public static final String RESET_PSW = SERVER + "api/user/resetPassword";
    /** 修改密码 GET userId, oldPassword, newPassword（签名） */
    public static final String UPDATE_PSW = SERVER + "api/user/updatePassword";
    /** token续命 POST userId（签名） */
    public static final String TOKEN_RENEWAL = SERVER + "api/user/tokenRenewal";
    /** 用户信息 POST userId（签名） */
    public static final String GET_USER_INFO = SERVER + "api/user/info";
    /** 实名认证 POST userId, name, idcard（签名） */
    public static final String USER_AUTH = SERVER + "api/user/auth";
    /** 上传头像 multipart: file, modeName, type, userId */
    public static final String AVATAR_UPLOAD = SERVER + "api/file/upload";
    /** 修改头像 POST userId, headUrl（签名） */
    public static final String UPDATEUSERHEAD = SERVER + "api/user/updateHead";

    /** 个人与工作信息，生成订单 GET（签名） */
    public static final String THREEINONE = SERVER + "api/order/threeInOne";
    /** 信用信息 POST（签名） */
    public static final String ADDUSERCREDIT = SERVER + "api/order/credit";
    /** 资产信息，提交订单 POST（签名） */
    public static final String ADDUSERASSET = SERVER + "api/order/asset";
    /** 查看订单 GET userId（签名） */
    public static final String GETLOANORDERINFO = SERVER + "api/order/check";
    /** 我的申请列表 POST userId（签名） */
    public static final String ORDER_LIST = SERVER + "api/order/list";
    /** 订单进度 POST userId, loanOrderId（签名） */
    public static final String ORDER_PROGRESS = SERVER + "api/order/progress";

    /** 意见反馈 POST userId, content（签名） */
    public static final String FEEDBACK = SERVER + "api/feedback";

    /** 首页轮播图 GET */
    public static final String GETAPPCAROUSEL = SERVER + "api/home/carousel";
    /** 首页滚动借款信息 GET */
    public static final String GETROLLLIST = SERVER + "api/home/rollList";
    /** 攻略列表 GET，后接 "?type=" 1..4 */
    public static final String HELP_LIST = SERVER + "api/help/list";
    /** 新版本 GET */
    public static final String NEW_VERSION = SERVER + "api/version/latest";

    /** 软件用户服务协议 */
    public static final String REGISTERAGREEMENT = SERVER + "page/registerAgreement.html";
    /** 隐私协议 */
    public static final String PRIVACYAGREEMENT = SERVER + "page/privacyAgreement.html";
    /** 常见问题 */
    public static final String QUSETIONSDQM = SERVER + "page/questions.html";
    /** 如何查看芝麻信用分 */
    public static final String ZHIMALETTER = SERVER + "page/zhimaLetter.html";
    /** 如何查看微粒贷 */
    public static final String WEILIDAIUSE = SERVER + "page/weilidaiUse.html";
    /** 社保认证页，已带查询串，调用处再接 "&passback_params=" + 用户id */
    public static final String SHEBAO = SERVER + "check/shebao?channel=app";
    /** 公积金认证页，已带查询串，调用处再接 "&passback_params=" + 用户id */
    public static final String GONGJIJIN = SERVER + "check/gongjijin?channel=app";
}
