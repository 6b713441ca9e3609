/*
 * Image carousel built on a ViewPager inside a FrameLayout. The setters store settings and return
 * this for chaining. start turns each path into an ImageView filled by the ImageLoader and hands
 * these views to a new PagerAdapter. With more than one image, a Runnable posted on this view
 * moves to the next page every 4 seconds and posts itself again. Attaching to a window restarts
 * that timer and detaching cancels it. The loader must be set before start is called with a
 * non-empty list.
 */
package com.dratatia.pregnancy.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratatia.pregnancy.view.banner.listener.OnBannerListener;
import com.dratatia.pregnancy.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 逐页显示图片，两张以上时每 4 秒自动翻页。
 */
public class Banner extends FrameLayout {

    private static final long DELAY = 4000;
    private final ViewPager viewPager;
    /**
     * Pages built by the last start. The adapter and autoPlay read this list, not images.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Paths from setImages, kept as given and read only when start runs.
     */
    private List<String> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to 0: with 3 pages, page 2 goes to (2+1)%3 = 0. schedule
            // posts this only when there are at least two pages.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            // Posts itself again, so paging repeats until removeCallbacks cancels it.
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    /**
     * 按当前图片列表重建各页并开始轮播。
     */
    public Banner start() {
        // Old pages are dropped so that calling start again rebuilds from the current list.
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            // A final copy of the index, so the click lambda reports this image's position in the
            // list.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(position);
                }
            });
            // The loader is called once per page, here at build time, not when the page comes into
            // view.
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            imageViews.add(imageView);
        }
        // A new adapter on each start makes the ViewPager reload from the rebuilt list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check
                // matches each page to its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are prebuilt views: this attaches the one for the position and returns it
                // as the key. destroyItem detaches that same view, which can be attached again
                // later.
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
        return this;
    }

    private void schedule() {
        // Removing first leaves at most one pending autoPlay, so repeated start or attach calls
        // don't stack up and speed up paging.
        removeCallbacks(autoPlay);
        if (imageViews.size() > 1) {
            postDelayed(autoPlay, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the timer that a detach cancelled, for example when the view comes back into a
        // window.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the self-posting Runnable so it stops turning pages while the view is out of the
        // window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
