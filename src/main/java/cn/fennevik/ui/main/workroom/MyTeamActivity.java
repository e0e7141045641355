/*
 * Shows the user's team dashboard: the member count and its monthly change, reservation totals,
 * investor counts, a row of completion charts and a link to department details. initData sets the
 * title and requests the team data. The response comes back through MyTeamSubscriber, and
 * updateTeamData forwards it to showTeamData, which splits the model into the sections each helper
 * fills. Taps on the product-sale row go to a listener given the model's reservation list, and
 * taps on the department row start MyDeptSummaryActivity.
 */
package cn.fennevik.ui.main.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.MyTeamModel;
import cn.fennevik.ui.main.workroom.myteam.MyDeptSummaryActivity;
import cn.fennevik.widget.PercentLemon;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.FormatUtils;
import unnamed.MyTeamSubscriber;
import unnamed.NoParamRequest;
import unnamed.ProductSaleClickListener;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyTeamActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_myteam)
    TextView mTvMyteam;
    @BindView(R.id.tv_current_member)
    TextView mTvCurrentMember;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.ll_product_sale)
    LinearLayout mLlProductSale;
    @BindView(R.id.tv_target)
    TextView mTvTarget;
    @BindView(R.id.tv_totalsignamount)
    TextView mTvTotalsignamount;
    @BindView(R.id.tv_totalreservate_amount)
    TextView mTvTotalreservateAmount;
    @BindView(R.id.ll_yj_content)
    LinearLayout mLlYjContent;
    @BindView(R.id.tv_investor_num)
    TextView mTvInvestorNum;
    @BindView(R.id.tv_newInvestor_num)
    TextView mTvNewInvestorNum;
    @BindView(R.id.tv_new_reserved_investor_num)
    TextView mTvNewReservedInvestorNum;
    @BindView(R.id.tv_reserved_investor_num)
    TextView mTvReservedInvestorNum;
    @BindView(R.id.tv_thismonth_investor_num)
    TextView mTvThismonthInvestorNum;
    @BindView(R.id.tv_achievement_info)
    TextView mTvAchievementInfo;
    @BindView(R.id.ll_department)
    LinearLayout mLlDepartment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_myteam;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_myteam));
        loadTeamData();
    }

    private void loadTeamData() {
        String jsonStr = new NoParamRequest().buildBody();
        // bindToLifecycle ends the request along with the activity, and the result is delivered on
        // the main thread for the view updates.
        ApiClient.getInstance().getApiService().getMyTeam(jsonStr)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyTeamSubscriber(this,this));
    }


    public static void updateTeamData(MyTeamActivity activity, MyTeamModel myTeamModel){
        activity.showTeamData(myTeamModel);
    }

    private void showTeamData(MyTeamModel myTeamModel) {
        // A null model leaves every view unchanged.
        if (myTeamModel != null) {
            mTvCurrentMember.setText(myTeamModel.getCurrentMember()+"人");
            // The sign of getMemberChange picks the wording; for a negative change such as -3 the
            // text uses Math.abs, so it shows 3 with the decrease wording.
            if(myTeamModel.getMemberChange()==0){
                mTvChange.setText(" (较上月不变)");
            }else if(myTeamModel.getMemberChange()>0){
                mTvChange.setText(" (较上月增长"+myTeamModel.getMemberChange()+"人)");
            }else{
                mTvChange.setText(" (较上月减少"+Math.abs(myTeamModel.getMemberChange())+"人)");
            }

            MyTeamModel.ResevervationSummaryBean summary = myTeamModel.getResevervationSummary();//预约汇总
            showReservationSummary(summary);

            MyTeamModel.InvestorSummaryBean investorSummary = myTeamModel.getInvestorSummary();//投资人汇总
            showInvestorSummary(investorSummary);

            List<MyTeamModel.CompletesBean> completes = myTeamModel.getCompletes();//业绩完成情况
            showCompletes(completes);

            List<MyTeamModel.ResevervationsBean> resevervations = myTeamModel.getResevervations();
            // The click listener is attached only after a non-null model arrives, and it is given
            // that model's reservation list, which may be null.
            mLlProductSale.setOnClickListener(new ProductSaleClickListener(this,resevervations));

        }

    }


    private void showCompletes(List<MyTeamModel.CompletesBean> completes) {
        if (completes != null&&completes.size()>=0) {
            // One item_myteam_completes view is inflated per entry and appended to mLlYjContent
            // after anything it already holds.
            for (int i = 0; i < completes.size(); i++) {
                View inflate = View.inflate(getApplicationContext(), R.layout.item_myteam_completes, null);
                PercentLemon pl_comp_up = (PercentLemon) inflate.findViewById(R.id.pl_top);//上部饼图
                TextView tv_comp_num = (TextView) inflate.findViewById(R.id.tv_num);//底部文字
                MyTeamModel.CompletesBean bean = completes.get(i);
                tv_comp_num.setText(" "+bean.getCount() + "人");
                pl_comp_up.setCenterText(bean.getKey());
                pl_comp_up.setTextColor(getResources().getColor(R.color.c10));
                // 12 dp of text size, converted to pixels.
                pl_comp_up.setRawTextSize(UIUtil.dip2px(getApplicationContext(),12.0));

                // The key picks the chart fill: a key containing "100" gives 100 percent, "80"
                // gives 80 and "60" gives 60, each with its own colors; a key matching none keeps
                // the chart's default percent and colors.
                if(bean.getKey().contains("100")){
                    pl_comp_up.setPercent(100.0F);
                    pl_comp_up.setSkinColor(getResources().getColor(R.color.c2), getResources().getColor(R.color.colorPrimary));
                }else if(bean.getKey().contains("80")){
                    pl_comp_up.setPercent(80.0F);
                    pl_comp_up.setSkinColor(getResources().getColor(R.color.c2), getResources().getColor(R.color.c11));
                }else if(bean.getKey().contains("60")){
                    pl_comp_up.setPercent(60.0F);
                    pl_comp_up.setSkinColor(getResources().getColor(R.color.c2), getResources().getColor(R.color.c24));
                }
                mLlYjContent.addView(inflate);
            }

        }
    }

    private void showInvestorSummary(MyTeamModel.InvestorSummaryBean summary) {
        if (summary != null) {
            // Each count is shown with the 人 unit appended and no other formatting.
            mTvInvestorNum.setText(summary.getInvestorNum()+"人");
            mTvNewInvestorNum.setText(summary.getNewInvestorNum()+"人");
            mTvNewReservedInvestorNum.setText(summary.getNewReservedInvestorNum()+"人");
            mTvReservedInvestorNum.setText(summary.getReservedInvestorNum()+"人");
            mTvThismonthInvestorNum.setText(summary.getThisMonthInvestorNum()+"人");

        }
    }

    private void showReservationSummary(MyTeamModel.ResevervationSummaryBean summary) {
        if (summary != null) {
            Double target = summary.getTarget();
            Double totalSignAmount = summary.getTotalSignAmount();
            String totalReservateAmount = summary.getTotalReservateAmount();
            // Target and sign amounts go through FormatUtils.formatGroupedDecimal2 and get the 万元
            // suffix; a null falls back to "0.00万元".
            mTvTarget.setText(target != null ? FormatUtils.formatGroupedDecimal2(target)+"万元" : "0.00万元");
            mTvTotalsignamount.setText(totalSignAmount != null ? FormatUtils.formatGroupedDecimal2(totalSignAmount)+"万元" : "0.00万元");
            // The reserved total arrives as a string and is shown as is, with no formatting or
            // suffix added.
            mTvTotalreservateAmount.setText(totalReservateAmount != null ? totalReservateAmount : "0.00万元");
        }
    }

    @OnClick(R.id.ll_department)
    public void onClick() {
        // Opens the department summary using the application context; no extras are passed.
        startActivity(new Intent(getApplicationContext(),MyDeptSummaryActivity.class));
    }
}
