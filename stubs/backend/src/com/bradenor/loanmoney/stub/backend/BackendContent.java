/*
 * Part of the stand-in for the app's backend server, which cannot be had here: the content the
 * server holds from its start (banner and article pictures drawn as PNG, strategy articles, past
 * loans for the rolling tips) and its small HTML pages (agreements, questions, help pages, the
 * social security and housing fund check pages).
 */
package com.bradenor.loanmoney.stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class BackendContent {

    private BackendContent() {
    }

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** {type, title, synopsis, content, createTime} */
    private static final String[][] ARTICLES = {
            {"1", "第一次借款需要准备哪些资料", "身份证、收入证明和常用银行卡，三样备齐审核更快。",
                    "第一次申请借款时，请准备好本人身份证、近六个月的收入证明或银行流水，以及一张本人名下的常用银行卡。资料真实完整，审核通常更快。", "2018-06-12"},
            {"1", "借款期限怎么选更划算", "期限越长月供越低，但总利息更多，按还款能力来选。",
                    "期限越长，每月还款越少，但总利息越多；期限越短则相反。建议把月供控制在月收入的三分之一以内，再选能接受的最短期限。", "2018-06-10"},
            {"1", "借款审核没通过怎么办", "先看是否资料不全或负债过高，七天后可再次申请。",
                    "审核未通过多因资料不全、负债过高或征信有逾期。补全资料、降低负债后，七天后可以再次申请。", "2018-06-08"},
            {"2", "互联网金融平台如何辨别真伪", "看备案、看资金存管、看利率是否合规。",
                    "正规平台有备案信息和银行资金存管，年化利率在法律保护范围内，放款前不收取任何费用。要求先交钱的一律不要相信。", "2018-06-11"},
            {"2", "网贷逾期会有什么影响", "产生罚息，影响征信，还会影响以后的借款。",
                    "逾期会产生罚息和违约金，记录可能上报征信，影响今后办理信用卡、房贷和车贷。无法按时还款时请尽早联系平台协商。", "2018-06-09"},
            {"2", "什么是年化利率", "把各种费用折算成一年的成本，方便比较。",
                    "年化利率是把借款的利息和各项费用折算成一年期的成本。比较不同产品时，应看年化利率而不是日利率或月费率。", "2018-06-05"},
            {"3", "信用卡额度怎样提升", "按时还款、多刷卡、适当分期，半年后申请提额。",
                    "持卡半年以上、每月按时全额还款、消费类型多样、每月用掉额度的三成以上，都有助于银行主动或被动提额。", "2018-06-12"},
            {"3", "信用卡最低还款要注意什么", "只还最低额不算逾期，但全部欠款都要计息。",
                    "选择最低还款不会记为逾期，但银行会从记账日起对全部消费计息，且不再享受免息期。能全额还款时尽量全额还款。", "2018-06-07"},
            {"3", "信用卡分期手续费怎么算", "每期手续费按分期本金计算，实际费率约为名义的两倍。",
                    "分期手续费每期按最初的分期本金收取，而本金在逐月减少，所以实际年化费率大约是名义费率的两倍左右。", "2018-06-03"},
            {"4", "申请借款会查征信吗", "会，审核时会查询征信报告。",
                    "为了评估还款能力，审核时会在您授权后查询征信报告。短时间内频繁申请会留下多条查询记录，建议不要同时申请太多产品。", "2018-06-11"},
            {"4", "多久能放款", "审核通过后一般一到三个工作日放款。",
                    "资料齐全的申请一般在一个工作日内完成审核，审核通过后一到三个工作日内放款到您绑定的银行卡。", "2018-06-06"},
            {"4", "可以提前还款吗", "可以，提前还款只需付已发生的利息。",
                    "可以提前还清全部借款，只需支付实际借款天数的利息，具体以借款合同约定为准。", "2018-06-02"},
    };

    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("registerAgreement.html", page("软件用户服务协议",
                "<p>欢迎使用本软件。注册即表示您同意本协议。</p>"
                        + "<p>一、您应提供真实、准确的注册信息，并妥善保管账号和密码。</p>"
                        + "<p>二、本软件为您提供借款信息的填写与提交服务，审核结果以短信或应用内通知为准。</p>"
                        + "<p>三、您不得利用本软件从事任何违法活动。</p>"));
        PAGES.put("privacyAgreement.html", page("隐私协议",
                "<p>我们重视您的隐私。</p>"
                        + "<p>一、我们只收集为您办理借款所必需的信息，如手机号、身份信息、工作与资产信息。</p>"
                        + "<p>二、未经您同意，我们不会向第三方提供您的个人信息，法律另有规定的除外。</p>"
                        + "<p>三、您可以随时联系我们查询、更正您的个人信息。</p>"));
        PAGES.put("questions.html", page("常见问题",
                "<h4>申请借款需要什么条件？</h4><p>年满18周岁的中国大陆居民，有稳定收入即可申请。</p>"
                        + "<h4>审核需要多久？</h4><p>资料齐全时一般一个工作日内完成审核。</p>"
                        + "<h4>审核没通过可以再申请吗？</h4><p>可以，七天后可再次申请。</p>"));
        PAGES.put("zhimaLetter.html", page("如何查看芝麻信用分",
                "<p>1. 打开支付宝，进入“我的”。</p><p>2. 点击“芝麻信用”。</p><p>3. 首页显示的分数即为您的芝麻信用分（350-950）。</p>"));
        PAGES.put("weilidaiUse.html", page("如何查看微粒贷",
                "<p>1. 打开微信，进入“我”-“钱包”。</p><p>2. 点击“微粒贷借钱”。</p><p>3. 页面显示的额度即为您的微粒贷额度。</p>"));
    }

    static void seed(BackendServer s) {
        s.putImage("banner/1.png", png(750, 300, 0xFF6F27, 0xFFB36B));
        s.putImage("banner/2.png", png(750, 300, 0x3F7FE0, 0x8EC5FF));
        s.putImage("banner/3.png", png(750, 300, 0x2FA86B, 0x9BE3B8));
        for (int type = 1; type <= 4; type++) {
            int[][] colors = {{0xFF6F27, 0xFFD1A8}, {0x3F7FE0, 0xC9E0FF}, {0xD9434E, 0xFFC4C8}, {0x7B5CD6, 0xDCD1FF}};
            s.putImage("help/" + type + ".png", png(160, 120, colors[type - 1][0], colors[type - 1][1]));
        }
        s.addRoll("王先生", "138****5621", "3", 25 * MINUTE);
        s.addRoll("李女士", "159****0382", "5", 2 * HOUR);
        s.addRoll("张先生", "186****7719", "1.5", 5 * HOUR);
        s.addRoll("刘女士", "137****2046", "8", DAY + 3 * HOUR);
        s.addRoll("陈先生", "150****9935", "2", 2 * DAY);
    }

    /** 某类攻略，新的在前；图片路径相对于图片根地址 */
    static List<Map<String, Object>> articles(int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ARTICLES.length; i++) {
            String[] a = ARTICLES[i];
            if (!a[0].equals(String.valueOf(type))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("type", type);
            m.put("title", a[1]);
            m.put("synopsis", a[2]);
            m.put("content", a[3]);
            m.put("image", "help/" + type + ".png");
            m.put("createTime", a[4]);
            list.add(m);
        }
        return list;
    }

    static String page(String name) {
        return PAGES.get(name);
    }

    static String checkPage(String kind, String label, String userId) {
        return page(label + "认证",
                "<form action=\"/check/" + kind + "/verify\" method=\"get\">"
                        + "<input type=\"hidden\" name=\"passback_params\" value=\"" + escape(userId) + "\">"
                        + "<p>身份证号 <input name=\"account\"></p>"
                        + "<p>查询密码 <input name=\"password\" type=\"password\"></p>"
                        + "<p><button type=\"submit\">开始认证</button></p></form>");
    }

    static String resultPage(String label, boolean ok) {
        return page(label + "认证", ok ? "<p>" + label + "认证成功</p>" : "<p>" + label + "认证失败，请重新认证</p>");
    }

    /** 新版本安装包的内容（只供下载，不可安装） */
    static byte[] packageBytes(int code, String name) {
        byte[] head = ("loanmoney " + name + " (" + code + ")\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[16 * 1024];
        System.arraycopy(head, 0, b, 0, head.length);
        for (int i = head.length; i < b.length; i++) b[i] = (byte) (i * 31 + code);
        return b;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** 从左上到右下由 from 渐变到 to 的 RGB PNG */
    static byte[] png(int w, int h, int from, int to) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int t = (x + y) * 255 / (w + h);
                    for (int shift = 16; shift >= 0; shift -= 8) {
                        int a = (from >> shift) & 0xff, b = (to >> shift) & 0xff;
                        raw.write(a + (b - a) * t / 255);
                    }
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
