// Stand-in for a Five ad context type (com.five_corp:five-ad).
package com.five_corp.ad.internal.context

class m
