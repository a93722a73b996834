package app.repository

import app.config.AppIdProvider
import app.error.ApiException
import app.error.ErrorType2
import app.inspect.InspectResultV2
import app.network.JigsawApi
import app.startup.ProviderSwitch
import app.user.UserInfoCollector
import java.util.Locale
import java.util.TimeZone

/**
 * Every fetch returns Any: a Success wrapping the response, or a Failed when an Exception is
 * thrown. Callers must type-check the result.
 */
object JigsawRepository {
    /**
     * Each client is built on first access by its ProviderSwitch.
     */
    private val initApi: JigsawApi by lazy(ProviderSwitch(26))

    private val moreApi: JigsawApi by lazy(ProviderSwitch(27))

    private val cachedApi: JigsawApi by lazy(ProviderSwitch(28))

    private val jigsawApi: JigsawApi by lazy(ProviderSwitch(29))

    /**
     * Country match ignores case. CN gives "zhcn", TW or HK give "zhtw", and any other country
     * gives the bare language code, e.g. "en" for en_US.
     */
    private fun language(): String = when {
        Locale.getDefault().country.equals("CN", true) -> "zhcn"

        Locale.getDefault().country.equals("TW", true) ||
            Locale.getDefault().country.equals("HK", true) -> "zhtw"

        else -> Locale.getDefault().language
    }

    /**
     * Only ApiException keeps its type, code and message. Every other exception becomes Error,
     * -200, "unknown error".
     */
    private fun toFailure(e: Exception): Failed = if (e is ApiException) {
        Failed(e.errorType, e.errorCode, e.errorMsg)
    } else {
        Failed(ErrorType2.Error, -200, "unknown error")
    }

    /**
     * Every fetch below goes through this client.
     */
    private fun getApi(): JigsawApi = jigsawApi

    suspend fun fetchInitList(categoryId: Long, index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // timeStamp is Unix time in seconds. utc is a zone ID such as "Europe/Berlin", not an
            // offset.
            Success(getApi().fetchCategoryPaints(
                categoryId = categoryId,
                caller = "1.1.1.4",
                timeStamp = System.currentTimeMillis() / 1000,
                utc = TimeZone.getDefault().id,
                index = index,
                rows = rows,
                card = UserInfoCollector.getCard(),
                lan = language(),
                region = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchMoreList(index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // A zero or negative app ID from the provider is replaced by 3.
            Success(getApi().fetchDailyPaints(
                appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
                caller = "1.1.1.4",
                timeStamp = System.currentTimeMillis() / 1000,
                utc = TimeZone.getDefault().id,
                index = index,
                rows = rows,
                card = UserInfoCollector.getCard(),
                lan = language(),
                region = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchInitBean(): Any = try {
        // This call is inside the try here, so its exceptions also become Failed. In the other
        // fetches it runs before the try.
        InspectResultV2.getInstance()
        Success(getApi().fetchInitData(
            appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
            caller = "1.1.1.4",
            timeStamp = System.currentTimeMillis() / 1000,
            utc = TimeZone.getDefault().id,
            lan = language(),
            region = Locale.getDefault().country,
        ))
    } catch (e: Exception) {
        toFailure(e)
    }

    suspend fun fetchCachedList(index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            // No card is sent with this request.
            Success(getApi().fetchCollections(
                appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
                caller = "1.1.1.4",
                timeStamp = System.currentTimeMillis() / 1000,
                utc = TimeZone.getDefault().id,
                index = index,
                rows = rows,
                lan = language(),
                region = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    suspend fun fetchListWithTime(categoryId: Long, index: Int, rows: Int): Any {
        InspectResultV2.getInstance()

        return try {
            Success(getApi().fetchCollectionPaints(
                categoryId = categoryId,
                caller = "1.1.1.4",
                timeStamp = System.currentTimeMillis() / 1000,
                utc = TimeZone.getDefault().id,
                index = index,
                rows = rows,
                card = UserInfoCollector.getCard(),
                lan = language(),
                region = Locale.getDefault().country,
            ))
        } catch (e: Exception) {
            toFailure(e)
        }
    }

    /**
     * Sends only the app ID, id and card, with no time or locale fields.
     */
    suspend fun fetchJigsaw(structId: String): Any = try {
        Success(getApi().fetchPaintInfo(
            appId = if (AppIdProvider.getAppId() <= 0) 3 else AppIdProvider.getAppId(),
            id = structId,
            card = UserInfoCollector.getCard(),
        ))
    } catch (e: Exception) {
        toFailure(e)
    }
}
