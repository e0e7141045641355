/*
 * Shows a share sheet anchored to the bottom of the screen and sends one web-link card to the
 * platform the user taps. onCreate copies the link, title, description, image URL and drawable id
 * from the fragment arguments into static fields. onCreateDialog then builds the dialog, binds the
 * three tap targets and assembles the UMWeb card from those fields. Each tap starts a Umeng
 * ShareAction for WEIXIN, WEIXIN_CIRCLE or QQ, reports to a ShareResultListener and closes the
 * sheet. Preparing the card also makes sure a small text file in the app's files directory exists
 * and is not empty.
 */
package cn.fennevik.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.fennevik.R;

import com.umeng.social.tool.UMImageMark;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import unnamed.ShareResultListener;
import unnamed.Logger;
import unnamed.StringUtils;

public class ShareDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String EXTRA_SHARE_URL = "extra_share_url";
    public static final String EXTRA_SHARE_TITLE = "extra_share_title";
    public static final String EXTRA_SHARE_DES = "extra_share_des";
    public static final String EXTRA_SHARE_IMG_URL = "extra_share_img_url";
    public static final String EXTRA_SHARE_RESOURCE_IMG = "extra_share_resource_img";

    /**
     * These values are static, so every instance shares them and the latest onCreate overwrites
     * them; prepareShareMedia reads them and depends on onCreate having run first.
     */
    private static int shareResourceImg;
    private static String shareUrl = "";
    private static String shareTitle = "";
    private static String shareDes = "";
    private static String shareImgUrl = "";

    private File cacheFile;

    /**
     * A single listener bound to this fragment receives the result of every share started from
     * this sheet.
     */
    private UMShareListener shareListener = new ShareResultListener(this);
    private UMWeb shareMedia;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; getString yields null for a
        // missing key.
        Bundle bundle = getArguments();
        shareUrl = bundle.getString(EXTRA_SHARE_URL);
        shareTitle = bundle.getString(EXTRA_SHARE_TITLE);
        shareDes = bundle.getString(EXTRA_SHARE_DES);
        shareImgUrl = bundle.getString(EXTRA_SHARE_IMG_URL);
        // A missing drawable id reads as 0, which prepareShareMedia treats as no drawable.
        shareResourceImg = bundle.getInt(EXTRA_SHARE_RESOURCE_IMG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built with custom styles rather than the bottom-sheet dialog the
        // superclass would create.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_sharedialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width docks the window along the full bottom edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        bindClickListeners(dialog);
        return dialog;
    }

    private void bindClickListeners(Dialog dialog) {
        View wechat = dialog.findViewById(R.id.ll_weixin);
        View wechatCircle = dialog.findViewById(R.id.ll_friend);
        View qq = dialog.findViewById(R.id.ll_qq);

        wechatCircle.setOnClickListener(this);
        wechat.setOnClickListener(this);
        qq.setOnClickListener(this);
        // The card is built once per dialog creation, before any tap can reach onClick, so
        // shareMedia is never null there.
        prepareShareMedia();
    }

    @Override
    public void onClick(View v) {
        // Each supported id starts a new ShareAction with the same prepared card; only the target
        // platform differs.
        switch (v.getId()) {
            case R.id.ll_weixin:
                new ShareAction(getActivity()).withMedia(shareMedia).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
                break;
            case R.id.ll_friend:
                new ShareAction(getActivity()).withMedia(shareMedia).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
                break;
            case R.id.ll_qq:
                new ShareAction(getActivity()).withMedia(shareMedia).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener).share();
                break;
            default:
                break;
        }
        // Any click, including an unmatched id, closes the sheet after the share call.
        dismiss();
    }

    private void prepareShareMedia() {
        UMImageMark watermark = new UMImageMark();
        watermark.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

        shareMedia = new UMWeb(shareUrl);
        shareMedia.setTitle(shareTitle);

        UMImage thumb;
        // The thumbnail comes from the drawable id if it is non-zero, otherwise from the image
        // URL, otherwise from the launcher icon; for example id 0 with an empty URL gives
        // ic_launcher.
        if (shareResourceImg != 0) {
            thumb = new UMImage(getActivity(), shareResourceImg);
        } else {
            if (StringUtils.isEmpty(shareImgUrl)) {
                thumb = new UMImage(getActivity(), R.drawable.ic_launcher);
            } else {
                thumb = new UMImage(getActivity(), shareImgUrl);
            }
        }

        shareMedia.setThumb(thumb);
        shareMedia.setDescription(shareDes);

        // Creation failures are only logged, and the method goes on to read the file.
        cacheFile = new File(getActivity().getFilesDir(), "test.txt");
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                Logger.error(e);
            }
        }

        // A file of zero bytes gets a fixed text written into it; a file that already has content
        // is left as is.
        int size = SocializeUtils.File2byte(cacheFile).length;
        if (size <= 0) {
            String content = "U-share分享";
            byte[] bytes = content.getBytes();
            try {
                FileOutputStream stream = new FileOutputStream(cacheFile);
                stream.write(bytes);
                stream.flush();
                stream.close();
            } catch (FileNotFoundException e) {
                Logger.error(e);
            } catch (IOException e) {
                Logger.error(e);
            }
        }

    }
}
