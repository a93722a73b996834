package app.deeplink

import app.startup3.DetailViewModel
import app.startup3.SelectScreen
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import sources.SourceKind

/** The routes that deep links open. */
object RouteConfig {
    /** The picture's screen, holding the linked picture as the detail to show. */
    object ColorPainting {
        fun createRoute(bean: JigsawBean): String {
            DetailViewModel.jigsawDetail = LibraryDetail(bean.uuid, bean, (bean.onlineDate ?: 0L) * 1000, bean.categoryNames ?: "", JigsawAttr(bean.uuid), SourceKind.DeepLink)
            return SelectScreen.SELECT_SCREEN.route
        }
    }

    object Activity {
        const val ROUTE = "activity"
    }

    /** A page named by its route, e.g. "setting" or "store". */
    object Channel {
        fun createRoute(key: String) = key
    }
}
