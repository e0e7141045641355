/*
 * Hosts the attachment list for one consumer and starts adding new attachments from either the
 * gallery or the camera. initData reads the consumer id, installs the right-title action and shows
 * AttachmentFragment under its class-name tag. Gallery picks and camera shots both return through
 * onActivityResult, which collects the chosen file paths and forwards them, with the consumer id,
 * to AddAttachmentActivity. The camera's target path is saved with the instance state so it
 * survives the activity being recreated while the camera is open.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.AttachmentAlbumListener;
import unnamed.AttachmentCameraListener;
import unnamed.AttachmentRightActionListener;
import unnamed.FileUtil;
import unnamed.FormatUtils;
import unnamed.ImageSelector;

public class AttachmentActivity extends BaseFragmentActivity {
    /**
     * The most images ImageSelector may return from one gallery pick.
     */
    public static final int MAX_SELECT_COUNT = 9;
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    private static final int REQUEST_PICK_IMAGE = 17;
    private static final int REQUEST_TAKE_PHOTO = 18;
    private BaseFragment fragment;
    private long consumerId;
    private String picPath;

    /**
     * Static entry points that let other classes reach the private pick and capture methods.
     */
    public static void startGallery(AttachmentActivity activity) {
        activity.pickFromGallery();
    }

    public static void startCamera(AttachmentActivity activity) {
        activity.takePhoto();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_attachment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to -1 when the launching intent has no id. The value is passed unchanged to the
        // fragment and to AddAttachmentActivity.
        this.consumerId = getIntent().getLongExtra("extra_consumer_id", -1);
        setTitle(R.string.attachment);
        setRightTitle(R.string.consumer_add_attachment);
        setActionCallBack(new AttachmentRightActionListener(this));
        showAttachmentFragment(AttachmentFragment.class.getSimpleName());
    }

    public void showAttachmentFragment(String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Reuses a fragment the manager already holds under this tag, for example after
        // recreation. Arguments are set only on a newly created fragment.
        this.fragment = getFragmentByTag(tag);
        if (this.fragment == null) {
            this.fragment = new AttachmentFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("extra_consumer_id", this.consumerId);
            this.fragment.setArguments(bundle);
        }
        if (this.fragment.isAdded()) {
            ft.show(this.fragment);
        } else {
            ft.add(R.id.customer_attachment_fragment, this.fragment, tag);
        }
        // commitAllowingStateLoss lets the commit run after state has been saved, where a plain
        // commit would throw.
        ft.commitAllowingStateLoss();
    }

    public void showPhotoSourceDialog() {
        // The first sheet item is wired to AttachmentCameraListener and the second to
        // AttachmentAlbumListener. The dialog closes on back or on a touch outside it.
        new SelectDialog(this).builder().setCancelable(true).setTitle("请选择操作").setCanceledOnTouchOutside(true).addSheetItem("拍照", SelectDialog.SelectItemColor.Blue, new AttachmentCameraListener(this)).addSheetItem("从手机相册选择", SelectDialog.SelectItemColor.Blue, new AttachmentAlbumListener(this)).show();
    }

    private void pickFromGallery() {
        ImageSelector.start(this, REQUEST_PICK_IMAGE, false, MAX_SELECT_COUNT);
    }

    private void takePhoto() {
        // The capture time in the file name gives successive shots distinct names. The path is
        // recorded here because the capture intent's result does not carry it.
        File file = FileUtil.getFile(this, "cache_dir", "IMG_Camera_" + FormatUtils.formatCompactDateTime(System.currentTimeMillis()) + ".jpg");
        this.picPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would forward a null path when the camera returns.
        outState.putString("pic_path", this.picPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.picPath = savedInstanceState.getString("pic_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks do nothing.
        if (resultCode == RESULT_OK) {
            ArrayList<String> paths = new ArrayList<>();
            // A gallery result needs data. When data is null, paths stays empty, yet
            // AddAttachmentActivity is still started, with an empty list. Any other request code
            // with RESULT_OK does the same.
            if (requestCode == REQUEST_PICK_IMAGE && data != null) {
                paths = data.getStringArrayListExtra("select_result");
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera writes to the file chosen in takePhoto, so its saved path is the
                // single entry.
                paths.add(this.picPath);
            }
            Intent intent = new Intent(this, AddAttachmentActivity.class);
            intent.putExtra("extra_consumer_id", this.consumerId);
            intent.putStringArrayListExtra("select_result", paths);
            startActivity(intent);
        }
    }
}
