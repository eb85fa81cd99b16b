/* Stand-in for what the SDK's campaign page hands its callbacks (see ai/turbolink/sdk/TurboLink.kt). */
package ai.turbolink.sdk.campaign.properties

class CampaignCallbackProperties
class ListenerEventProperties
class ListenerPointProperties
class ListenerRedirectProperties
class ListenerShareProperties
