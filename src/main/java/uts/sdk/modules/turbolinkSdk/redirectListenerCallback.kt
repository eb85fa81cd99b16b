/*
 * Forwards campaign redirect-listener hits to a script UTSCallback. It wraps the redirect
 * properties in a JSON object and first saves the campaign Activity on TurbolinkSdk.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.campaign.CampaignBuilder
import ai.turbolink.sdk.campaign.properties.ListenerRedirectProperties

import android.app.Activity
import android.content.Context

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class redirectListenerCallback(callbackFunc : UTSCallback) : CampaignBuilder.RedirectListenerCallback {
    open lateinit var cbFunc : UTSCallback
    open override fun onSuccess(campaignActivity : Context, listenerRedirectProperties : ListenerRedirectProperties){
        val responseData = object : UTSJSONObject() {
            var properties = listenerRedirectProperties
        }
        // This is assigned before the callback is invoked, so the callback sees the Activity. If
        // the Context is not an Activity, the cast throws ClassCastException before the callback
        // is reached.
        TurbolinkSdk.clickEventCampaignActivity = (campaignActivity as Activity)
        this.cbFunc.invoke(responseData)
    }
    init {
        this.cbFunc = callbackFunc
    }
}
