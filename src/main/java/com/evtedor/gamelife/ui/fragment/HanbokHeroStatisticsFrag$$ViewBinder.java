/*
 * Binds six view fields of HanbokHeroStatisticsFrag, including the tv_introduct text, to views
 * looked up by id in a source, and clears them on unbind. bind lets the base binder run first,
 * then finds each required view and casts it to the type of its field. The unbinder returned by
 * createUnbinder sets those same six fields to null once the base unbind has run, so a field added
 * to bind must also be cleared there.
 */
package com.evtedor.gamelife.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

/**
 * butter 生成的版本
 */
public class HanbokHeroStatisticsFrag$$ViewBinder<T extends HanbokHeroStatisticsFrag> extends BaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast assumes the base bind returns the object built by createUnbinder; any other
        // Unbinder type would throw a ClassCastException here.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // A missing id, or a view of the wrong type, makes findRequiredView or castView fail with
        // an error naming the quoted field.
        view = (View) finder.findRequiredView(source, R.id.rl_open_all, "field 'rlOpenAll'");
        target.rlOpenAll = (RelativeLayout) finder.castView(view, R.id.rl_open_all, "field 'rlOpenAll'");
        view = (View) finder.findRequiredView(source, R.id.rcy_list, "field 'rcyView'");
        target.rcyView = (RecyclerView) finder.castView(view, R.id.rcy_list, "field 'rcyView'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_arr, "field 'iv_arr'");
        target.iv_arr = (ImageView) finder.castView(view, R.id.iv_arr, "field 'iv_arr'");
        view = (View) finder.findRequiredView(source, R.id.view_tv, "field 'view_tv'");
        target.view_tv = (TextView) finder.castView(view, R.id.view_tv, "field 'view_tv'");
        view = (View) finder.findRequiredView(source, R.id.tv_introduct, "field 'tv_introduct'");
        target.tv_introduct = (TextView) finder.castView(view, R.id.tv_introduct, "field 'tv_introduct'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Returns this class's unbinder, so that unbinding also clears the fields declared in
        // HanbokHeroStatisticsFrag.
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HanbokHeroStatisticsFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first and then all six of this class's fields, leaving
            // the fragment holding no views.
            super.unbind(target);

            target.rlOpenAll = null;
            target.rcyView = null;
            target.mRefreshLayout = null;
            target.iv_arr = null;
            target.view_tv = null;
            target.tv_introduct = null;
        }
    }
}
