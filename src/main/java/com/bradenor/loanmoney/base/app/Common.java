/*
 * Holds the fixed option lists shown by the selection dialogs of the application flow, grouped by
 * the page that uses them. Each array's order is the order shown. Some pages act on the chosen
 * text itself, as the notes on fangchan, chechan and baodan record, so editing an entry's wording
 * can change what gets sent.
 */
package com.bradenor.loanmoney.base.app;

/**
 * 申请流程中各选择框（SingleSelectDialog）的选项
 */
public class Common {

    /**
     * Holds only static arrays and is never instantiated.
     */
    private Common() {}

    /* ---------- 个人信息 PersonInfoActivity ---------- */

    /**
     * 期望期限；PersonInfoActivity 截去 "个" 之后的部分，只发送月数
     */
    public static final String[] months = {"3个月", "6个月", "9个月", "12个月", "18个月", "24个月", "36个月"};

    /**
     * 借款用途
     */
    public static final String[] purpose = {"个人消费", "装修", "旅游", "教育", "医疗", "购车", "经营周转", "其他"};

    /* ---------- 职业信息 JobInfoActivity ---------- */

    public static final String[] marital = {"未婚", "已婚", "离异", "丧偶"};

    /**
     * Ordered from lowest to highest level.
     */
    public static final String[] education = {"初中及以下", "高中/中专", "大专", "本科", "硕士及以上"};

    /**
     * 职业身份；"法人" 走企业主一组字段，其余走上班族一组字段
     */
    public static final String[] job_type = {"上班族", "法人", "个体户", "自由职业"};

    /* 法人 */
    public static final String[] qiye_type = {"有限责任公司", "股份有限公司", "个人独资企业", "合伙企业", "其他"};

    /**
     * Same four ranges as qiyejingyingnianxian, but kept as a separate array so each can change
     * alone.
     */
    public static final String[] yingyezhizhao_time = {"1年以内", "1-3年", "3-5年", "5年以上"};

    public static final String[] qiyejingyingnianxian = {"1年以内", "1-3年", "3-5年", "5年以上"};

    /**
     * The last entry, "其他", is the catch-all.
     */
    public static final String[] hangye = {"制造业", "批发零售", "餐饮住宿", "建筑业", "交通运输", "信息技术", "金融", "教育", "其他"};

    /* 上班族 */
    public static final String[] danweixingzhi = {"机关事业单位", "国有企业", "民营企业", "外资企业", "个体", "其他"};

    /**
     * Ordered from shortest to longest tenure.
     */
    public static final String[] danweigongzuoshijian = {"6个月以内", "6-12个月", "1-3年", "3年以上"};

    public static final String[] faxinfangshi = {"银行代发", "转账", "现金"};

    /**
     * The first entry is the "none" case, followed by durations in rising order; gongjijinshijian
     * follows the same pattern.
     */
    public static final String[] shebaoshijian = {"无社保", "6个月以内", "6-12个月", "12个月以上"};

    public static final String[] gongjijinshijian = {"无公积金", "6个月以内", "6-12个月", "12个月以上"};

    /* ---------- 信用信息 CreditInfoActivity ---------- */

    public static final String[] creditEDu = {"无信用卡", "3000元以下", "3000-10000元", "10000-30000元", "30000元以上"};

    /**
     * 信用报告状态
     */
    public static final String[] creditStatus = {"无流水记录", "交易正常", "账户被冻结", "非正常还款记录", "有逾期记录"};

    /**
     * 是否；只有 "是" 记为 1
     */
    public static final String[] shifou = {"是", "否"};

    /**
     * 近半年征信查询次数
     */
    public static final String[] creditCiShu = {"0次", "1-3次", "4-6次", "7次以上"};

    /* ---------- 资产信息 AssetInfoActivity ---------- */

    /**
     * 含 "有" 的一项发送 isHouseCertificate=1
     */
    public static final String[] fangchan_zheng = {"有房产证", "无房产证"};

    /**
     * 房产性质
     */
    public static final String[] fangchan_type = {"无贷款房产", "有贷款房产"};

    /**
     * 含 "有房产" 时显示并发送房产明细
     */
    public static final String[] fangchan = {"有房产", "无房产"};

    /**
     * 含 "有车产" 时显示并发送车产明细
     */
    public static final String[] chechan = {"有车产", "无车产"};

    /**
     * The last entry, "其他", covers any vehicle not listed.
     */
    public static final String[] chechan_type = {"轿车", "SUV", "商务车", "货车", "其他"};

    /**
     * 等于 "有保单" 时 isInsurance=1
     */
    public static final String[] baodan = {"有保单", "无保单"};

    /**
     * 投保时间
     */
    public static final String[] baodan_time = {"1年以内", "1-2年", "2-3年", "3年以上"};

    /**
     * 保单缴费情况
     */
    public static final String[] baodan_type = {"正常缴费", "已缴清", "已停缴"};

    /**
     * The last entry, "其他", covers insurers not listed.
     */
    public static final String[] baodan_gonsi = {"中国人寿", "中国平安", "太平洋保险", "新华保险", "泰康人寿", "中国人保", "其他"};
}
