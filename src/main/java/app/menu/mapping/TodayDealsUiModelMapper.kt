/*
 * Turns Deal entities into TodayDealsUiModel items, one per deal and in the same order, with empty
 * strings in place of null text.
 */
package app.menu.mapping

import com.lanlenia.android.deals.entity.Deal
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel

private fun Deal.toTodayDealsUiModel(): TodayDealsUiModel {
    // ConditionHtml is copied into condition as it is. ButtonType is the only field passed without
    // orEmpty.
    return TodayDealsUiModel(
        imageUrl = this.imageUrl.orEmpty(),
        title = this.title.orEmpty(),
        description = this.description.orEmpty(),
        condition = this.conditionHtml.orEmpty(),
        code = this.code.orEmpty(),
        buttonType = this.buttonType,
        buttonText = this.buttonText.orEmpty(),
        buttonLink = this.buttonLink.orEmpty(),
        validUntilText = this.validUntilText.orEmpty()
    )
}

internal fun List<Deal>.mapToTodayDealsUiModels(): List<TodayDealsUiModel>{
    return this.map {
        it.toTodayDealsUiModel()
    }
}
