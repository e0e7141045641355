/*
 * Loads images for a banner widget. Each path is turned into a resized image URL and then loaded
 * into the view, with one drawable used for both placeholder arguments.
 */
package cn.fennevik.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.fennevik.R;

import com.youth.banner.loader.ImageLoader;

import unnamed.GlideUtils;
import unnamed.ImageUrlUtils;

public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is cast to String, so a path of any other type throws ClassCastException.
            GlideUtils.loadWithPlaceholder(
                    context, ImageUrlUtils.buildResizedImageUrl((String) path, 300),
                    imageView,R.drawable.find_image_backgroud,R.drawable.find_image_backgroud);
        }
}
