// Stand-in for a Five ad view type (com.five_corp:five-ad).
package com.five_corp.ad.internal.view

class I
