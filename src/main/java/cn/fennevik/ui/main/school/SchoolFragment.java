/*
 * Hosts the school screen, where a radio group of four tabs picks which child fragment is shown in
 * R.id.content_frame. Each page fragment is created on first use and then reused by looking it up
 * under its SchoolPage name as tag. initView wires the listener and shows the preferred page, and
 * each time the page becomes visible a category request is sent. showPage is the one path for
 * switching: a single child-fragment transaction that hides the other pages and then adds or shows
 * the target.
 */
package cn.fennevik.ui.main.school;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;

import unnamed.SchoolCategorySubscriber;
import unnamed.SelectCategorySchoolRequest;
import unnamed.UnpagedGetRequest;

public class SchoolFragment extends BaseFragment {
    @BindView(R.id.radioGroup)
    RadioGroup mGroup;
    @BindView(R.id.rb_prefer)
    public RadioButton rb_prefer;
    @BindView(R.id.rb_product_training)
    public RadioButton rb_product_training;
    @BindView(R.id.rb_skill_training)
    public RadioButton rb_skill_training;
    @BindView(R.id.rb_financial_knowledge)
    public RadioButton rb_financial_knowledge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before selectDefaultPage, so checking rb_prefer there also runs this
        // listener.
        mGroup.setOnCheckedChangeListener(new PageCheckedListener());
        selectDefaultPage();
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        // Runs on every visibility change to visible, so the category request is repeated each
        // time the page is shown, not only once.
        requestData();
    }

    private void selectDefaultPage() {
        showPage(SchoolPage.PreferPage);
        rb_prefer.setChecked(true);
    }

    private void requestData() {
        String jsonBody = new UnpagedGetRequest().buildBody();
        // The host activity is cast to RxActivity, so this fragment must be attached to an
        // RxActivity or the cast throws ClassCastException.
        SelectCategorySchoolRequest schoolRequest = new SelectCategorySchoolRequest(new SchoolCategorySubscriber(this, this), (RxActivity) getActivity());
        schoolRequest.setPath(jsonBody);
        executeRequest(schoolRequest);
    }

    class PageCheckedListener implements RadioGroup.OnCheckedChangeListener {

        private PageCheckedListener() {
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ids other than the four tab buttons fall through and change nothing.
            switch (checkedId) {
                case R.id.rb_prefer:
                    showPage(SchoolPage.PreferPage);
                    break;
                case R.id.rb_product_training:
                    showPage(SchoolPage.ProductTrainingPage);
                    break;
                case R.id.rb_skill_training:
                    showPage(SchoolPage.SkillTrainingPage);
                    break;
                case R.id.rb_financial_knowledge:
                    showPage(SchoolPage.FinancialPage);
                    break;
            }
        }
    }

    public void showPage(SchoolPage page) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        hideOtherPages(fragmentManager, transaction, page);
        Fragment targetFragment = getOrCreateFragment(page);
        if (!targetFragment.isAdded()) {
            // The enum name is the tag, the same key findChildFragment is given later, so a page
            // added once is found and shown rather than added again.
            transaction.add(R.id.content_frame, targetFragment, page.name());
        } else {
            transaction.show(targetFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideOtherPages(FragmentManager fragmentManager,
                                FragmentTransaction transaction, SchoolPage targetPage) {
        for (SchoolPage tabPage : SchoolPage.values()) {
            // Only pages already added are hidden; pages never opened have no fragment yet.
            if (tabPage != targetPage) {
                Fragment otherFragment = findChildFragment(tabPage.name());
                if (otherFragment != null && otherFragment.isAdded()) {
                    transaction.hide(otherFragment);
                }
            }
        }
    }

    private Fragment getOrCreateFragment(SchoolPage page) {
        BaseFragment fragment = findChildFragment(page.name());
        // A new fragment is not added here; showPage adds it under the page name. Example:
        // ProductTrainingPage yields category 1 with no recommend flag, while PreferPage yields
        // recommend flag 1 with no category.
        if (fragment == null) {
            // 根据页面名创建页面fragment
            switch (page) {
                case PreferPage:
                    fragment = SchoolPreferFragment.newInstance(null, 1);
                    break;
                case ProductTrainingPage:
                    fragment = SchoolPreferFragment.newInstance(1, null);
                    break;
                case SkillTrainingPage:
                    fragment = SchoolPreferFragment.newInstance(2, null);
                    break;
                case FinancialPage:
                    fragment = SchoolPreferFragment.newInstance(3, null);
                    break;
            }
        }
        return fragment;
    }

}
