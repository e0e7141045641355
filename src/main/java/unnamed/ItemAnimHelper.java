package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a CardSnapHelper gallery: each card is narrower than the list, so the cards
 * beside it show at the edges, and the first and last cards get room to reach the middle.
 */
public class ItemAnimHelper {

    /**
     * Space (dp) on each side of a card, so neighbouring cards are twice this apart.
     */
    private static final int PAGE_PADDING = 15;
    /**
     * How much (dp) of the cards beside the middle one shows at each edge.
     */
    private static final int SIDE_CARD_WIDTH = 15;

    /**
     * Called once per new item view.
     */
    public void onCreateView(ViewGroup parent, View itemView) {
        if (parent.getWidth() > 0) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = parent.getWidth() - dp(itemView, 2 * (PAGE_PADDING + SIDE_CARD_WIDTH));
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Called on every bind, before the item's data is bound.
     */
    public void onBindView(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + dp(itemView, SIDE_CARD_WIDTH);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams margins = (RecyclerView.LayoutParams) params;
            margins.leftMargin = position == 0 ? edge : 0;
            margins.rightMargin = position == itemCount - 1 ? edge : 0;
            itemView.setLayoutParams(margins);
        }
    }

    private static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }
}
