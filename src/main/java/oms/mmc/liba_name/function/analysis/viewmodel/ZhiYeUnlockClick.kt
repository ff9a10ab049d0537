/*
 * Unlock action of the career card; it only calls moreCallback and logs no event.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

internal class ZhiYeUnlockClick(private val viewModel: NameAnalysisViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.moreCallback?.invoke()
    }
}
