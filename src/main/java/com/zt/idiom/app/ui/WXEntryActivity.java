/*
 * Receives WeChat responses: handleIntent in onCreate gives the launching intent to the SDK, which
 * calls back onResp or onReq on this activity. A successful auth reply trades its code for a login
 * on the app server. The login then posts a UserInfoEvent that the settings and withdraw screens
 * use to refresh. The activity finishes as soon as onResp returns, without waiting for the login
 * request.
 */
package com.zt.idiom.app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.app.callback.TaskSuccess;
import com.zt.idiom.app.entity.body.BasicBody;
import com.zt.idiom.app.entity.event.UserInfoEvent;
import com.zt.idiom.app.entity.original.BindInfo;
import com.zt.idiom.app.manager.MethodManager;
import com.zt.idiom.app.presenter.AppPresenter;
import com.zt.idiom.lib_basic.manager.impl.OttoManager;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OttoManager.get().register(this);
        BasicApplication.mWxApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only an OK auth reply is acted on; other OK replies and every error code go
                // straight to finish.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    BasicBody body = new BasicBody(this);
                    // The one-time auth code is sent to the server in the wx_codo field.
                    body.wx_codo = resp.code;
                    AppPresenter.getInstance().wxLogin(this, body, new TaskSuccess<BindInfo>() {
                        @Override
                        public void onTaskSuccess(BindInfo info) {
                            MethodManager.getInstance().loginUserInfo(WXEntryActivity.this,info.user_id);
                            UserInfoEvent userInfoEvent = new UserInfoEvent();
                            // The event carries the new gold and user id, so WithdrawActivity can
                            // update its balance and reload its options without another request.
                            userInfoEvent.gold = info.gold;
                            userInfoEvent.user_id = info.user_id;
                            OttoManager.get().post(userInfoEvent);
                        }
                    });
                }
                break;
        }
        // Runs for every response, so the screen closes while wxLogin is still pending.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoManager.get().unregister(this);
    }
}
