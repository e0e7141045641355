/*
 * Click handler for one tag: selects it in the TagView, then passes its position and item to the
 * view's tag-click listener, if one is set.
 */
package unnamed;

import android.view.View;

import cn.fennevik.widget.tagview.TagView;

public class SelectingTagClickListener implements View.OnClickListener {
    final TagView tagView;
    final int position;
    final TagItem tagItem;

    public SelectingTagClickListener(TagView tagView, int i, TagItem tagItem) {
        this.tagView = tagView;
        this.position = i;
        this.tagItem = tagItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        tagView.selectTag(position);
        // The listener is optional; with none set, a click only changes the selection.
        if (TagView.getOnTagClickListener(tagView) != null) {
            TagView.getOnTagClickListener(tagView).onTagClick(position, tagItem);
        }
    }
}
