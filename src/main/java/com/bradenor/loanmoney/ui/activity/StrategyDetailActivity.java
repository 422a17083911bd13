/*
 * Shows one strategy article received through the intent. If the extra is absent it finishes at
 * once. Otherwise the title and creation time are set as plain text, and the body is rendered as
 * HTML only when it contains a '<'.
 */
package com.bradenor.loanmoney.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;
import com.bradenor.loanmoney.bean.StrategyBean;

/**
 * 攻略详情：列表传来的文章（"strategy_entity"）的标题、时间和正文
 */
public class StrategyDetailActivity extends BaseActivity {

    /**
     * Senders must put a StrategyBean.ResultBean.ListBean under this key; any other Serializable
     * makes the cast in onCreate throw ClassCastException.
     */
    public static final String EXTRA_STRATEGY = "strategy_entity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_detail);
        initTile();
        StrategyBean.ResultBean.ListBean item =
                (StrategyBean.ResultBean.ListBean) getIntent().getSerializableExtra(EXTRA_STRATEGY);
        // Finish before touching the views, since a missing extra leaves nothing to show.
        if (item == null) {
            finish();
            return;
        }
        TextView title = findViewById(R.id.tv_strategy_title);
        TextView time = findViewById(R.id.tv_strategy_time);
        TextView content = findViewById(R.id.tv_strategy_content);
        title.setText(item.getTitle());
        time.setText(item.getCreateTime());
        String text = item.getContent();
        // 正文可能是 HTML，也可能是纯文本
        if (text != null && text.contains("<")) {
            content.setText(Html.fromHtml(text));
        } else {
            content.setText(text);
        }
    }
}
