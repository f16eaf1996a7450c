// Stand-in for RxHttp's RxHttpPlugins: holds the OkHttp client, the debug flag and the param hook.
package rxhttp;

import io.reactivex.rxjava3.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private boolean debug;
    private Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) plugins.okClient = new OkHttpClient();
        return plugins.okClient;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    public static Param<?> onParamAssembly(Param<?> param) throws Throwable {
        return plugins.onParamAssembly == null ? param : plugins.onParamAssembly.apply(param);
    }
}
