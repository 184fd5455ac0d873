/*
 * Turns an HTTP response body into a T for the network library's callback flow.
 * parseNetworkResponse reads the JSON code field, then for success codes maps the whole body onto
 * T with Gson, or returns the raw text when T is String, and otherwise throws
 * IllegalStateException. Errors are routed through onSimpleError, which runs them through
 * ErrorParser and calls the subclass's onFailure; results go to onSuccess.
 */
package com.evtedor.gamelife.net.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.net.ErrorParser;
import com.evtedor.gamelife.util.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ricky.oknet.exception.ExceptionParser;
import ricky.oknet.utils.Cons;

/**
 * <p>处理json数据</p>
 */

public abstract class JsonCallback<T> extends EncryptCallback<T> {
	private Class<T> clazz;
	private Type type;
	
	public JsonCallback() {
		// Requires the concrete subclass to name T directly, as in new JsonCallback<Foo>(){}; if
		// the superclass is not parameterized, the cast throws ClassCastException.
		Type superclass = getClass().getGenericSuperclass();
		clazz = (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
		addExceptionParser(new ExceptionParser() {
			@Override
			protected boolean handler(@NonNull Throwable e, @NonNull IHandler handler) {
				String error = !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : e.getClass().getSimpleName();
				
				// A JSONException, such as one from parsing a body that is not JSON, is reported
				// as an Internal error carrying the exception message or class name.
				if (JSONException.class.isAssignableFrom(e.getClass())) {
					handler.onHandler(Cons.Error.Internal, error);
					return true;
				}
				return false;
			}
		});
	}
	
	public JsonCallback(Type type) {
		// clazz stays null here, so parsing uses this Type, which can carry generics such as
		// List<Foo>.
		this.type = type;
	}
	
	@Override
	public T parseNetworkResponse(Response response) throws Exception {
		String result = response.body().string();
		if (TextUtils.isEmpty(result)) {
			return null;
		}
		JSONObject jsonObject = new JSONObject(result);
		String message = jsonObject.optString("message", "");
		// A body with no code key counts as 200, so plain JSON without the envelope still parses.
		// Codes 200, 1 and 501 share the success branch, while for example {"code":106} throws
		// with its fixed message.
		int code = jsonObject.optInt("code", 200);
		switch (code) {
			case 200:
			case 1:
			case 501:
				try {
					if (clazz != String.class) {
						if (clazz != null) {
							return GsonUtils.INSTANCE.gson.fromJson(result, clazz);
						} else if (type != null) {
							return GsonUtils.INSTANCE.gson.fromJson(result, type);
						}
						break;
					} else {
						return (T) result;
					}

				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
			
			case 104:
				throw new IllegalStateException("用户授权信息无效");
			case 105:
				throw new IllegalStateException("用户收取信息已过期");
			case 106:
				throw new IllegalStateException("用户账户被禁用");
			case 300:
				throw new IllegalStateException("其他乱七八糟的等");
			
			default:
				throw new IllegalStateException(message == null ? "" : message);
		}
		// Reached only after the break: neither clazz nor type is set.
		throw new IllegalStateException("用户授权信息无效");
	}
	
	@Override
	public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
		onSuccess(isFromCache, t);
	}
	
	@Override
	public void onSimpleError(Cons.Error errorType, String desc) {
		ErrorParser parser = ErrorParser.getInstance(desc, PassengerApp.getsInstance().isAppDebug(), errorType);
		onFailure(errorType, parser.getErrorViewType(), parser.getMessage());
	}
	
	public abstract void onSuccess(boolean isFromCache, T data);
	
	public abstract void onFailure(Cons.Error errorType, int errorViewType, String errorMsg);
}
