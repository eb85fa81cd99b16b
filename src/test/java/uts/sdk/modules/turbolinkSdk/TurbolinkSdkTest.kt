/*
 * Checks the script-facing TurbolinkSdkByJs methods under Robolectric in two ways: by comparing
 * the ordered `name(args)` strings in TurboLink.calls, and by invoking the callbacks TurboLink
 * keeps, as the service or a campaign page would. Every test begins with a fresh activity set as
 * UTSAndroid.hostActivity and an emptied call list. TurbolinkSdk.turbolinkSDKIsInit is static
 * state that outlives a test, so tests whose outcome depends on it set it themselves. Expected
 * strings embed the activity's and application's toString, which is why they are built from uni.
 */
package uts.sdk.modules.turbolinkSdk

import ai.turbolink.sdk.TurboLink
import ai.turbolink.sdk.campaign.properties.CampaignCallbackProperties
import ai.turbolink.sdk.campaign.properties.ListenerEventProperties
import ai.turbolink.sdk.campaign.properties.ListenerPointProperties
import ai.turbolink.sdk.campaign.properties.ListenerRedirectProperties
import ai.turbolink.sdk.campaign.properties.ListenerShareProperties
import ai.turbolink.sdk.request.response.EventResponse
import android.app.Activity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.turbolinkSdk.TurbolinkSdkByJs.Companion as Js

@RunWith(RobolectricTestRunner::class)
class TurbolinkSdkTest {
    private lateinit var uni: Activity
    /**
     * This is the same list object as TurboLink.calls, not a copy, so clearing it here empties the
     * list that record appends to.
     */
    private val calls = TurboLink.calls

    /**
     * Builds, creates, starts and resumes a new Activity; each call gives a separate instance
     * whose isFinishing starts false.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A script callback that keeps the properties of each object it gets. */
    private fun propertiesTo(got: MutableList<Any?>) = UTSCallback { args -> got.add((args[0] as UTSJSONObject)["properties"]) }

    @Before
    fun putUniActivityInFront() {
        // Replacing hostActivity here undoes any test that set it to null, so that setting does
        // not leak into the next test.
        uni = activity()
        UTSAndroid.hostActivity = uni
        calls.clear()
    }

    // 1, 3 and 5: start, the user kept before it, and a second start

    @Test
    fun autoInstanceStartsSdkWithKeptUserOnce() {
        // With the flag false, the two user calls below only keep the user: the first assertion
        // expects nothing recorded.
        TurbolinkSdk.turbolinkSDKIsInit = false
        Js.setAppUserInfoByJs("u1", "Ann", "ann.png", _uA("a", "b"), "INV")
        Js.setAppUserByJs("u2", "gold")
        assertEquals(listOf<String>(), calls)
        Js.autoInstanceByJs("project", "key", "secret")
        Js.autoInstanceByJs("project2", "key2", "secret2")
        // Worked through: userID u2 from the later setAppUserByJs replaces u1, while name, avatar,
        // tags [a, b] and invite code stay from setAppUserInfoByJs. No setAppUser(u2, gold) is
        // expected. The second autoInstanceByJs adds nothing, so the SDK is started once with the
        // first project's keys.
        assertEquals(listOf("setSDKType(uni-app)", "setIsPlugin()", "autoInstance(${uni.application}, project, key, secret, u2)",
            "setAppUserInfo(u2, Ann, ann.png, [a, b], INV)", "sessionInit($uni, true)"), calls)
    }

    @Test
    fun loginWithoutUniActivityIsKeptForStart() {
        TurbolinkSdk.turbolinkSDKIsInit = false
        // With no host activity, login is expected to record nothing, yet the user is kept and
        // sent as setAppUserInfo once the SDK starts.
        UTSAndroid.hostActivity = null
        Js.loginByJs("u3", "Bob", "bob.png", _uA("c"), "I3")
        assertEquals(listOf<String>(), calls)
        UTSAndroid.hostActivity = uni
        Js.autoInstanceByJs("project", "key", "secret")
        assertTrue(calls.contains("setAppUserInfo(u3, Bob, bob.png, [c], I3)"))
    }

