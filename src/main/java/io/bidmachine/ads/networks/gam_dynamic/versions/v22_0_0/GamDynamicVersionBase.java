/*
 * Declares an empty abstract class with no fields or methods.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

public abstract class GamDynamicVersionBase {}
