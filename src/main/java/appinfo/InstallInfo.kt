/*
 * Install time, plus launch flags that default to false and 0.
 */
package appinfo

class InstallInfo(val installTime: Long) {
    var isFirstLaunch = false
    var launchTime = 0L
}
