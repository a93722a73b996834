// Stand-in for InMobi's ad configuration type (com.inmobi.monetization:inmobi-ads).
package com.inmobi.commons.core.configs

class AdConfig
