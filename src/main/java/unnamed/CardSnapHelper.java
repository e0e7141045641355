package unnamed;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card gallery on a horizontal list: a fling or drag always comes to rest with one card in the
 * middle, the cards beside it are drawn a little lower, and the middle card's position is kept as
 * the current position.
 */
public class CardSnapHelper {

    /**
     * Height of a card beside the middle one, relative to the middle card.
     */
    private static final float SIDE_SCALE = 0.9f;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private int currentPosition;

    /**
     * Attach after setCurrentPosition: the list starts at that position.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Added before the caller's own scroll listeners, so they read the settled position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleCards();
            }
        });
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(currentPosition);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleCards();
            }
        });
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void updateCurrentPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPosition = layoutManager.getPosition(snapView);
        }
    }

    /**
     * A card at the middle has full height; the height falls off to SIDE_SCALE one card width
     * away.
     */
    private void scaleCards() {
        int center = (recyclerView.getPaddingLeft() + recyclerView.getWidth() - recyclerView.getPaddingRight()) / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / child.getWidth());
            child.setScaleY(1f - (1f - SIDE_SCALE) * fraction);
        }
    }
}
