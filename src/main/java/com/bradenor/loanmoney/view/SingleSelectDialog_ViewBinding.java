/*
 * Fills SingleSelectDialog's titleTxt, cancelTxt and listview fields from its layout and routes
 * cancel_txt clicks to onViewClicked; unbind reverses both. Lookups start from the dialog's decor
 * view, so the content view must be set first.
 */
package com.bradenor.loanmoney.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

public class SingleSelectDialog_ViewBinding implements Unbinder {
    private SingleSelectDialog target;

    private View view2131230779;

    @UiThread
    public SingleSelectDialog_ViewBinding(SingleSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleSelectDialog_ViewBinding(final SingleSelectDialog target, View source) {
        this.target = target;

        View view;
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        // One lookup serves both the cancelTxt field and the click handler; a missing view throws
        // with the given description.
        view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onViewClicked'");
        target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
        // Kept so unbind can detach the listener after the dialog's fields are cleared.
        view2131230779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so the field can be nulled first; a second call throws.
        SingleSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views.
        target.titleTxt = null;
        target.cancelTxt = null;
        target.listview = null;

        view2131230779.setOnClickListener(null);
        view2131230779 = null;
    }
}
