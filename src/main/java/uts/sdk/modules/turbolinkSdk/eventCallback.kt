/*
 * Converts each successful EventResponse into a UTSJSONObject and invokes the script callback
 * given at construction with it.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.events.TurboLinkEvent
import ai.turbolink.sdk.request.response.EventResponse

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class eventCallback(callbackFunc : UTSCallback) : TurboLinkEvent.TurboLinkEventCallback {
    open lateinit var cbFunc : UTSCallback
    open override fun onSuccess(response : EventResponse){
        val result = UTSJSONObject()
        result.set("linkHashId", response.linkHashId)
        // The key is blackBox while the response field is blackbox, so script code must read the
        // camel-cased key.
        result.set("blackBox", response.blackbox)
        result.set("deviceStatus", response.deviceStatus)
        result.set("linkData", response.linkData)
        // campaignData and fromUser are not set directly. Each is nested under a data field of an
        // anonymous UTSJSONObject subclass, so script code reaches it one level deeper.
        result.set("campaignData", object : UTSJSONObject() {
            var data = response.campaignData
        })
        result.set("fromUser", object : UTSJSONObject() {
            var data = response.fromUser
        })
        this.cbFunc.invoke(result)
    }
    open override fun onFailure(code : Int, msg : String){
        // Failures are not passed on to the callback
    }
    /**
     * cbFunc is assigned here, so the lateinit field is set before any onSuccess or onFailure can
     * run.
     */
    init {
        this.cbFunc = callbackFunc
    }
}
