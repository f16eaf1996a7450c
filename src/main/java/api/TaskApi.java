package api;

import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.body.BasicIdBody;
import com.zt.idiom.app.entity.body.GuaJiBody;
import com.zt.idiom.app.entity.body.GuanKaBody;
import com.zt.idiom.app.entity.body.TaskBody;
import com.zt.idiom.app.entity.original.GuaJiList;
import com.zt.idiom.app.entity.original.NewTaskResult;
import com.zt.idiom.app.entity.original.TaskList;
import com.zt.idiom.lib_basic.data.TaskResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Task, sign-in, idle and level endpoints. Every one is a POST with its argument as the request
 * body.
 */
public interface TaskApi {
    // 任务列表
    @POST("api/task/list")
    Call<TaskResponse<List<TaskList>>> listTasks(@Body BasicBody basicBody);

    // 完成任务
    @POST("api/task/complete")
    Call<TaskResponse<String>> completeTask(@Body BasicIdBody basicIdBody);

    // 签到
    @POST("api/sign/complete")
    Call<TaskResponse<String>> completeSign(@Body BasicIdBody basicIdBody);

    // 挂机任务
    @POST("api/guaji/task")
    Call<TaskResponse<GuaJiList>> getGuajiTask(@Body TaskBody taskBody);

    /**
     * Takes a GuaJiBody rather than the TaskBody used by getGuajiTask, but answers with the same
     * GuaJiList shape.
     */
    @POST("api/guaji/complete")
    Call<TaskResponse<GuaJiList>> completeGuaji(@Body GuaJiBody guaJiBody);

    // 关卡任务
    @POST("api/guanka/complete")
    Call<TaskResponse<String>> completeGuanka(@Body GuanKaBody guanKaBody);

    // 关卡任务累计奖励
    @POST("api/guanka/complete_leiji")
    Call<TaskResponse<String>> completeGuankaTotal(@Body GuanKaBody guanKaBody);

    // 新手任务
    @POST("api/user/news_task")
    Call<TaskResponse<NewTaskResult>> getNewTask(@Body TaskBody newTaskBody);

    /**
     * Completion reuses BasicIdBody, as completeTask and completeSign do.
     */
    @POST("api/user/news_taskcomplete")
    Call<TaskResponse<String>> completeNewTask(@Body BasicIdBody basicIdBody);
}
