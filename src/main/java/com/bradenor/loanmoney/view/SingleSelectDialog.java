/*
 * Lists the given names under a title in a bottom-anchored, full-width dialog. onCreate sets the
 * layout and lets ButterKnife fill titleTxt, listview and cancelTxt; initView then fills the title
 * and the list. Tapping a row dismisses the dialog and passes that row's string to the callback,
 * while the cancel view only dismisses.
 */
package com.bradenor.loanmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenor.loanmoney.R;

/**
 * <p>Description: 单选对话框   </p>
 */
public class SingleSelectDialog extends Dialog {
    private LayoutInflater inflater;
    private Context mContext;
    private CallBack mCallBack;
    private String title;
    private String[] names;
    private Activity mActivity;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.listview)
    ListView listview;
    private MyAdapter mAdapter;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;

    /**
     * names and callBack must be non-null, because the list, the height check and item taps all
     * use them without checks.
     */
    public SingleSelectDialog(@NonNull Context context, Activity activity, String title, String[] names, CallBack callBack) {
        super(context, R.style.MyDialogStyle);
        mCallBack = callBack;
        mContext = context;
        this.title = title;
        this.names = names;
        mActivity = activity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Relies on the bound views, so it runs only after ButterKnife.bind.
     */
    private void initView() {
        titleTxt.setText(title);
        mAdapter = new MyAdapter();
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first, so the caller receives the choice after it has been
                // dismissed.
                dismiss();
                // Row positions map straight onto the array, as getItem and getItemId use the same
                // index.
                mCallBack.select(names[position]);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_single_select);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void show() {
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        // With seven or more names the height is pinned to 1054 pixels; six or fewer keep the
        // layout's own height.
        if (names.length > 6)
            p.height = 1054;   //超过6项时固定高度
        getWindow().setAttributes(p);
    }

    public interface CallBack {
        void select(String select);
    }


    @OnClick(R.id.cancel_txt)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Reads the outer names array on each call, so rows reflect its current contents.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public String getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when no recycled row is offered, and caches the text view in the row's
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_select, null);
                holder.tvName = convertView.findViewById(R.id.name_txt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Set every time, since a recycled row still shows whatever name it held before.
            holder.tvName.setText(getItem(position));
            return convertView;
        }

    }

    private class ViewHolder {
        private TextView tvName;
    }
}