    @Test
    fun userSetAfterStartGoesToSdkAtOnce() {
        // Once started, user calls are expected to go straight to TurboLink, one record each, in
        // call order.
        TurbolinkSdk.turbolinkSDKIsInit = true
        Js.setAppUserByJs("u1", "gold")
        Js.setAppUserInfoByJs("u1", "Ann", "ann.png", _uA("a"), "INV")
        assertEquals(listOf("setAppUser(u1, gold)", "setAppUserInfo(u1, Ann, ann.png, [a], INV)"), calls)
    }

    // 2, 4, 13: settings

    @Test
    fun settingsReachSdk() {
        // turbolinkSDKIsInit is left as earlier tests set it, so these settings are expected to
        // pass through whatever its value.
        Js.enableLoggerByJs()
        Js.setLangByJs("en")
        Js.setIdSimpleModeByJs()
        Js.setSimpleParameterModeByJs()
        Js.setScreenOrientationAllByJs()
        Js.setNightModeByJs(true)
        Js.setFullScreenModeByJs(false)
        Js.setInitTitleByJs("Sale")
        Js.setTitleSizeByJs(18)
        assertEquals(listOf("enableLogger()", "setLang(en)", "setIdSimpleMode()", "setSimpleParameterMode()", "setScreenOrientationAll()",
            "setNightMode(true)", "setFullScreenMode(false)", "setInitTitle(Sale)", "setTitleSize(18)"), calls)
    }

    // 5, 6, 9: events and pages on the uni activity

    @Test
    fun eventsAndPagesGoOutOnUniActivity() {
        Js.loginByJs("u1", "Ann", "ann.png", _uA("a"), "INV")
        Js.registerByJs("u2", "Bob", "bob.png", _uA(), "I2")
        Js.logoutByJs()
        Js.codeSearchByJs("CODE1")
        Js.loadUrlByJs("https://turbolink.example/c")
        Js.setLaunchCampaignDelayByJs(3)
        Js.loadDelayRedirectUrlByJs()
        // Empty tags print as [] because record prints arrays by content; every event carries uni
        // as its activity.
        assertEquals(listOf("login($uni, u1, Ann, ann.png, [a], INV)", "register($uni, u2, Bob, bob.png, [], I2)", "logout($uni)",
            "codeSearch($uni, CODE1)", "loadUrl($uni, https://turbolink.example/c)", "setLaunchCampaignDelay(3)",
            "loadDelayRedirectUrl($uni)"), calls)
    }

    @Test
    fun nothingGoesOutWithoutUniActivity() {
        // Every call here needs an activity, so none of them, custom events included, is expected
        // to record anything.
        UTSAndroid.hostActivity = null
        Js.registerByJs("u2", "Bob", "bob.png", _uA(), "I2")
        Js.logoutByJs()
        Js.codeSearchByJs("CODE1")
        Js.customEventByJs("buy", UTSJSONObject().apply { set("item", "book") })
        Js.loadUrlByJs("https://turbolink.example/c")
        Js.loadDelayRedirectUrlByJs()
        assertEquals(listOf<String>(), calls)
    }

    // 7

    @Test
    fun customEventSendsStringsAndNumbersOnly() {
        val data = UTSJSONObject()
        data["item"] = "book"
        data["price"] = 3.0
        data["count"] = 2
        data["gift"] = true
        data["extra"] = UTSJSONObject()
        Js.customEventByJs("buy", data)
        // Worked through: "book" is kept, 3.0 shows as 3, and Int 2 shows as 2. The Boolean and
        // the nested object are dropped, and the remaining keys keep the order they were set in.
        assertEquals(listOf("customEvent($uni, buy, {item=book, price=3, count=2})"), calls)
    }

    // 8

    @Test
    fun deepLinkResultReachesScript() {
        val got = mutableListOf<UTSJSONObject>()
        // Registering goes through withEventCallback, which is what makes eventCallback non-null
        // for the !! below.
        Js.onWithEventCallbackByJs { args -> got.add(args[0] as UTSJSONObject) }
        val campaign = Any()
        val user = Any()
        // The arguments are, in order, linkHashId, blackbox, deviceStatus, linkData, campaignData
        // and fromUser.
        TurboLink.eventCallback!!.onSuccess(EventResponse("hash", "box", "new", "link", campaign, user))
        val result = got.single()
        // The response's blackbox field is expected to reach the script under the key "blackBox".
        assertEquals(listOf("hash", "box", "new", "link"), listOf("linkHashId", "blackBox", "deviceStatus", "linkData").map { result[it] })
        // campaignData and fromUser are expected wrapped in an object under "data", holding the
        // very instances passed in.
        assertEquals(campaign, (result["campaignData"] as UTSJSONObject)["data"])
        assertEquals(user, (result["fromUser"] as UTSJSONObject)["data"])
    }

