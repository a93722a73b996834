/*
 * Declares an abstract subtype of BannerItem that adds no members of its own.
 */
package app.ads2;

import app.banner.BannerItem;

public abstract class BaseAdState extends BannerItem {
}
