/*
 * Adds a title bar to BaseFragmentNew by overriding inflateView. The shared title layout is
 * inflated first, and the subclass's content layout is attached inside its content container. The
 * title text, left icon and icon listener are then set, all before ButterKnife binds, so bound
 * fields can point at views in the content layout.
 */
package com.dratatia.pregnancy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratatia.pregnancy.R;

/**
 * 带标题栏的页面：左图标、标题、右图标在上，getContentLayoutId 的内容在下
 */
public abstract class BaseTitleFragment extends BaseFragmentNew {

    protected LayoutInflater mInflater;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        mInflater = inflater;
        View root = super.inflateView(inflater, container);
        // With attachToRoot true the content goes straight into the container, so the return value
        // is not needed.
        inflater.inflate(getContentLayoutId(), (ViewGroup) root.findViewById(R.id.base_title_content), true);
        ((TextView) root.findViewById(R.id.base_title_text)).setText(getString(getTitleRes()));
        ImageView left = root.findViewById(R.id.left_iv_icon);
        // A 0 hides the left icon; the default getLeftIconRes returns 0, so subclasses that do not
        // override it show no left icon.
        if (getLeftIconRes() == 0) {
            left.setVisibility(View.GONE);
        } else {
            left.setImageResource(getLeftIconRes());
        }
        // Both icons share one listener, which must tell them apart by view id; the default
        // returns null, which gives the icons no click handler.
        left.setOnClickListener(getIconClickListener());
        root.findViewById(R.id.right_iv_icon).setOnClickListener(getIconClickListener());
        return root;
    }

    protected abstract int getTitleRes();

    protected abstract int getContentLayoutId();

    /**
     * 左图标，0 为不显示
     */
    protected int getLeftIconRes() {
        return 0;
    }

    protected View.OnClickListener getIconClickListener() {
        return null;
    }
}
