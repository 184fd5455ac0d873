/** Replacement for the OKNet (ricky.oknet) HTTP library: turns an annotated interface into requests. */
package ricky.oknet.utils;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.callback.AbsCallback;
import ricky.oknet.modeinterface.NetRequest;
import ricky.oknet.modeinterface.annotation.GET;
import ricky.oknet.modeinterface.annotation.PARAMS;

/**
 * Makes an implementation of an API interface whose methods carry {@link GET} and whose parameters
 * carry {@link PARAMS}. Each call returns a {@link NetRequest} that GETs
 * baseUrl + path + "name=value" pairs (URL-encoded, joined with "&", after "?" if the path has none).
 */
public final class ApiHelper {

    private ApiHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                GET get = method.getAnnotation(GET.class);
                if (get == null) {
                    throw new IllegalArgumentException(method.getName() + " has no @GET");
                }
                return new ApiRequest(get.value(), paramNames(method), args);
            }
        });
    }

    private static String[] paramNames(Method method) {
        Annotation[][] annotations = method.getParameterAnnotations();
        String[] names = new String[annotations.length];
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof PARAMS) {
                    names[i] = ((PARAMS) a).value();
                }
            }
            if (names[i] == null) {
                throw new IllegalArgumentException(method.getName() + ": parameter " + i + " has no @PARAMS");
            }
        }
        return names;
    }

    /** One call of an API method; the url is made when it is executed. */
    private static class ApiRequest<T> implements NetRequest<T> {
        private final String path;
        private final String[] names;
        private final Object[] values;

        ApiRequest(String path, String[] names, Object[] values) {
            this.path = path;
            this.names = names;
            this.values = values;
        }

        String url() {
            StringBuilder url = new StringBuilder();
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                String base = OkHttpUtils.getInstance().getBaseUrl();
                url.append(base == null ? "" : base);
            }
            url.append(path);
            boolean hasQuery = path.indexOf('?') >= 0;
            for (int i = 0; i < names.length; i++) {
                url.append(hasQuery ? '&' : '?');
                hasQuery = true;
                Object value = values[i];
                try {
                    url.append(names[i]).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
            return url.toString();
        }

        @Override
        public void execute(AbsCallback<T> callback) {
            OkHttpUtils.get(url()).execute(callback);
        }
    }
}
