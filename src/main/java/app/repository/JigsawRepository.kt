/*
 * Each network call runs in a suspend function that fills in shared request fields (a fixed
 * version, a timestamp, the zone ID, language(), the locale country, and for most calls an app ID
 * and UserInfoCollector.getCard()) and returns a Success wrapping the response or a Failed built
 * by toFailure. The API client and the other lazy values are created on first read from
 * ProviderSwitch objects. Results are typed Any, so callers must check for Success or Failed
 * themselves.
 */
package app.repository

import app.config.AppIdProvider
import app.error.ApiException
import app.error.ErrorType2
import app.inspect.InspectResultV2
import app.network.JigsawApi
import app.startup.ProviderSwitch
import app.user.UserInfoCollector
import retrofit2.Retrofit
import java.util.Locale
import java.util.TimeZone

object JigsawRepository {
    /**
     * Each lazy value is built on its first read by invoking a ProviderSwitch made with its own
     * number; the cast checks only that it is a no-argument function, not its return type.
     */
    val initApi: Lazy<String> = lazy(ProviderSwitch(26) as () -> String)

    val moreApi: Lazy<String> = lazy(ProviderSwitch(27) as () -> String)

    val cachedApi: Lazy<Retrofit> = lazy(ProviderSwitch(28) as () -> Retrofit)

    /**
     * Created on the first getApi() call; every fetch calls getApi() inside its try, so an
     * exception while creating the client comes back as Failed instead of being thrown.
     */
    private val jigsawApi: JigsawApi by lazy(ProviderSwitch(29) as () -> JigsawApi)

    /**
     * Returns the object itself, so instance.fetchX and JigsawRepository.fetchX are the same call.
     */
    val instance get() = this

    /**
     * The country check ignores case and is tested before the language, so en_CN gives "zhcn",
     * zh_HK gives "zhtw" and ja_JP gives "ja".
     */
    fun language(): String = when {
        Locale.getDefault().country.equals("CN", true) -> "zhcn"

        Locale.getDefault().country.equals("TW", true) ||
            Locale.getDefault().country.equals("HK", true) -> "zhtw"

        else -> Locale.getDefault().language
    }

    /**
     * Throwables that are not Exceptions are not caught by the fetch methods and propagate.
     */
    private fun toFailure(e: Exception): Failed = if (e is ApiException) {
        Failed(e.errorType, e.errorCode, e.errorMsg)
    } else {
        Failed(ErrorType2.Error, -200, "unknown error")
    }

    private fun getApi(): JigsawApi = jigsawApi

    /**
     * index is sent as offset and rows as limit.
     */
    suspend fun fetchInitList(categoryId: Long, index: Int, rows: Int): Any {
        // Called only for its side effect; here it runs before the try, so an exception from it
        // propagates instead of becoming Failed.
        InspectResultV2.getInstance()

        return try {
            // timestamp is Unix time in seconds. timeZone is a zone ID such as "Europe/Berlin", not an
            // offset.
            Success(getApi().fetchCategoryPaints(
                categoryId = categoryId,
                version = "1.1.1.4",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                offset = index,
                limit = rows,
                ppi = UserInfoCollector.getCard(),
                language = language(),
                country = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchMoreList(index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // An app ID of zero or below is replaced by 3, so 0 or -1 sends 3 while 7 sends 7;
            // getAppId() is read a second time when it is positive.
            Success(getApi().fetchDailyPaints(
                appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
                version = "1.1.1.4",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                offset = index,
                limit = rows,
                ppi = UserInfoCollector.getCard(),
                language = language(),
                country = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchInitBean(): Any = try {
        // This call sits inside the try, unlike in the list fetches, so its exceptions also become
        // Failed.
        InspectResultV2.getInstance()
        Success(getApi().fetchInitData(
            appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
            version = "1.1.1.4",
            timestamp = System.currentTimeMillis() / 1000,
            timeZone = TimeZone.getDefault().id,
            language = language(),
            country = Locale.getDefault().country,
        ))
    } catch (e: Exception) {
        toFailure(e)
    }

    suspend fun fetchCachedList(index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // This request sends no ppi value, unlike the other list fetches.
            Success(getApi().fetchCollections(
                appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
                version = "1.1.1.4",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                offset = index,
                limit = rows,
                language = language(),
                country = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchListWithTime(categoryId: Long, index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // The categoryId parameter is sent as collectionId.
            Success(getApi().fetchCollectionPaints(
                collectionId = categoryId,
                version = "1.1.1.4",
                timestamp = System.currentTimeMillis() / 1000,
                timeZone = TimeZone.getDefault().id,
                offset = index,
                limit = rows,
                ppi = UserInfoCollector.getCard(),
                language = language(),
                country = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    /**
     * Skips InspectResultV2.getInstance(), sends the same app ID fallback as appInfoId, and sends
     * structId as paintId.
     */
    suspend fun fetchJigsaw(structId: String): Any = try {
        Success(getApi().fetchPaintInfo(
            appInfoId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
            paintId = structId,
            ppi = UserInfoCollector.getCard(),
        ))
    } catch (e: Exception) {
        toFailure(e)
    }
}
