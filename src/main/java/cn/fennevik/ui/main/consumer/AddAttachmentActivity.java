/*
 * Lets the user attach up to nine images plus a note to a consumer and upload them. selectedPaths
 * holds the chosen file paths and ends with the PICTURE_INDICATOR sentinel, which the adapter
 * shows as the add tile, so new paths are always inserted just before it. Images arrive from the
 * gallery picker, the camera or the preview screen, and onActivityResult tells them apart by three
 * request codes. submit turns the paths into request bodies on an IO thread and hands the result,
 * with the memo body, to ImageUploadObserver. The upload itself runs in uploadAttachment, which
 * code outside this class can reach only through the static startUpload helper.
 */
package cn.fennevik.ui.main.consumer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AttachmentDragCallback;
import unnamed.AttachmentUploadCallback;
import unnamed.ApiClient;
import unnamed.CustomerMemoRequest;
import unnamed.FileUtil;
import unnamed.FormatUtils;
import unnamed.ImagePathToRequestMapper;
import unnamed.ImagePickerAdapter;
import unnamed.ImageSelector;
import unnamed.ImageUploadObserver;
import android.support.v7.widget.helper.ItemTouchHelper;
import unnamed.PickPhotoListener;
import unnamed.SpaceItemDecoration;
import unnamed.TakePhotoListener;

public class AddAttachmentActivity extends BaseFragmentActivity implements TextWatcher, ImagePickerAdapter.ImagePickerListener {

    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    /**
     * Shown by the adapter; while editing, the last element is the PICTURE_INDICATOR sentinel, so
     * size() > 1 means at least one real image.
     */
    public ArrayList<String> selectedPaths;
    private ImagePickerAdapter imageAdapter;
    private long consumerId;

    /**
     * Output file path chosen before the camera starts; it is read back when the camera result
     * arrives and is kept in the saved instance state so it survives recreation.
     */
    private String cameraPhotoPath;

    private static final String TAG = AddAttachmentActivity.class.getSimpleName();
    public static String getTag() {
        return TAG;
    }

    /**
     * Number of images already chosen, as reported by the adapter in onAddClick; launchGallery
     * uses it to limit the gallery picker to the free slots.
     */
    public static int pictureCount = 0;
    public static final int MAX_PICTURES = 9;
    /**
     * Incremented once for each camera result returned with RESULT_OK.
     */
    public int cameraShotCount = 0;
    /**
     * Sentinel path kept as the last list element so the grid can render an add tile.
     */
    public static final String PICTURE_INDICATOR = "add_picture_indicator";
    /**
     * Request codes that route each result in onActivityResult to the matching branch.
     */
    private static final int REQUEST_SELECT_PICTURES = 17;
    private static final int REQUEST_PREVIEW = 18;
    private static final int REQUEST_CAMERA = 19;

    // Accessors used by the listener and observer classes
    public static ImagePickerAdapter getImageAdapter(AddAttachmentActivity activity) {
        return activity.imageAdapter;
    }

    public static void startUpload(AddAttachmentActivity activity, RequestBody body, HashMap map) {
        activity.uploadAttachment(body, map);
    }

    public static void openGallery(AddAttachmentActivity activity) {
        activity.launchGallery();
    }

