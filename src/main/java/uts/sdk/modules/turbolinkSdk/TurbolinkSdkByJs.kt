/*
 * Gives script code a flat set of companion functions, each passing its arguments unchanged to the
 * TurbolinkSdk companion member with the same name minus the ByJs suffix. None of these functions
 * reads or writes the public fields here. Those fields only hold values read from TurbolinkSdk
 * when the companion is initialised. The class is abstract and extends TurbolinkSdk, so only its
 * companion members can be used without a subclass.
 */
package uts.sdk.modules.turbolinkSdk

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

abstract class TurbolinkSdkByJs : TurbolinkSdk() {
	companion object {
		// Copies of TurbolinkSdk's state, taken once when this class is loaded
		public var turbolinkSDKIsInit = TurbolinkSdk.turbolinkSDKIsInit
		public var userID = TurbolinkSdk.userID
		public var userLevel = TurbolinkSdk.userLevel
		public var nickName = TurbolinkSdk.nickName
		public var avatar = TurbolinkSdk.avatar
		public var tags = TurbolinkSdk.tags
		public var inviteCode = TurbolinkSdk.inviteCode
		/**
		 * Reassigning TurbolinkSdk.clickEventCampaignActivity, as the event, point and redirect
		 * listener callbacks do, does not change this copy. Read TurbolinkSdk directly for the
		 * current Activity.
		 */
		public var clickEventCampaignActivity = TurbolinkSdk.clickEventCampaignActivity
		/**
		 * projectID, appKey and appSecret go through in that order. Swapping two String arguments
		 * still compiles but passes the wrong values.
		 */
		public fun autoInstanceByJs(projectID : String, appKey : String, appSecret : String) {
			TurbolinkSdk.autoInstance(projectID, appKey, appSecret)
		}
		 
			public fun enableLoggerByJs( ) {
				TurbolinkSdk.enableLogger(  )
			}
			 
			public fun setAppUserByJs(userID : String, userLevel : String) {
				TurbolinkSdk.setAppUser(userID, userLevel)
			}
			 
			/**
			 * setAppUserInfoByJs, loginByJs and registerByJs take the same five arguments in the
			 * same order (userID, nickName, avatar, tags, inviteCode), and each calls a different
			 * TurbolinkSdk method.
			 */
			public fun setAppUserInfoByJs(userID : String, nickName : String, avatar : String, tags : UTSArray<String>, inviteCode : String) {
				TurbolinkSdk.setAppUserInfo(userID, nickName, avatar, tags, inviteCode)
			}
			 
			public fun setLangByJs(language : String) {
				TurbolinkSdk.setLang(language)
			}
			 
			public fun setIdSimpleModeByJs( ) {
				TurbolinkSdk.setIdSimpleMode(  )
			}
			 
			public fun setSimpleParameterModeByJs( ) {
				TurbolinkSdk.setSimpleParameterMode(  )
			}
			 
			public fun loginByJs(userID : String, nickName : String, avatar : String, tags : UTSArray<String>, inviteCode : String) {
				TurbolinkSdk.login(userID, nickName, avatar, tags, inviteCode)
			}
			 
			public fun logoutByJs( ) {
				TurbolinkSdk.logout(  )
			}
			 
			public fun registerByJs(userID : String, nickName : String, avatar : String, tags : UTSArray<String>, inviteCode : String) {
				TurbolinkSdk.register(userID, nickName, avatar, tags, inviteCode)
			}
			 
			public fun codeSearchByJs(code : String) {
				TurbolinkSdk.codeSearch(code)
			}
			 
			/**
			 * customData is passed on as the same UTSJSONObject; no copy is made here.
			 */
			public fun customEventByJs(eventID : String, customData : UTSJSONObject) {
				TurbolinkSdk.customEvent(eventID, customData)
			}
			 
			/**
			 * Each on...ByJs registration hands callbackFunc over as is; this file does not wrap
			 * it in any of the listener classes of this package.
			 */
			public fun onWithEventCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithEventCallback(callbackFunc)
			}
			 
			public fun loadUrlByJs(url : String) {
				TurbolinkSdk.loadUrl(url)
			}
			 
			public fun onWithEventListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithEventListenerCallback(callbackFunc)
			}
			 
			public fun onWithPointListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithPointListenerCallback(callbackFunc)
			}
			 
			public fun onWithRedirectListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithRedirectListenerCallback(callbackFunc)
			}
			 
			public fun onWithShareListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithShareListenerCallback(callbackFunc)
			}
			 
			public fun onWithLoginListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithLoginListenerCallback(callbackFunc)
			}
			 
			public fun onWithRegListenerCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithRegListenerCallback(callbackFunc)
			}
			 
			public fun onWithCampaignCreateCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithCampaignCreateCallback(callbackFunc)
			}
			 
			public fun onWithCampaignDestroyCallbackByJs(callbackFunc : UTSCallback) {
				TurbolinkSdk.onWithCampaignDestroyCallback(callbackFunc)
			}
			 
			/**
			 * delayTime is forwarded without any range check, so zero or negative values reach
			 * TurbolinkSdk.setLaunchCampaignDelay unchanged.
			 */
			public fun setLaunchCampaignDelayByJs(delayTime : Int) {
				TurbolinkSdk.setLaunchCampaignDelay(delayTime)
			}
			 
			public fun loadDelayRedirectUrlByJs( ) {
				TurbolinkSdk.loadDelayRedirectUrl(  )
			}
			 
			public fun closeCampaignPageByJs( ) {
				TurbolinkSdk.closeCampaignPage(  )
			}
			 
			public fun setScreenOrientationAllByJs( ) {
				TurbolinkSdk.setScreenOrientationAll(  )
			}
			 
			public fun setNightModeByJs(nightMode : Boolean) {
				TurbolinkSdk.setNightMode(nightMode)
			}
			 
			public fun setFullScreenModeByJs(fullScreenMode : Boolean) {
				TurbolinkSdk.setFullScreenMode(fullScreenMode)
			}
			 
			public fun setInitTitleByJs(title : String) {
				TurbolinkSdk.setInitTitle(title)
			}
			 
			public fun setTitleSizeByJs(titleSize : Int) {
				TurbolinkSdk.setTitleSize(titleSize)
			}
			 
			/**
			 * This is the only forwarder with a result: it returns the Boolean from
			 * TurbolinkSdk.isUrlBelongTurboLink unchanged.
			 */
			public fun isUrlBelongTurboLinkByJs(url : String) : Boolean {
				return TurbolinkSdk.isUrlBelongTurboLink(url)
			}
			 
			}
		
	
}
