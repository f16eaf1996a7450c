/*
 * A manager with no members, keeping BasicManager's empty onCreate.
 */
package com.zt.idiom.lib_basic.manager.impl;

import com.zt.idiom.lib_basic.manager.BasicManager;

public class GlideManager extends BasicManager {
}