    public static void openCamera(AddAttachmentActivity activity) {
        activity.launchCamera();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_attachment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.add_attachment));
        // Falls back to -1 when the caller passed no consumer id.
        consumerId = getIntent().getLongExtra("extra_consumer_id", -1L);
        // The caller must supply this list, because the next line appends the sentinel to it and
        // would fail on null.
        selectedPaths = getIntent().getStringArrayListExtra("select_result");
        selectedPaths.add(PICTURE_INDICATOR);
        mEdittext.addTextChangedListener(this);
        mRvImage.addItemDecoration(new SpaceItemDecoration(8));
        // Four-column grid with 8-unit spacing between the cells.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImagePickerAdapter(this, selectedPaths);
        mRvImage.setAdapter(imageAdapter);
        updateConfirmButton();
        // Drag handling for the grid is delegated to AttachmentDragCallback, which is given this
        // activity.
        ItemTouchHelper helper = new ItemTouchHelper(new AttachmentDragCallback(AddAttachmentActivity.this));
        helper.attachToRecyclerView(mRvImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery branch: only non-null data is checked, not resultCode.
        if (requestCode == REQUEST_SELECT_PICTURES && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            // Inserts before the sentinel; for example [a, IND] plus [b, c] at index 1 gives [a,
            // b, c, IND].
            selectedPaths.addAll(selectedPaths.size() - 1, paths);
            imageAdapter.setPaths(selectedPaths);
        } else if (requestCode == REQUEST_PREVIEW && data != null){
            // The preview was started with the sentinel removed, so the returned list replaces the
            // old one and the sentinel is appended again.
            selectedPaths = data.getStringArrayListExtra("select_result");
            selectedPaths.add(PICTURE_INDICATOR);
            imageAdapter.setPaths(selectedPaths);
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK){
            cameraShotCount ++;
            selectedPaths.add(selectedPaths.size() - 1, cameraPhotoPath);
            imageAdapter.setPaths(selectedPaths);
        }
        // Recomputed after every result because each branch can change how many images there are.
        updateConfirmButton();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        submit();
    }

    /**
     * Trims the note and wraps it in a CustomerMemoRequest body; the whole path list, sentinel
     * included, is mapped to request parts off the main thread, and the observer receives them on
     * the main thread along with the memo body.
     */
    private void submit() {
        String note = mEdittext.getText().toString().trim();
        String json = new CustomerMemoRequest(consumerId, note).buildBody();
        RequestBody memoBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        Observable.just(selectedPaths)
                .subscribeOn(Schedulers.io())
                .map(new ImagePathToRequestMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUploadObserver(AddAttachmentActivity.this, memoBody));
    }

    /**
     * Posts the memo body and the map of image parts; bindToLifecycle ties the request to this
     * activity's lifecycle, and AttachmentUploadCallback handles the response on the main thread.
     */
    private void uploadAttachment(RequestBody memoJsonBody, HashMap<String, RequestBody> imageFileBody) {
        ApiClient.getInstance().getApiService().addCustomerAttachment(memoJsonBody, imageFileBody)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AttachmentUploadCallback(this, this, false));
    }

    @Override
    public void onAddClick(int pictureCount) {
        this.pictureCount = pictureCount;
        showPhotoSourceDialog();
    }

    @Override
    public void onItemClick(int position) {
        // Strips the sentinel so the preview receives only real paths; position therefore has to
        // index a real image.
        if (selectedPaths == null || selectedPaths.isEmpty()) {return;}
        if (selectedPaths.contains(PICTURE_INDICATOR)) {
            selectedPaths.remove(PICTURE_INDICATOR);
        }
        PreviewSelectedActivity.start(this, REQUEST_PREVIEW, selectedPaths, position, "file");
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes by adapter position and then refreshes the button state, so deleting the last
        // image disables confirm.
        selectedPaths.remove(position);
        imageAdapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        mTvNote.setText(length + "/" + 200);
        if (!mEdittext.getText().toString().trim().isEmpty()) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    /**
     * Action sheet with a camera entry and a gallery entry; each listener receives this activity.
     * It can be dismissed with back or by touching outside.
     */
    public void showPhotoSourceDialog() {
        SelectDialog dg = new SelectDialog(this);
        dg.builder()
                .setCancelable(true)
                .setTitle("请选择操作")
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", SelectDialog.SelectItemColor.Blue, new TakePhotoListener(this))
                .addSheetItem("从手机相册选择", SelectDialog.SelectItemColor.Blue, new PickPhotoListener(this))
                .show();

    }

    private void launchGallery() {
        // With 3 images already chosen, the picker allows 9 - 3 = 6 more.
        ImageSelector.start(this, REQUEST_SELECT_PICTURES, false, MAX_PICTURES - pictureCount);
    }


    private void launchCamera() {
        // Each shot gets a file under cache_dir named with the current time, so shots taken at
        // different times get different names.
        File file = FileUtil.getFile(this, "cache_dir", "IMG_Camera_" + FormatUtils.formatCompactDateTime(System.currentTimeMillis()) + ".jpg");
        cameraPhotoPath = file.getAbsolutePath();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image straight to this file; no image data comes back in
        // the result intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because the activity may be destroyed while the camera app is in the foreground.
        outState.putString("camera_photo_path", cameraPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPhotoPath = savedInstanceState.getString("camera_photo_path");
    }

    private void updateConfirmButton(){
        // The sentinel takes one slot: [IND] has size 1 and disables the button, while [a, IND]
        // enables it.
        if (selectedPaths != null && selectedPaths.size() > 1){
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so back navigation goes ahead first; it then deletes the whole
        // cache_dir, including any camera files.
        clearCache();
    }

    private void clearCache(){
        String cacheDir = FileUtil.getStorageRoot(this) + "/cache_dir";
        FileUtil.deleteDir(cacheDir);
    }
}
