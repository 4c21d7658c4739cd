// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: an adapter over a list of items with item
// clicks and one footer row after the items (only while there are items). The footer shows the
// load-more layout, which calls OnLoadMoreListener each time it is attached (comes into view, also
// back from RecyclerView's cache without a new bind), or after stopMore the no-more layout, which
// calls OnNoMoreListener when shown and on a tap. resumeMore switches back to load-more; a footer
// already on screen then changes in place without a new load, so the next load starts when the
// footer is shown again. setError is taken but unused: no caller switches the footer to an error
// state.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = Integer.MAX_VALUE;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    protected final List<T> mObjects = new ArrayList<>();
    protected final Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener moreListener;
    private OnNoMoreListener noMoreListener;
    private int moreRes, noMoreRes;
    private boolean noMore;
    private FrameLayout footer;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(@LayoutRes int res, OnNoMoreListener listener) {
        noMoreRes = res;
        noMoreListener = listener;
    }

    public void setError(@LayoutRes int res, OnErrorListener listener) {
    }

    public void stopMore() {
        setNoMore(true);
    }

    public void resumeMore() {
        setNoMore(false);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        boolean had = hasFooter();
        mObjects.addAll(collection);
        notifyItemRangeInserted(start, collection.size() + (!had && hasFooter() ? 1 : 0));
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        if (position < 0 || position >= mObjects.size()) return;
        mObjects.set(position, object);
        notifyItemChanged(position);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** Number of items, without the footer. */
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noMore && noMoreListener != null) noMoreListener.onNoMoreClick();
                }
            });
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == FOOTER) {
            footer = (FrameLayout) holder.itemView;
            showFooter();
        } else {
            OnBindViewHolder((BaseViewHolder) holder, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER || noMore || moreListener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                moreListener.onLoadMore();
            }
        });
    }

    private boolean hasFooter() {
        return !mObjects.isEmpty() && (noMore ? noMoreRes : moreRes) != 0;
    }

    private void setNoMore(boolean value) {
        boolean had = hasFooter();
        noMore = value;
        if (had && !hasFooter()) {
            notifyItemRemoved(mObjects.size());
        } else if (!had && hasFooter()) {
            notifyItemInserted(mObjects.size());
        } else if (hasFooter() && footer != null) {
            showFooter();
        }
    }

    /** Puts the current layout in the footer; the no-more listener runs after RecyclerView's layout pass. */
    private void showFooter() {
        footer.removeAllViews();
        LayoutInflater.from(footer.getContext()).inflate(noMore ? noMoreRes : moreRes, footer, true);
        if (!noMore || noMoreListener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                noMoreListener.onNoMoreShow();
            }
        });
    }
}
