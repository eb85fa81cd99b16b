/*
 * Passes uni-app calls to the TurboLink Android SDK through companion functions that keep the user
 * profile in shared static fields. The profile setters always store their values, and forward them
 * to the SDK only once turbolinkSDKIsInit is true. autoInstance reads the stored values, so a
 * profile set before start-up is applied when start-up happens. Event reporters look up the
 * current uni activity and send nothing when it is null. Listener registration wraps each
 * UTSCallback in an adapter and hands it to the SDK.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.TurboLink
import ai.turbolink.sdk.TurboLink.Campaign
import ai.turbolink.sdk.TurboLink.DefaultEvent
import ai.turbolink.sdk.request.event.TurboLinkCustomProperties

import android.app.Activity
import android.app.Application

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.resolveUTSKeyIterator
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.toString_number_nullable

abstract class TurbolinkSdk : ITurbolinkSdk {
    companion object {
		/**
		 * Only closeCampaignPage reads this here; it finishes the activity and then clears the
		 * reference.
		 */
		var clickEventCampaignActivity: Activity? = null;
        /**
         * Makes autoInstance run once, and tells the profile setters whether to forward their
         * values to the SDK right away.
         */
        var turbolinkSDKIsInit: Boolean = false;
        /**
         * These profile fields start empty; autoInstance sends whatever they hold at start-up, and
         * login, register and the setters overwrite them.
         */
        var userID: String = "";
        var userLevel: String = "";
        var nickName: String = "";
        var avatar: String = "";
        var tags: UTSArray<String> = UTSArray();
        var inviteCode: String = "";
        fun autoInstance(projectID: String, appKey: String, appSecret: String) {
            // A second call is ignored even if it passes different keys, because the flag is never
            // reset.
            if (!turbolinkSDKIsInit) {
                TurboLink.setSDKType("uni-app");
                TurboLink.setIsPlugin();
                // The cached userID goes in here, so it is the empty string unless setAppUser,
                // setAppUserInfo, login or register ran first.
                TurboLink.autoInstance(UTSAndroid.getAppContext() as Application, projectID, appKey, appSecret, userID);
                TurboLink.setAppUserInfo(userID, nickName, avatar, tags.toTypedArray(), inviteCode);
                // The flag is set before the session starts, so if sessionInit fails, later calls
                // will not run start-up again.
                turbolinkSDKIsInit = true;
                TurboLink.activitySessionBuilder(UTSAndroid.getUniActivity()).isAutoInitialization(true).sessionInit();
            };
        }
        fun enableLogger() {
            TurboLink.enableLogger();
        }
        fun setAppUser(userID: String, userLevel: String) {
            TurbolinkSdk.userID = userID;
            TurbolinkSdk.userLevel = userLevel;
            // Example: setAppUser("u1", "vip") before start-up only caches the values;
            // autoInstance then sends "u1" as the user ID, but userLevel is not passed at
            // start-up.
            if (turbolinkSDKIsInit) {
                TurboLink.setAppUser(userID, userLevel);
            };
        }
        fun setAppUserInfo(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String) {
            TurbolinkSdk.userID = userID;
            TurbolinkSdk.nickName = nickName;
            TurbolinkSdk.avatar = avatar;
            TurbolinkSdk.tags = tags;
            TurbolinkSdk.inviteCode = inviteCode;
            if (turbolinkSDKIsInit) {
                TurboLink.setAppUserInfo(userID, nickName, avatar, tags.toTypedArray(), inviteCode);
            };
        }
        fun setLang(language: String) {
            Campaign.setLang(language);
        }
        fun setIdSimpleMode() {
            TurboLink.setIdSimpleMode();
        }
        fun setSimpleParameterMode() {
            TurboLink.setSimpleParameterMode();
        }
        /**
         * The cache is updated before the activity check, so the new profile is kept for a later
         * autoInstance even when no event is sent; the init flag is not checked here.
         */
        fun login(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String) {
            TurbolinkSdk.userID = userID;
            TurbolinkSdk.nickName = nickName;
            TurbolinkSdk.avatar = avatar;
            TurbolinkSdk.tags = tags;
            TurbolinkSdk.inviteCode = inviteCode;
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                DefaultEvent.login(uniActivity, TurbolinkSdk.userID, TurbolinkSdk.nickName, TurbolinkSdk.avatar, TurbolinkSdk.tags.toTypedArray(), TurbolinkSdk.inviteCode).build();
            }
        }
        fun logout() {
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                DefaultEvent.logout(uniActivity).build();
            }
        }
        /**
         * Same pattern as login: cache first, then send the register event only when a uni
         * activity exists.
         */
        fun register(userID: String, nickName: String, avatar: String, tags: UTSArray<String>, inviteCode: String) {
            TurbolinkSdk.userID = userID;
            TurbolinkSdk.nickName = nickName;
            TurbolinkSdk.avatar = avatar;
            TurbolinkSdk.tags = tags;
            TurbolinkSdk.inviteCode = inviteCode;
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                DefaultEvent.register(uniActivity, TurbolinkSdk.userID, TurbolinkSdk.nickName, TurbolinkSdk.avatar, TurbolinkSdk.tags.toTypedArray(), TurbolinkSdk.inviteCode).build();
            }
        }
        fun codeSearch(code: String) {
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                DefaultEvent.codeSearch(uniActivity, code).build();
            }
        }
        fun customEvent(eventID: String, customData: UTSJSONObject) {
            val customProperties = TurboLinkCustomProperties();
            // Only string and numeric values are forwarded; numbers are sent as their string form.
            for (key in resolveUTSKeyIterator(customData)) {
                if (UTSAndroid.`typeof`(customData[key]) == "string") {
                    customProperties.addKeyValue(key, customData[key] as String);
                } else {
                    // Numbers are accepted when typeof reports either "number" or "Int". Example:
                    // {title: "a", price: 9, ok: true} forwards title and price, and skips ok with
                    // a log line.
                    if (UTSAndroid.`typeof`(customData[key]) == "number" || UTSAndroid.`typeof`(customData[key]) == "Int") {
                        customProperties.addKeyValue(key, customData[key].toString_number_nullable());
                    } else {
                        // The unsupported entry is only logged; the remaining keys are still
                        // processed and the event is still sent.
                        console.log("key: " + key + " value,It should be a string type.");
                    }
                }
            }
            // The activity is checked only after the properties are built, so with no activity
            // that work is thrown away and no event goes out.
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                TurboLink.customEvent(uniActivity, eventID).setCustomProperties(customProperties).build();
            }
        }
        fun onWithEventCallback(callbackFunc: UTSCallback) {
            // Each onWith* method wraps the UTSCallback in the class that implements the SDK's
            // callback interface.
            TurboLink.withEventCallback(eventCallback(callbackFunc));
        }
        fun loadUrl(url: String) {
            val uniActivity = UTSAndroid.getUniActivity();
            if (uniActivity != null) {
                Campaign.loadUrl(uniActivity, url).build();
            }
        }
        /**
         * Each call builds a new adapter around the given callback and registers it with the SDK.
         */
        fun onWithEventListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withEventListenerCallback(eventListenerCallback(callbackFunc));
        }
        fun onWithPointListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withPointListenerCallback(pointListenerCallback(callbackFunc));
        }
        fun onWithRedirectListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withRedirectListenerCallback(redirectListenerCallback(callbackFunc));
        }
        fun onWithShareListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withShareListenerCallback(shareListenerCallback(callbackFunc));
        }
        fun onWithLoginListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withLoginListenerCallback(loginListenerCallback(callbackFunc));
        }
        fun onWithRegListenerCallback(callbackFunc: UTSCallback) {
            TurboLink.withRegListenerCallback(regListenerCallback(callbackFunc));
        }
        fun onWithCampaignCreateCallback(callbackFunc: UTSCallback) {
            TurboLink.withCampaignCreateCallback(campaignCreateCallback(callbackFunc));
        }
        fun onWithCampaignDestroyCallback(callbackFunc: UTSCallback) {
            TurboLink.withCampaignDestroyCallback(campaignDestroyCallback(callbackFunc));
        }
        fun setLaunchCampaignDelay(delayTime: Int) {
            Campaign.setLaunchCampaignDelay(delayTime);
        }
        fun loadDelayRedirectUrl() {
            val uniActivity = UTSAndroid.getUniActivity();
            // With a null activity the delayed redirect is skipped, the same as in the other
            // activity-based functions.
            uniActivity?.let { activity ->
                Campaign.loadDelayRedirectUrl(activity)
            }
        }
        fun closeCampaignPage() {
            // The reference is cleared after finish(), so a second call does nothing until another
            // activity is stored.
            if (clickEventCampaignActivity != null) {
                clickEventCampaignActivity?.finish();
                clickEventCampaignActivity = null;
            }
        }
        fun setScreenOrientationAll() {
            Campaign.setScreenOrientationAll();
        }
        fun setNightMode(nightMode: Boolean) {
            Campaign.setNightMode(nightMode);
        }
        fun setFullScreenMode(fullScreenMode: Boolean) {
            Campaign.setFullScreenMode(fullScreenMode);
        }
        fun setInitTitle(title: String) {
            Campaign.setInitTitle(title);
        }
        fun setTitleSize(titleSize: Int) {
            Campaign.setTitleSize(titleSize);
        }
        fun isUrlBelongTurboLink(url: String): Boolean {
            var result: Boolean = false;
            _uA(
                "allapp",
                "allappf",
                "branchcn",
                "turbolink"
            ).forEach(fun(v: String, index: Number) {
                // The loop never stops early, and result only ever changes from false to true, so
                // one match anywhere is enough.
                if (url.contains(v)) {
                    result = true;
                }
            });
            return result;
        }
    }
}
