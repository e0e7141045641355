package unnamed;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder of a view that is not an activity's own: binds the subclass's @BindView fields to the
 * views found under the given view, so they are set once the constructor returns.
 */
public class BaseViewHolder {

    public BaseViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
