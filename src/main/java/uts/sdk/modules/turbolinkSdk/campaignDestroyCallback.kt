/*
 * Adapts the campaign builder's destroy callback to a script UTSCallback and calls it on every
 * onSuccess. The campaign Context is dropped.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.campaign.CampaignBuilder
import ai.turbolink.sdk.campaign.properties.CampaignCallbackProperties

import android.content.Context

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class campaignDestroyCallback(callbackFunc : UTSCallback) : CampaignBuilder.CampaignDestroyCallback {
    open lateinit var cbFunc : UTSCallback
    open override fun onSuccess(campaignActivity : Context, campaignCallbackProperties : CampaignCallbackProperties){
        // The callback properties are held as a field named properties of an anonymous
        // UTSJSONObject subclass, not stored with set().
        val responseData = object : UTSJSONObject() {
            var properties = campaignCallbackProperties
        }
        this.cbFunc.invoke(responseData)
    }
    init {
        this.cbFunc = callbackFunc
    }
}