    @Test
    fun deepLinkFailureReachesNoCallback() {
        val got = mutableListOf<Any?>()
        Js.onWithEventCallbackByJs { args -> got.add(args) }
        // A failed deep link is expected to call the script callback not at all.
        TurboLink.eventCallback!!.onFailure(500, "failed")
        assertEquals(listOf<Any?>(), got)
    }

    // 10

    @Test
    fun clickInPageReachesScriptAndCloseFinishesIt() {
        val got = mutableListOf<Any?>()
        Js.onWithEventListenerCallbackByJs(propertiesTo(got))
        Js.onWithPointListenerCallbackByJs(propertiesTo(got))
        Js.onWithRedirectListenerCallbackByJs(propertiesTo(got))
        Js.onWithShareListenerCallbackByJs(propertiesTo(got))
        val event = ListenerEventProperties()
        val point = ListenerPointProperties()
        val redirect = ListenerRedirectProperties()
        val share = ListenerShareProperties()
        // For each of the four click kinds, the page handed in must not be finished by the click
        // itself. It must be kept, so that the next closeCampaignPageByJs finishes that same page.
        listOf<(Activity) -> Unit>(
            { TurboLink.eventListenerCallback!!.onSuccess(it, event) },
            { TurboLink.pointListenerCallback!!.onSuccess(it, point) },
            { TurboLink.redirectListenerCallback!!.onSuccess(it, redirect) },
            { TurboLink.shareListenerCallback!!.onSuccess(it, share) },
        ).forEach { click ->
            val page = activity()
            click(page)
            assertFalse(page.isFinishing)
            Js.closeCampaignPageByJs()
            assertTrue(page.isFinishing)
        }
        // The script is expected to get each properties object itself, once per click, in click
        // order.
        assertEquals(listOf(event, point, redirect, share), got)
        // A close with no page kept must not throw, and must leave clickEventCampaignActivity
        // null.
        Js.closeCampaignPageByJs()
        assertNull(TurbolinkSdk.clickEventCampaignActivity)
    }

    // 11

    @Test
    fun loginOrSignUpAskedByPageRunsCallbackThenFinishesPage() {
        val login = activity()
        val signUp = activity()
        val seen = mutableListOf<String>()
        // Each entry records how many arguments the script got and whether the page was already
        // finishing when the callback ran.
        Js.onWithLoginListenerCallbackByJs { args -> seen.add("login ${args.size} ${login.isFinishing}") }
        Js.onWithRegListenerCallbackByJs { args -> seen.add("reg ${args.size} ${signUp.isFinishing}") }
        TurboLink.loginListenerCallback!!.onSuccess(login)
        TurboLink.regListenerCallback!!.onSuccess(signUp)
        // "login 0 false" means the script gets no arguments and runs before its page is finished.
        assertEquals(listOf("login 0 false", "reg 0 false"), seen)
        assertTrue(login.isFinishing && signUp.isFinishing)
    }

    // 12

    @Test
    fun pageOpenedAndClosedReachScript() {
        val got = mutableListOf<Any?>()
        Js.onWithCampaignCreateCallbackByJs(propertiesTo(got))
        Js.onWithCampaignDestroyCallbackByJs(propertiesTo(got))
        val page = activity()
        val properties = listOf(CampaignCallbackProperties(), CampaignCallbackProperties())
        // Two separate instances, so the order in got shows that create and destroy each pass
        // their own object to their own callback.
        TurboLink.campaignCreateCallback!!.onSuccess(page, properties[0])
        TurboLink.campaignDestroyCallback!!.onSuccess(page, properties[1])
        assertEquals(properties, got)
    }

    // 14

    @Test
    fun urlIsRecognisedByItsTokens() {
        assertTrue(Js.isUrlBelongTurboLinkByJs("https://go.branchcn.com/x"))
        assertFalse(Js.isUrlBelongTurboLinkByJs("https://example.com/x"))
    }
}
