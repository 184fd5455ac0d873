/*
 * Binds the views of RoleAddPlayActivityFrag from its layout and wires click handling for two of
 * them, extending the binding the base fragment binder already performs. bind looks up each view
 * by id, assigns it to the fragment's field, and attaches listeners to the service row and the
 * submit button. Both listeners forward to the fragment's single onclick method. The nested
 * unbinder keeps those two views so that unbind can detach their listeners and null every field
 * bind assigned.
 */
package com.evtedor.gamelife.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseFragment$$ViewBinder;
import com.evtedor.gamelife.widget.EasyGoToolBar;

public class RoleAddPlayActivityFrag$$ViewBinder<T extends RoleAddPlayActivityFrag> extends BaseFragment$$ViewBinder<T> {

	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		// The cast only holds if the base bind returns the object built by createUnbinder below;
		// otherwise it throws ClassCastException.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
		View view;
		// In ButterKnife, findRequiredView throws when the id is absent from source, and castView
		// throws when the view is not the field's type; the quoted string names the field in that
		// error.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
		target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
		view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
		target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
		view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
		target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
		view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onclick'");
		target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
		// Kept on the unbinder because unbind must clear this listener, which otherwise holds a
		// reference to target through the anonymous class.
		unbinder.rlServiceView = view;
		// ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
		// being handled, so onclick runs once per burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_role_name, "field 'rlRoleName'");
		target.rlRoleName = finder.castView(view, R.id.rl_role_name, "field 'rlRoleName'");
		view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onclick'");
		target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
		unbinder.btSubmitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
		target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
		return unbinder;
	}

	@Override protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends RoleAddPlayActivityFrag> extends BaseFragment$$ViewBinder.InnerUnbinder<T> {
		View btSubmitView;

		View rlServiceView;

		protected InnerUnbinder(final T target) {
			super(target);
		}

		/**
		 * Requires a prior bind, since both stored views are dereferenced without a null check.
		 */
		@Override protected void unbind(T target) {
			super.unbind(target);
			target.toolbar = null;
			target.tvCountry = null;
			target.rlArea = null;
			target.tvService = null;
			rlServiceView.setOnClickListener(null);
			target.rlService = null;
			target.rlRoleName = null;
			btSubmitView.setOnClickListener(null);
			target.btSubmit = null;
			target.et_input = null;
		}
	}
}
