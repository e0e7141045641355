/*
 * Click listener made for the search screen's view binding that forwards each tap to
 * SearchConsumerActivity.OnClick. As a DebouncingOnClickListener it drops a tap that comes right
 * after another one, so a rapid double tap runs the handler once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.SearchConsumerActivity;
import cn.fennevik.ui.main.consumer.SearchConsumerActivity_ViewBinding;

public class SearchConsumerClickListener extends DebouncingOnClickListener {

    final SearchConsumerActivity_ViewBinding binding;

    final SearchConsumerActivity activity;

    public SearchConsumerClickListener(SearchConsumerActivity_ViewBinding binding, SearchConsumerActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
