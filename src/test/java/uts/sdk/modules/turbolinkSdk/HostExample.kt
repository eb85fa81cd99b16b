/*
 * Drives the plug-in through one session in the order a script would, and prints what comes back
 * instead of asserting it. The host activity goes in first, because TurbolinkSdkTest expects calls
 * made without it to reach TurboLink not at all. The event callback is registered before
 * TurboLink.eventCallback is invoked, since only that registration fills the field.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.TurboLink
import ai.turbolink.sdk.request.response.EventResponse
import android.app.Activity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Plays the part of the script host, which can't be had here: it puts an activity in front and
 * calls the plug-in as a script would, then prints what the SDK stand-in recorded.
 * Run it with `mvn -B test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        UTSAndroid.hostActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The SDK is not started yet, so per autoInstanceStartsSdkWithKeptUserOnce this user is
        // held and sent as setAppUserInfo right after autoInstance.
        TurbolinkSdkByJs.setAppUserInfoByJs("user-1", "Ann", "https://example.com/ann.png", _uA("new"), "INVITE")
        TurbolinkSdkByJs.autoInstanceByJs("project", "key", "secret")
        TurbolinkSdkByJs.loginByJs("user-1", "Ann", "https://example.com/ann.png", _uA("new"), "INVITE")
        TurbolinkSdkByJs.customEventByJs("purchase", UTSJSONObject().apply { set("item", "book"); set("price", 12.5) })
        // If this registration were dropped, eventCallback would stay null and the ?. call below
        // would silently do nothing.
        TurbolinkSdkByJs.onWithEventCallbackByJs { args ->
            val result = args[0] as UTSJSONObject
            println("event callback: linkHashId=${result["linkHashId"]} linkData=${result["linkData"]}")
        }
        // The service's answer to a deep link, given in its place
        TurboLink.eventCallback?.onSuccess(EventResponse(linkHashId = "abc123", linkData = "{\"page\":\"sale\"}"))
        TurbolinkSdkByJs.loadUrlByJs("https://turbolink.example/campaign")
        // Printed only; urlIsRecognisedByItsTokens is where recognition is asserted.
        println("isUrlBelongTurboLink: " + TurbolinkSdkByJs.isUrlBelongTurboLinkByJs("https://turbolink.example/campaign"))
        println("The SDK stand-in recorded:")
        TurboLink.calls.forEach { println("  $it") }
    }
}
