/*
 * Profile settings screen for the signed-in user, plus the flow that replaces the avatar. initData
 * shows the profile cached in UserSession at once, and every onResume asks the server for it
 * again. Tapping the head row opens a dialog that leads to the camera or the gallery. Either path
 * ends in CutPictureActivity, whose cropped file path comes back to onActivityResult and is
 * uploaded as a multipart request. The static refreshProfile and requestProfile methods let other
 * classes reach the private showProfile and fetchProfile. onActivityResult tells its cases apart
 * by the four request codes.
 */
package cn.fennevik.ui.main.workroom;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.workroom.myuserinfo.ChangeLoginPwdActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.ConfirmPhoneActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.GestureSettingActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.IntroduceActivity;
import cn.fennevik.ui.main.workroom.myuserinfo.VersionInfoActivity;
import cn.fennevik.widget.SettingsItem;
import cn.fennevik.widget.uploadheadimg.CutPictureActivity;
import cn.fennevik.widget.uploadheadimg.SelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiClient;
import unnamed.GestureLockUtils;
import unnamed.GlideUtils;
import unnamed.MyUserInfoProfileObserver;
import unnamed.MyUserInfoRefreshObserver;
import unnamed.MyUserInfoUploadObserver;
import unnamed.NoParamRequest;
import unnamed.NoParamRequest2;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UnpagedPostRequest;
import unnamed.UserSession;

public class MyUserInfoActivity extends BaseFragmentActivity {

    @BindView(R.id.si_name)
    SettingsItem siName;
    @BindView(R.id.ll_phone)
    SettingsItem mLlPhone;
    @BindView(R.id.ll_introduce)
    SettingsItem mLlIntroduce;
    @BindView(R.id.ll_change_login_pwd)
    SettingsItem mLlChangeLoginPwd;
    @BindView(R.id.ll_version_info)
    SettingsItem mLlVersionInfo;
    @BindView(R.id.ll_set_gesture)
    SettingsItem mLlChangeGesture;
    @BindView(R.id.btn_exit)
    TextView mBtnExit;

    @BindView(R.id.iv_default_head)
    ImageView mIvHead;

    @BindView(R.id.ll_head)
    LinearLayout mLlHead;

    /**
     * The four request codes are distinct, and onActivityResult matches on them together with
     * RESULT_OK. The capture code is an instance constant rather than static, but it is used the
     * same way.
     */
    private static final int REQUEST_PICK_IMAGE = 2;
    private final int REQUEST_CAPTURE_IMAGE = 1;
    private static final int REQUEST_CROP_IMAGE = 3;
    private static final int REQUEST_CHANGE_PWD = 4;
    /**
     * 头像文件名称
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp.jpg";

    /**
     * These static helpers are the only way code outside this class can trigger the private
     * refresh and fetch methods.
     */
    public static void refreshProfile(MyUserInfoActivity myUserInfoActivity) {
        myUserInfoActivity.showProfile();
    }

