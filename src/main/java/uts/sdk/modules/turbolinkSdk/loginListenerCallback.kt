/*
 * Relays a campaign login-listener hit to a script UTSCallback with no arguments, then closes the
 * campaign Activity.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.campaign.CampaignBuilder

import android.app.Activity
import android.content.Context

import io.dcloud.uts.UTSCallback

open class loginListenerCallback(callbackFunc : UTSCallback) : CampaignBuilder.LoginListenerCallback {
    open lateinit var cbFunc : UTSCallback
    open override fun onSuccess(campaignActivity : Context){
        // If this invocation throws, the finish() call below is skipped and the page stays open.
        this.cbFunc.invoke()
        // Close the campaign page once the callback has run
        (campaignActivity as Activity).finish()
    }
    init {
        this.cbFunc = callbackFunc
    }
}
