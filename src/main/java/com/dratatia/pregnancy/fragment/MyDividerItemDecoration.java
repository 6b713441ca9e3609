/*
 * Draws a divider after each RecyclerView item, below it in vertical mode or to its right in
 * horizontal mode, and reserves the matching space. getItemOffsets adds room equal to the
 * drawable's intrinsic height or width, and onDraw paints the drawable into that gap. Both skip
 * the last item unless the bottom-divider flag is set. The drawable comes from shape_divide_line
 * unless setDrawable replaces it.
 */
package com.dratatia.pregnancy.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratatia.pregnancy.R;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final String TAG = "DividerItem";
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Reused for every child on each draw, so no Rect is allocated per item.
     */
    private final Rect mBounds = new Rect();
    /**
     * When true, the last item also gets a divider and offset; when false, it gets neither.
     */
    private boolean mIsShowBottomDivider;
    private Drawable mDivider;
    private int mOrientation;

    public MyDividerItemDecoration(Context context, int orientation,boolean isShowBottomDivider) {
        this.mIsShowBottomDivider = isShowBottomDivider;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = context.getResources().getDrawable(R.drawable.shape_divide_line);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        // Validated by setOrientation, so any value other than 0 or 1 makes the constructor throw
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn without a layout manager or a divider; getItemOffsets likewise reserves
        // no space when the divider is null.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int left;
        final int right;
        // With clip-to-padding, the divider spans only the area inside the padding and drawing is
        // clipped to it; otherwise it spans the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // With 5 items, lastPosition is 4, so positions 0 to 3 always get a divider and position 4
        // gets one only when the flag is set. A child without an adapter position (-1) also counts
        // as before the last.
        final int lastPosition = state.getItemCount() -1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (mIsShowBottomDivider||position < lastPosition) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY makes the divider follow the item during animations. The
                // divider fills the bottom intrinsic-height pixels of the decorated bounds, which
                // is the space getItemOffsets added; for example, with a bounds bottom of 200 and
                // a height of 2, it is drawn from 198 to 200.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        final int lastPosition = state.getItemCount() -1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (mIsShowBottomDivider||position < lastPosition) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // Same rule sideways: the divider fills the rightmost intrinsic-width pixels
                // reserved by getItemOffsets, shifted by translationX.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // count is the last adapter index taken from the state, matching lastPosition in
            // drawVertical so offsets and drawing agree.
            int count = state.getItemCount()-1;
            int position = parent.getChildAdapterPosition(view);
            if(mIsShowBottomDivider||position < count){
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }else{
                outRect.set(0, 0, 0, 0);
            }
        } else {
            int count = state.getItemCount()-1;
            int position = parent.getChildAdapterPosition(view);
            // This test is the negation of the vertical one, so the rule is the same: the last
            // item gets no right offset unless the flag is set.
            if(!mIsShowBottomDivider&&position >= count){
                outRect.set(0, 0, 0, 0);
            }else{
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }
}
