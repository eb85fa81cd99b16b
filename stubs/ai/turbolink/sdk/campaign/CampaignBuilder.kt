/* Stand-in for the SDK's campaign page callbacks (see ai/turbolink/sdk/TurboLink.kt). */
package ai.turbolink.sdk.campaign

import ai.turbolink.sdk.campaign.properties.CampaignCallbackProperties
import ai.turbolink.sdk.campaign.properties.ListenerEventProperties
import ai.turbolink.sdk.campaign.properties.ListenerPointProperties
import ai.turbolink.sdk.campaign.properties.ListenerRedirectProperties
import ai.turbolink.sdk.campaign.properties.ListenerShareProperties
import android.content.Context

class CampaignBuilder {
    interface EventListenerCallback { fun onSuccess(campaignActivity: Context, listenerEventProperties: ListenerEventProperties) }
    interface PointListenerCallback { fun onSuccess(campaignActivity: Context, listenerPointProperties: ListenerPointProperties) }
    interface RedirectListenerCallback { fun onSuccess(campaignActivity: Context, listenerRedirectProperties: ListenerRedirectProperties) }
    interface ShareListenerCallback { fun onSuccess(campaignActivity: Context, listenerShareProperties: ListenerShareProperties) }
    interface LoginListenerCallback { fun onSuccess(campaignActivity: Context) }
    interface RegListenerCallback { fun onSuccess(campaignActivity: Context) }
    interface CampaignCreateCallback { fun onSuccess(campaignActivity: Context, campaignCallbackProperties: CampaignCallbackProperties) }
    interface CampaignDestroyCallback { fun onSuccess(campaignActivity: Context, campaignCallbackProperties: CampaignCallbackProperties) }
}
