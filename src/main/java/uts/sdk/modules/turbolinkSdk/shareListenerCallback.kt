/*
 * Forwards a successful campaign share to a script callback: the share properties are wrapped in a
 * JSON object, the campaign context is stored on TurbolinkSdk, then the callback runs.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.campaign.CampaignBuilder
import ai.turbolink.sdk.campaign.properties.ListenerShareProperties

import android.app.Activity
import android.content.Context

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

class shareListenerCallback : CampaignBuilder.ShareListenerCallback {
    lateinit var cbFunc: UTSCallback;

    /**
     * Setting the callback here means cbFunc is always initialized before onSuccess reads it.
     */
    constructor(callbackFunc: UTSCallback) {
        cbFunc = callbackFunc
    }

    override fun onSuccess(campaignActivity: Context, listenerShareProperties: ListenerShareProperties) {
        // Wraps the share properties into the object handed to the script callback
        val responseData = object : UTSJSONObject() {
            var properties: ListenerShareProperties = listenerShareProperties
        }
        // A context that is not an Activity throws ClassCastException here, so the callback is not
        // invoked.
        TurbolinkSdk.clickEventCampaignActivity = (campaignActivity as Activity)
        cbFunc.invoke(responseData)
    }

}
