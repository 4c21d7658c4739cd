/*
 * Shows the signed-in user's profile tab (avatar, name, star rating and a level badge) and opens
 * other screens when its rows are tapped. The root view is inflated once and reused across view
 * recreations. ButterKnife binds the fields in onCreateView and releases them in onDestroyView.
 * Once the view exists, setViews fills it from AccountModel's cached user, then loadData asks for
 * a refreshed user and fills it again on success, with a loading dialog shown meanwhile; onResume
 * reloads only the avatar, from GlobalCache.
 */
package com.obvovex.nursing.activity.main;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hedgehog.ratingbar.RatingBar;
import com.dalmeto.base.BaseFragment;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.set.SettingActivity;
import com.obvovex.nursing.activity.userInfo.MyEvaluateActivity;
import com.obvovex.nursing.activity.userInfo.UserInfoActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.AccountModel;
import com.lz.commonlibrary.widget.CircleImageView;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.result.ResultObject;

/**
 * function: 我的
 */
public class MyFragment extends BaseFragment {
    /**
     * Host activity, set in onCreate by a cast, so this fragment must be attached to a
     * MainActivity or that cast throws ClassCastException.
     */
    private MainActivity activity;

    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.set)
    AppCompatTextView set;
    @BindView(R.id.my_evaluate_rl)
    RelativeLayout myEvaluateRl;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.ratingbar_praisestar_num)
    AppCompatTextView ratingbarPraisestarNum;
    @BindView(R.id.service_telephone_rl)
    RelativeLayout serviceTelephoneRl;
    @BindView(R.id.line)
    AppCompatImageView line;
    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    @BindView(R.id.my_evaluate)
    AppCompatTextView myEvaluate;
    @BindView(R.id.service_telephone)
    AppCompatTextView serviceTelephone;
    @BindView(R.id.mine_name)
    AppCompatTextView mineName;
    @BindView(R.id.user_info)
    AppCompatTextView userInfo;
    @BindView(R.id.ratingbar_praisestar)
    RatingBar ratingbarPraisestar;
    @BindView(R.id.mine_head_rl)
    RelativeLayout mineHeadRl;
    @BindView(R.id.iv_level)
    AppCompatImageView ivLevel;

    Unbinder unbinder;
    private View mRootView;

    /**
     * Last user shown by setViews; it is written only there.
     */
    private User mUserInfo;

    /**
     * These status hooks are left empty, so calls to them change nothing on this screen.
     */
    @Override
    public void showMSVLoading() {

    }

    @Override
    public void showMSVContent() {

    }

    @Override
    public void showMSVNetErr() {

    }

    @Override
    public void showMSVUnknowErr() {

    }

    @Override
    public void showMSVEmpty() {

    }

    @Override
    public void initViews() {
        // Runs the base setup first, then paints whatever user is already cached so the screen is
        // filled before the network refresh answers.
        super.initViews();
        setViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreations so the same view tree is reused rather
        // than rebuilt.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.mine, container, false);
        }
        // A reused root may still be attached to its old container; Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        // Binding must run on every creation because onDestroyView unbinds, which nulls all the
        // view fields.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field references set up in onCreateView; it relies on onCreateView having
        // assigned unbinder.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the head image only when a cached user exists: the user's avatar, or the bundled
        // default when there is none or it fails to load.
        if (GlobalCache.getInstance().gerUserInfo() != null) {

            Glide.with(this).load(GlobalCache.getInstance().gerUserInfo().getAvatar()).error(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().centerCrop().into(mineHead);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: fields are bound by now, so initViews can paint the cached user before
        // loadData starts the refresh.
        initViews();
        loadData();
    }

    /**
     * The loading dialog is shown in onStart and hidden in onFinish. Only onSuccess repaints, and
     * it calls setViews, which rereads AccountModel instead of using the returned model, so the
     * screen changes only if AccountModel's cached user changed.
     */
    void loadData() {
        addSubscription(AccountModel.getInstance().refreshUserInfo(), new ApiCallback<ResultObject<User>>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onExitLogin() {
            }

            @Override
            public void onDataErr(String msg) {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultObject<User> model) {
                setViews();
            }
        });

    }

    /**
     * Does nothing while AccountModel holds no user. A null fullname shows as empty text and a
     * null praiseStar as zero stars. If position is non-null and equals the one title tested here,
     * the nurse badge is shown and the service-telephone row is hidden; any other value, null
     * included, gets the assistant badge with the row visible.
     */
    void setViews() {
        if (AccountModel.getInstance().getUserInfo() != null) {
            mUserInfo = AccountModel.getInstance().getUserInfo();
            Glide.with(this).load(mUserInfo.getAvatar()).error(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().centerCrop().into(mineHead);
            mineName.setText(mUserInfo.fullname == null? "" : mUserInfo.fullname);
            ratingbarPraisestar.setStar(mUserInfo.praiseStar == null ? 0 : mUserInfo.praiseStar);
            if(mUserInfo.position!=null&&mUserInfo.position.equals("专业护士")){
                ivLevel.setImageResource(R.drawable.mine_occupational_nurse);
                serviceTelephoneRl.setVisibility(View.GONE);
            }else{
                ivLevel.setImageResource(R.drawable.mine_nursing_assistant);
                serviceTelephoneRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The user-info, evaluation and settings rows each open their screen through startActy; a
     * listed id with no case falls through the switch without action.
     */
    @OnClick({R.id.user_info_rl, R.id.my_evaluate_rl, R.id.setting_rl, R.id.service_telephone_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_info_rl:    //基本资料
                startActy(UserInfoActivity.class);
                break;
            case R.id.my_evaluate_rl:
                startActy(MyEvaluateActivity.class);
                break;
            case R.id.setting_rl:
                startActy(SettingActivity.class);
                break;
        }
    }
}
