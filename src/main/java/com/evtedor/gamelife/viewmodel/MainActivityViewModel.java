/*
 * Handles app-wide tasks for the main screen: creating the movie cache directory, logging out,
 * checking for a new app version and caching the backend configuration. getAppVersion and
 * GetConfig send asynchronous requests and act only in their success callbacks; failures of both
 * are ignored. getAppVersion passes the download URL, description and update type to
 * updateAppToSave, which shows an UpdateDailog when a URL is present.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualario.comments.frame.AbstractViewModel;
import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.ExitLoginUserEvent;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.GetConfigResponse;
import com.evtedor.gamelife.net.response.UpdataResponse;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.IMainActivity;
import com.evtedor.gamelife.widget.dialog.update.UpdateDailog;

import java.io.File;

import ricky.oknet.utils.Cons;

public class MainActivityViewModel extends AbstractViewModel<IMainActivity>{

	@Override
	public void onBindView(@NonNull IMainActivity view){
		super.onBindView(view);
	}
	
	/**
	 * @功能描述 设置并创建视频缓存目录
	 */
	public void initData() {
		try{
			 String lParts= Environment.getExternalStorageDirectory().getAbsoluteFile()
			         + "/LOLGame/movie/";
		     // A file name is appended and then cut off at the last separator, so the stored path
		     // is the directory without its trailing slash: ".../LOLGame/movie/lyg.png" becomes
		     // ".../LOLGame/movie".
		     String lPart=lParts+"lyg.png";
			 Constant.LoLLoadTmpPath=lPart.substring(0, lPart.lastIndexOf(File.separator));
			 File file = new File(Constant.LoLLoadTmpPath);
			 if (!file.exists()) { // 如果文件夹路径不存在
				file.mkdirs(); // 创建文件夹
			 }
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 退出登录
	 */
	public void  LoginOut(){
		// 下次免登陆弹窗数据清空
		Hawk.put(Constant.Account, null);
		// The user-info flag and the app login state are changed before ExitLoginUserEvent(true)
		// is posted on the bus, so anything reacting to the event reads the logged-out state.
		UserInfo.isChange=true;
		PassengerApp.getsInstance().isLogin = false;    // 重新登陆状态值
		BusProvider.getInstance().post(new ExitLoginUserEvent(true));  // 发送全局退出登录请求
	}


	/**
	 * @功能描述 版本更新
	 */
	public void getAppVersion(Context context){
		ApiUtils.Instance.getApi().GetVersionDetail().execute(new JsonCallback<UpdataResponse>() {
			@Override
			public void onSuccess(boolean isFromCache, UpdataResponse dataBean) {
				if(dataBean==null||dataBean.getCode()!=200)
					return;
				// Only flags 1 and 2 show a dialog. Flag 1 passes true as the last argument; any
				// other value does nothing.
				switch (dataBean.getItem().getUpdateflag()){
					case 1://不强制
						updateAppToSave(context,1,dataBean.getItem().getDownloadurl(),dataBean.getItem().getDescription(),true);
						break;
					case 2://强制
						updateAppToSave(context,2,dataBean.getItem().getDownloadurl(),dataBean.getItem().getDescription(),false);
						break;
				}
			}

			@Override
			public void onFailure(Cons.Error error, int errorType, String message) {

			}
		});
	}

	public void updateAppToSave(Context context,int uploadType,String url,String warn,boolean delect){
		// No dialog is shown when url is null or empty. A null warn falls back to the built-in
		// message, while an empty warn is shown as is.
		if(!TextUtils.isEmpty(url)){
			UpdateDailog updateDailog= new UpdateDailog(context,warn==null? "亲爱的用户，您当前的版本太低，已不能继续使用，为了更好的服务您，请下载最新版本。":warn,
			                                            url,uploadType,delect);
			updateDailog.show();
		}
	}


	/**
	 * @功能描述 后台配置表
	 */
	public void GetConfig(){
		// The config is requested with type "2". On code 200 the whole response object is stored
		// in Hawk under "SYSTEM_SETTING"; anything else leaves the stored value untouched.
		String typecfg="2";
		ApiUtils.Instance.getApi().GetConfig(typecfg).execute(new JsonCallback<GetConfigResponse>() {
			@Override
			public void onSuccess(boolean isFromCache, GetConfigResponse dataBean) {
				if(dataBean==null||dataBean.getCode()!=200)
					return;
				Hawk.put("SYSTEM_SETTING", dataBean);
			}

			@Override
			public void onFailure(Cons.Error error, int errorType, String message) {

			}
		});
	}


}
