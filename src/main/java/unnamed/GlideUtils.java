/*
 * Wraps Glide request chains that load URL images into ImageViews or targets. The options include
 * fixed sizing, placeholders, caching and priority, plus a bitmap transformation that crops to a
 * circle. Each helper builds one request tied to the given context and starts it immediately. The
 * two cache helpers act on the shared Glide instance instead of a request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide图片加载工具类
 *
 */

public class GlideUtils {

    /**
     * 将图片裁剪为圆形的变换
     */
    public static class CircleCropTransformation extends BitmapTransformation {

        /**
         * The context is passed on to BitmapTransformation, which obtains its bitmap pool through
         * it.
         */
        public CircleCropTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output size comes from the source alone; outWidth and outHeight are not used.
            return circleCrop(pool, toTransform);
        }

        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            // Takes the centred square of the shorter side; for example, a 300x200 source gives
            // size 200, x 50 and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // A pooled bitmap of that size is reused when one is available; otherwise a new one is
            // allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints the square's pixels, and drawing a circle of radius size/2
            // at the centre keeps only that disc.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide builds cache keys from this id, so every instance counts as the same
            // transformation.
            return getClass().getName();
        }
    }

    /**
     * 圆形裁剪图片的加载
     */
    public static void loadCircleCropped(Context context, ImageView imageView, int errorRes, int placeholderRes, String imgUrl) {
        // The placeholder shows while loading and the error resource shows on failure; the circle
        // crop is applied to the decoded bitmap before display.
        Glide.with(context)
                .load(imgUrl)
                .error(errorRes)
                .placeholder(placeholderRes)
                .bitmapTransform(new CircleCropTransformation(context))
                .into(imageView);
    }

    /**
     * 加载普通图片到 ImageView
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载指定大小图片到 ImageView
     */
    public static void loadSized(Context context, String url, int width, int height, ImageView imageView) {
        // override makes Glide decode to the given pixel size instead of the view's measured size.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    /**
     * 加载带占位图片到 ImageView
     *
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * 加载带尺寸和占位图片到 ImageView
     *
     */
    public static void loadSizedWithPlaceholder(Context context, String url, int width, int height, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).override(width, height).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * 加载图片到 ImageView (禁用内存缓存)
     *
     */
    public static void loadSkipMemoryCache(Context context, String url, ImageView imageView) {
        // Bypasses the memory cache for this load only; the disk cache still applies.
        Glide.with(context).load(url).skipMemoryCache(true).into(imageView);
    }

    /**
     * 加载图片到 ImageView (普通优先级)
     *
     */
    public static void loadNormalPriority(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).priority(Priority.NORMAL).into(imageView);
    }

    /**
     * 加载图片到 ImageView (全缓存策略)
     *
     */
    public static void loadAllCache(Context context, String url, ImageView imageView) {
        // Caches both the original data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 加载本地资源占位图到 ImageView
     *
     */
    public static void loadPlaceholder(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).into(imageView);
    }

    /**
     * 加载缩略图到 ImageView (10% 原大小)
     *
     */
    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        // First shows a version at 10% of the target size, for example 100x100 for a 1000x1000
        // target, until the full image arrives.
        Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }

    /**
     * 加载中心剪切图片到 ImageView
     *
     */
    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 加载圆形图片到 ImageView
     *
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * 加载中心适配图片到 ImageView
     *
     */
    public static void loadFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /**
     * 加载图片到 ImageView 并设置请求监听
     *
     */
    public static void loadWithListener(Context context, String url, ImageView imageView, RequestListener<String, GlideDrawable> listener) {
        // The listener is told of success or failure and can take over setting the image by
        // returning true.
        Glide.with(context).load(url).listener(listener).into(imageView);
    }

    /**
     * 加载图片监听回调
     *
     */
    public static void loadWithCallback(Context context, String url, SimpleTarget<GlideDrawable> callback) {
        // Delivers a centre-cropped drawable to the given target instead of an ImageView.
        Glide.with(context).load(url).centerCrop().into(callback);
    }

    /**
     * 清理图片内存缓存
     *
     */
    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 清除图片所有缓存
     */
    public static void clearDiskCache(Context context) {
        // Glide requires clearDiskCache to be called on a background thread, because it deletes
        // files.
        Glide.get(context).clearDiskCache();
    }
}
