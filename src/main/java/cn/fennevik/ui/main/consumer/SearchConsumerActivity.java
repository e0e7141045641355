/*
 * Customer search screen. The intent's extra_type names the list to search, and showSearchFragment
 * adds or reshows a SearchFragment tagged with that type and carrying it as an argument. The
 * keyboard's search action hides the keyboard and passes non-empty input to that fragment's
 * search. Cancel simply goes back.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.contacts.ClearEditText;

import unnamed.KeyboardUtils;

public class SearchConsumerActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * 输入框
     */
    @BindView(R.id.filter_edit)
    ClearEditText filter_edit;

    private BaseFragment currentFragment;

    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Also used as the fragment's tag.
     */
    public String searchType;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_consumer;
    }

    @OnClick(R.id.tv_cancel)
    public void OnClick(View view) {
        onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideShadow();
        hideNavBar();

        searchType = getIntent().getStringExtra(EXTRA_TYPE);
        showSearchFragment(searchType);

        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        filter_edit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(getApplicationContext(), filter_edit);
                String key = filter_edit.getText().toString();
                // Empty input starts no search, but the keyboard is still hidden and the action is
                // still consumed.
                if (!TextUtils.isEmpty(key) && currentFragment != null) {
                    ((SearchFragment) currentFragment).search(key);
                }
                handled = true;
            }
            return handled;
        });
    }

    public void showSearchFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Reuses any fragment already found under this tag instead of adding a second one. A new
        // fragment gets the type in its arguments, which decides its adapter and request.
        currentFragment = getFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TYPE, tag);
            currentFragment.setArguments(bundle);
        }
        if (!currentFragment.isAdded()) {
            fragmentTransaction.add(R.id.search_result_fragment, currentFragment, tag);
        } else {
            fragmentTransaction.show(currentFragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state, at the cost of the change possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
