/*
 * Shows the signed-in user's profile and lets them change the avatar, work phone and address, then
 * save those three values to the server. onCreate binds the views, takes the cached user from
 * AccountModel, then asks the server for fresh data, which myInfoData writes into the text views.
 * Phone and address edits come back from child screens through onActivityResult and are written
 * into both the views and mUserInfo. A picked avatar is cropped into the cache directory, then the
 * cropped copy is uploaded through a token-then-file request chain whose result lands in mHeadImg.
 * mExitCode, set by whichever button started a save, decides how a successful myInfoUpdate leaves
 * the screen.
 */
package com.obvovex.nursing.activity.userInfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.dalmeto.base.BaseActivty;
import com.dalmeto.base.util.LogUtils;
import com.dalmeto.base.util.MaterialDialogsHelper;
import com.obvovex.nursing.R;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.interfaces.IPermission;
import com.obvovex.nursing.models.AccountModel;
import com.lz.commonlibrary.utils.BasicUiUtils;
import com.lz.commonlibrary.utils.ListUtils;
import com.lz.commonlibrary.widget.CircleImageView;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.StringUtils;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResFile;
import com.belvalin.insurance.datalibrary.result.ResQiniuToken;
import com.belvalin.insurance.datalibrary.result.ResultBaseBean;
import com.belvalin.insurance.datalibrary.result.ResultObject;

