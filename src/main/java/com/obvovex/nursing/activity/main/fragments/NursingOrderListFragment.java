/*
 * Shows a list of nursing orders in one of three modes, picked by the "type" argument read in
 * onCreate: today's nursing, waiting nursing or finished records. onCreateView inflates the
 * layout, binds the views and then calls initViews. initViews sets the title and the title-bar
 * icon, writes the mode into App.getInstance().mType, where the item holders read it, and builds
 * the adapter once. Item clicks, pull-to-refresh, load-more and calendar picks are passed on to
 * the presenter. The showMSV* overrides switch the MultiStateView and the EasyRecyclerView between
 * content, empty, loading and error states.
 */
package com.obvovex.nursing.activity.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalmeto.base.BaseFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.obvovex.nursing.App;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.canledar.CalendarPickActivity;
import com.obvovex.nursing.activity.main.adapter.NursingOrderListAdapter;
import com.lz.commonlibrary.utils.DensityUtils;
import com.meetme.android.multistateview.MultiStateView;

/**
 * Function:
 * 订单列表
 * <p>
 * 今日护理  等待护理    所有完成记录
 */
@RequiresPresenter(NursingOrderListPresenter.class)
public class NursingOrderListFragment extends BaseFragment<NursingOrderListPresenter> {

    @BindView(R.id.iv_title_right)
    AppCompatImageView ivTitleRight;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.line)
    View line;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After that the
     * bound view fields are null again.
     */
    Unbinder unbinder;
    @BindView(R.id.easyrlv)
    EasyRecyclerView easyrlv;
    @BindView(R.id.msv_layout)
    MultiStateView msvLayout;

    /**
     * Mode constants stored in type and mirrored into App.getInstance().mType.
     * NursingOrderListHolder compares against TodayNursing when it formats its time text.
     */
    public static final int TodayNursing = 1;
    public static final int WatingNursing = 2;
    public static final int FinishedNursing = 3;
    /**
     * Defaults to TodayNursing and is overwritten in onCreate whenever arguments are present.
     */
    public int type = TodayNursing;

    /**
     * Built only on the first initViews. A later view recreation reuses the same adapter, with its
     * items and listeners, and attaches it to the new EasyRecyclerView.
     */
    NursingOrderListAdapter adapter = null;

    /**
     * Request code for CalendarPickActivity. onActivityResult matches only this code; every other
     * code goes to super.
     */
    final int REQUEST_CALENDARPICKACTIVITY_CODE = 2000;

    /**
     * strDay, flag, mDateFlag and mRefreshDate are all filled from the calendar picker's result in
     * onActivityResult, before refresh is called.
     */
    public String strDay;
    public int flag;
    public int mDateFlag;
    public String mRefreshDate;

    @Override
    public void initViews() {
        super.initViews();
        // Configures the title bar per mode. A type matching no case, such as 0 from arguments
        // that lack "type", leaves the title and icon untouched.
        switch (type) {
            case TodayNursing:
                tvTitle.setText(getString(R.string.today_nursing));
                // With false, showMsg shows the icon_msg_new drawable on the title-bar button.
                showMsg(false);
                // Shared with the holders, so the last fragment to run initViews decides how every
                // holder formats its time.
                App.getInstance().mType = TodayNursing;
                break;
            case WatingNursing:
                tvTitle.setText(getString(R.string.wating_nursing));
                line.setVisibility(View.VISIBLE);
                showCalendar();
                App.getInstance().mType = WatingNursing;
                break;
            case FinishedNursing:
                tvTitle.setText(getString(R.string.finished));
                App.getInstance().mType = FinishedNursing;
                break;
        }

        if (adapter == null) {
            // The flag passed is true for the waiting and finished modes and false only for
            // today's nursing.
            adapter = new NursingOrderListAdapter(getContext(), type != TodayNursing);
            adapter.setOnItemClickListener(itemClickListener);
            switch (type) {
                case TodayNursing:
                    break;
                case WatingNursing:
                case FinishedNursing:
                    // Only the waiting and finished lists are paged. Today's list gets no
                    // load-more footer, so loadMoreListener never fires for it.
                    adapter.setMore(R.layout.view_more, loadMoreListener);
                    break;
            }
            // Showing or clicking the no-more footer calls resumeMore, which rearms the adapter's
            // load-more state.
            adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
                @Override
                public void onNoMoreShow() {
                    adapter.resumeMore();
                }

                @Override
                public void onNoMoreClick() {
                    adapter.resumeMore();
                }
            });
            // The error footer does the same, so showing it or tapping it rearms loading.
            adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
                @Override
                public void onErrorShow() {
                    adapter.resumeMore();
                }

                @Override
                public void onErrorClick() {
                    adapter.resumeMore();
                }
            });
        }
        // Attaches the adapter with a progress view. The layout manager is set after this, so it
        // too must be in place before items can lay out.
        easyrlv.setAdapterWithProgress(adapter);
        easyrlv.setRefreshListener(refreshListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        easyrlv.setLayoutManager(manager);
        // Uses transparent 15dp dividers, which act as plain spacing between cards.
        DividerDecoration decoration = new DividerDecoration(
                getResources().
                        getColor(R.color.transparent),
                DensityUtils.dp2px(getActivity().getApplicationContext(), 15));
        easyrlv.addItemDecoration(decoration);
        easyrlv.getSwipeToRefresh().setColorSchemeColors(
                getResources().getColor(R.color.google_blue),
                getResources().getColor(R.color.google_red),
                getResources().getColor(R.color.google_green),
                getResources().getColor(R.color.google_yellow));
    }

    /**
     * These three listeners are field initializers, so they already exist when initViews first
     * passes them to the adapter and the list.
     */
    RecyclerArrayAdapter.OnItemClickListener itemClickListener = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            getPresenter().itemClick(position);
        }
    };
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getPresenter().refresh();
        }
    };
    RecyclerArrayAdapter.OnLoadMoreListener loadMoreListener = new RecyclerArrayAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            getPresenter().loadMore();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, and 0 matches none of the mode
            // cases.
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nursinglist, container, false);
        // Binding has to happen before initViews, because initViews dereferences tvTitle, line,
        // easyrlv and ivTitleRight.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @OnClick(R.id.iv_title_right)
    public void onClick() {
        // Only the waiting mode reacts to the title-bar button, by opening the calendar picker for
        // a result.
        switch (type) {
            case TodayNursing:
                break;
            case WatingNursing:
                startActyForResult(CalendarPickActivity.class, REQUEST_CALENDARPICKACTIVITY_CODE);
                break;
            case FinishedNursing:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CALENDARPICKACTIVITY_CODE:
                // Only the result code 50000 with non-null data is accepted. Anything else is
                // ignored.
                if (50000 == resultCode) {
                    if (null != data) {
                        strDay = data.getStringExtra("value");
                        flag = data.getIntExtra("flag", 0);
                        mDateFlag = 1;
                        mRefreshDate = strDay;
                        // An empty or missing "value" still updates the fields but does not
                        // trigger a refresh.
                        if (!TextUtils.isEmpty(strDay)) { //根据选择的时间刷新
                            getPresenter().refresh();
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields, which is why the showMSV* methods check for null
        // before touching views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the update while the list shows no rows, for example on the first resume before
        // data arrives.
        if (easyrlv.getRecyclerView().getChildCount() == 0) return;
        switch (type) {
            case TodayNursing:
            case WatingNursing:
                // Writes the detail held in App.getInstance() back into the adapter at the stored
                // position, so changes made elsewhere appear on return. Finished records are never
                // patched here.
                if (App.getInstance().nursingDetail != null)
                    adapter.update(App.getInstance().nursingDetail, App.getInstance().position);
                break;
            case FinishedNursing:
                break;
        }
    }

    /**
     * Makes the title-bar button visible and puts the calendar icon on it. This is used only for
     * the waiting mode.
     */
    public void showCalendar() {
        if (ivTitleRight.getVisibility() != View.VISIBLE)
            ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.icon_calendar);
    }

    @Override
    public void showMSVContent() {
        if (null == msvLayout) return;
        msvLayout.setState(MultiStateView.ContentState.CONTENT);
        if (null == easyrlv) return;
        easyrlv.showRecycler();
    }

    @Override
    public void showMSVEmpty() {
        if (null == msvLayout) return;
        // The outer state stays CONTENT, and the empty look comes from EasyRecyclerView's own
        // empty view.
        msvLayout.setState(MultiStateView.ContentState.CONTENT);
        if (null == easyrlv) return;
        easyrlv.showEmpty();
    }

    @Override
    public void showMSVLoading() {
        if (null == msvLayout) return;
        msvLayout.setState(MultiStateView.ContentState.LOADING);
    }

    @Override
    public void showMSVNetErr() {
        if (null == msvLayout) return;
        msvLayout.setState(MultiStateView.ContentState.ERROR_NETWORK);
    }

    @Override
    public void showMSVUnknowErr() {
        if (null == msvLayout) return;
        msvLayout.setState(MultiStateView.ContentState.ERROR_GENERAL);
    }

    /**
     * With true the button shows icon_msg_default, with false icon_msg_new. Either way the button
     * is made visible first.
     */
    public void showMsg(boolean is) {
        if (ivTitleRight.getVisibility() != View.VISIBLE)
            ivTitleRight.setVisibility(View.VISIBLE);
        if (is) {
            ivTitleRight.setImageResource(R.drawable.icon_msg_default);
        } else {
            ivTitleRight.setImageResource(R.drawable.icon_msg_new);
        }
    }

}
