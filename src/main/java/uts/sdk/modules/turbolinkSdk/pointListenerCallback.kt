/*
 * Forwards campaign point-listener hits to a script UTSCallback. It wraps the point properties in
 * a JSON object and first records the campaign Activity on TurbolinkSdk.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.campaign.CampaignBuilder
import ai.turbolink.sdk.campaign.properties.ListenerPointProperties

import android.app.Activity
import android.content.Context

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class pointListenerCallback(callbackFunc : UTSCallback) : CampaignBuilder.PointListenerCallback {
    open lateinit var cbFunc : UTSCallback
    open override fun onSuccess(campaignActivity : Context, listenerPointProperties : ListenerPointProperties){
        val responseData = object : UTSJSONObject() {
            var properties = listenerPointProperties
        }
        // This is stored before the callback runs, so the callback can read it. A Context that is
        // not an Activity makes the cast throw ClassCastException, and the callback is then
        // skipped.
        TurbolinkSdk.clickEventCampaignActivity = (campaignActivity as Activity)
        this.cbFunc.invoke(responseData)
    }
    init {
        this.cbFunc = callbackFunc
    }
}
