/* Stand-in for the service's answer to a deep link (see ai/turbolink/sdk/TurboLink.kt). */
package ai.turbolink.sdk.request.response

class EventResponse(
    var linkHashId: String? = null,
    var blackbox: String? = null,
    var deviceStatus: String? = null,
    var linkData: Any? = null,
    var campaignData: Any? = null,
    var fromUser: Any? = null,
)
