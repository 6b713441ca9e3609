/*
 * Settings row. The label from the layout stays first, and after inflation a right-aligned text
 * and a 40 dp square image are appended to its right. setContent and getContent write and read the
 * text. setContentImg shows the image, loading a path that starts with "/" as a local file and
 * anything else through the picture server address.
 */
package com.dratatia.pregnancy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.utils.Utils;

import java.io.File;

/**
 * 设置项一行：布局里放入的标签 TextView 在左，右侧是内容文字和（可选的）图片。
 */
public class PreferenceRightDetailView extends LinearLayout {

    private final TextView contentView;
    private final ImageView contentImg;

    public PreferenceRightDetailView(Context context) {
        this(context, null);
    }

    public PreferenceRightDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.text_74));
        contentImg = new ImageView(context);
        contentImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until setContentImg is called. While GONE it takes no space, so the text can fill
        // the row.
        contentImg.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        // The views are added here, after the inflated children, so they sit to the right of the
        // label.
        super.onFinishInflate();
        // 40 dp converted to pixels, for example 80 px at density 2, used for both sides of the
        // image.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // A width of 0 with weight 1 lets the text take the space left over by the label and the
        // image.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(contentImg, new LayoutParams(size, size));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    /**
     * 显示图片：以 "/" 开头的是本地文件，否则是服务器路径。
     */
    public void setContentImg(String path) {
        contentImg.setVisibility(VISIBLE);
        // Null is not treated as a local file; it goes to the server branch, where getAbsolutePath
        // returns it unchanged.
        if (path != null && path.startsWith("/")) {
            Glide.with(getContext()).load(new File(path)).into(contentImg);
        } else {
            // Relative server paths gain the picture host, and http addresses pass through
            // unchanged.
            Glide.with(getContext()).load(Utils.getAbsolutePath(path)).into(contentImg);
        }
    }
}
