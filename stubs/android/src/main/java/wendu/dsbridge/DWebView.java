package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's WebView (no JavaScript runs under Robolectric): it keeps the objects added with
 * addJavascriptObject, and {@link #callFromPage} plays a page's {@code dsBridge.call(method, arg, callback)}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Exposes the object's @JavascriptInterface methods to the page under the namespace (null = none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * What a page's {@code dsBridge.call("[namespace.]method", arg, callback)} does: finds the
     * {@code @JavascriptInterface} method {@code method(Object arg, CompletionHandler handler)} on the object
     * registered under the namespace and calls it on this thread; each {@code handler.complete(value)} is handed
     * to {@code answer}. Returns false if no such method is registered. An exception thrown by the method is
     * logged, as the bridge does, and no answer comes.
     */
    public boolean callFromPage(String method, Object arg, CompletionHandler<Object> answer) {
        int dot = method.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        if (target == null) {
            return false;
        }
        Method found;
        try {
            found = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
        if (found.getAnnotation(JavascriptInterface.class) == null) {
            return false;
        }
        try {
            found.invoke(target, arg, answer);
        } catch (InvocationTargetException e) {
            Log.e("dsBridge", "call to " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e("dsBridge", "call to " + method + " failed", e);
        }
        return true;
    }
}
