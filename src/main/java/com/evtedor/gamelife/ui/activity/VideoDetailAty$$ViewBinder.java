/*
 * Binds the views of the VideoDetailAty layout to the activity's fields and releases them again.
 * bind first runs the parent binder and takes back its unbinder. It then finds each required view
 * by id, casts it to the field's type and stores it on the target. Four views (play button,
 * collect, download, share) also get a click listener that forwards to target.onclick, and the
 * unbinder keeps those four. unbind runs the parent's unbind, clears those four listeners and sets
 * every bound field to null.
 */
package com.evtedor.gamelife.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity$$ViewBinder;

/**
 * Binder for VideoDetailAty; T lets subclasses of the activity reuse the same bindings.
 */
public class VideoDetailAty$$ViewBinder<T extends VideoDetailAty> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on createUnbinder below returning this class's InnerUnbinder; any other
        // Unbinder from the parent bind would throw ClassCastException here.
        VideoDetailAty$$ViewBinder.InnerUnbinder unbinder = (VideoDetailAty$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error; castView likewise reports a view of the wrong type.
        view = (View) finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
        target.layoutVideo = (FrameLayout) finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
        view = (View) finder.findRequiredView(source, R.id.image_play, "field 'imagePlay' and method 'onclick'");
        target.imagePlay = (ImageView) finder.castView(view, R.id.image_play, "field 'imagePlay'");
        // The view is kept on the unbinder so unbind can remove its click listener after the field
        // itself has been cleared.
        unbinder.imagePlayView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
        // onclick once; all four clickable views share that one method, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.showview, "field 'showview'");
        target.showview = (RelativeLayout) finder.castView(view, R.id.showview, "field 'showview'");
        view = (View) finder.findRequiredView(source, R.id.layout_video2, "field 'layoutVideo2'");
        target.layoutVideo2 = (FrameLayout) finder.castView(view, R.id.layout_video2, "field 'layoutVideo2'");
        view = (View) finder.findRequiredView(source, R.id.close2, "field 'close2'");
        target.close2 = (ImageView) finder.castView(view, R.id.close2, "field 'close2'");
        view = (View) finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'");
        target.image_bg = (ImageView) finder.castView(view, R.id.image_bg, "field 'image_bg'");
        view = (View) finder.findRequiredView(source, R.id.small_layout, "field 'smallLayout'");
        target.smallLayout = (RelativeLayout) finder.castView(view, R.id.small_layout, "field 'smallLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = (View) finder.findRequiredView(source, R.id.tv_play_name, "field 'tv_play_name'");
        target.tv_play_name = (TextView) finder.castView(view, R.id.tv_play_name, "field 'tv_play_name'");
        // Same steps as image_play: bind the field, keep the view for unbind, attach a listener
        // into onclick.
        view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onclick'");
        target.iv_collect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
        unbinder.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onclick'");
        target.iv_down = (ImageView) finder.castView(view, R.id.iv_down, "field 'iv_down'");
        unbinder.downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onclick'");
        target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_contain_view, "field 'll_contain_view'");
        target.ll_contain_view = (LinearLayout) finder.castView(view, R.id.ll_contain_view, "field 'll_contain_view'");
        view = (View) finder.findRequiredView(source, R.id.rl_back2, "field 'rl_back2'");
        target.rl_back2 = (RelativeLayout) finder.castView(view, R.id.rl_back2, "field 'rl_back2'");
        // Returned so the caller can later undo these bindings through unbind.
        return unbinder;
    }


    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Supplies the subclass carrying the four clickable views, which the cast at the start of
        // bind depends on.
        return new InnerUnbinder<T>(target);
    }

    /**
     * Only views with listeners are kept here; the other bound views are reached through the
     * target's fields.
     */
    protected static class InnerUnbinder<T extends VideoDetailAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
        View imagePlayView;

        View collectView;

        View downView;

        View shareView;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Listeners are removed through the kept references because the target's fields are
            // nulled right after; without this the views would keep calling into the activity
            // after unbinding.
            super.unbind(target);
            target.layoutVideo = null;
            imagePlayView.setOnClickListener(null);
            target.imagePlay = null;
            target.showview = null;
            target.layoutVideo2 = null;
            target.close2 = null;
            target.image_bg = null;
            target.smallLayout = null;
            target.mViewpager = null;
            target.tv_play_name = null;
            collectView.setOnClickListener(null);
            target.iv_collect = null;
            downView.setOnClickListener(null);
            target.iv_down = null;
            shareView.setOnClickListener(null);
            target.iv_share = null;
            target.ll_contain_view = null;
            target.rl_back2 = null;
        }
    }
}
