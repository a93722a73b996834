/*
 * Declares the Retrofit endpoints for collections, collection paints, category paints, daily
 * paints, single paint info and init data. The list calls share version, timestamp, time zone,
 * language and country query parameters, and page with limit and offset. Paint calls also send
 * ppi. Every call is a suspend function returning deserialized beans.
 */
package app.network

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import retrofit2.http.GET
import retrofit2.http.Query

interface JigsawApi {
    /**
     * Returns CollectionBean items for an app id, one page per limit and offset.
     */
    @GET("/api/client/collections/")
    suspend fun fetchCollections(
        @Query("app_info_id") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("language") language: String,
        @Query("country") country: String
    ): List<CollectionBean>

    /**
     * Selects paints of one collection by a Long id, whereas fetchPaintInfo identifies a paint by
     * a String.
     */
    @GET("/api/client/collection_paints/")
    suspend fun fetchCollectionPaints(
        @Query("collection_id") collectionId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String
    ): List<JigsawBean>

    /**
     * Takes the same parameters as fetchCollectionPaints, keyed by category_id instead.
     */
    @GET("/api/client/category_paints/")
    suspend fun fetchCategoryPaints(
        @Query("category_id") categoryId: Long,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String
    ): List<JigsawBean>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. It takes no paging, version or locale parameters.
     */
    @GET("api/client/paint_info/")
    suspend fun fetchPaintInfo(
        @Query("app_info_id") appInfoId: Int,
        @Query("paint_id") paintId: String,
        @Query("ppi") ppi: String
    ): JigsawBean

    /**
     * Pages daily paints by app id rather than by collection or category.
     */
    @GET("/api/client/daily_paints/")
    suspend fun fetchDailyPaints(
        @Query("app_info_id") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ppi") ppi: String,
        @Query("language") language: String,
        @Query("country") country: String
    ): List<JigsawBean>

    /**
     * Sends no limit, offset or ppi and returns a single InitBean.
     */
    @GET("/api/client/init_data/")
    suspend fun fetchInitData(
        @Query("app_info_id") appId: Int,
        @Query("version") version: String,
        @Query("timestamp") timestamp: Long,
        @Query("time_zone") timeZone: String,
        @Query("language") language: String,
        @Query("country") country: String
    ): InitBean
}
