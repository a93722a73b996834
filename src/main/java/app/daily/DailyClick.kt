package app.daily

import app.startup3.DetailViewModel
import com.renleria.puzzle.data.model.DailyDetail

/** A tapped day opens its picture's detail. */
fun handle(detail: DailyDetail) = DetailViewModel.setJigsawDetail(detail)