    public static void requestProfile(MyUserInfoActivity myUserInfoActivity) {
        myUserInfoActivity.fetchProfile();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_myuserinfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.workroom_item_myuserinfo));
        // The cached profile is shown right away, so the screen is not blank while the fetch
        // started in onResume is in flight.
        showProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched on every return to the foreground, including after a child
        // settings screen closes.
        fetchProfile();
    }

    private void fetchProfile() {
        String body = new NoParamRequest2().buildBody();
        MyUserInfoProfileObserver observer = new MyUserInfoProfileObserver(this, this, false);
        // bindToLifecycle ties the request to this activity's lifecycle, so it is disposed with
        // the screen. observeOn moves the result to the main thread, where the observer can touch
        // views.
        ApiClient.getInstance()
                .getApiService()
                .findMyInfo(body)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showProfile() {
        UserProfile userProfile = UserSession.getInstance().getUserProfile();
        // When no profile is cached, every row keeps whatever it already shows.
        if (userProfile != null) {
            siName.setDescription(userProfile.getName());
            mLlPhone.setDescription(StringUtils.maskPhone(userProfile.getMobile()));
            // An empty or missing introduction is replaced with a hint text, so the row is never
            // blank.
            mLlIntroduce.setDescription(!StringUtils.isEmpty(userProfile.getIntroduction()) ? userProfile.getIntroduction() : getText(R.string.workroom_item_myuserinfo_introduce_hint));
            mLlChangeGesture.setDescription(GestureLockUtils.isGestureEnabled() ? R.string.gesture_open : R.string.gesture_unset);
            // When there is no picture URL, an empty string is passed instead. Both drawable
            // arguments are the default head image.
            GlideUtils.loadCircleCropped(getApplicationContext(), mIvHead, R.drawable.ic_default_head, R.drawable.ic_default_head, !StringUtils.isEmpty(userProfile.getPictureUrl()) ? userProfile.getPictureUrl() : "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_PICK_IMAGE == requestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String authority = uri != null ? uri.getAuthority() : null;
            if (!TextUtils.isEmpty(authority)) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null,
                        null, null);
                // If the resolver returns no cursor, a "not found" toast is shown and the flow
                // stops.
                if (null == cursor) {
                    ToastUtils.showShort(getApplicationContext(), "图片未找到");
                    return;
                }
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // moveToFirst() is false for an empty result, and the column index is -1 when the
                // DATA column is absent. Both cases close the cursor before they return.
                if (!cursor.moveToFirst() || columnIndex < 0) {
                    cursor.close();
                    ToastUtils.showShort(getApplicationContext(), "图片未找到");
                    return;
                }
                String imgPath = cursor.getString(columnIndex);
                // The cursor is closed as soon as the path has been read, before control leaves
                // for the cropper.
                cursor.close();
                // The cropper takes a file path in the "path" extra.
                Intent i = new Intent(MyUserInfoActivity.this,
                        CutPictureActivity.class);
                i.putExtra("path", imgPath);
                startActivityForResult(i, REQUEST_CROP_IMAGE);
            } else {
                Intent cutIntent = new Intent(this,
                        CutPictureActivity.class);
                // A null URI passes a null path to the cropper instead of aborting here.
                cutIntent.putExtra("path", uri != null ? uri.getPath() : null);
                startActivityForResult(cutIntent, REQUEST_CROP_IMAGE);
            }
        } else if (REQUEST_CROP_IMAGE == requestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            // The text part of the upload carries this request body; the image travels in a second
            // part.
            String output = new UnpagedPostRequest().buildBody();

            RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), output);
            final String path = data.getStringExtra("path");
            // The path comes from the cropper's "path" extra. If that extra is absent, new
            // File(null) throws NullPointerException.
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The image is sent in the form field "img", under the cropped file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

            ApiClient.getInstance()
                    .getApiService()
                    .uploadHeadIcon(description, body)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyUserInfoUploadObserver(this, this));

        } else if (REQUEST_CHANGE_PWD == requestCode && resultCode == RESULT_OK) {
            // A password change that returns RESULT_OK is followed by logout(), so the session
            // does not continue under the old credentials.
            logout();
        }else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK){
            // The camera wrote its image to the fixed path set in openCamera. This literal
            // "/temp.jpg" must stay equal to TEMP_PHOTO_FILE_NAME, or the cropper will open a
            // different file. The intent data is not read, because the image is already in that
            // file.
            openCropper(Environment.getExternalStorageDirectory() + "/temp.jpg");
        }
    }

    /**
     * A single handler serves six ids. The binding class wires each of them through its own
     * listener.
     */
    @OnClick({R.id.ll_phone, R.id.ll_introduce, R.id.ll_change_login_pwd, R.id.ll_set_gesture, R.id.btn_exit, R.id.ll_version_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                startActivity(new Intent(getApplicationContext(), ConfirmPhoneActivity.class));
                break;
            case R.id.ll_introduce:
                startActivity(new Intent(getApplicationContext(), IntroduceActivity.class));
                break;
            case R.id.ll_change_login_pwd:
                // This is the only child screen started for a result, because its RESULT_OK
                // triggers the logout in onActivityResult.
                startActivityForResult(new Intent(this, ChangeLoginPwdActivity.class), REQUEST_CHANGE_PWD);
                break;
            case R.id.ll_set_gesture:
                openActivity(GestureSettingActivity.class);
                break;
            case R.id.ll_version_info:
                startActivity(new Intent(getApplicationContext(), VersionInfoActivity.class));
                break;
            case R.id.btn_exit:
                // The exit button asks the server to log out instead of only clearing local state.
                logout2();
                break;
        }
    }
    private void logout2() {
        // The loading indicator is shown before the request goes out, and the observer receives
        // the activity as its host.
        showLoading();
        String body = new NoParamRequest().buildBody();

        ApiClient.getInstance()
                .getApiService()
                .logout(body)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyUserInfoRefreshObserver(MyUserInfoActivity.this, MyUserInfoActivity.this));
    }

    @OnClick({R.id.ll_head})
    public void onClick() {
        showPhotoSourceDialog();
    }

    public void showPhotoSourceDialog() {
        // The dialog offers two sheet items, camera and gallery. It can be dismissed with back or
        // a touch outside it, in which case nothing is launched.
        new SelectDialog(this).builder().setCancelable(true).setTitle("请选择操作").setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", SelectDialog.SelectItemColor.Blue,
                        which -> openCamera())

                .addSheetItem("从手机相册选择", SelectDialog.SelectItemColor.Blue,
                        which -> openGallery()).show();
    }

    /**
     * The camera path reaches the cropper through this method. The gallery path builds the same
     * intent inline.
     */
    private void openCropper(String path) {
        Intent intent = new Intent(MyUserInfoActivity.this, CutPictureActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void openCamera() {
        // EXTRA_OUTPUT makes the camera write the full image to external storage root/temp.jpg.
        // This is the file that onActivityResult later hands to the cropper.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME)));
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }
}
