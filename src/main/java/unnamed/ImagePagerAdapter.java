/*
 * Shows a list of image paths in a ViewPager, reusing a fixed pool of four PhotoViews.
 * instantiateItem takes a view from the pool, loads the image by type and attaches a click
 * listener; destroyItem clears the view and returns it to the pool. removeItem edits the list, and
 * getItemPosition then forces every page to rebuild.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * "file" loads the path as a local File, "url" loads it as a string. Any other value leaves
     * the view without an image.
     */
    private String type;
    /**
     * Pages borrow from this list and give views back. At most four pages may be alive at once, or
     * remove(0) throws IndexOutOfBoundsException.
     */
    private List<PhotoView> photoPool = new ArrayList<>(4);
    private Context context;
    ArrayList<String> paths;
    OnItemClickListener2 listener;


    public ImagePagerAdapter(Context context, ArrayList<String> paths, String type) {
        this.context = context;
        // Needs the context already set, because each PhotoView is created with it.
        fillPool();
        this.paths = paths;
        this.type = type;
    }

    private void fillPool() {
        for (int i = 0; i < 4; i++) {
            PhotoView photoViews = new PhotoView(context);
            photoPool.add(photoViews);
        }
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the PhotoView itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof PhotoView) {
            PhotoView photoView = (PhotoView) object;
            // Clears the image before the view goes back to the pool, so a reused view never
            // briefly shows the previous page.
            photoView.setImageDrawable(null);
            photoPool.add(photoView);
            container.removeView(photoView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = photoPool.remove(0);
        final String path = paths.get(position);
        container.addView(imageView);
        if ("file".equals(type)) {
            // Disk caching is skipped for local files, which can already be read directly from
            // storage.
            Glide.with(context).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        } else if ("url".equals(type)){
            Glide.with(context).load(path).into(imageView);
        }
        imageView.setOnClickListener(new ImagePageClickListener(this, position, path));
        return imageView;
    }

    public void removeItem(int position) {
        // Mutates the shared list passed to the constructor, so the caller sees the removal too.
        paths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // so indices and listeners match the shortened list.
        return PagerAdapter.POSITION_NONE;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, String path);
    }
}
