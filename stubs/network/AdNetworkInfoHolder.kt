// Stand-in for Amazon APS's ad-network enum (com.amazon.android:aps-sdk, DTBAdNetwork), filed by
// the code under this name: the mediation network that asks for bids.
package network

enum class AdNetworkInfoHolder { MAX }
