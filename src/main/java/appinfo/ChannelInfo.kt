package appinfo

/**
 * The store the build was made for; this build is the Google Play one ("gp").
 */
class ChannelInfo
