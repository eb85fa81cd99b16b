/* Stand-in for the SDK's custom event properties (see ai/turbolink/sdk/TurboLink.kt). */
package ai.turbolink.sdk.request.event

class TurboLinkCustomProperties {
    private val values = LinkedHashMap<String, String>()

    fun addKeyValue(key: String, value: String) {
        values[key] = value
    }

    override fun toString() = values.toString()
}
