/*
 * Wires the job-information screen's views into JobInfoActivity fields and sends their clicks to
 * its onViewClicked. Binding walks a fixed sequence of ids under the given root. Views with both a
 * field and a click get both, while text inputs and the two container layouts get only a field,
 * and several rows get only a click. Each clickable view is also kept in a Bound field here, and
 * unbind clears the activity's fields, detaches every listener and refuses a second call.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;

/**
 * Binds the views of activity_job_info to JobInfoActivity; every clicked view goes to
 * onViewClicked, which switches on the view id.
 */
public class JobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is the only guard against unbinding twice.
   */
  private JobInfoActivity target;

  /**
   * 26 clickable views are tracked here. They include four rows and the submit button that have no
   * activity field, so unbind can reach all of them.
   */
  private View tvMaritalStatusBound;
  private View tvEducationBound;
  private View tvJobTypeBound;
  private View tvEnterpriseNatureBound;
  private View tvBusinessLicenseTimeBound;
  private View tvBusinessTimeBound;
  private View tvIndustryBound;
  private View tvCompanyNatureBound;
  private View tvJobTimeBound;
  private View tvPaydayWayBound;
  private View tvSbTimeBound;
  private View tvGjjTimeBound;
  private View rlEnterpriseNatureBound;
  private View rlBusinessLicenseTimeBound;
  private View rlBusinessTimeBound;
  private View rlIndustryBound;
  private View rlCompanyNatureBound;
  private View rlJobTimeBound;
  private View rlPaydayWayBound;
  private View rlSbTimeBound;
  private View rlGjjTimeBound;
  private View rlMaritalStatusBound;
  private View rlEducationBound;
  private View rlResidentialAddressBound;
  private View rlJobTypeBound;
  private View tvSubmitBound;

  @UiThread
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    // Searches from the decor view, so setContentView must already have run; otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus' and method 'onViewClicked'");
    target.tvMaritalStatus = Utils.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
    tvMaritalStatusBound = view;
    // p0 is the tapped view itself, so onViewClicked has to branch on its id. Both
    // tv_marital_status here and rl_marital_status below land there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Education follows the same pattern: the text view is clickable here and its row is bound
    // again near the end.
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This address text view gets no listener. For the address, only the rl_residential_address
    // row bound later is clickable.
    target.tvResidentialAddress = Utils.findRequiredViewAsType(source, R.id.tv_residential_address, "field 'tvResidentialAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_job_type, "field 'tvJobType' and method 'onViewClicked'");
    target.tvJobType = Utils.castView(view, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    tvJobTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Free-text inputs such as edtEnterpriseName and edtMonthAccount are looked up and typed in
    // one step and never get a listener.
    target.edtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_name, "field 'edtEnterpriseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_nature, "field 'tvEnterpriseNature' and method 'onViewClicked'");
    target.tvEnterpriseNature = Utils.castView(view, R.id.tv_enterprise_nature, "field 'tvEnterpriseNature'", TextView.class);
    tvEnterpriseNatureBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMonthAccount = Utils.findRequiredViewAsType(source, R.id.edt_month_account, "field 'edtMonthAccount'", EditText.class);
    // tvBusinessLicenseTime and tvBusinessTime each have a clickable text view here and, bound
    // later, a clickable row with its own id.
    view = Utils.findRequiredView(source, R.id.tv_business_license_time, "field 'tvBusinessLicenseTime' and method 'onViewClicked'");
    target.tvBusinessLicenseTime = Utils.castView(view, R.id.tv_business_license_time, "field 'tvBusinessLicenseTime'", TextView.class);
    tvBusinessLicenseTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime' and method 'onViewClicked'");
    target.tvBusinessTime = Utils.castView(view, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    tvBusinessTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Industry routes both its text view and rl_industry to onViewClicked. A handler that checks
    // only one of the two ids ignores taps on the other.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtCompanyName and edtCompanyPosition, like edtMonthIncome below, are plain EditText fields
    // with no listener.
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_nature, "field 'tvCompanyNature' and method 'onViewClicked'");
    target.tvCompanyNature = Utils.castView(view, R.id.tv_company_nature, "field 'tvCompanyNature'", TextView.class);
    tvCompanyNatureBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edt_company_position, "field 'edtCompanyPosition'", EditText.class);
    // tvJobTime, tvPaydayWay, tvSbTime and tvGjjTime follow. Each text view gets a click listener
    // here, and its row gets one after.
    view = Utils.findRequiredView(source, R.id.tv_job_time, "field 'tvJobTime' and method 'onViewClicked'");
    target.tvJobTime = Utils.castView(view, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    tvJobTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMonthIncome = Utils.findRequiredViewAsType(source, R.id.edt_month_income, "field 'edtMonthIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_payday_way, "field 'tvPaydayWay' and method 'onViewClicked'");
    target.tvPaydayWay = Utils.castView(view, R.id.tv_payday_way, "field 'tvPaydayWay'", TextView.class);
    tvPaydayWayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb_time, "field 'tvSbTime' and method 'onViewClicked'");
    target.tvSbTime = Utils.castView(view, R.id.tv_sb_time, "field 'tvSbTime'", TextView.class);
    tvSbTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gjj_time, "field 'tvGjjTime' and method 'onViewClicked'");
    target.tvGjjTime = Utils.castView(view, R.id.tv_gjj_time, "field 'tvGjjTime'", TextView.class);
    tvGjjTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from here on are also stored in activity fields, cast to RelativeLayout. A layout
    // that uses another class for any of them fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.rl_enterprise_nature, "field 'rlEnterpriseNature' and method 'onViewClicked'");
    target.rlEnterpriseNature = Utils.castView(view, R.id.rl_enterprise_nature, "field 'rlEnterpriseNature'", RelativeLayout.class);
    rlEnterpriseNatureBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license_time, "field 'rlBusinessLicenseTime' and method 'onViewClicked'");
    target.rlBusinessLicenseTime = Utils.castView(view, R.id.rl_business_license_time, "field 'rlBusinessLicenseTime'", RelativeLayout.class);
    rlBusinessLicenseTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_time, "field 'rlBusinessTime' and method 'onViewClicked'");
    target.rlBusinessTime = Utils.castView(view, R.id.rl_business_time, "field 'rlBusinessTime'", RelativeLayout.class);
    rlBusinessTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    rlIndustryBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_nature, "field 'rlCompanyNature' and method 'onViewClicked'");
    target.rlCompanyNature = Utils.castView(view, R.id.rl_company_nature, "field 'rlCompanyNature'", RelativeLayout.class);
    rlCompanyNatureBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_time, "field 'rlJobTime' and method 'onViewClicked'");
    target.rlJobTime = Utils.castView(view, R.id.rl_job_time, "field 'rlJobTime'", RelativeLayout.class);
    rlJobTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payday_way, "field 'rlPaydayWay' and method 'onViewClicked'");
    target.rlPaydayWay = Utils.castView(view, R.id.rl_payday_way, "field 'rlPaydayWay'", RelativeLayout.class);
    rlPaydayWayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sb_time, "field 'rlSbTime' and method 'onViewClicked'");
    target.rlSbTime = Utils.castView(view, R.id.rl_sb_time, "field 'rlSbTime'", RelativeLayout.class);
    rlSbTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gjj_time, "field 'rlGjjTime' and method 'onViewClicked'");
    target.rlGjjTime = Utils.castView(view, R.id.rl_gjj_time, "field 'rlGjjTime'", RelativeLayout.class);
    rlGjjTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personLayout and enterpriseLayout are looked up by the ids a and b and get no listener. A
    // layout lacking either id stops the whole binding.
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'personLayout'", LinearLayout.class);
    target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.b, "field 'enterpriseLayout'", LinearLayout.class);
    // The remaining four rows and the submit button have no activity field; their only reference
    // is the Bound field set here.
    view = Utils.findRequiredView(source, R.id.rl_marital_status, "method 'onViewClicked'");
    rlMaritalStatusBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onViewClicked'");
    rlEducationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_residential_address, "method 'onViewClicked'");
    rlResidentialAddressBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_type, "method 'onViewClicked'");
    rlJobTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound last and shares onViewClicked with every picker row, so its id is the only
    // thing that sets a submit tap apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read into a local and the field nulled first. A second call therefore throws before
   * anything is touched, while the local still lets this call clear the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    JobInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 29 activity fields are nulled, so activity code running after unbind sees null instead of
    // views from the old layout.
    target.tvMaritalStatus = null;
    target.tvEducation = null;
    target.tvResidentialAddress = null;
    target.tvJobType = null;
    target.edtEnterpriseName = null;
    target.tvEnterpriseNature = null;
    target.edtMonthAccount = null;
    target.tvBusinessLicenseTime = null;
    target.tvBusinessTime = null;
    target.tvIndustry = null;
    target.edtCompanyName = null;
    target.tvCompanyNature = null;
    target.edtCompanyPosition = null;
    target.tvJobTime = null;
    target.edtMonthIncome = null;
    target.tvPaydayWay = null;
    target.tvSbTime = null;
    target.tvGjjTime = null;
    target.rlEnterpriseNature = null;
    target.rlBusinessLicenseTime = null;
    target.rlBusinessTime = null;
    target.rlIndustry = null;
    target.rlCompanyNature = null;
    target.rlJobTime = null;
    target.rlPaydayWay = null;
    target.rlSbTime = null;
    target.rlGjjTime = null;
    target.personLayout = null;
    target.enterpriseLayout = null;

    // Listeners are removed from all 26 tracked views, so none of them keeps the activity
    // reachable or calls into it after unbind.
    tvMaritalStatusBound.setOnClickListener(null);
    tvMaritalStatusBound = null;
    tvEducationBound.setOnClickListener(null);
    tvEducationBound = null;
    tvJobTypeBound.setOnClickListener(null);
    tvJobTypeBound = null;
    tvEnterpriseNatureBound.setOnClickListener(null);
    tvEnterpriseNatureBound = null;
    tvBusinessLicenseTimeBound.setOnClickListener(null);
    tvBusinessLicenseTimeBound = null;
    tvBusinessTimeBound.setOnClickListener(null);
    tvBusinessTimeBound = null;
    tvIndustryBound.setOnClickListener(null);
    tvIndustryBound = null;
    tvCompanyNatureBound.setOnClickListener(null);
    tvCompanyNatureBound = null;
    tvJobTimeBound.setOnClickListener(null);
    tvJobTimeBound = null;
    tvPaydayWayBound.setOnClickListener(null);
    tvPaydayWayBound = null;
    tvSbTimeBound.setOnClickListener(null);
    tvSbTimeBound = null;
    tvGjjTimeBound.setOnClickListener(null);
    tvGjjTimeBound = null;
    rlEnterpriseNatureBound.setOnClickListener(null);
    rlEnterpriseNatureBound = null;
    rlBusinessLicenseTimeBound.setOnClickListener(null);
    rlBusinessLicenseTimeBound = null;
    rlBusinessTimeBound.setOnClickListener(null);
    rlBusinessTimeBound = null;
    rlIndustryBound.setOnClickListener(null);
    rlIndustryBound = null;
    rlCompanyNatureBound.setOnClickListener(null);
    rlCompanyNatureBound = null;
    rlJobTimeBound.setOnClickListener(null);
    rlJobTimeBound = null;
    rlPaydayWayBound.setOnClickListener(null);
    rlPaydayWayBound = null;
    rlSbTimeBound.setOnClickListener(null);
    rlSbTimeBound = null;
    rlGjjTimeBound.setOnClickListener(null);
    rlGjjTimeBound = null;
    // The click-only rows come last; they are detached even though the activity never held them.
    rlMaritalStatusBound.setOnClickListener(null);
    rlMaritalStatusBound = null;
    rlEducationBound.setOnClickListener(null);
    rlEducationBound = null;
    rlResidentialAddressBound.setOnClickListener(null);
    rlResidentialAddressBound = null;
    rlJobTypeBound.setOnClickListener(null);
    rlJobTypeBound = null;
    // Dropping the last reference ends this binding. It cannot be reused, so binding again needs a
    // new instance.
    tvSubmitBound.setOnClickListener(null);
    tvSubmitBound = null;
  }
}
