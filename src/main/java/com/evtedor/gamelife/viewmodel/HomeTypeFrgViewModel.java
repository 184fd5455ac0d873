/*
 * Fetches one page of recommended entries for a category and gives the outcome to the bound
 * IHomeTypeFragment through setList. On success the view gets the data with an empty message;
 * otherwise it gets null with an error text. Every callback branch is skipped when getView()
 * returns null.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.RecommentMovie;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.viewmodel.view.IHomeTypeFragment;

import ricky.oknet.utils.Cons;

public class HomeTypeFrgViewModel extends AbstractViewModel<IHomeTypeFragment>{
	
	@Override
	public void onBindView(@NonNull IHomeTypeFragment view){
		super.onBindView(view);
	}
	
	
	/**
	 * @功能描述 获取广告
	 */
	public void getAdav() {
		
	}
	
	/**
	 * @功能描述 请求推荐列表
	 * @param currentpage
	 * @param categoryid
	 */
	public void HomePageRequest(int currentpage,int categoryid) {
		
		// Page size is fixed at 10, and currentpage and categoryid are passed through unchanged.
		ApiUtils.Instance.getApi().RecommandMovie(1 ,"1",currentpage,10, categoryid,1).execute(new JsonCallback<RecommentMovie>() {
			@Override
			public void onSuccess(boolean isFromCache, RecommentMovie dataBean) {
				// A response that arrives but carries a code other than 200 is reported the same
				// way as a failure: null data plus the server's message.
				if(dataBean.getCode()==200) {
					if(null!=getView())
						getView().setList(dataBean,"");
				}else {
					if(null!=getView())
						getView().setList(null,dataBean.getMsg());
				}
			}

			@Override
			public void onFailure(Cons.Error error, int errorType, String message) {
				if(null!=getView())
					getView().setList(null,message);
			}
		});
	}
	
	/**
	 * @功能描述 经纬度设置
	 * @param context
	 */
	public void initLoacation(Context context) {
		
	}
	
}
