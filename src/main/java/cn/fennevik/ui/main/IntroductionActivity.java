/*
 * Shows a swipeable introduction: a ViewPager with one page per drawable in introductionImages.
 * Each page is a fragment that shows its image and, on the last page, reveals an enter button.
 * While the activity is alive it is kept in a static field that code outside it can read through
 * getCurrentActivity. onDestroy clears that field only if it still points to this instance.
 */
package cn.fennevik.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import unnamed.IntroductionNextClickListener;
import unnamed.StatusBarUtils;

public class IntroductionActivity extends BaseFragmentActivity {
    /**
     * Page order and page count come from this array; adding a drawable adds a page and moves the
     * enter button to the new last page.
     */
    private static int[] introductionImages = {
        R.drawable.introduction_1,
        R.drawable.introduction_2,
        R.drawable.introduction_3
    };
    @BindView(R.id.pager)
    public ViewPager mPager;

    private IntroductionPagerAdapter pagerAdapter;

    /**
     * Set in initData and cleared in onDestroy; being static, it can be read without a reference
     * to the activity.
     */
    private static Activity currentActivity;

    public static Activity setCurrentActivity(Activity activity) {
        currentActivity = activity;

        return activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.introduction_layout;
    }

    @Override
    protected void initData(Bundle bundle) {
        hideNavBar();
        StatusBarUtils.setTransparentStatusBar(this);

        currentActivity = this;

        pagerAdapter = new IntroductionPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, when it is destroyed, from clearing a newer
        // one that its own initData already registered.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public static class IntroductionFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";
        private ImageView imageView;

        /**
         * Android recreates fragments through this public no-argument constructor, so the position
         * has to travel in the arguments set by newInstance.
         */
        public IntroductionFragment() {
        }

        public static IntroductionFragment newInstance(int sectionNumber) {
            IntroductionFragment fragment = new IntroductionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.introduction_fragment, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            Bundle args = getArguments();
            // Arguments are read without a null check, so the fragment must be built through
            // newInstance.
            int position = args.getInt(ARG_SECTION_NUMBER);

            imageView = (ImageView) getView().findViewById(R.id.introduction_img_id);
            imageView.setImageResource(introductionImages[position]);
            //最后一页 显示进入按钮
            if (position == introductionImages.length - 1) {
                // With three images the button appears only at position 2.
                Button button = (Button) getView().findViewById(R.id.btn_into_login);
                button.setVisibility(View.VISIBLE);

                button.setOnClickListener(new IntroductionNextClickListener(this));
            }
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    class IntroductionPagerAdapter extends FragmentPagerAdapter {

        public IntroductionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return IntroductionFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // One page per introduction image.
            return introductionImages.length;
        }
    }
}
