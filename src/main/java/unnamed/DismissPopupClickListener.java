/*
 * Click handler that dismisses the dialog held by the given SearchFragment, fetched through the
 * fragment's static accessor at tap time.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.SearchFragment;

public class DismissPopupClickListener implements View.OnClickListener {

    final SearchFragment fragment;

    public DismissPopupClickListener(SearchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchFragment.getDialog(fragment).dismiss();
    }

}
