// Stand-in for Smaato's consumer type (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.util.fi

interface Consumer<T>
