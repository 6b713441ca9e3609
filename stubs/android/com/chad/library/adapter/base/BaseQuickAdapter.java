// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): BaseQuickAdapter, written from its callers.
package com.chad.library.adapter.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter that inflates one layout per item type and binds it through convert; empty view and load-more footer. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int EMPTY_VIEW = 0x10000555, FOOTER_VIEW = 0x10000333;
    private static final int IDLE = 0, LOADING = 1, FAIL = 2, END = 3;

    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    /** Kept as set; no caller registers child views. */
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = true, endGone;
    private int loadState = IDLE;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** The type of the data row at this position; multi-type adapters override. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    /** Load animation is not reproduced. */
    public void openLoadAnimation() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loadState = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out of range, this throws from List.get, whereas BaseRecyclerViewAdapterHelper 2.x
        // returns null for a position outside the data.
        return data.get(position);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadState = IDLE;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadState(IDLE);
    }

    /** No more load-more requests; gone hides the end footer. */
    public void loadMoreEnd(boolean gone) {
        endGone = gone;
        setLoadState(END);
    }

    /** The footer then offers a retry on tap. */
    public void loadMoreFail() {
        setLoadState(FAIL);
    }

    private void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return loadMoreListener != null && loadMoreEnable && !data.isEmpty() && !(loadState == END && endGone);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) {
            return emptyView == null ? 0 : 1;
        }
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return EMPTY_VIEW;
        }
        return position == data.size() ? FOOTER_VIEW : getDefItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        if (viewType == FOOTER_VIEW) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (loadState == FAIL) {
                    setLoadState(LOADING);
                    loadMoreListener.onLoadMoreRequested();
                }
            });
            return (K) new BaseViewHolder(footer);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemClick = v -> {
            int position = holder.getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, position);
            }
        };
        holder.itemView.setOnClickListener(holder.itemClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            ViewGroup box = (ViewGroup) holder.itemView;
            box.removeAllViews();
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            box.addView(emptyView);
        } else if (type == FOOTER_VIEW) {
            ((TextView) holder.itemView).setText(loadState == FAIL ? "加载失败，点击重试" : loadState == END ? "没有更多数据了" : "正在加载...");
        } else {
            convert(holder, data.get(position));
            if (position == data.size() - 1 && hasFooter() && loadState == IDLE) {
                // Requested after binding, so the listener may change the data.
                loadState = LOADING;
                recyclerView.post(() -> {
                    if (loadState == LOADING) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
            }
        }
    }
}
