// Stand-in for IronSource's ad info type (com.ironsource.sdk:mediationsdk).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
