// Stand-in for the Yandex Ads image loader's target type (com.yandex.android:mobileads).
package image

interface ImageTarget