import java.io.File;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivty implements IPermission {
    /**
     * Created lazily by getPermission, so every permission request reuses one instance bound to
     * this activity.
     */
    RxPermissions rxPermissions;
    final int CHECK_PICTURES_PERMISSION_CODE = 2001;
    /**
     * Request code for ModifyPhoneActivity; its result is read under the "modify_phone_num" extra
     * in onActivityResult.
     */
    final int MODIFY_PHONE_NUM_CODE = 2002;
    final int MODIFY_ADDRESS_CODE = 2003;                                //修改地址
    /**
     * Request code for the image selector; the chosen paths come back under the "select_result"
     * extra.
     */
    public static final int REQUEST_HEAD_IMAGE = 2000;
    /**
     * Paths returned by the image selector; only the first entry is cropped and uploaded.
     */
    List<String> upoloadImgs;

    /**
     * Cache path of the square crop, built in beginCrop and later loaded into userHeadImg by both
     * handleCrop and the upload subscriber.
     */
    String headImgPath = null;
    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_head_img)
    CircleImageView userHeadImg;                  //头像
    @BindView(R.id.user_head_rl)
    RelativeLayout userHeadRl;
    @BindView(R.id.user_name_tv_tag)
    AppCompatTextView userNameTvTag;
    @BindView(R.id.user_name_tv)
    AppCompatTextView userNameTv;                         //  姓名
    @BindView(R.id.return_arrow_img)
    AppCompatImageView returnArrowImg;
    @BindView(R.id.user_name_rl)
    RelativeLayout userNameRl;
    @BindView(R.id.user_sex_tv)
    AppCompatTextView userSexTv;                          //性别
    @BindView(R.id.user_sex_rl)
    RelativeLayout userSexRl;
    @BindView(R.id.user_birth_tv_tag)
    AppCompatTextView userBirthTvTag;
    @BindView(R.id.user_birth_tv)
    AppCompatTextView userBirthTv;                       //  出生
    @BindView(R.id.user_birth_rl)
    RelativeLayout userBirthRl;
    @BindView(R.id.phone_num_tv_tag)
    AppCompatTextView phoneNumTvTag;
    @BindView(R.id.phone_num_tv)
    AppCompatTextView phoneNumTv;                        //  手机号
    @BindView(R.id.phone_num_arrow_img)
    AppCompatImageView phoneNumArrowImg;
    @BindView(R.id.phone_num_rl)
    RelativeLayout phoneNumRl;
    @BindView(R.id.mail_box_tv_tag)
    AppCompatTextView mailBoxTvTag;
    @BindView(R.id.mail_box_tv)
    AppCompatTextView mailBoxTv;                        //  邮箱
    @BindView(R.id.mail_box_rl)
    RelativeLayout mailBoxRl;
    @BindView(R.id.address_tv_tag)
    AppCompatTextView addressTvTag;
    @BindView(R.id.address_tv)
    AppCompatTextView addressTv;                        //  地址
    @BindView(R.id.address_arrow_img)
    AppCompatImageView addressArrowImg;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.ID_num_tv_tag)
    AppCompatTextView IDNumTvTag;
    @BindView(R.id.ID_num_tv)
    AppCompatTextView IDNumTv;                         //  身份证号
    @BindView(R.id.ID_num_rl)
    RelativeLayout IDNumRl;
    @BindView(R.id.assess_grade_tv_tag)
    AppCompatTextView assessGradeTvTag;
    @BindView(R.id.assess_grade_tv)
    AppCompatTextView assessGradeTv;                       //  评估等级
    @BindView(R.id.assess_grade_rl)
    RelativeLayout assessGradeRl;
    @BindView(R.id.job_tv_tag)
    AppCompatTextView jobTvTag;
    @BindView(R.id.job_tv)
    AppCompatTextView jobTv;                            //  职务
    @BindView(R.id.job_rl)
    RelativeLayout jobRl;
    @BindView(R.id.mechanism_tv_tag)
    AppCompatTextView mechanismTvTag;
    @BindView(R.id.mechanism_tv)
    AppCompatTextView mechanismTv;                         //   机构
    @BindView(R.id.mechanism_rl)
    RelativeLayout mechanismRl;
    /**
     * User read once in initData; the child screens' edits are written into it. The back button
     * compares the views with the user as last loaded or saved, which GlobalCache keeps.
     */
    private User mUserInfo;
    /**
     * 0 when the save comes from the back-button dialog, 1 when it comes from the save button;
     * myInfoUpdate reads it on success to choose how to leave.
     */
    private int mExitCode;
    /**
     * File value returned by a finished upload; it stays null until then, so a non-empty value is
     * what marks the avatar as changed.
     */
    private String mHeadImg;               //头像


    @Override
    public RxPermissions getPermission() {
        // The instance is built on first use and the same one is returned afterwards.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches tvTitle and before any callback writes to
        // the text views.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initData();
        initView();
        // The refresh is requested only after initData, so mUserInfo already holds the cached user
        // while the request is in flight.
        myInfo();
    }


    @Override
    public void initData() {
        super.initData();
        mUserInfo = AccountModel.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The action bar's own title and up arrow are blanked because the layout's tvTitle and
        // btnTiteBack take their place.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(R.string.user_info_str);
        tvTiteRight.setVisibility(View.VISIBLE);
        tvTiteRight.setText(R.string.save);

    }


    /**
     * 查询个人信息
     */
    public void myInfo() {
        // The loading dialog is shown in onStart and hidden in onFinish; a failure is shown as a
        // toast, while the data-error and logout callbacks are empty, so a failed refresh leaves
        // the fields as the layout drew them.
        addSubscription(AccountModel.getInstance().refreshUserInfo(), new ApiCallback<ResultObject<User>>() {

            @Override
            public void onExitLogin() {

            }

            @Override
            public void onDataErr(String errorStr) {

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultObject<User> object) {
                // The response body is passed as is; myInfoData does nothing when it is null.
                myInfoData(object.getResponse());
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onFailure(String errorStr) {
                showToast(errorStr);
            }
        });
    }

    public void myInfoData(User object) {
        if (object != null) {
            // The avatar view shows the user's avatar, or the default drawable when there is none
            // or it fails to load.
            Glide.with(this)
                    .load(object.getAvatar())
                    .error(R.drawable.default_pic)
                    .crossFade()
                    .centerCrop()
                    .into(userHeadImg);
            // A null avatar is stored as "" before caching, so the cached user never carries a
            // null avatar.
            object.setAvatar(object.getAvatar() == null ? "" : object.getAvatar());
            // The refreshed user goes to GlobalCache, where the back button compares with it, while
            // mUserInfo keeps the instance read in initData.
            GlobalCache.getInstance().saveUser(object);
            userNameTv.setText(object.getFullname() == null ? "" : object.getFullname());
            IDNumTv.setText(object.getIdNo() == null ? "" : object.getIdNo());
            // Gender "M" shows the male label; every other value, null included, shows the female
            // label.
            if ("M".equals(object.getGender())) {
                userSexTv.setText(getString(R.string.str_man));
            } else {
                userSexTv.setText(getString(R.string.str_woman));
            }
            userBirthTv.setText(object.getBirthday() == null ? "" : object.getBirthday());
            // The phone row shows workPhone, the same field the back button compares and the save
            // sends.
            phoneNumTv.setText(object.getWorkPhone() == null ? "" : object.getWorkPhone());
            mailBoxTv.setText(object.getEmail() == null ? "" : object.getEmail());
            addressTv.setText(object.getAddress() == null ? "" : object.getAddress());
            jobTv.setText(object.getPosition() == null ? "" : object.getPosition());
            mechanismTv.setText(object.getOrgName() == null ? "" : object.getOrgName());
        }
    }

    /**
     * 更新个人信息
     */
    public void myInfoUpdate(final String avatar, final String workPhone, final String address) {
        // Sends the avatar, work phone and address; success is counted only when errorCode is 0.
        addSubscription(AccountModel.getInstance().myInfoUpdate(avatar, workPhone, address), new ApiCallback<ResultBaseBean>() {
            @Override
            public void onSuccess(ResultBaseBean object) {
                if (object.errorCode == 0) {
                    // An empty avatar means no new upload was made, so the cached avatar is left
                    // alone; otherwise mUserInfo takes the new value and is cached again.
                    if (!TextUtils.isEmpty(avatar)) {
                        mUserInfo.setAvatar(avatar);
                        GlobalCache.getInstance().saveUser(mUserInfo);
                    }
                    // Example: the back dialog sets mExitCode to 0, so success calls exit(); the
                    // save button sets 1, so success shows a toast and calls finishActivity().
                    if (mExitCode == 0) {
                        exit();
                    } else {
                        showToast("保存成功！");
                        finishActivity();
                    }
                    // handleCrop also sets result code 50000 after a successful crop; here it is
                    // set only when errorCode is 0.
                    setResult(50000);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String errorStr) {
                // Failures and data errors are shown as a toast, and the screen stays open so the
                // user can retry.
                showToast(errorStr);
            }

            @Override
            public void onExitLogin() {

            }

            @Override
            public void onDataErr(String errorStr) {
                showToast(errorStr);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD_IMAGE) {
            // 获取返回的图片列表
            if (resultCode == RESULT_OK) {
                if (upoloadImgs != null) {
                    // The previous selection is cleared and dropped before the new list replaces
                    // it.
                    upoloadImgs.clear();
                    upoloadImgs = null;
                }
                upoloadImgs = data.getStringArrayListExtra("select_result");
                if (!ListUtils.isEmpty(upoloadImgs)) {
                    // The crop writes a square copy of the selected file to headImgPath, and
                    // handleCrop uploads that copy under a per-user directory.
                    beginCrop(Uri.fromFile(new File(upoloadImgs.get(0))));
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop results come back under the crop library's own request code, not
            // REQUEST_HEAD_IMAGE.
            handleCrop(resultCode, data);
        } else if (requestCode == MODIFY_PHONE_NUM_CODE) {            //修改手机号
            if (data != null && data.getStringExtra("modify_phone_num") != null) {
                String newPhoneNum = data.getStringExtra("modify_phone_num");
                // A value that fails StringUtils.isValidate is dropped, so neither the view nor
                // the model changes.
                if (StringUtils.isValidate(newPhoneNum)) {
                    phoneNumTv.setText(newPhoneNum);
                    // The new number is shown in the phone row and stored as the user's work phone.
                    mUserInfo.setWorkPhone(newPhoneNum);
                }
            }
        } else if (requestCode == MODIFY_ADDRESS_CODE) {            //修改  地址
            if (data != null && data.getStringExtra("modify_address") != null) {
                String newAddress = data.getStringExtra("modify_address");
                // The same check applies to addresses; an address that fails validation leaves the
                // shown address in place.
                if (StringUtils.isValidate(newAddress)) {
                    addressTv.setText(newAddress);
                    mUserInfo.setAddress(newAddress);
                }
            }
        }
    }


    @OnClick({R.id.user_head_rl, R.id.phone_num_rl, R.id.address_rl, R.id.btn_tite_back, R.id.tv_tite_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tite_back:
                // Marks this as the back-flow, so a save started from the dialog ends in exit().
                mExitCode = 0;
                // Without a user there is nothing to compare, so the screen simply exits.
                if (mUserInfo == null) {
                    exit();
                } else {
                    User loaded = AccountModel.getInstance().getUserInfo();
                    String workPhone = loaded.workPhone;
                    String address = loaded.address;
                    // Null or empty values become "" so the comparisons below cannot throw;
                    // example: workPhone null and an empty phone view count as unchanged.
                    workPhone = TextUtils.isEmpty(workPhone) ? "" : workPhone;
                    address = TextUtils.isEmpty(address) ? "" : address;
                    // 头像、手机号、地址都未修改时直接退出，否则询问是否保存
                    if (TextUtils.isEmpty(mHeadImg) && workPhone.equals(BasicUiUtils.getTextViewStr(phoneNumTv))
                            && address.equals(BasicUiUtils.getTextViewStr(addressTv))) {
                        exit();
                    } else {
                        // exitPage asks whether to save when the avatar, phone or address differs
                        // from the values loaded at start.
                        exitPage();
                    }
                }
                break;
            case R.id.tv_tite_right:               //保存按钮
                // Marks this as a save-button save, so success shows a toast and then finishes.
                mExitCode = 1;
                // mHeadImg is null until an upload finishes, so saving without a new avatar sends
                // null and myInfoUpdate leaves the cached avatar alone.
                myInfoUpdate(mHeadImg, BasicUiUtils.getTextViewStr(phoneNumTv), BasicUiUtils.getTextViewStr(addressTv));
                break;
            case R.id.user_head_rl:  //上传头像
                // RxPermissions emits a single Boolean for the three permissions, true only when
                // all are granted.
                getPermission().request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(UserInfoActivity.this, MultiImageSelectorActivity.class);
                            // These extras are read by MultiImageSelectorActivity: the camera
                            // entry is shown and the count mode is 0.
                            intent.putExtra("show_camera", true);
                            intent.putExtra("select_count_mode", 0);
                            startActivityForResult(intent, REQUEST_HEAD_IMAGE);
                        } else {
                            // When any permission is refused the picker is not opened and a toast
                            // asks the user to allow storage and camera.
                            showToast("请打开读写sd卡和调用相机的权限");
                        }
                    }
                });
                break;
            case R.id.phone_num_rl:
                Intent phoneIntent = new Intent(this, ModifyPhoneActivity.class);
                // The current on-screen value is passed so the child screen can prefill it; the
                // new value returns under the same key.
                phoneIntent.putExtra("modify_phone_num", BasicUiUtils.getTextViewStr(phoneNumTv));
                startActivityForResult(phoneIntent, MODIFY_PHONE_NUM_CODE);
                break;
            case R.id.address_rl:
                Intent addressIntent = new Intent(this, ModifyAddressActivity.class);
                addressIntent.putExtra("modify_address", BasicUiUtils.getTextViewStr(addressTv));
                startActivityForResult(addressIntent, MODIFY_ADDRESS_CODE);
                break;
            default:
                break;
        }
    }

    private void beginCrop(Uri source) {
        // The name joins userId and the current time in milliseconds, so each crop gets a new
        // file; example: user "42" at time 1000 gives ".../421000headImg.jpeg".
        headImgPath = getCacheDir().getAbsolutePath() + File.separator + mUserInfo.getUserId() + new Date().getTime() + "headImg.jpeg";
        Uri destination = Uri.fromFile(new File(headImgPath));
        // asSquare forces a 1:1 crop; the result returns to onActivityResult with
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {
            // On a successful crop the file named by the current avatar value is deleted if it
            // exists on this device; null is mapped to "" because the File constructor throws on
            // null.
            File deleFile = new File(mUserInfo.getAvatar() == null ? "" : mUserInfo.getAvatar());
            if (deleFile != null && deleFile.exists()) {
                deleFile.delete();
            }
            // The result code is set before the cropped image is shown, so a caller sees the
            // change even if no save follows.
            setResult(50000);
            Glide.with(this)
                    .load(headImgPath)
                    .centerCrop()
                    .into(userHeadImg);
            // The upload directory comes from StringUtils.getFileDir with the user's id.
            final String dir = StringUtils.getFileDir(mUserInfo.userId);
            upLoadImg(dir, headImgPath);
        } else if (resultCode == Crop.RESULT_ERROR) {
            // The crop library packs its error into the result intent, and Crop.getError takes it
            // back out for the toast.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //是否保存修改
    public void exitPage() {
        // Both choices dismiss the dialog first; the positive choice saves and, with mExitCode
        // already 0, success then calls exit(), while the negative choice exits without saving.
        MaterialDialogsHelper.showDialog(UserInfoActivity.this, "是否保存修改？", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                if (DialogAction.POSITIVE == which) {
                    // The phone and address sent are the on-screen values, so edits made in the
                    // child screens are included.
                    myInfoUpdate(mHeadImg, BasicUiUtils.getTextViewStr(phoneNumTv), BasicUiUtils.getTextViewStr(addressTv));
                } else if (DialogAction.NEGATIVE == which) {
                    exit();
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param dir
     * @param fileName
     */
    void upLoadImg(final String dir, final String fileName) {
        //上传图片一般顺序两步,1:获取uploadToken然后执行文件上传
        ApiManager.getInstance().getmApi().
                uploadFileToken(ReqCreateParams.requestBaseParams(GlobalCache.getInstance().getReqBaseParams()))
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResQiniuToken, String>() {
                    // Only the token string from the first response is passed down the chain.
                    @Override
                    public String call(ResQiniuToken resQiniuToken) {
                        return resQiniuToken.token;
                    }
                }).flatMap(new Func1<String, Observable<ResFile>>() {
            @Override
            public Observable<ResFile> call(String uploadToken) {

                // flatMap starts the file upload only after the token arrives; subscribeOn places
                // both requests on the io scheduler, and observeOn brings the result back to the
                // main thread.
                return ApiManager.getInstance().getmApi().uploadFile(
                        ReqCreateParams.uploadFileParams(uploadToken, dir, new File(fileName)));
            }

        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResFile>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error in either step is logged and shown, and mHeadImg keeps its earlier
                    // value, so no new avatar is sent on save.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        showToast("头像上传失败");
                    }

                    @Override
                    public void onNext(ResFile resFile) {
                        // The server's file value becomes the avatar that the save button and the
                        // back check use.
                        mHeadImg = resFile.file;
                        // The view shows the uploaded crop at headImgPath.
                        Glide.with(UserInfoActivity.this)
                                .load(headImgPath)
                                .centerCrop()
                                .into(userHeadImg);

                    }

                });
    }
}
