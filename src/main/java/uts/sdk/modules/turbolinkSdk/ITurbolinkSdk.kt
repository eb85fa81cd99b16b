/*
 * Declares the set of TurboLink operations a uni-app module exposes: SDK start-up and logging,
 * user identity, reporting of login, logout, register, code-search and custom events, registration
 * of listener callbacks, and display settings for campaign pages. Every method returns Unit except
 * isUrlBelongTurboLink, which returns a Boolean.
 */
package uts.sdk.modules.turbolinkSdk

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * TurbolinkSdk declares this interface but is abstract, and it supplies functions with these same
 * signatures only in its companion object, so calls go through the companion rather than through
 * an instance.
 */
public interface ITurbolinkSdk {
    fun autoInstance(projectID: String, appKey: String, appSecret: String):Unit;
    fun enableLogger():Unit;
    fun setAppUser(userID: String, userLevel: String):Unit;
    fun setAppUserInfo(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String):Unit;
    fun setLang(language: String):Unit;
    fun setIdSimpleMode():Unit;
    fun setSimpleParameterMode():Unit;
    /**
     * login and register take the same five profile fields as setAppUserInfo, so the profile can
     * be refreshed at the moment the event is reported.
     */
    fun login(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String):Unit;
    fun logout():Unit;
    fun register(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String):Unit;
    fun codeSearch(code: String):Unit;
    fun customEvent(eventID: String, customData: UTSJSONObject):Unit;
    /**
     * Each onWith* method takes one UTSCallback that receives the notifications from the matching
     * SDK listener.
     */
    fun onWithEventCallback(callbackFunc: UTSCallback):Unit;
    fun loadUrl(url: String):Unit;
    fun onWithEventListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithPointListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithRedirectListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithShareListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithLoginListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithRegListenerCallback(callbackFunc: UTSCallback):Unit;
    fun onWithCampaignCreateCallback(callbackFunc: UTSCallback):Unit;
    fun onWithCampaignDestroyCallback(callbackFunc: UTSCallback):Unit;
    fun setLaunchCampaignDelay(delayTime: Int):Unit;
    fun loadDelayRedirectUrl():Unit;
    fun closeCampaignPage():Unit;
    fun setScreenOrientationAll():Unit;
    fun setNightMode(nightMode: Boolean):Unit;
    fun setFullScreenMode(fullScreenMode: Boolean):Unit;
    fun setInitTitle(title: String):Unit;
    fun setTitleSize(titleSize: Int):Unit;
    fun isUrlBelongTurboLink(url: String):Boolean;
}
