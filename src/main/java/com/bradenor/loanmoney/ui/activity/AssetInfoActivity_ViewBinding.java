/*
 * Binds AssetInfoActivity's layout into the activity's fields. 26 views are looked up, cast,
 * stored, and given a debouncing click listener that forwards to the single onViewClicked(View).
 * 20 more views (detail containers, value inputs, unit labels and arrow images) are only looked up
 * and assigned. All lookups run once, in order, against one root view in the constructor. unbind()
 * nulls all 46 activity fields and detaches the 26 listeners, and it may run only once. Because
 * every click lands in one handler, onViewClicked has to tell the sources apart by view id.
 */
package com.bradenor.loanmoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradenor.loanmoney.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AssetInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(). A null value here means the bindings
   * were already released.
   */
  private AssetInfoActivity target;

  /**
   * There is one entry per clickable view, 26 in all. They exist only so unbind() can detach each
   * listener after the matching activity field has been nulled.
   */
  private View tvIsHouseBound;
  private View rlIsHouseBound;
  private View tvHouseTypeBound;
  private View rlHouseTypeBound;
  private View tvIsHaveCertificateBound;
  private View rlIsHaveCertificateBound;
  private View tvHouseAddressBound;
  private View rlHouseAddressBound;
  private View tvIsCarBound;
  private View rlIsCarBound;
  private View tvCarTypeBound;
  private View rlCarTypeBound;
  private View tvIsGuaranteeBound;
  private View rlIsGuaranteeBound;
  private View tvGuaranteeTimeBound;
  private View rlGuaranteeTimeBound;
  private View tvGuaranteeCostBound;
  private View rlGuaranteeCostBound;
  private View tvInsuranceCompanyBound;
  private View rlInsuranceCompanyBound;
  private View tvAssetSubmitBound;
  private View tvIsShebaoBound;
  private View rlIsGjjBound;
  private View tvIsGjjBound;
  private View imgNext18Bound;
  private View rlIsShebaoBound;

  @UiThread
  public AssetInfoActivity_ViewBinding(AssetInfoActivity target) {
    // Uses the window's decor view as the root. setContentView must have run already, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetInfoActivity_ViewBinding(final AssetInfoActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields and listeners set before it
    // stay in place, because no Unbinder is returned to clear them.
    this.target = target;

    // This variable is reused for every clickable view. Each view is found once, cast into the
    // activity field, remembered in its Bound field, and then given its listener.
    View view;
    // Throws IllegalStateException with the quoted description if tv_is_house is not under source.
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_is_house, "field 'tvIsHouse' and method 'onViewClicked'");
    target.tvIsHouse = Utils.castView(view, R.id.tv_is_house, "field 'tvIsHouse'", TextView.class);
    tvIsHouseBound = view;
    // The anonymous listener captures the final target, so from here on the view holds the
    // activity until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row container and its text view are both clickable. A tap on the text view is consumed
    // by that clickable child, so the row's listener fires only for taps elsewhere in the row.
    // Both paths reach the same handler with different ids.
    view = Utils.findRequiredView(source, R.id.rl_is_house, "field 'rlIsHouse' and method 'onViewClicked'");
    target.rlIsHouse = Utils.castView(view, R.id.rl_is_house, "field 'rlIsHouse'", RelativeLayout.class);
    rlIsHouseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each house row repeats the text-plus-row pair. Any id check in onViewClicked must accept
    // both R.id.tv_house_type and R.id.rl_house_type, or taps on part of the row do nothing.
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    tvHouseTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_type, "field 'rlHouseType' and method 'onViewClicked'");
    target.rlHouseType = Utils.castView(view, R.id.rl_house_type, "field 'rlHouseType'", RelativeLayout.class);
    rlHouseTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pair pattern. Casting rl_is_have_certificate checks its class against RelativeLayout,
    // so a layout change to an unrelated ViewGroup would throw here.
    view = Utils.findRequiredView(source, R.id.tv_is_have_certificate, "field 'tvIsHaveCertificate' and method 'onViewClicked'");
    target.tvIsHaveCertificate = Utils.castView(view, R.id.tv_is_have_certificate, "field 'tvIsHaveCertificate'", TextView.class);
    tvIsHaveCertificateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_have_certificate, "field 'rlIsHaveCertificate' and method 'onViewClicked'");
    target.rlIsHaveCertificate = Utils.castView(view, R.id.rl_is_have_certificate, "field 'rlIsHaveCertificate'", RelativeLayout.class);
    rlIsHaveCertificateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The house address pair is the last house row. Its text view and container both forward to
    // onViewClicked like the rows above.
    view = Utils.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress' and method 'onViewClicked'");
    target.tvHouseAddress = Utils.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    tvHouseAddressBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_address, "field 'rlHouseAddress' and method 'onViewClicked'");
    target.rlHouseAddress = Utils.castView(view, R.id.rl_house_address, "field 'rlHouseAddress'", RelativeLayout.class);
    rlHouseAddressBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car rows start here, with the same two-view pattern. Their detail container llCarDetail
    // and the value input edtCarValue are bound later without listeners.
    view = Utils.findRequiredView(source, R.id.tv_is_car, "field 'tvIsCar' and method 'onViewClicked'");
    target.tvIsCar = Utils.castView(view, R.id.tv_is_car, "field 'tvIsCar'", TextView.class);
    tvIsCarBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_car, "field 'rlIsCar' and method 'onViewClicked'");
    target.rlIsCar = Utils.castView(view, R.id.rl_is_car, "field 'rlIsCar'", RelativeLayout.class);
    rlIsCarBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_car_type and rl_car_type both become clickable. A missing id for either aborts the whole
    // constructor at this step.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onViewClicked'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    rlCarTypeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The guarantee rows begin here. llGuaranteeDetail and edtGuaranteeValue, bound further down,
    // have no click handling of their own.
    view = Utils.findRequiredView(source, R.id.tv_is_guarantee, "field 'tvIsGuarantee' and method 'onViewClicked'");
    target.tvIsGuarantee = Utils.castView(view, R.id.tv_is_guarantee, "field 'tvIsGuarantee'", TextView.class);
    tvIsGuaranteeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_guarantee, "field 'rlIsGuarantee' and method 'onViewClicked'");
    target.rlIsGuarantee = Utils.castView(view, R.id.rl_is_guarantee, "field 'rlIsGuarantee'", RelativeLayout.class);
    rlIsGuaranteeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The guarantee time pair follows the same find, cast, store and listen order as every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.tv_guarantee_time, "field 'tvGuaranteeTime' and method 'onViewClicked'");
    target.tvGuaranteeTime = Utils.castView(view, R.id.tv_guarantee_time, "field 'tvGuaranteeTime'", TextView.class);
    tvGuaranteeTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guarantee_time, "field 'rlGuaranteeTime' and method 'onViewClicked'");
    target.rlGuaranteeTime = Utils.castView(view, R.id.rl_guarantee_time, "field 'rlGuaranteeTime'", RelativeLayout.class);
    rlGuaranteeTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the guarantee cost pair, the text view and its row again forward to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_guarantee_cost, "field 'tvGuaranteeCost' and method 'onViewClicked'");
    target.tvGuaranteeCost = Utils.castView(view, R.id.tv_guarantee_cost, "field 'tvGuaranteeCost'", TextView.class);
    tvGuaranteeCostBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guarantee_cost, "field 'rlGuaranteeCost' and method 'onViewClicked'");
    target.rlGuaranteeCost = Utils.castView(view, R.id.rl_guarantee_cost, "field 'rlGuaranteeCost'", RelativeLayout.class);
    rlGuaranteeCostBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The insurance company pair is the last of the RelativeLayout-typed rows. The rows bound
    // later are cast to AutoRelativeLayout instead.
    view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'onViewClicked'");
    target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    tvInsuranceCompanyBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_company, "field 'rlInsuranceCompany' and method 'onViewClicked'");
    target.rlInsuranceCompany = Utils.castView(view, R.id.rl_insurance_company, "field 'rlInsuranceCompany'", RelativeLayout.class);
    rlInsuranceCompanyBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no row container, so only R.id.tv_asset_submit reaches onViewClicked
    // from it.
    view = Utils.findRequiredView(source, R.id.tv_asset_submit, "field 'tvAssetSubmit' and method 'onViewClicked'");
    target.tvAssetSubmit = Utils.castView(view, R.id.tv_asset_submit, "field 'tvAssetSubmit'", TextView.class);
    tvAssetSubmitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check happen in one call with no listener. A wrong widget type in the layout
    // throws here at bind time rather than at first use.
    target.llHouseDetail = Utils.findRequiredViewAsType(source, R.id.ll_house_detail, "field 'llHouseDetail'", LinearLayout.class);
    target.llCarDetail = Utils.findRequiredViewAsType(source, R.id.ll_car_detail, "field 'llCarDetail'", LinearLayout.class);
    target.llGuaranteeDetail = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_detail, "field 'llGuaranteeDetail'", LinearLayout.class);
    // These three value inputs are plain EditText fields. Nothing here reacts to their edits, and
    // the activity reads them itself.
    target.edtHouseValue = Utils.findRequiredViewAsType(source, R.id.edt_house_value, "field 'edtHouseValue'", EditText.class);
    target.edtCarValue = Utils.findRequiredViewAsType(source, R.id.edt_car_value, "field 'edtCarValue'", EditText.class);
    target.edtGuaranteeValue = Utils.findRequiredViewAsType(source, R.id.edt_guarantee_value, "field 'edtGuaranteeValue'", EditText.class);
    // tv_is_shebao is bound well before its row rl_is_shebao. Order does not matter, because each
    // lookup depends only on source.
    view = Utils.findRequiredView(source, R.id.tv_is_shebao, "field 'tvIsShebao' and method 'onViewClicked'");
    target.tvIsShebao = Utils.castView(view, R.id.tv_is_shebao, "field 'tvIsShebao'", TextView.class);
    tvIsShebaoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the earlier rows, rl_is_gjj is checked against AutoRelativeLayout. The layout must
    // declare that class for this id, or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_is_gjj, "field 'rlIsGjj' and method 'onViewClicked'");
    target.rlIsGjj = Utils.castView(view, R.id.rl_is_gjj, "field 'rlIsGjj'", AutoRelativeLayout.class);
    rlIsGjjBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the text view is bound after its row, the reverse of the earlier pairs. This has no
    // effect, since the two bindings are independent.
    view = Utils.findRequiredView(source, R.id.tv_is_gjj, "field 'tvIsGjj' and method 'onViewClicked'");
    target.tvIsGjj = Utils.castView(view, R.id.tv_is_gjj, "field 'tvIsGjj'", TextView.class);
    tvIsGjjBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Arrow images and unit labels are assigned without listeners. Taps on them fall through to an
    // enclosing clickable row, if one exists.
    target.imgNext1 = Utils.findRequiredViewAsType(source, R.id.img_next_1, "field 'imgNext1'", ImageView.class);
    target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.img_next_2, "field 'imgNext2'", ImageView.class);
    target.imgNext3 = Utils.findRequiredViewAsType(source, R.id.img_next_3, "field 'imgNext3'", ImageView.class);
    target.tvUnitWan = Utils.findRequiredViewAsType(source, R.id.tv_unit_wan, "field 'tvUnitWan'", TextView.class);
    target.imgNext4 = Utils.findRequiredViewAsType(source, R.id.img_next_4, "field 'imgNext4'", ImageView.class);
    target.imgNext5 = Utils.findRequiredViewAsType(source, R.id.img_next_5, "field 'imgNext5'", ImageView.class);
    target.imgNext6 = Utils.findRequiredViewAsType(source, R.id.img_next_6, "field 'imgNext6'", ImageView.class);
    target.tvUnitCar = Utils.findRequiredViewAsType(source, R.id.tv_unit_car, "field 'tvUnitCar'", TextView.class);
    target.imgNext8 = Utils.findRequiredViewAsType(source, R.id.img_next_8, "field 'imgNext8'", ImageView.class);
    target.imgNext9 = Utils.findRequiredViewAsType(source, R.id.img_next_9, "field 'imgNext9'", ImageView.class);
    target.imgNext10 = Utils.findRequiredViewAsType(source, R.id.img_next_10, "field 'imgNext10'", ImageView.class);
    target.tvUnitE = Utils.findRequiredViewAsType(source, R.id.tv_unit_e, "field 'tvUnitE'", TextView.class);
    target.imgNext11 = Utils.findRequiredViewAsType(source, R.id.img_next_11, "field 'imgNext11'", ImageView.class);
    // img_next_18 is the only arrow image that gets a click listener. The handler therefore sees
    // its id in addition to the row and text ids.
    view = Utils.findRequiredView(source, R.id.img_next_18, "field 'imgNext18' and method 'onViewClicked'");
    target.imgNext18 = Utils.castView(view, R.id.img_next_18, "field 'imgNext18'", ImageView.class);
    imgNext18Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_is_shebao is also checked against AutoRelativeLayout, like rl_is_gjj, so both containers
    // must use that class in the layout.
    view = Utils.findRequiredView(source, R.id.rl_is_shebao, "field 'rlIsShebao' and method 'onViewClicked'");
    target.rlIsShebao = Utils.castView(view, R.id.rl_is_shebao, "field 'rlIsShebao'", AutoRelativeLayout.class);
    rlIsShebaoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding is lookup-only. If the constructor throws before this point, imgNext17
    // stays unassigned.
    target.imgNext17 = Utils.findRequiredViewAsType(source, R.id.img_next_17, "field 'imgNext17'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing below, even though the
    // instance field is nulled straight away.
    AssetInfoActivity target = this.target;
    // A second call finds null here and fails fast. It never reaches the listener removal, which
    // would throw a NullPointerException on the already-nulled Bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 46 fields assigned in the constructor are nulled, so the activity no longer points at
    // views once it is unbound. The activity must not use these fields afterwards.
    target.tvIsHouse = null;
    target.rlIsHouse = null;
    target.tvHouseType = null;
    target.rlHouseType = null;
    target.tvIsHaveCertificate = null;
    target.rlIsHaveCertificate = null;
    target.tvHouseAddress = null;
    target.rlHouseAddress = null;
    target.tvIsCar = null;
    target.rlIsCar = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.tvIsGuarantee = null;
    target.rlIsGuarantee = null;
    target.tvGuaranteeTime = null;
    target.rlGuaranteeTime = null;
    target.tvGuaranteeCost = null;
    target.rlGuaranteeCost = null;
    target.tvInsuranceCompany = null;
    target.rlInsuranceCompany = null;
    target.tvAssetSubmit = null;
    // Lookup-only fields have no Bound entry, so nulling the activity field is all the cleanup
    // they get.
    target.llHouseDetail = null;
    target.llCarDetail = null;
    target.llGuaranteeDetail = null;
    target.edtHouseValue = null;
    target.edtCarValue = null;
    target.edtGuaranteeValue = null;
    target.tvIsShebao = null;
    target.rlIsGjj = null;
    target.tvIsGjj = null;
    target.imgNext1 = null;
    target.imgNext2 = null;
    target.imgNext3 = null;
    target.tvUnitWan = null;
    target.imgNext4 = null;
    target.imgNext5 = null;
    target.imgNext6 = null;
    target.tvUnitCar = null;
    target.imgNext8 = null;
    target.imgNext9 = null;
    target.imgNext10 = null;
    target.tvUnitE = null;
    target.imgNext11 = null;
    target.imgNext18 = null;
    target.rlIsShebao = null;
    target.imgNext17 = null;

    // Removing each listener breaks the view-to-listener-to-activity chain that the captured
    // target created, even if a view outlives the unbinder.
    tvIsHouseBound.setOnClickListener(null);
    tvIsHouseBound = null;
    rlIsHouseBound.setOnClickListener(null);
    rlIsHouseBound = null;
    tvHouseTypeBound.setOnClickListener(null);
    tvHouseTypeBound = null;
    rlHouseTypeBound.setOnClickListener(null);
    rlHouseTypeBound = null;
    tvIsHaveCertificateBound.setOnClickListener(null);
    tvIsHaveCertificateBound = null;
    rlIsHaveCertificateBound.setOnClickListener(null);
    rlIsHaveCertificateBound = null;
    tvHouseAddressBound.setOnClickListener(null);
    tvHouseAddressBound = null;
    rlHouseAddressBound.setOnClickListener(null);
    rlHouseAddressBound = null;
    tvIsCarBound.setOnClickListener(null);
    tvIsCarBound = null;
    rlIsCarBound.setOnClickListener(null);
    rlIsCarBound = null;
    tvCarTypeBound.setOnClickListener(null);
    tvCarTypeBound = null;
    rlCarTypeBound.setOnClickListener(null);
    rlCarTypeBound = null;
    tvIsGuaranteeBound.setOnClickListener(null);
    tvIsGuaranteeBound = null;
    rlIsGuaranteeBound.setOnClickListener(null);
    rlIsGuaranteeBound = null;
    tvGuaranteeTimeBound.setOnClickListener(null);
    tvGuaranteeTimeBound = null;
    rlGuaranteeTimeBound.setOnClickListener(null);
    rlGuaranteeTimeBound = null;
    tvGuaranteeCostBound.setOnClickListener(null);
    tvGuaranteeCostBound = null;
    rlGuaranteeCostBound.setOnClickListener(null);
    rlGuaranteeCostBound = null;
    tvInsuranceCompanyBound.setOnClickListener(null);
    tvInsuranceCompanyBound = null;
    rlInsuranceCompanyBound.setOnClickListener(null);
    rlInsuranceCompanyBound = null;
    // The submit view's listener is removed like every row's, so a late tap after unbind() no
    // longer calls onViewClicked.
    tvAssetSubmitBound.setOnClickListener(null);
    tvAssetSubmitBound = null;
    tvIsShebaoBound.setOnClickListener(null);
    tvIsShebaoBound = null;
    rlIsGjjBound.setOnClickListener(null);
    rlIsGjjBound = null;
    tvIsGjjBound.setOnClickListener(null);
    tvIsGjjBound = null;
    // imgNext18 is the one image with a listener, so it is the only image that needs detaching
    // here.
    imgNext18Bound.setOnClickListener(null);
    imgNext18Bound = null;
    // This is the last of the 26 detachments. After it, no view refers back to the activity
    // through these listeners.
    rlIsShebaoBound.setOnClickListener(null);
    rlIsShebaoBound = null;
  }
}
