/*
 * Receives ConfigPresenter's main config, or null when the request fails.
 */
package com.fendedex.base;

import com.fendedex.bean.MainConfig;

public interface GetConfigView extends BaseView{
    public void onConfigLoaded(MainConfig result);
}
