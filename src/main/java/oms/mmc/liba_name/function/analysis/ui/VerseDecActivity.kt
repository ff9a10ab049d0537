/*
 * Shows one poem entry passed in as a serializable ShiCiDianGuBean. createIntent packs the bean
 * under the key that onCreate reads back. onCreate then copies the bean's fields into the view
 * model's LiveData, which the data-bound layout reads.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.args.MultiTypeAdapter as BindingConfig
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ShiCiDianGuBean
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel

@AndroidEntryPoint
class VerseDecActivity : Hilt_VerseDecActivity() {

    /**
     * No extra binding parameters are added, because the layout binds only the view model.
     */
    override fun createBindingParams(): BindingConfig = BindingConfig(viewModel)

    override fun getLayoutId(): Int = R.layout.name_activity_verse_dec

    override fun useDataBinding() = true

    private val viewModel: NameVerseDecViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // The extra is required: casting a null result to the non-null ShiCiDianGuBean type
        // throws.
        val shiCiDianGuBean = bundle?.getSerializable("shiCiDianGuBean") as ShiCiDianGuBean
        // Each LiveData gets the bean field assigned on its own line, so changing a pairing here
        // changes what each bound text slot shows.
        viewModel.meaningLiveData.value = shiCiDianGuBean.shiName
        viewModel.sourceLiveData.value = shiCiDianGuBean.author
        viewModel.authorLiveData.value = shiCiDianGuBean.dynasty
        viewModel.dynastyLiveData.value = shiCiDianGuBean.type
        viewModel.contentLiveData.value = shiCiDianGuBean.formatText
        viewModel.titleLiveData.value = shiCiDianGuBean.text
        initView()
    }

    private fun initView() {
        findViewById<CommonTopBarView>(R.id.CommonSelectType_topBar).let {
            it.backClickHandler = { finish() }
            it.setTitle(getString(R.string.name_verse_dec))
        }
    }

    companion object {
        fun createIntent(context: Context, shiCiDianGuBean: ShiCiDianGuBean): Intent {
            val intent = Intent(context, VerseDecActivity::class.java)
            // The key must match the one that onCreate reads.
            intent.putExtra("shiCiDianGuBean", shiCiDianGuBean)
            return intent
        }
    }
}
