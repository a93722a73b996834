package app.clicks

import app.startup3.DetailViewModel
import com.renleria.puzzle.data.model.JigsawDetail

/** A tapped list item; kind 15 (a saved game) reopens its picture's detail, from which play restores it. */
class ClickCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = DetailViewModel.setJigsawDetail(p1 as JigsawDetail)
}
