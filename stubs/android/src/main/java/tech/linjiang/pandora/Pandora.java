package tech.linjiang.pandora;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Response;
import tech.linjiang.pandora.function.IFunc;

/**
 * Stand-in for Pandora, a debug floating menu: its network interceptor passes requests through unchanged, and the
 * menu is the list of added functions; a test "taps" one with {@code getFunctions().get(i).onClick()}.
 */
public class Pandora {
    private static final Pandora INSTANCE = new Pandora();

    private final List<IFunc> functions = new CopyOnWriteArrayList<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request());
        }
    };

    public static Pandora get() {
        return INSTANCE;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void addFunction(IFunc func) {
        if (func != null) {
            functions.add(func);
        }
    }

    /** The menu's added functions, in the order added (read-only). */
    public List<IFunc> getFunctions() {
        return Collections.unmodifiableList(functions);
    }
}
