/*
 * Draws a 12 dp clickable badge icon that passes a URL to a click callback. showPrivacyLink only
 * supplies defaults and delegates to showAdBadge. Kotlin evaluates default arguments on each call,
 * in order, so a caller who passes just url still gets the default handler built with that url.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyService

/**
 * Displays a small "Ad" badge icon that calls [onClick] with [clickUrl] when clicked.
 */
@Composable internal fun showAdBadge(modifier: Modifier, clickUrl: String, onClick: (String) -> Unit) {
  // One label serves as both the icon's content description and the semantics description, so the
  // two cannot drift apart.
  val clickLabel = "Ad Badge"

  Icon(
    painter = painterResource(R.drawable.info_badge),
    contentDescription = clickLabel,
    modifier = modifier
      .semantics(mergeDescendants = false) {
        contentDescription = clickLabel
        // The Button role lets accessibility services announce the badge as something that can be
        // activated.
        role = Role.Button
      }
      .size(size = 12.dp)
      .clickable(
        enabled = true,
        onClick = remember(onClick, clickUrl) {
          { onClick(clickUrl) }
        }
      ),
    tint = Color.iLlll1lIIL_2,
  )
}

/**
 * An "Ad" badge that links to the privacy policy.
 *
 * This is just a wrapper around the [showAdBadge] composable.
 */
@Composable
fun showPrivacyLink(
  modifier: Modifier,
  url: String = "https://www.adsdk.example/privacy-policy",
  service: PrivacyPolicyService = ServiceLocator.privacyPolicyService(),
  onClick: (String) -> Unit = PrivacyPolicyClickHandler(service, url, 0),
) {
  showAdBadge(
    modifier = modifier,
    clickUrl = url,
    onClick = onClick,
  )
}
