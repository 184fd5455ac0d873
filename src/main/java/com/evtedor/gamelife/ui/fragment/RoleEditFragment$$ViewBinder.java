/*
 * Binds the views of RoleEditFragment to its fields and attaches a click listener to the submit
 * button only, on top of the base fragment binder's work. bind assigns each field by looking up
 * its id in source. The nested unbinder keeps the submit view so that unbind can detach its
 * listener and null every field bind assigned.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;

public class RoleEditFragment$$ViewBinder<T extends RoleEditFragment> extends BaseFragment$$ViewBinder<T> {

	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
		target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
		view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
		target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
		view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
		target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
		// Unlike the add-role binder, this row gets no click listener, because the fragment's
		// onclick is registered only for bt_submit.
		view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService'");
		target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
		view = finder.findRequiredView(source, R.id.rl_role_name, "field 'rlRoleName'");
		target.rlRoleName = finder.castView(view, R.id.rl_role_name, "field 'rlRoleName'");
		view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onclick'");
		target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
		// Stored so that unbind can clear the listener, whose anonymous class holds target.
		unbinder.btSubmitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_contain_list, "field 'llContainList'");
		target.llContainList = finder.castView(view, R.id.ll_contain_list, "field 'llContainList'");
		return unbinder;
	}

	@Override protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends RoleEditFragment> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
		View btSubmitView;

		protected InnerUnbinder(final T target) {
			super(target);
		}

		/**
		 * Dereferences btSubmitView without a null check, so this must only run after bind.
		 */
		@Override protected void unbind(T target) {
			super.unbind(target);
			target.tvCountry = null;
			target.rlArea = null;
			target.tvService = null;
			target.rlService = null;
			target.rlRoleName = null;
			btSubmitView.setOnClickListener(null);
			target.btSubmit = null;
			target.llContainList = null;
		}
	}
}
