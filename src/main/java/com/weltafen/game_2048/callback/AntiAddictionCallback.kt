/*
 * Declares six callbacks for an anti-addiction flow, each taking a code and a read-only map of
 * extras: login success, duration and period limits, exit, a halted real-name check, and an
 * account switch.
 */
package com.weltafen.game_2048.callback

interface AntiAddictionCallback {
    /**
     * 登录成功的回调
     */
    fun onLoginSuccess(code: Int, extras: Map<out String, Any>)

    /**
     * 时长限制的回调
     */
    fun onDurationLimit(code: Int, extras: Map<out String, Any>)

    /**
     * 退出的回调
     */
    fun onExited(code: Int, extras: Map<out String, Any>)

    /**
     * 时段限制的回调
     */
    fun onPeriodRestrict(code: Int, extras: Map<out String, Any>)

    /**
     * 实名认证中止的回调
     */
    fun onRealNameStop(code: Int, extras: Map<out String, Any>)

    /**
     * 切换账号的回调
     */
    fun onSwitchAccount(code: Int, extras: Map<out String, Any>)
}
