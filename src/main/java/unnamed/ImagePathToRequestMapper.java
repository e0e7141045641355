/*
 * Mapping step for RxJava that turns the activity's selected image paths into a map of multipart
 * request bodies. Each image is compressed into an app cache directory, then wrapped as an
 * image/png body under a key that carries its file name.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.AddAttachmentActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImagePathToRequestMapper implements Function{
	final AddAttachmentActivity activity;

	public ImagePathToRequestMapper(AddAttachmentActivity activity) {
		this.activity=activity;
	}

	@Override
	public Object apply(@NonNull Object paths) throws Exception {
		// The argument is only cast here; buildImageParts reads activity.selectedPaths, not this
		// list.
		return buildImageParts(( ArrayList<String>)paths);
	}

	public HashMap<String, RequestBody> buildImageParts(@NonNull ArrayList<String> paths) throws Exception {
		HashMap<String, RequestBody> map = null;
		Logger.debug(AddAttachmentActivity.getTag(), Thread.currentThread().getName());
		// If selectedPaths is null, the result is null rather than an empty map.
		if (activity.selectedPaths != null) {
			File cacheDir = null;
			map = new HashMap<>();
			// The loop stops at size minus one, so the last entry of selectedPaths gets no request
			// body.
			for (int i = 0; i < activity.selectedPaths.size() - 1; i++) {
				String source = activity.selectedPaths.get(i);
				// "/sdcard/DCIM/a.jpg" gives "a.jpg". A path with no "/" keeps the whole string,
				// since lastIndexOf returns -1.
				String fileName = source.substring(source.lastIndexOf("/") + 1, source.length());
				// The cache directory is looked up once, on the first image, and reused for the
				// rest.
				if (cacheDir == null)
					cacheDir = FileUtil.getDir(activity.getApplicationContext(), "cache_dir");
				String outPath = cacheDir.getAbsolutePath() + "/" + fileName;
				Logger.debug(AddAttachmentActivity.getTag(), "outPath=" + outPath + " fileName=" + fileName);
				ImageUtils.compress(source, outPath);
				File outFile = new File(outPath);
				// For "a.jpg" the key is files"; filename="a.jpg, so the file name travels inside
				// the key text. Two paths with the same file name share one key, and the later
				// body replaces the earlier one.
				map.put("files\"; filename=\"" + fileName, RequestBody.create(MediaType.parse("image/png"), outFile));
			}
		}
		return map;
	}
}
