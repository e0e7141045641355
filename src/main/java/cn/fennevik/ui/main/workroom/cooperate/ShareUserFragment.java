/*
 * Shows the signed-in user's card: name, mobile, introduction, a circular avatar, and a blurred
 * copy of the avatar as the background. init reads the profile once from UserSession and records
 * whether the host is ShareUserActivity. If the profile is null, the views stay empty and both
 * click targets do nothing. The phone icon opens a confirm dialog that opens the dialer. The share
 * button opens ShareDialogFragment, and the link and description it gets depend on the host
 * activity.
 */
package cn.fennevik.ui.main.workroom.cooperate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.ShareDialogFragment;
import cn.fennevik.ui.main.workroom.ShareUserActivity;

import unnamed.ActionDialog;
import unnamed.GlideUtils;
import unnamed.UserSession;

public class ShareUserFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.btn_share)
    Button mBtnShare;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    private UserProfile mUserProfile;
    /**
     * Set true only when the host activity is ShareUserActivity; it chooses between the customer
     * share link and the cooperation share link.
     */
    public boolean mFromShareActivity = false;
    /**
     * Kept in a field so that the button lambdas can dismiss it; each showCallDialog call replaces
     * it with a new dialog.
     */
    private ActionDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shareuser;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUserProfile = UserSession.getInstance().getUserProfile();
        if (getActivity() instanceof ShareUserActivity) {
            mFromShareActivity = true;
        }
        bindData();
    }

    private void bindData() {

        if (mUserProfile != null) {
            mTvName.setText(mUserProfile.getName());
            mTvMobile.setText(mUserProfile.getMobile());
            // blurred avatar as page background
            Glide.with(getContext()).load(mUserProfile.getPictureUrl()).placeholder(android.R.color.darker_gray).bitmapTransform(
                    new Transformation[]{new BlurTransformation(getContext(), 23, 4)})
                    .into(mIvBackground);
            GlideUtils.loadCircleCropped(getContext(), mIvHead, R.drawable.ic_default_head, R.drawable.ic_default_head, mUserProfile.getPictureUrl());
            mTvSub.setText(mUserProfile.getIntroduction());
        }

    }

    @OnClick({R.id.iv_phone, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                if (mUserProfile != null) {
                    showCallDialog(mUserProfile.getMobile());
                }
                break;
            case R.id.btn_share:
                if (mUserProfile == null) {
                    break;
                }
                ShareDialogFragment sharefragment = new ShareDialogFragment();
                Bundle mShareBundle = new Bundle();
                // The title is formatted from the name and the enterprise name. mShareUrl and
                // mShareDes are declared on the same line and assigned in the branch below.
                String mShareTitle = getString(R.string.share_user_title, mUserProfile.getName(), mUserProfile.getEnterpirseName()), mShareUrl, mShareDes;
                // Inside ShareUserActivity, the share points to the customer link, and the
                // description names the enterprise. Anywhere else, it uses the cooperation link
                // and a fixed description.
                if (mFromShareActivity) {
                    mShareUrl = URLChooser.getShareToCustomerUrl();
                    mShareDes = getString(R.string.share_user_des, mUserProfile.getEnterpirseName());
                } else {
                    mShareUrl = URLChooser.getCooperateShareOutUrl();
                    mShareDes = getString(R.string.share_cooperation_des);
                }
                String mShareImg = mUserProfile.getPictureUrl();
                // ShareDialogFragment receives these four strings as its arguments under these
                // keys.
                mShareBundle.putString("extra_share_url", mShareUrl);
                mShareBundle.putString("extra_share_title", mShareTitle);
                mShareBundle.putString("extra_share_des", mShareDes);
                mShareBundle.putString("extra_share_img_url", mShareImg);
                sharefragment.setArguments(mShareBundle);
                sharefragment.show(getChildFragmentManager(), "sharedialogfragment");
                break;
        }
    }

    private void showCallDialog(String phone) {
        mDialog = new ActionDialog(getContext());
        mDialog.setCancelable(true);
        mDialog.setTitle(phone);
        // Both lambdas read the mDialog field, which still refers to this dialog until the next
        // showCallDialog call.
        mDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), (v -> mDialog.dismiss()));
        mDialog.setPositiveButton(getResources().getString(R.string.consumer_call), (v -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call starts
            // without the user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            mDialog.dismiss();
        }));
        // Showing a dialog on a finishing activity can fail, so the dialog is skipped in that
        // case; the isShowing check also prevents a second show.
        if (!getActivity().isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
