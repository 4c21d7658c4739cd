/*
 * Shows a rating summary: five fixed rows of one to five stars, each labeled with a count of
 * people, plus the overall average as stars and as text. onCreate inflates the layout, binds
 * views, presets each row's stars, sets the title, and then requests the summary using the base
 * request parameters held in GlobalCache. The request runs on an IO thread, and the labels are
 * filled on the main thread. Views must be bound before initData and initView touch them. The
 * request is sent once for each creation of the activity.
 */
package com.obvovex.nursing.activity.userInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.StringUtils;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResMyPraise;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEvaluateActivity extends BaseActivty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    /**
     * Each of the five rows pairs a RatingBar with a label. initData presets the RatingBar to that
     * row's star count, and onSuccess fills the label with the number of people.
     */
    @BindView(R.id.five_star)
    com.hedgehog.ratingbar.RatingBar fiveStar;
    @BindView(R.id.five_star_tv)
    AppCompatTextView fiveStarTv;

    @BindView(R.id.five_star_rl)
    RelativeLayout fiveStarRl;
    @BindView(R.id.four_star)
    com.hedgehog.ratingbar.RatingBar fourStar;
    @BindView(R.id.four_star_tv)
    AppCompatTextView fourStarTv;
    @BindView(R.id.four_star_rl)
    RelativeLayout fourStarRl;
    @BindView(R.id.three_star)
    com.hedgehog.ratingbar.RatingBar threeStar;
    @BindView(R.id.three_star_tv)
    AppCompatTextView threeStarTv;
    @BindView(R.id.three_star_rl)
    RelativeLayout threeStarRl;
    @BindView(R.id.two_star)
    com.hedgehog.ratingbar.RatingBar twoStar;
    @BindView(R.id.two_star_tv)
    AppCompatTextView twoStarTv;
    @BindView(R.id.two_star_rl)
    RelativeLayout twoStarRl;
    @BindView(R.id.one_star)
    com.hedgehog.ratingbar.RatingBar oneStar;
    @BindView(R.id.one_star_tv)
    AppCompatTextView oneStarTv;
    @BindView(R.id.one_star_rl)
    RelativeLayout oneStarRl;
    @BindView(R.id.star)
    RelativeLayout star;
    /**
     * Shows the average rating as stars; starsNumTv shows the same value as text.
     */
    @BindView(R.id.stars_img)
    com.hedgehog.ratingbar.RatingBar starsImg;
    @BindView(R.id.stars_num_tv)
    AppCompatTextView starsNumTv;
    @BindView(R.id.total_star)
    AppCompatTextView totalStar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // Until then every field is null and initData would throw.
        ButterKnife.bind(this);
        initData();
        initView();
        // Sent last so that all labels already exist. The response arrives later, asynchronously.
        myEvaluate();

    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public void initData() {
        super.initData();
        fiveStar.setStar(5);
        fourStar.setStar(4);
        threeStar.setStar(3);
        twoStar.setStar(2);
        oneStar.setStar(1);
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the up arrow and clears the action bar title, so tvTitle and btnTiteBack inside
        // the toolbar act as the title and the navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(R.string.str_my_evaluate);
    }

    /**
     * Only the back button is wired to this method; any other id falls through the default branch
     * and does nothing.
     */
    @OnClick({R.id.btn_tite_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tite_back:
                exit();
                break;
            default:
                break;
        }
    }

    /**
     * 我的评价
     */
    private void myEvaluate() {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(mainThread) delivers the callbacks on the main thread, which they need because
        // they write to views.
        ApiManager.getInstance().getmApi()
                .myEvaluate(ReqCreateParams.myEvaluateParams(GlobalCache.getInstance().getReqBaseParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResMyPraise>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResMyPraise resMyPraise) {
                        // A null response leaves every label at its layout default.
                        if (resMyPraise != null) {
                            starsImg.setStar(resMyPraise.getPraiseStar());
                            // The same average as the stars above, formatted by
                            // StringUtils.fullPayPriceOne.
                            starsNumTv.setText(StringUtils.fullPayPriceOne(resMyPraise.getPraiseStar()));

                            // Each count gets the suffix 人 (people), so a count of 3 shows as
                            // "3人".
                            fiveStarTv.setText(resMyPraise.getStarFiveCount() + "人");
                            fourStarTv.setText(resMyPraise.getStarFourCount() + "人");
                            threeStarTv.setText(resMyPraise.getStarThreeCount() + "人");
                            twoStarTv.setText(resMyPraise.getStarTwoCount() + "人");
                            oneStarTv.setText(resMyPraise.getStarOneCount() + "人");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only failures give feedback. onDataErr, onExitLogin and onFinish are
                        // empty, so those paths leave the screen unchanged.
                        showToast(msg);
                    }

                    @Override
                    public void onDataErr(String msg) {

                    }

                    @Override
                    public void onExitLogin() {

                    }
                });
    }
}
