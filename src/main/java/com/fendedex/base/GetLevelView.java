/*
 * Receives LevelPresenter's word result, or null when the request fails.
 */
package com.fendedex.base;

import com.fendedex.bean.WordDto;

public interface GetLevelView extends BaseView {
    public void onWordLoaded(WordDto result);
}
