/*
 * Stand-in for the SDK of package ai.turbolink.sdk and the service behind it, which can't be had
 * here. It reaches no network: it records each call that the plug-in makes in `calls`, and keeps
 * each callback handed to a with… method, so that a run can call it in the service's or the
 * campaign page's place. It invents no result of its own.
 */
package ai.turbolink.sdk

import ai.turbolink.sdk.campaign.CampaignBuilder
import ai.turbolink.sdk.events.TurboLinkEvent
import ai.turbolink.sdk.request.event.TurboLinkCustomProperties
import android.app.Activity
import android.app.Application

object TurboLink {
    /** Every call made on the SDK, as `name(arg, …)`; a builder's call is recorded at build(). */
    val calls = mutableListOf<String>()

    var eventCallback: TurboLinkEvent.TurboLinkEventCallback? = null
    var eventListenerCallback: CampaignBuilder.EventListenerCallback? = null
    var pointListenerCallback: CampaignBuilder.PointListenerCallback? = null
    var redirectListenerCallback: CampaignBuilder.RedirectListenerCallback? = null
    var shareListenerCallback: CampaignBuilder.ShareListenerCallback? = null
    var loginListenerCallback: CampaignBuilder.LoginListenerCallback? = null
    var regListenerCallback: CampaignBuilder.RegListenerCallback? = null
    var campaignCreateCallback: CampaignBuilder.CampaignCreateCallback? = null
    var campaignDestroyCallback: CampaignBuilder.CampaignDestroyCallback? = null

    internal fun record(name: String, vararg args: Any?) {
        calls.add(name + args.joinToString(", ", "(", ")") { if (it is Array<*>) it.contentToString() else "$it" })
    }

    fun setSDKType(type: String) = record("setSDKType", type)
    fun setIsPlugin() = record("setIsPlugin")
    fun enableLogger() = record("enableLogger")
    fun setIdSimpleMode() = record("setIdSimpleMode")
    fun setSimpleParameterMode() = record("setSimpleParameterMode")

    fun autoInstance(context: Application, projectID: String, appKey: String, appSecret: String, userID: String) =
        record("autoInstance", context, projectID, appKey, appSecret, userID)

    fun setAppUser(userID: String, userLevel: String) = record("setAppUser", userID, userLevel)

    fun setAppUserInfo(userID: String, nickName: String, avatar: String, tags: Array<String>, inviteCode: String) =
        record("setAppUserInfo", userID, nickName, avatar, tags, inviteCode)

    fun activitySessionBuilder(activity: Activity?) = SessionBuilder(activity)

    fun customEvent(activity: Activity, eventID: String) = Builder("customEvent", activity, eventID)

    fun withEventCallback(callback: TurboLinkEvent.TurboLinkEventCallback) = record("withEventCallback", callback).also { eventCallback = callback }
    fun withEventListenerCallback(callback: CampaignBuilder.EventListenerCallback) = record("withEventListenerCallback", callback).also { eventListenerCallback = callback }
    fun withPointListenerCallback(callback: CampaignBuilder.PointListenerCallback) = record("withPointListenerCallback", callback).also { pointListenerCallback = callback }
    fun withRedirectListenerCallback(callback: CampaignBuilder.RedirectListenerCallback) = record("withRedirectListenerCallback", callback).also { redirectListenerCallback = callback }
    fun withShareListenerCallback(callback: CampaignBuilder.ShareListenerCallback) = record("withShareListenerCallback", callback).also { shareListenerCallback = callback }
    fun withLoginListenerCallback(callback: CampaignBuilder.LoginListenerCallback) = record("withLoginListenerCallback", callback).also { loginListenerCallback = callback }
    fun withRegListenerCallback(callback: CampaignBuilder.RegListenerCallback) = record("withRegListenerCallback", callback).also { regListenerCallback = callback }
    fun withCampaignCreateCallback(callback: CampaignBuilder.CampaignCreateCallback) = record("withCampaignCreateCallback", callback).also { campaignCreateCallback = callback }
    fun withCampaignDestroyCallback(callback: CampaignBuilder.CampaignDestroyCallback) = record("withCampaignDestroyCallback", callback).also { campaignDestroyCallback = callback }

    class SessionBuilder internal constructor(private val activity: Activity?) {
        private var autoInitialization = false

        fun isAutoInitialization(autoInitialization: Boolean) = apply { this.autoInitialization = autoInitialization }

        fun sessionInit() = record("sessionInit", activity, autoInitialization)
    }

    /** An event or a page load, recorded when it is built; a custom event adds its properties. */
    class Builder internal constructor(private val name: String, private vararg val args: Any?) {
        private var properties: TurboLinkCustomProperties? = null

        fun setCustomProperties(properties: TurboLinkCustomProperties) = apply { this.properties = properties }

        fun build() = if (properties == null) record(name, *args) else record(name, *args, properties)
    }

    object Campaign {
        fun setLang(language: String) = record("setLang", language)
        fun loadUrl(activity: Activity, url: String) = Builder("loadUrl", activity, url)
        fun setLaunchCampaignDelay(delayTime: Int) = record("setLaunchCampaignDelay", delayTime)
        fun loadDelayRedirectUrl(activity: Activity) = record("loadDelayRedirectUrl", activity)
        fun setScreenOrientationAll() = record("setScreenOrientationAll")
        fun setNightMode(nightMode: Boolean) = record("setNightMode", nightMode)
        fun setFullScreenMode(fullScreenMode: Boolean) = record("setFullScreenMode", fullScreenMode)
        fun setInitTitle(title: String) = record("setInitTitle", title)
        fun setTitleSize(titleSize: Int) = record("setTitleSize", titleSize)
    }

    object DefaultEvent {
        fun login(activity: Activity, userID: String, nickName: String, avatar: String, tags: Array<String>, inviteCode: String) =
            Builder("login", activity, userID, nickName, avatar, tags, inviteCode)

        fun register(activity: Activity, userID: String, nickName: String, avatar: String, tags: Array<String>, inviteCode: String) =
            Builder("register", activity, userID, nickName, avatar, tags, inviteCode)

        fun logout(activity: Activity) = Builder("logout", activity)
        fun codeSearch(activity: Activity, code: String) = Builder("codeSearch", activity, code)
    }
}
