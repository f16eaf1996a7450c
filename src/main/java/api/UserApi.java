package api;

import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.WithdrawBody;
import com.zt.idiom.app.entity.body.WithdrawRecordBody;
import com.zt.idiom.app.entity.original.BindInfo;
import com.zt.idiom.app.entity.original.UpdateResult;
import com.zt.idiom.app.entity.original.UserInfo;
import com.zt.idiom.app.entity.original.WithdrawRecordResults;
import com.zt.idiom.app.entity.original.WithdrawResult;
import com.zt.idiom.lib_basic.data.TaskResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for account, withdrawal and update calls. Each method only builds a Call, and
 * nothing is sent until the caller enqueues or executes it.
 */
public interface UserApi {

    /**
     * 登录接口
     *
     * @param basicBody 基础类
     */
    @POST("api/user/device_login")
    Call<TaskResponse<UserInfo>> deviceLogin(@Body BasicBody basicBody);

    /**
     * 微信登录
     */
    @POST("api/user/wx_login")
    Call<TaskResponse<BindInfo>> wxLogin(@Body BasicBody basicBody);

    /**
     * 微信解绑
     */
    @POST("api/user/unbind_wx")
    Call<TaskResponse<String>> unbindWechat(@Body BasicBody basicBody);

    /**
     * 提现
     */
    @POST("api/task/tx")
    Call<TaskResponse<String>> withdraw(@Body WithdrawBody requestBody);

    /**
     * Takes the same WithdrawBody as withdraw, but the answer is parsed as a WithdrawResult
     * instead of a plain string.
     */
    @POST("api/task/get")
    Call<TaskResponse<WithdrawResult>> getTask(@Body WithdrawBody requestBody);

    @POST("api/user/userActive")
    Call<TaskResponse<WithdrawRecordResults>> userActive(@Body WithdrawRecordBody body);

    /**
     * The only GET here. All four arguments go out as query parameters, and newVersion is sent as
     * an integer.
     */
    @GET("api/APP/android/releases/latest")
    Call<TaskResponse<UpdateResult>> getLatestRelease(@Query("channel_code") String channelCode, @Query("app_ver") String appVer, @Query("newVersion") int newVersion, @Query("appid") String appid);
}
